/*
 * Reads and writes offline_msg rows, each holding an id, a lastMid blob, a hash and a lastTime.
 * The constructor builds insert, delete and update adapters plus one reusable progress UPDATE,
 * then passes the database and the adapters to init in the base class. The package-level static
 * accessors expose these to the callables, which wrap single and batch operations in transactions.
 * insert, updateProgress and the callables each run in a transaction that is ended in finally,
 * while getOfflineMsg maps the first row, or returns null.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.OfflineTable;

import java.util.Collections;
import java.util.List;

public final class OfflineDao_Impl extends BaseDao_Impl<OfflineTable> implements OfflineDao {
  /**
   * Every statement and transaction here goes through this database; the callables reach it
   * through getDatabase.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineTable> __insertionAdapterOfOfflineTable;

  private final EntityDeletionOrUpdateAdapter<OfflineTable> __deletionAdapterOfOfflineTable;

  private final EntityDeletionOrUpdateAdapter<OfflineTable> __updateAdapterOfOfflineTable;

  /**
   * One compiled progress UPDATE is reused across calls, so each acquire must be paired with a
   * release, as updateProgress does in finally.
   */
  private final SharedSQLiteStatement __updateStatement;

  public OfflineDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTable = new EntityInsertionAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it is stored, and OR REPLACE replaces a row
        // that conflicts on a uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `offline_msg` (`id`,`lastMid`,`hash`,`lastTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final OfflineTable value) {
        // Parameter order follows the column list: id, lastMid, hash, lastTime. A null lastMid is
        // bound as SQL NULL because bindBlob rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getLastMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getLastMid());
        }
        stmt.bindLong(3, value.getHash());
        stmt.bindLong(4, value.getLastTime());
      }
    };
    this.__deletionAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final OfflineTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `offline_msg` SET `id` = ?,`lastMid` = ?,`hash` = ?,`lastTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final OfflineTable value) {
        // The id is bound twice, as the new value at 1 and as the WHERE key at 5, so the row is
        // found by its own id and keeps it.
        stmt.bindLong(1, value.getId());
        if (value.getLastMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getLastMid());
        }
        stmt.bindLong(3, value.getHash());
        stmt.bindLong(4, value.getLastTime());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new values also act as guards: a row changes only when its stored hash and its
        // stored lastTime are both smaller than the values passed.
        final String _query = "UPDATE offline_msg SET lastMid = ?, hash = ?, lastTime = ? WHERE hash < ? AND lastTime < ?";
        return _query;
      }
    };
    init(__db, __insertionAdapterOfOfflineTable, __deletionAdapterOfOfflineTable, __updateAdapterOfOfflineTable);
  }

  @Override
  public void insert(final OfflineTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTable.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OfflineTable getOfflineMsg() {
    final String _sql = "SELECT `offline_msg`.`id` AS `id`, `offline_msg`.`lastMid` AS `lastMid`, `offline_msg`.`hash` AS `hash`, `offline_msg`.`lastTime` AS `lastTime` FROM offline_msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, in the order of the SELECT list
      final OfflineTable _result;
      // With no WHERE, LIMIT or ORDER BY, only the row the cursor yields first is mapped, and an
      // empty table yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final byte[] _tmpLastMid;
        if (_cursor.isNull(1)) {
          _tmpLastMid = null;
        } else {
          _tmpLastMid = _cursor.getBlob(1);
        }
        final long _tmpHash;
        _tmpHash = _cursor.getLong(2);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(3);
        _result = new OfflineTable(_tmpId,_tmpLastMid,_tmpHash,_tmpLastTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateProgress(byte[] mid, long hash, long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, mid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, time);
    // Parameters are bound before the transaction opens. For a stored hash of 5 and lastTime of
    // 100, a call with hash 7 and time 120 updates the row, but time 90 leaves it untouched
    // because 100 < 90 fails.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether the guard passed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateStatement.release(_stmt);
    }
  }

  // Accessors used by the transaction callables
  static RoomDatabase getDatabase(OfflineDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(OfflineDao_Impl impl) {
    return impl.__deletionAdapterOfOfflineTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(OfflineDao_Impl impl) {
    return impl.__insertionAdapterOfOfflineTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(OfflineDao_Impl impl) {
    return impl.__updateAdapterOfOfflineTable;
  }

  /**
   * No type converters are needed, since every column maps directly to a long or a byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
