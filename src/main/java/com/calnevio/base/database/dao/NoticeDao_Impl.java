/*
 * Implements NoticeDao persistence for the notice_friend_apply table on a Room database. The
 * constructor builds insert, delete and update adapters plus two reusable delete statements, then
 * passes the database and adapters to the base class. Each write method wraps its work in a
 * Callable that opens a transaction, marks it successful only after the work returns and ends it
 * in finally, and runs it as a suspend call through CoroutinesRoom.execute. Read methods acquire a
 * pooled RoomSQLiteQuery, map cursor rows to NoticeTable objects, and release both cursor and
 * query in finally. Static access methods let the separate callable classes in this package reach
 * the private fields.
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

import com.calnevio.base.database.entity.NoticeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoticeDao_Impl extends BaseDao_Impl<NoticeTable> implements NoticeDao {
  /**
   * Every adapter, statement and query in this class runs on this database, and the access methods
   * below hand it to the separate callables.
   */
  private final RoomDatabase database;

  /**
   * Binds one record per insert and serves both single and batch inserts.
   */
  private final EntityInsertionAdapter<NoticeTable> insertAdapter;

  /**
   * Matches rows by id alone, so only a record's id decides which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeTable> deleteAdapter;

  /**
   * Rewrites every column of the row whose id equals the record's id.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeTable> updateAdapter;

  /**
   * Compiled once and shared; each use must acquire it and release it afterwards so the same
   * statement object can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Takes one bound argument, the fid whose rows are removed.
   */
  private final SharedSQLiteStatement deleteByFidStatement;

  public NoticeDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key collides with an existing row replace that row
        // instead of failing, and nullif turns an id of 0 into NULL so a record built with id 0 is
        // not stored under the literal key 0.
        return "INSERT OR REPLACE INTO `notice_friend_apply` (`id`,`fid`,`ctm`,`mtm`,`status`,`sm`,`am`,`flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFid());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getModifyTime());
        stmt.bindLong(5, value.getStatus());
        // sm and am may be null, so they are bound as SQL NULL rather than passed to bindBlob.
        if (value.getSm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getSm());
        }
        if (value.getAm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getAm());
        }
        stmt.bindLong(8, value.getFlag());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notice_friend_apply` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint conflict; the id appears both in the SET
        // list and in the WHERE clause.
        return "UPDATE OR ABORT `notice_friend_apply` SET `id` = ?,`fid` = ?,`ctm` = ?,`mtm` = ?,`status` = ?,`sm` = ?,`am` = ?,`flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFid());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getModifyTime());
        stmt.bindLong(5, value.getStatus());
        if (value.getSm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getSm());
        }
        if (value.getAm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getAm());
        }
        stmt.bindLong(8, value.getFlag());
        // Parameter 9 feeds the WHERE clause, and since it reads the same getId as parameter 1, an
        // update never changes a row's key: a record with id 7 rewrites row 7 in place.
        stmt.bindLong(9, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it empties the whole table.
        final String _query = "DELETE FROM notice_friend_apply";
        return _query;
      }
    };
    this.deleteByFidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notice_friend_apply WHERE fid = ?";
        return _query;
      }
    };
    // init comes last, once all three adapters are assigned; calling it earlier would pass
    // still-null final fields.
    init(database, insertAdapter, deleteAdapter, updateAdapter);
  }

  @Override
  public Object insertSuspend(final NoticeTable record, Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the work is transactional; inside, a failed insert skips
    // setTransactionSuccessful, so endTransaction rolls it back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final NoticeTable record, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle deletes by id only, so the record's other fields may be stale without changing
          // which row goes.
          deleteAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final NoticeTable record, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A record whose id matches no row updates nothing and does not throw.
          updateAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPendingFriendApplies(Continuation<? super List<NoticeTable>> continuation) {
    // The explicit column list fixes the cursor order that the constant indexes below rely on;
    // only rows with status 0 and a positive fid are returned, so rows with fid 0 or below are
    // skipped.
    final String _sql = "SELECT `notice_friend_apply`.`id` AS `id`, `notice_friend_apply`.`fid` AS `fid`, `notice_friend_apply`.`ctm` AS `ctm`, `notice_friend_apply`.`mtm` AS `mtm`, `notice_friend_apply`.`status` AS `status`, `notice_friend_apply`.`sm` AS `sm`, `notice_friend_apply`.`am` AS `am`, `notice_friend_apply`.`flag` AS `flag` FROM notice_friend_apply WHERE status = 0 AND fid > 0";
    // Zero bound arguments; the pooled query is released in the callable's finally once the rows
    // are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, and the cancellation signal lets the query stop
    // when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NoticeTable>>() {
      @Override
      public List<NoticeTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _columnIndexOfId = 0;
          final int _columnIndexOfFid = 1;
          final int _columnIndexOfCreateTime = 2;
          final int _columnIndexOfModifyTime = 3;
          final int _columnIndexOfStatus = 4;
          final int _columnIndexOfSm = 5;
          final int _columnIndexOfAm = 6;
          final int _columnIndexOfFlag = 7;
          // An empty result gives an empty list rather than null.
          final List<NoticeTable> _result = new ArrayList<NoticeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoticeTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_columnIndexOfFid);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_columnIndexOfModifyTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_columnIndexOfStatus);
            final byte[] _tmpSm;
            if (_cursor.isNull(_columnIndexOfSm)) {
              _tmpSm = null;
            } else {
              _tmpSm = _cursor.getBlob(_columnIndexOfSm);
            }
            final byte[] _tmpAm;
            if (_cursor.isNull(_columnIndexOfAm)) {
              _tmpAm = null;
            } else {
              _tmpAm = _cursor.getBlob(_columnIndexOfAm);
            }
            final long _tmpFlag;
            _tmpFlag = _cursor.getLong(_columnIndexOfFlag);
            _item = new NoticeTable(_tmpId,_tmpFid,_tmpCreateTime,_tmpModifyTime,_tmpStatus,_tmpSm,_tmpAm,_tmpFlag);
            _result.add(_item);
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
  public Object getApplyPage(final int limit, final int offset,
      Continuation<? super List<NoticeTable>> continuation) {
    // Newest modification time first; with limit 20 and offset 40 it returns rows 41 through 60 of
    // that order.
    final String _sql = "SELECT * FROM notice_friend_apply ORDER BY mtm DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound before the callable is handed to the executor, so the query is
    // fully prepared when it runs.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NoticeTable>>() {
      @Override
      public List<NoticeTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // SELECT * carries no fixed column order in this code, so indexes are looked up by name,
          // and a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSm = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
          final int _cursorIndexOfAm = CursorUtil.getColumnIndexOrThrow(_cursor, "am");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final List<NoticeTable> _result = new ArrayList<NoticeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoticeTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final byte[] _tmpSm;
            if (_cursor.isNull(_cursorIndexOfSm)) {
              _tmpSm = null;
            } else {
              _tmpSm = _cursor.getBlob(_cursorIndexOfSm);
            }
            final byte[] _tmpAm;
            if (_cursor.isNull(_cursorIndexOfAm)) {
              _tmpAm = null;
            } else {
              _tmpAm = _cursor.getBlob(_cursorIndexOfAm);
            }
            final long _tmpFlag;
            _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
            _item = new NoticeTable(_tmpId,_tmpFid,_tmpCreateTime,_tmpModifyTime,_tmpStatus,_tmpSm,_tmpAm,_tmpFlag);
            _result.add(_item);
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
  public Object findByFid(final long fid, Continuation<? super NoticeTable> continuation) {
    // Nothing here makes fid unique, so several rows could match; only the first row returned is
    // mapped.
    final String _sql = "SELECT * FROM notice_friend_apply WHERE fid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<NoticeTable>() {
      @Override
      public NoticeTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSm = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
          final int _cursorIndexOfAm = CursorUtil.getColumnIndexOrThrow(_cursor, "am");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final NoticeTable _result;
          // With no matching row the result is null, which the continuation receives as the value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final byte[] _tmpSm;
            if (_cursor.isNull(_cursorIndexOfSm)) {
              _tmpSm = null;
            } else {
              _tmpSm = _cursor.getBlob(_cursorIndexOfSm);
            }
            final byte[] _tmpAm;
            if (_cursor.isNull(_cursorIndexOfAm)) {
              _tmpAm = null;
            } else {
              _tmpAm = _cursor.getBlob(_cursorIndexOfAm);
            }
            final long _tmpFlag;
            _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
            _result = new NoticeTable(_tmpId,_tmpFid,_tmpCreateTime,_tmpModifyTime,_tmpStatus,_tmpSm,_tmpAm,_tmpFlag);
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
  public Object deleteByFid(final long fid, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable and released in finally after
        // endTransaction, so it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteByFidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fid);
        database.beginTransaction();
        try {
          // Rows with any other fid are untouched, and a fid with no rows deletes nothing without
          // error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByFidStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllApplies(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes no arguments, so it is executed straight after acquire with nothing bound.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends NoticeTable> tables,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The whole collection goes in under one transaction, so all records commit or none do;
          // because the insert uses OR REPLACE, two records with the same nonzero id leave the
          // later one stored.
          insertAdapter.insert(tables);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllSuspend(final Collection<? extends NoticeTable> tables,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each record is matched by id, and records with no matching row are passed over without
          // error.
          deleteAdapter.handleMultiple(tables);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends NoticeTable> tables,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each record rewrites the row with its own id, all under one transaction, so a conflict
          // aborting one update rolls back the whole batch.
          updateAdapter.handleMultiple(tables);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Package-level access to the private members for the separate callable classes.
  static RoomDatabase accessDatabase(NoticeDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter accessDeleteAdapter(NoticeDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter accessInsertAdapter(NoticeDao_Impl impl) {
    return impl.insertAdapter;
  }

  static SharedSQLiteStatement accessDeleteAllStatement(NoticeDao_Impl impl) {
    return impl.deleteAllStatement;
  }

  static SharedSQLiteStatement accessDeleteByFidStatement(NoticeDao_Impl impl) {
    return impl.deleteByFidStatement;
  }

  static EntityDeletionOrUpdateAdapter accessUpdateAdapter(NoticeDao_Impl impl) {
    return impl.updateAdapter;
  }

  /**
   * Reports that no type converters are needed, since every column is bound as a long, an int or a
   * blob.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
