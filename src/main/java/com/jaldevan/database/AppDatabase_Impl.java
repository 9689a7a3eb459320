/*
 * Opens and checks the SQLite database that holds the single table tbl_award_reward, and hands out
 * its one DAO. createOpenHelper builds a RoomOpenHelper whose delegate creates the table at schema
 * version 1, compares the on-disk layout with the expected one, and notifies registered callbacks
 * on create, open and destructive migration. The identity hash given to RoomOpenHelper is the same
 * literal written into room_master_table, so the table SQL, the validation columns and both hash
 * literals have to change together. The invalidation tracker, clearAllTables and awardRewardDao
 * all work on that same table.
 */
package com.jaldevan.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Filled lazily by awardRewardDao; volatile so a thread that sees it non-null also sees the
  // fully built DAO.
  private volatile AwardRewardDao _awardRewardDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) gives the schema version; the create, drop and validate steps in this delegate
    // describe version 1 only.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_award_reward` (`fldAwardRewardId` INTEGER NOT NULL, `fldAwardRewardPath` TEXT, `fldAwardRewardTitle` TEXT, `fldDescription` TEXT, `fldAwardRewardType` TEXT, PRIMARY KEY(`fldAwardRewardId`))");
        // room_master_table keeps one row at a fixed id, so INSERT OR REPLACE overwrites the
        // stored identity hash instead of adding another row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f36a73991a6c4665e0bab4f28e9871a3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the schema destructively; callbacks hear of it only after the
        // table is gone.
        db.execSQL("DROP TABLE IF EXISTS `tbl_award_reward`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the user callbacks run, so both can
        // already query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers so a migration starts without them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTblAwardReward = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise), default value and origin; they must mirror the CREATE TABLE above, e.g.
        // fldAwardRewardId is INTEGER NOT NULL and the first key column, the four TEXT columns
        // nullable.
        _columnsTblAwardReward.put("fldAwardRewardId", new TableInfo.Column("fldAwardRewardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAwardReward.put("fldAwardRewardPath", new TableInfo.Column("fldAwardRewardPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAwardReward.put("fldAwardRewardTitle", new TableInfo.Column("fldAwardRewardTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAwardReward.put("fldDescription", new TableInfo.Column("fldDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAwardReward.put("fldAwardRewardType", new TableInfo.Column("fldAwardRewardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblAwardReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblAwardReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAwardReward = new TableInfo("tbl_award_reward", _columnsTblAwardReward, _foreignKeysTblAwardReward, _indicesTblAwardReward);
        final TableInfo _existingTblAwardReward = TableInfo.read(db, "tbl_award_reward");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // carries both the expected and the found layout for diagnosis.
        if (!_infoTblAwardReward.equals(_existingTblAwardReward)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_award_reward(com.jaldevan.model.AwardReward).\n"
                  + " Expected:\n" + _infoTblAwardReward + "\n"
                  + " Found:\n" + _existingTblAwardReward);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f36a73991a6c4665e0bab4f28e9871a3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so the maps are empty and only tbl_award_reward is
    // watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_award_reward");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, since this deletes every row and may vacuum the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_award_reward`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended so deleted pages leave the write-ahead
      // log, then VACUUM shrinks the file; SQLite cannot vacuum inside a transaction, so VACUUM is
      // skipped when the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, so Room can check they were supplied when
    // the database was built.
    _typeConvertersMap.put(AwardRewardDao.class, AwardRewardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations or their specs exist, so this and getAutoMigrations return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AwardRewardDao awardRewardDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock keeps two threads from each building a DAO.
    if (_awardRewardDao != null) {
      return _awardRewardDao;
    } else {
      synchronized(this) {
        if(_awardRewardDao == null) {
          _awardRewardDao = new AwardRewardDao_Impl(this);
        }
        return _awardRewardDao;
      }
    }
  }
}
