/*
 * Room database over the AwardReward entity at schema version 1, exposing its DAO and one
 * process-wide instance built lazily under double-checked locking. A static Room callback and an
 * AsyncTask holding the DAO are also declared; the task's background step deletes every row of the
 * award table.
 */
package com.jaldevan.database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jaldevan.model.AwardReward;

@Database(entities = {AwardReward.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AwardRewardDao awardRewardDao();
    private static final Object LOCK = new Object();
    public static final String DATABASE = "database_reward";
    // volatile so a thread that reads a non-null reference outside the lock also sees the fully
    // built database, which the double check in getInstance depends on.
    public static volatile AppDatabase instance;


    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The application context is passed so the long-lived singleton does not hold
                    // on to whatever Activity or Service called first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, AppDatabase.DATABASE).build();

                }
            }
        }
        return instance;
    }

    static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
           new PopulateAsynTask(instance);
        }
    };

    static class PopulateAsynTask extends AsyncTask<Void, Void, Void> {

        private AwardRewardDao awardRewardDao;

        PopulateAsynTask(AppDatabase appDatabase) {
            awardRewardDao = appDatabase.awardRewardDao();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            awardRewardDao.deleteAllNotes();
            return null;
        }
    }

}
