/*
 * Implements AwardRewardDao against a RoomDatabase using statements prepared once in the
 * constructor: an insert-or-replace adapter, a delete-by-id adapter and a shared delete-all
 * statement. Each write runs in its own transaction, marked successful only after the statement
 * completes and always ended in finally, so a thrown exception leaves the transaction unsuccessful
 * and it rolls back. getAllNotes returns a LiveData whose query re-runs when Room's invalidation
 * tracker reports tbl_award_reward changed, while getCount queries once and returns. Every write
 * and getCount first assert the caller is not inside a suspending transaction.
 */
package com.jaldevan.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldevan.model.AwardReward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AwardRewardDao_Impl implements AwardRewardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AwardReward> __insertionAdapterOfAwardReward;

  private final EntityDeletionOrUpdateAdapter<AwardReward> __deletionAdapterOfAwardReward;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public AwardRewardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 5 follow the column order in the INSERT text; the id is bound as a long,
    // and each String field that is null is bound as SQL NULL instead of through bindString.
    this.__insertionAdapterOfAwardReward = new EntityInsertionAdapter<AwardReward>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_award_reward` (`fldAwardRewardId`,`fldAwardRewardPath`,`fldAwardRewardTitle`,`fldDescription`,`fldAwardRewardType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardReward value) {
        stmt.bindLong(1, value.getFldAwardRewardId());
        if (value.getFldAwardRewardPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFldAwardRewardPath());
        }
        if (value.getFldAwardRewardTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFldAwardRewardTitle());
        }
        if (value.getFldDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFldDescription());
        }
        if (value.getFldAwardRewardType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFldAwardRewardType());
        }
      }
    };
    // Rows are matched on fldAwardRewardId alone, so only the id of the entity passed to
    // deleteNote decides which row goes.
    this.__deletionAdapterOfAwardReward = new EntityDeletionOrUpdateAdapter<AwardReward>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_award_reward` WHERE `fldAwardRewardId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardReward value) {
        stmt.bindLong(1, value.getFldAwardRewardId());
      }
    };
    // Shared statement so repeated deleteAllNotes calls can reuse one compiled DELETE through
    // acquire and release.
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_award_reward";
        return _query;
      }
    };
  }

  @Override
  public void insertNote(final AwardReward noteEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAwardReward.insert(noteEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AwardReward> noteEntryList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAwardReward.insert(noteEntryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNote(final AwardReward noteEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAwardReward.handle(noteEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllNotes() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back to the shared pool even if execution throws. The result is the number of rows removed,
    // for example 3 for a table of three rows and 0 for an empty one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AwardReward>> getAllNotes() {
    final String _sql = "SELECT * FROM tbl_award_reward ORDER BY fldAwardRewardId DESC";
    // Zero bind arguments because the SQL has no placeholders; this query object is kept by the
    // callable and released only in its finalize, so every re-run of the LiveData reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction; the callable runs again
    // each time tbl_award_reward is invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_award_reward"}, false, new Callable<List<AwardReward>>() {
      @Override
      public List<AwardReward> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name on each run, so the order of columns returned by
          // SELECT * does not matter, and a missing column throws.
          final int _cursorIndexOfFldAwardRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAwardRewardId");
          final int _cursorIndexOfFldAwardRewardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAwardRewardPath");
          final int _cursorIndexOfFldAwardRewardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAwardRewardTitle");
          final int _cursorIndexOfFldDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDescription");
          final int _cursorIndexOfFldAwardRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAwardRewardType");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<AwardReward> _result = new ArrayList<AwardReward>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AwardReward _item;
            _item = new AwardReward();
            final int _tmpFldAwardRewardId;
            _tmpFldAwardRewardId = _cursor.getInt(_cursorIndexOfFldAwardRewardId);
            _item.setFldAwardRewardId(_tmpFldAwardRewardId);
            final String _tmpFldAwardRewardPath;
            // isNull is checked first so SQL NULL maps to a Java null, and the same pattern
            // repeats for each text column.
            if (_cursor.isNull(_cursorIndexOfFldAwardRewardPath)) {
              _tmpFldAwardRewardPath = null;
            } else {
              _tmpFldAwardRewardPath = _cursor.getString(_cursorIndexOfFldAwardRewardPath);
            }
            _item.setFldAwardRewardPath(_tmpFldAwardRewardPath);
            final String _tmpFldAwardRewardTitle;
            if (_cursor.isNull(_cursorIndexOfFldAwardRewardTitle)) {
              _tmpFldAwardRewardTitle = null;
            } else {
              _tmpFldAwardRewardTitle = _cursor.getString(_cursorIndexOfFldAwardRewardTitle);
            }
            _item.setFldAwardRewardTitle(_tmpFldAwardRewardTitle);
            final String _tmpFldDescription;
            if (_cursor.isNull(_cursorIndexOfFldDescription)) {
              _tmpFldDescription = null;
            } else {
              _tmpFldDescription = _cursor.getString(_cursorIndexOfFldDescription);
            }
            _item.setFldDescription(_tmpFldDescription);
            final String _tmpFldAwardRewardType;
            if (_cursor.isNull(_cursorIndexOfFldAwardRewardType)) {
              _tmpFldAwardRewardType = null;
            } else {
              _tmpFldAwardRewardType = _cursor.getString(_cursorIndexOfFldAwardRewardType);
            }
            _item.setFldAwardRewardType(_tmpFldAwardRewardType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next run and is
          // released in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM tbl_award_reward";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, so the 0 branch only covers a cursor
      // that unexpectedly has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getAllNotes, this query is used once, so its statement is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  // Empty because the AwardReward columns are an int and Strings, which need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
