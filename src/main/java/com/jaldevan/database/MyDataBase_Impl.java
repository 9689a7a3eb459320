/*
 * Opens and checks the SQLite database holding two position tables, tbl_gps_data and
 * tbl_location_data, and hands out one DAO for each. createOpenHelper wraps a version-1 delegate
 * in a RoomOpenHelper: the delegate creates both tables, validates their on-disk layout one after
 * the other, and passes create, open and destructive-migration events to registered callbacks. The
 * identity-hash literal passed to RoomOpenHelper equals the one stored in room_master_table, so
 * table SQL, validation columns and both literals must change together. The invalidation tracker
 * watches both tables, clearAllTables empties both in one transaction, and each DAO accessor
 * builds its DAO once on first use.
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

import com.jaldevan.database.gps.GpsDao;
import com.jaldevan.database.gps.GpsDao_Impl;
import com.jaldevan.database.location.LocationDao;
import com.jaldevan.database.location.LocationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Each DAO field is filled lazily by its accessor and first read without a lock; volatile makes
  // a published instance visible fully built.
  private volatile GpsDao _gpsDao;

  private volatile LocationDao _locationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version these create, drop and validate steps describe.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite does not reuse the id of a deleted row; latitude and
        // longitude are required REAL values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_gps_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // A location row must have its coordinates and an INTEGER time, while accuracy, address
        // and distance are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_location_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `accuracy` TEXT, `address` TEXT, `distance` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table at one row, so INSERT OR REPLACE overwrites the
        // stored identity hash instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13d16ebee9e2fd11de91089b0a59de5d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped before callbacks hear of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `tbl_gps_data`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_location_data`");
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
        // mDatabase is assigned first so the invalidation tracker and the user callbacks can
        // already work through this database.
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
        final HashMap<String, TableInfo.Column> _columnsTblGpsData = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, SQL type, not-null, primary-key position, default and origin: id is
        // INTEGER, not null, key position 1; latitude and longitude are not-null REAL with
        // position 0, mirroring the CREATE TABLE above.
        _columnsTblGpsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGpsData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGpsData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGpsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGpsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGpsData = new TableInfo("tbl_gps_data", _columnsTblGpsData, _foreignKeysTblGpsData, _indicesTblGpsData);
        final TableInfo _existingTblGpsData = TableInfo.read(db, "tbl_gps_data");
        // Validation stops at the first table that differs, so a mismatch in tbl_gps_data is
        // reported without tbl_location_data ever being read.
        if (!_infoTblGpsData.equals(_existingTblGpsData)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_gps_data(com.jaldevan.database.gps.GpsData).\n"
                  + " Expected:\n" + _infoTblGpsData + "\n"
                  + " Found:\n" + _existingTblGpsData);
        }
        // Capacity 7 matches the seven columns; not-null is true for id, latitude, longitude and
        // time and false for the three TEXT columns, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsTblLocationData = new HashMap<String, TableInfo.Column>(7);
        _columnsTblLocationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationData.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLocationData = new TableInfo("tbl_location_data", _columnsTblLocationData, _foreignKeysTblLocationData, _indicesTblLocationData);
        final TableInfo _existingTblLocationData = TableInfo.read(db, "tbl_location_data");
        if (!_infoTblLocationData.equals(_existingTblLocationData)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_location_data(com.jaldevan.database.location.LocationData).\n"
                  + " Expected:\n" + _infoTblLocationData + "\n"
                  + " Found:\n" + _existingTblLocationData);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13d16ebee9e2fd11de91089b0a59de5d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed, so a write to either notifies observers registered for that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_gps_data","tbl_location_data");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, since this deletes every row of both tables and may vacuum the
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_gps_data`");
      // Both deletes share one transaction, so if either fails neither table is emptied.
      _db.execSQL("DELETE FROM `tbl_location_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing after the transaction ends moves deleted pages out of the write-ahead log so
      // VACUUM can shrink the file; SQLite cannot vacuum inside a transaction, so VACUUM is
      // skipped while the caller holds an outer one.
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
    // Each DAO is mapped to the converter classes it needs, so Room can check they were supplied
    // when the database was built.
    _typeConvertersMap.put(GpsDao.class, GpsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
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
  public GpsDao gpsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the check under the
    // lock keeps two threads from each building a GpsDao.
    if (_gpsDao != null) {
      return _gpsDao;
    } else {
      synchronized(this) {
        if(_gpsDao == null) {
          _gpsDao = new GpsDao_Impl(this);
        }
        return _gpsDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // Same pattern as gpsDao, sharing the same lock on this database object, so at most one
    // LocationDao is built per instance.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
