/*
 * Room data-access interface for tbl_award_reward: single and bulk inserts that replace a row with
 * a clashing key, a delete by entity, a delete-all returning how many rows went, a row count, and
 * an observable list with the highest id first.
 */
package com.jaldevan.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jaldevan.model.AwardReward;

import java.util.List;

@Dao
public interface AwardRewardDao {

    // allowing the insert of the same task multiple times by passing a
    // conflict resolution strategy

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNote(AwardReward noteEntry);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AwardReward> noteEntryList);

    @Query("SELECT * FROM tbl_award_reward ORDER BY fldAwardRewardId DESC")
    LiveData<List<AwardReward>> getAllNotes();

    @Delete
    void deleteNote(AwardReward noteEntry);

    @Query("DELETE FROM tbl_award_reward")
    public int deleteAllNotes();

    @Query("SELECT COUNT(*) FROM tbl_award_reward")
    int getCount();
}
