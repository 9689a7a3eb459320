package com.jaldevan.database.gps;

import androidx.room.Dao;

/**
 * The GPS table is created with MyDataBase and emptied with it (MyDataBase.clearAllTables).
 */
@Dao
public interface GpsDao {
}
