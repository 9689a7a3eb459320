/*
 * Second Room database, holding the GpsData and LocationData entities at version 1 and exposing
 * one DAO for each. getInstance is synchronized on the class, builds the database on its first
 * call and returns the same instance afterwards; fallbackToDestructiveMigration lets Room drop and
 * recreate the tables when no migration is provided for a version change.
 */
package com.jaldevan.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jaldevan.database.gps.GpsDao;
import com.jaldevan.database.gps.GpsData;
import com.jaldevan.database.location.LocationDao;
import com.jaldevan.database.location.LocationData;

@Database(entities = {GpsData.class, LocationData.class},version = 1)
public abstract class MyDataBase extends RoomDatabase {

    private static final String DB_NAME = "androidx.multidex_data";
    private static MyDataBase instance;

    public static synchronized MyDataBase getInstance(Context context) {

        if(instance == null){

            instance = Room.databaseBuilder(context,MyDataBase.class,DB_NAME).fallbackToDestructiveMigration().build();
        }

        return instance;
    }

    public abstract GpsDao gpsDao();
    public abstract LocationDao locationDao();
}
