/*
 * Room DAO implementation for group_horn_table, whose rows hold a uid, a timestamp and a count.
 * The constructor compiles insert-or-replace, delete-by-uid and update-by-uid adapters plus two
 * shared UPDATE statements for resetting and incrementing the count, then hands the adapters to
 * the base class. Coroutine methods wrap their work in Callables run by CoroutinesRoom.execute,
 * while incrementCount blocks the calling thread. The static access methods let the sibling
 * Callable classes for batch insert, delete and update reach the private database and adapters.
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

import com.calnevio.base.database.entity.HornCountTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GroupHornCountDao_Impl extends BaseDao_Impl<HornCountTable> implements GroupHornCountDao {
  /**
   * Every write in this class begins and ends its own transaction on this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HornCountTable> __insertionAdapterOfHornCountTable;

  private final EntityDeletionOrUpdateAdapter<HornCountTable> __deletionAdapterOfHornCountTable;

  private final EntityDeletionOrUpdateAdapter<HornCountTable> __updateAdapterOfHornCountTable;

  /**
   * Shared statements are compiled once and reused; each caller must acquire before binding and
   * release afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetCount;

  private final SharedSQLiteStatement __preparedStmtOfIncrementCount;

  public GroupHornCountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHornCountTable = new EntityInsertionAdapter<HornCountTable>(__db) {
      @Override
      public String createQuery() {
        // The OR REPLACE clause makes an insert that hits a conflicting row overwrite it instead
        // of throwing.
        return "INSERT OR REPLACE INTO `group_horn_table` (`uid`,`timestamp`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HornCountTable value) {
        // Bind indexes are 1-based and follow the column order in the query text.
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getTimestamp());
        statement.bindLong(3, value.getCount());
      }
    };
    this.__deletionAdapterOfHornCountTable = new EntityDeletionOrUpdateAdapter<HornCountTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_horn_table` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HornCountTable value) {
        // Only the uid is bound, so deletion ignores the entity's timestamp and count.
        statement.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfHornCountTable = new EntityDeletionOrUpdateAdapter<HornCountTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. The uid is bound twice, once as
        // the new value and once as the match key.
        return "UPDATE OR ABORT `group_horn_table` SET `uid` = ?,`timestamp` = ?,`count` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HornCountTable value) {
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getTimestamp());
        statement.bindLong(3, value.getCount());
        statement.bindLong(4, value.getUid());
      }
    };
    this.__preparedStmtOfResetCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the timestamp and parameter 2 the uid, matching the bind order in
        // resetCount.
        final String _query = "UPDATE group_horn_table SET count = 0, timestamp = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQL, so no read is needed first. For example, a row with
        // count 4 becomes 5, and a uid with no row updates nothing.
        final String _query = "UPDATE group_horn_table SET count = (count + 1), timestamp = ? WHERE uid = ?";
        return _query;
      }
    };
    // This call comes after all three adapters are assigned, so the base class never receives a
    // null field.
    init(__db, __insertionAdapterOfHornCountTable, __deletionAdapterOfHornCountTable, __updateAdapterOfHornCountTable);
  }

  @Override
  public Object insertSuspend(final HornCountTable table,
      final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute runs the Callable away from the suspended caller and resumes the
    // continuation with its Unit result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHornCountTable.insert(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetCount(final long uid, final long timestamp,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and is released in finally, so a
        // throwing update cannot keep it checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetCount.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void incrementCount(final long uid, final long timestamp) {
    // Throws when called from inside a suspending transaction, because this method blocks its
    // thread on the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded, so a missing uid is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCount.release(_stmt);
    }
  }

  @Override
  public Object getByUid(final long uid,
      final Continuation<? super HornCountTable> continuation) {
    final String _sql = "SELECT * FROM group_horn_table WHERE uid = ? LIMIT 1";
    // Takes a pooled query object with one argument slot; it is released in finally only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The signal lets Room cancel the running query when the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HornCountTable>() {
      @Override
      public HornCountTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws when a column is missing from the result, so a changed table layout fails
          // loudly rather than reading wrong columns.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final HornCountTable _result;
          // The LIMIT 1 and moveToFirst mean at most one row is read; an empty result yields null
          // rather than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCount;
            // Count is read as an int even though it was bound with bindLong, so values beyond int
            // range would be cut.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new HornCountTable(_tmpUid,_tmpTimestamp,_tmpCount);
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

  // Accessors for the callables declared outside this class.
  static RoomDatabase accessDb(GroupHornCountDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter accessDeletionAdapter(GroupHornCountDao_Impl impl) {
    return impl.__deletionAdapterOfHornCountTable;
  }

  static EntityInsertionAdapter accessInsertionAdapter(GroupHornCountDao_Impl impl) {
    return impl.__insertionAdapterOfHornCountTable;
  }

  static SharedSQLiteStatement accessResetCountStatement(GroupHornCountDao_Impl impl) {
    return impl.__preparedStmtOfResetCount;
  }

  static EntityDeletionOrUpdateAdapter accessUpdateAdapter(GroupHornCountDao_Impl impl) {
    return impl.__updateAdapterOfHornCountTable;
  }

  /**
   * No type converters are needed because every column maps to a long or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
