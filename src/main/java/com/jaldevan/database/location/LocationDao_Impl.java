/*
 * Carries out LocationDao's operations on tbl_location_data through the RoomDatabase it is given.
 * Each write (insert and both deletes) runs in its own transaction that commits only after its
 * statement succeeds. Each read borrows a pooled query, walks a cursor and turns every row into a
 * MyLocation through one converter. The insert adapter and the two delete statements are built
 * once in the constructor and reused by every later call on this instance.
 */
package com.jaldevan.database.location;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  // Built once and reused for each insert; it binds a LocationData, so a MyLocation passed to
  // insert goes in as is.
  private final EntityInsertionAdapter<LocationData> __insertionAdapterOfLocationData;

  // A shared statement compiles its SQL once; acquire lends it out and release takes it back, so
  // repeated calls reuse one prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

  public LocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationData = new EntityInsertionAdapter<LocationData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next id; a new MyLocation
        // has id 0 and so gets a fresh one. A non-zero id is inserted as given, and if that id
        // already exists OR ABORT fails the insert with a constraint error.
        return "INSERT OR ABORT INTO `tbl_location_data` (`id`,`latitude`,`longitude`,`time`,`accuracy`,`address`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationData entity) {
        // Indexes 1 to 7 follow the column list in the query; changing one order without the other
        // writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        statement.bindLong(4, entity.getTime());
        // An unset text field is bound as SQL NULL, and the converter's isNull check turns it back
        // into null on reading.
        if (entity.getAccuracy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccuracy());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDistance());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_location_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_location_data WHERE id <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocationData locationData) {
    // Room's check that no suspending transaction is open; Room also refuses these blocking calls
    // on the main thread unless the database allows it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationData.insert(locationData);
      // Marks the commit; if insert throws, this is skipped and endTransaction in the finally
      // rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the outer finally returns it even when the delete throws, so
    // later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteUpTo(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
    // Bound after acquire on every call because the shared statement keeps its earlier binding.
    // Example: with rows 3, 4 and 7, id 4 deletes 3 and 4 and keeps 7.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUpTo.release(_stmt);
    }
  }

  @Override
  public List<MyLocation> getAll() {
    final String _sql = "SELECT * FROM tbl_location_data ORDER BY id";
    // Pooled query with zero arguments; the release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first; null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<MyLocation> _result = new ArrayList<MyLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_myLocation(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyLocation getLast() {
    final String _sql = "SELECT * FROM tbl_location_data ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MyLocation _result;
      // moveToFirst is false on an empty table, so the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_myLocation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name, so the order of SELECT * does not matter; an index of -1 means
  // the column is absent and the field keeps its default (0 or null).
  private MyLocation __entityCursorConverter_myLocation(@NonNull final Cursor cursor) {
    final MyLocation _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndex(cursor, "accuracy");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    // A MyLocation rather than a LocationData, so callers get the type LocationDao declares.
    _entity = new MyLocation();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfLatitude != -1) {
      final double _tmpLatitude;
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final double _tmpLongitude;
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }
    if (_cursorIndexOfTime != -1) {
      final long _tmpTime;
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
      _entity.setTime(_tmpTime);
    }
    if (_cursorIndexOfAccuracy != -1) {
      final String _tmpAccuracy;
      if (cursor.isNull(_cursorIndexOfAccuracy)) {
        _tmpAccuracy = null;
      } else {
        _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
      }
      _entity.setAccuracy(_tmpAccuracy);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
      _entity.setAddress(_tmpAddress);
    }
    if (_cursorIndexOfDistance != -1) {
      final String _tmpDistance;
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _tmpDistance = null;
      } else {
        _tmpDistance = cursor.getString(_cursorIndexOfDistance);
      }
      _entity.setDistance(_tmpDistance);
    }
    return _entity;
  }
}
