/*
 * Implements NewestReceiveMsgDao over a RoomDatabase for last_receive_msg_table_name, whose rows
 * pair a uid with a tm, both longs. The constructor prepares insert, delete and update adapters
 * and passes them to the inherited init. Blocking insert, update and lookup run on the calling
 * thread, while getByUid hands the same query to CoroutinesRoom.execute inside a Callable. The
 * separate callable classes in this package reach the private fields through the static getters.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.NewestReceiveMsgTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class NewestReceiveMsgDao_Impl extends BaseDao_Impl<NewestReceiveMsgTable> implements NewestReceiveMsgDao {
  /**
   * Shared by every operation and exposed to the callable classes through getDb.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewestReceiveMsgTable> __insertionAdapterOfNewestReceiveMsgTable;

  private final EntityDeletionOrUpdateAdapter<NewestReceiveMsgTable> __deletionAdapterOfNewestReceiveMsgTable;

  private final EntityDeletionOrUpdateAdapter<NewestReceiveMsgTable> __updateAdapterOfNewestReceiveMsgTable;

  public NewestReceiveMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewestReceiveMsgTable = new EntityInsertionAdapter<NewestReceiveMsgTable>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the old row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `last_receive_msg_table_name` (`uid`,`tm`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewestReceiveMsgTable value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getTm());
      }
    };
    this.__deletionAdapterOfNewestReceiveMsgTable = new EntityDeletionOrUpdateAdapter<NewestReceiveMsgTable>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row to delete.
        return "DELETE FROM `last_receive_msg_table_name` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewestReceiveMsgTable value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfNewestReceiveMsgTable = new EntityDeletionOrUpdateAdapter<NewestReceiveMsgTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT turns a conflict into an exception that aborts the statement.
        return "UPDATE OR ABORT `last_receive_msg_table_name` SET `uid` = ?,`tm` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewestReceiveMsgTable value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getTm());
        // uid fills both the SET and the WHERE slot, so the key stays the same and only tm is
        // rewritten.
        stmt.bindLong(3, value.getUid());
      }
    };
    init(__db, __insertionAdapterOfNewestReceiveMsgTable, __deletionAdapterOfNewestReceiveMsgTable, __updateAdapterOfNewestReceiveMsgTable);
  }

  @Override
  public void insert(NewestReceiveMsgTable table) {
    // Fails fast when called inside a suspending transaction, where a blocking call on this thread
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewestReceiveMsgTable.insert(table);
      // Committed only if insert returns normally, and otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlocking(NewestReceiveMsgTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A uid with no row updates nothing and raises no error.
      __updateAdapterOfNewestReceiveMsgTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getByUid(final long uid, final Continuation<? super NewestReceiveMsgTable> continuation) {
    final String _sql = "SELECT * FROM last_receive_msg_table_name WHERE uid=?";
    // A pooled query with one bind slot, filled with uid before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Lets coroutine cancellation stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewestReceiveMsgTable>() {
      @Override
      public NewestReceiveMsgTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
          final NewestReceiveMsgTable _result;
          // Only the first row is read: no row gives null, and uid 42 with tm 100 gives
          // NewestReceiveMsgTable(42, 100).
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpTm;
            _tmpTm = _cursor.getLong(_cursorIndexOfTm);
            _result = new NewestReceiveMsgTable(_tmpUid,_tmpTm);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the callable's finally, so the statement is valid only until this read
          // ends.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public NewestReceiveMsgTable getByUidBlocking(final long uid) {
    final String _sql = "SELECT * FROM last_receive_msg_table_name WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Checked after binding but before the query runs, on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final NewestReceiveMsgTable _result;
      // Uses the same mapping as getByUid, returning the first row or null.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _result = new NewestReceiveMsgTable(_tmpUid,_tmpTm);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back even when a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Package-private accessors for the callable classes, each returning its field as is.
   */
  static RoomDatabase getDb(NewestReceiveMsgDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(NewestReceiveMsgDao_Impl impl) {
    return impl.__deletionAdapterOfNewestReceiveMsgTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(NewestReceiveMsgDao_Impl impl) {
    return impl.__insertionAdapterOfNewestReceiveMsgTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(NewestReceiveMsgDao_Impl impl) {
    return impl.__updateAdapterOfNewestReceiveMsgTable;
  }

  /**
   * Empty because uid and tm are plain longs that need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
