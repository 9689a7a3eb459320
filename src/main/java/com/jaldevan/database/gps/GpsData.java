package com.jaldevan.database.gps;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One GPS point kept in MyDataBase.
 */
@Entity(tableName = "tbl_gps_data")
public class GpsData {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public double latitude;

    public double longitude;
}
