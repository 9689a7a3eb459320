/*
 * Plain bean that Room maps to one row of tbl_location_data; its fields are private, so Room reads
 * them through the getters on insert and writes them through the setters on load.
 */
package com.jaldevan.database.location;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored fix of the route history, oldest first by id. Accuracy and distance (metres from the
 * fix stored before it) are kept as text.
 */
@Entity(tableName = "tbl_location_data")
public class LocationData {

    /**
     * A new object has id 0, which the insert turns into NULL so that SQLite picks the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private double latitude;
    private double longitude;
    /**
     * Copied from Location.getTime by MyLocation, so it holds milliseconds since the epoch.
     */
    private long time;
    /**
     * MyLocation stores String.valueOf of the float accuracy, so 12.5f becomes "12.5".
     */
    private String accuracy;
    private String address;
    private String distance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
