/*
 * Room data access for group_offline_msg rows, which hold a group id (gid) and a last-count time
 * (lctm). The constructor builds insert, delete and update adapters and a shared
 * conditional-update statement on one RoomDatabase, then hands the three adapters to the base
 * class. Each write is wrapped in a transaction that commits only after setTransactionSuccessful.
 * Suspend variants run through CoroutinesRoom.execute. Blocking variants assert that no suspending
 * transaction is open and then run on the caller's thread. Static accessors give the package's
 * callable classes the database and adapters.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LargeGroupOfflineCountDao_Impl extends BaseDao_Impl<LargeGroupOfflineCountTable> implements LargeGroupOfflineCountDao {
  // Database shared by every adapter, statement and query here; each transaction begins and ends
  // on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an insert that conflicts with an existing row replaces it instead of
  // failing.
  private final EntityInsertionAdapter<LargeGroupOfflineCountTable> __insertionAdapterOfLargeGroupOfflineCountTable;

  // Deletes by gid alone; the entity's lctm is ignored.
  private final EntityDeletionOrUpdateAdapter<LargeGroupOfflineCountTable> __deletionAdapterOfLargeGroupOfflineCountTable;

  // UPDATE OR ABORT keyed on the entity's gid; if no row matches, nothing changes and no row is
  // inserted.
  private final EntityDeletionOrUpdateAdapter<LargeGroupOfflineCountTable> __updateAdapterOfLargeGroupOfflineCountTable;

  // Compiled once and reused; each acquire must be paired with release so that later calls can
  // share it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLctm;

  public LargeGroupOfflineCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLargeGroupOfflineCountTable = new EntityInsertionAdapter<LargeGroupOfflineCountTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_offline_msg` (`gid`,`lctm`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeGroupOfflineCountTable value) {
        // Indexes follow the column list (gid, lctm), counting from 1.
        stmt.bindLong(1, value.getGid());
        stmt.bindLong(2, value.getLastCountTime());
      }
    };
    this.__deletionAdapterOfLargeGroupOfflineCountTable = new EntityDeletionOrUpdateAdapter<LargeGroupOfflineCountTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_offline_msg` WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeGroupOfflineCountTable value) {
        stmt.bindLong(1, value.getGid());
      }
    };
    this.__updateAdapterOfLargeGroupOfflineCountTable = new EntityDeletionOrUpdateAdapter<LargeGroupOfflineCountTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `group_offline_msg` SET `gid` = ?,`lctm` = ? WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeGroupOfflineCountTable value) {
        stmt.bindLong(1, value.getGid());
        stmt.bindLong(2, value.getLastCountTime());
        // The third placeholder is the WHERE gid, so the same gid is bound twice and the SET never
        // moves a row to another key.
        stmt.bindLong(3, value.getGid());
      }
    };
    this.__preparedStmtOfUpdateLctm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The "lctm < ?" guard keeps lctm from moving backward. With stored lctm 100, tm 150
        // writes 150, but tm 100 or 80 changes nothing.
        final String _query = "UPDATE group_offline_msg SET lctm = ? WHERE (gid = ?) AND lctm < ?";
        return _query;
      }
    };
    // Must run after the adapters are assigned above, because the base class receives whatever the
    // fields hold at this point.
    init(__db, __insertionAdapterOfLargeGroupOfflineCountTable, __deletionAdapterOfLargeGroupOfflineCountTable, __updateAdapterOfLargeGroupOfflineCountTable);
  }

  @Override
  public Object insertSuspend(final LargeGroupOfflineCountTable entity,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction context; the begin/end inside
    // still brackets the insert itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLargeGroupOfflineCountTable.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertBlocking(final LargeGroupOfflineCountTable entity) {
    // Throws if called from inside a suspending Room transaction, where a blocking call on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLargeGroupOfflineCountTable.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getByGid(final long gid,
      Continuation<? super LargeGroupOfflineCountTable> continuation) {
    final String _sql = "SELECT * FROM group_offline_msg WHERE gid = ?";
    // Statement taken from Room's pool with one bind slot. It is released in the finally block
    // once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LargeGroupOfflineCountTable>() {
      @Override
      public LargeGroupOfflineCountTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * column order does not matter; a missing column
          // throws.
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfLastCountTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lctm");
          final LargeGroupOfflineCountTable _result;
          // Only the first row is read; when no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpLastCountTime;
            _tmpLastCountTime = _cursor.getLong(_cursorIndexOfLastCountTime);
            _result = new LargeGroupOfflineCountTable(_tmpGid,_tmpLastCountTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLctmByGid(final long gid, Continuation<? super Long> continuation) {
    final String _sql = "SELECT lctm FROM group_offline_msg WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL lctm also yields null, so callers cannot tell a NULL value from a missing
            // row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLctm(final long gid, final long tm, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding order (tm, gid, tm) matches the placeholders lctm = ?, gid = ?, lctm < ?.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLctm.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tm);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, tm);
        __db.beginTransaction();
        try {
          // The affected-row count is dropped, so an unknown gid or an older tm passes silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement to the shared pool even when the update throws; this comes after
          // endTransaction.
          __preparedStmtOfUpdateLctm.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void updateLctmBlocking(final long gid, final long tm) {
    __db.assertNotSuspendingTransaction();
    // Same guarded update as updateLctm, executed on the caller's thread.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLctm.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tm);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tm);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLctm.release(_stmt);
    }
  }

  @Override
  public LargeGroupOfflineCountTable getByGidBlocking(final long gid) {
    final String _sql = "SELECT * FROM group_offline_msg WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // Checked before the query opens a cursor, so a misplaced call fails without touching the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfLastCountTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lctm");
      final LargeGroupOfflineCountTable _result;
      if (_cursor.moveToFirst()) {
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpLastCountTime;
        _tmpLastCountTime = _cursor.getLong(_cursorIndexOfLastCountTime);
        _result = new LargeGroupOfflineCountTable(_tmpGid,_tmpLastCountTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the standalone callables in this package
  static RoomDatabase getDatabase(LargeGroupOfflineCountDao_Impl impl) {
    return impl.__db;
  }

  // Raw type lets the callables pass an untyped Collection to handleMultiple.
  static EntityDeletionOrUpdateAdapter getDeletionAdapter(LargeGroupOfflineCountDao_Impl impl) {
    return impl.__deletionAdapterOfLargeGroupOfflineCountTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(LargeGroupOfflineCountDao_Impl impl) {
    return impl.__insertionAdapterOfLargeGroupOfflineCountTable;
  }

  static SharedSQLiteStatement getUpdateLctmStatement(LargeGroupOfflineCountDao_Impl impl) {
    return impl.__preparedStmtOfUpdateLctm;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(LargeGroupOfflineCountDao_Impl impl) {
    return impl.__updateAdapterOfLargeGroupOfflineCountTable;
  }

  // Empty because both columns map to plain longs and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
