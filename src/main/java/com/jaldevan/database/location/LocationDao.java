package com.jaldevan.database.location;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDao {

    @Insert
    void insert(LocationData locationData);

    /**
     * Oldest first.
     */
    @Query("SELECT * FROM tbl_location_data ORDER BY id")
    List<MyLocation> getAll();

    /**
     * The newest row, or null when the table is empty.
     */
    @Query("SELECT * FROM tbl_location_data ORDER BY id DESC LIMIT 1")
    MyLocation getLast();

    @Query("DELETE FROM tbl_location_data")
    void deleteAll();

    /**
     * Deletes the rows up to and including the given id, keeping newer ones.
     */
    @Query("DELETE FROM tbl_location_data WHERE id <= :id")
    void deleteUpTo(int id);
}
