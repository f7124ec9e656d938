/*
 * Stores and reads rows of `circle_collect_table`, each holding three long columns (`gid`, `cid`,
 * `collId`), with `gid` plus `cid` used as the row key for updates and deletes. The constructor
 * builds one insert, one delete and one update adapter, plus two reusable delete statements, and
 * hands the three adapters to `BaseDao_Impl.init` for the shared base operations. Each suspend
 * method runs its work through `CoroutinesRoom.execute`, and every write is wrapped in a database
 * transaction. The static accessors at the end give the package-level `Callable` classes reach to
 * the private database and adapters for batch work.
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

import com.calnevio.base.database.entity.CircleCollectTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CircleCollectDao_Impl extends BaseDao_Impl<CircleCollectTable> implements CircleCollectDao {
  /**
   * Shared by every adapter, statement and query here, and exposed to the batch `Callable` classes
   * through `getDatabase`.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a row that conflicts on a table constraint replaces the
   * stored row rather than failing.
   */
  private final EntityInsertionAdapter<CircleCollectTable> __insertionAdapterOfCircleCollectTable;

  /**
   * Matches rows on `gid` and `cid` only, so the `collId` of the passed object plays no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CircleCollectTable> __deletionAdapterOfCircleCollectTable;

  /**
   * UPDATE OR ABORT makes a constraint violation abort the statement rather than replace or skip a
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<CircleCollectTable> __updateAdapterOfCircleCollectTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGidCid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCollId;

  public CircleCollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircleCollectTable = new EntityInsertionAdapter<CircleCollectTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is `gid`, `cid`, `collId`, and the binding in `bind` below must follow
        // it.
        return "INSERT OR REPLACE INTO `circle_collect_table` (`gid`,`cid`,`collId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleCollectTable value) {
        stmt.bindLong(1, value.getGid());
        stmt.bindLong(2, value.getCid());
        stmt.bindLong(3, value.getCollId());
      }
    };
    this.__deletionAdapterOfCircleCollectTable = new EntityDeletionOrUpdateAdapter<CircleCollectTable>(__db) {
      @Override
      public String createQuery() {
        // Indices 1 and 2 in `bind` must stay aligned with `gid` then `cid` here.
        return "DELETE FROM `circle_collect_table` WHERE `gid` = ? AND `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleCollectTable value) {
        stmt.bindLong(1, value.getGid());
        stmt.bindLong(2, value.getCid());
      }
    };
    this.__updateAdapterOfCircleCollectTable = new EntityDeletionOrUpdateAdapter<CircleCollectTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `circle_collect_table` SET `gid` = ?,`cid` = ?,`collId` = ? WHERE `gid` = ? AND `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleCollectTable value) {
        // Indices 1 to 3 fill the SET list, and indices 4 and 5 fill the WHERE clause, so the row
        // is located by the object's own key.
        stmt.bindLong(1, value.getGid());
        stmt.bindLong(2, value.getCid());
        stmt.bindLong(3, value.getCollId());
        stmt.bindLong(4, value.getGid());
        stmt.bindLong(5, value.getCid());
      }
    };
    this.__preparedStmtOfDeleteByGidCid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Backs `deleteByGidAndCid`; the SharedSQLiteStatement keeps one compiled statement for
        // reuse, so each `acquire` must be paired with a `release`.
        final String _query = "DELETE FROM circle_collect_table WHERE gid=? AND cid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCollId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Can remove many rows at once, because every row sharing this `collId` matches.
        final String _query = "DELETE FROM circle_collect_table WHERE collId=?";
        return _query;
      }
    };
    // Must run after all three adapters are assigned, because the base class receives these
    // references here.
    init(__db, __insertionAdapterOfCircleCollectTable, __deletionAdapterOfCircleCollectTable, __updateAdapterOfCircleCollectTable);
  }

  @Override
  public Object insertSuspend(final CircleCollectTable table,
      final Continuation<? super Unit> $completion) {
    // The `true` flag marks the work as transactional, so `CoroutinesRoom` runs the callable on a
    // dispatcher meant for writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
        // finally block rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCircleCollectTable.insert(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByGidAndCid(final long gid, final long cid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The arguments are bound before the transaction begins; index 1 is `gid` and index 2 is
        // `cid`, in the same order as the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGidCid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after `endTransaction` even when the delete throws, so the shared statement
          // always goes back for reuse.
          __preparedStmtOfDeleteByGidCid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByGidAndCid(final long gid, final long cid,
      final Continuation<? super CircleCollectTable> $completion) {
    final String _sql = "SELECT * FROM circle_collect_table WHERE gid=? AND cid=?";
    // The 2 is the number of bind arguments; the query is bound here, before the work is
    // dispatched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    // Lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CircleCollectTable>() {
      @Override
      public CircleCollectTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if its column is missing from the result, rather than reading the
          // wrong index.
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfCollId = CursorUtil.getColumnIndexOrThrow(_cursor, "collId");
          final CircleCollectTable _result;
          // Only the first row is read; with no match the result is null, so callers must handle a
          // missing row.
          if (_cursor.moveToFirst()) {
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpCollId;
            _tmpCollId = _cursor.getLong(_cursorIndexOfCollId);
            _result = new CircleCollectTable(_tmpGid,_tmpCid,_tmpCollId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a failed
          // read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByCollId(final long collId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCollId.acquire();
        int _argIndex = 1;
        // The single placeholder is `collId`; the transaction and release order below match
        // `deleteByGidAndCid`.
        _stmt.bindLong(_argIndex, collId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByCollId.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to a long, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public Object existsByGidAndCid(final long gid, final long cid,
      final Continuation<? super Boolean> $completion) {
    // Delegates to the interface's default implementation, passing `this` so that code runs
    // against this DAO instance.
    return CircleCollectDao.DefaultImpls.existsByGidAndCid(this, gid, cid, $completion);
  }

  /**
   * Package-private accessors let the batch `Callable` classes in this package reach the private
   * fields.
   */
  static RoomDatabase getDatabase(CircleCollectDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(CircleCollectDao_Impl impl) {
    return impl.__deletionAdapterOfCircleCollectTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(CircleCollectDao_Impl impl) {
    return impl.__insertionAdapterOfCircleCollectTable;
  }

  static SharedSQLiteStatement getDeleteByCollIdStatement(CircleCollectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByCollId;
  }

  static SharedSQLiteStatement getDeleteByGidCidStatement(CircleCollectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByGidCid;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(CircleCollectDao_Impl impl) {
    return impl.__updateAdapterOfCircleCollectTable;
  }
}
