/*
 * Stores emotion keys with a use time in recently_emotion_table and returns the most recent ones.
 * The constructor creates insert-or-replace, delete-by-key and update-by-key adapters plus a
 * reusable statement that only moves a key's time forward, then passes the database and the
 * adapters to init in the base class. insert, insertAll and updateTime each run in a transaction
 * closed in finally. getRecent reads rows newest first, up to a limit, and the static accessors
 * hand the database and the adapters to the callables.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.RecentlyEmotionTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RecentlyEmotionDao_Impl extends BaseDao_Impl<RecentlyEmotionTable> implements RecentlyEmotionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyEmotionTable> __insertionAdapterOfRecentlyEmotionTable;

  private final EntityDeletionOrUpdateAdapter<RecentlyEmotionTable> __deletionAdapterOfRecentlyEmotionTable;

  private final EntityDeletionOrUpdateAdapter<RecentlyEmotionTable> __updateAdapterOfRecentlyEmotionTable;

  /**
   * updateTime reuses this statement; every acquire is matched by a release in updateTime's
   * finally block.
   */
  private final SharedSQLiteStatement __updateStatement;

  public RecentlyEmotionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyEmotionTable = new EntityInsertionAdapter<RecentlyEmotionTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite drop a row that conflicts on a uniqueness constraint and write
        // the new one instead of aborting.
        return "INSERT OR REPLACE INTO `recently_emotion_table` (`key`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecentlyEmotionTable value) {
        // A null emotion key is bound as SQL NULL because bindString rejects null.
        if (value.getEmotionKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmotionKey());
        }
        stmt.bindLong(2, value.getUseTimestamp());
      }
    };
    this.__deletionAdapterOfRecentlyEmotionTable = new EntityDeletionOrUpdateAdapter<RecentlyEmotionTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recently_emotion_table` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecentlyEmotionTable value) {
        if (value.getEmotionKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmotionKey());
        }
      }
    };
    this.__updateAdapterOfRecentlyEmotionTable = new EntityDeletionOrUpdateAdapter<RecentlyEmotionTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `recently_emotion_table` SET `key` = ?,`time` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecentlyEmotionTable value) {
        if (value.getEmotionKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmotionKey());
        }
        stmt.bindLong(2, value.getUseTimestamp());
        // The key is bound at 1 and again at 3 for the WHERE, so the row is matched by its current
        // key and keeps it.
        if (value.getEmotionKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmotionKey());
        }
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // time is both the new value and the guard, so a row's time only moves forward: with a
        // stored time of 100, a call with 150 changes one row and a call with 80 changes none.
        final String _query = "UPDATE recently_emotion_table SET time = ? WHERE (`key` = ?) AND time < ?";
        return _query;
      }
    };
    init(__db, __insertionAdapterOfRecentlyEmotionTable, __deletionAdapterOfRecentlyEmotionTable, __updateAdapterOfRecentlyEmotionTable);
  }

  @Override
  public void insert(final RecentlyEmotionTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyEmotionTable.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTime(final String key, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null key binds NULL, and key = NULL is never true in SQL, so no row is updated and 0 is
    // returned.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // The result is executeUpdateDelete's row count, which is 0 when the key is absent or its
      // stored time is not older.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateStatement.release(_stmt);
    }
  }

  @Override
  public List<RecentlyEmotionTable> getRecent(final int limit) {
    final String _sql = "SELECT * FROM recently_emotion_table ORDER BY time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit, and a limit of 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * fixes no column order, so columns are found by name; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfEmotionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the row count, which is at most limit when limit is not negative.
      final List<RecentlyEmotionTable> _result = new ArrayList<RecentlyEmotionTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentlyEmotionTable _item;
        final String _tmpEmotionKey;
        if (_cursor.isNull(_cursorIndexOfEmotionKey)) {
          _tmpEmotionKey = null;
        } else {
          _tmpEmotionKey = _cursor.getString(_cursorIndexOfEmotionKey);
        }
        final long _tmpUseTimestamp;
        _tmpUseTimestamp = _cursor.getLong(_cursorIndexOfUseTimestamp);
        _item = new RecentlyEmotionTable(_tmpEmotionKey,_tmpUseTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final Collection<? extends RecentlyEmotionTable> collection) {
    // The whole collection commits together, and one failing row rolls back every row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyEmotionTable.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Accessors used by the transaction callables
  static RoomDatabase getDatabase(RecentlyEmotionDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(RecentlyEmotionDao_Impl impl) {
    return impl.__deletionAdapterOfRecentlyEmotionTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(RecentlyEmotionDao_Impl impl) {
    return impl.__insertionAdapterOfRecentlyEmotionTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(RecentlyEmotionDao_Impl impl) {
    return impl.__updateAdapterOfRecentlyEmotionTable;
  }

  /**
   * No type converters are needed, since key is a string and time is a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
