/*
 * Stores and reads rows of the `bottle_histories` table through Room, mapping each
 * `BottleListTable` object to eleven columns and back, with its `Bottle` field turned into a
 * string by `BottleConverter` on the way in and parsed back on the way out. Writes come as pairs:
 * the suspend forms run their work through `CoroutinesRoom.execute`, and the blocking forms run on
 * the calling thread after checking that it is not inside a suspending transaction. Every write
 * follows the same begin, mark-successful, end transaction pattern, so a failure rolls back the
 * whole call. Reads bind their arguments to a pooled `RoomSQLiteQuery`, walk a cursor, and close
 * and release both in a `finally` block. The constructor builds every adapter and shared statement
 * and then hands the entity adapters to `BaseDao_Impl` through `init`.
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

import com.calnevio.base.database.BottleConverter;
import com.calnevio.base.database.entity.BottleListTable;
import com.calnevio.base.model.bean.serialize.Bottle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class BottleListDao_Impl extends BaseDao_Impl<BottleListTable> implements BottleListDao {
  // The database every statement and transaction here runs on; the same instance is given to each
  // adapter and to the base class, so all of them share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes whole rows with an `INSERT OR REPLACE` statement, so a row that clashes with an
  // existing unique key replaces the old one instead of aborting the insert.
  private final EntityInsertionAdapter<BottleListTable> __insertionAdapterOfBottleListTable;

  // Deletes rows by matching only `bid`; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<BottleListTable> __deletionAdapterOfBottleListTable;

  // Rewrites every column of the row whose `bid` matches. It uses `UPDATE OR ABORT`, so a
  // constraint violation aborts the statement.
  private final EntityDeletionOrUpdateAdapter<BottleListTable> __updateAdapterOfBottleListTable;

  // A compiled statement that is reused between calls; each use must `acquire` it and later
  // `release` it so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfClearBottles;

  // Same acquire-and-release rule as the statement above, with one `bid` placeholder bound for
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBid;

  // One converter serves both directions, so whatever `toData` writes into the `bottle` column
  // must be readable by `fromData` in the two row readers below.
  private final BottleConverter __bottleConverter = new BottleConverter();

  // Only builds objects here; no SQL runs until a statement is first used.
  public BottleListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBottleListTable = new EntityInsertionAdapter<BottleListTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 11 used below, and both must stay in
        // step with the update statement and with the cursor readers.
        return "INSERT OR REPLACE INTO `bottle_histories` (`bid`,`isMe`,`uid`,`showName`,`showAvatar`,`lastMsg`,`msgType`,`unReadNum`,`rtm`,`createdAt`,`bottle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BottleListTable value) {
        stmt.bindLong(1, value.getBid());
        // SQLite has no boolean type, so `true` is stored as 1 and `false` as 0; the readers turn
        // any non-zero value back into `true`.
        final int _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getUid());
        // Nullable text fields are bound as SQL NULL rather than as a string, so a null name reads
        // back as null and not as the text "null".
        if (value.getShowName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShowName());
        }
        if (value.getShowAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShowAvatar());
        }
        if (value.getLastMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMsg());
        }
        stmt.bindLong(7, value.getMsgType());
        stmt.bindLong(8, value.getUnReadNum());
        stmt.bindLong(9, value.getRtm());
        stmt.bindLong(10, value.getCreatedAt());
        // The serialized `Bottle` may be null, for example for a null `bottle`, and is then stored
        // as SQL NULL.
        final String _tmp_1 = __bottleConverter.toData(value.getBottle());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBottleListTable = new EntityDeletionOrUpdateAdapter<BottleListTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bottle_histories` WHERE `bid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BottleListTable value) {
        stmt.bindLong(1, value.getBid());
      }
    };
    this.__updateAdapterOfBottleListTable = new EntityDeletionOrUpdateAdapter<BottleListTable>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 set the new values and 12 is the `WHERE` key. Both come
        // from `getBid()`, so an update never moves a row to a new key. An entity with no matching
        // row changes nothing, and no error is raised.
        return "UPDATE OR ABORT `bottle_histories` SET `bid` = ?,`isMe` = ?,`uid` = ?,`showName` = ?,`showAvatar` = ?,`lastMsg` = ?,`msgType` = ?,`unReadNum` = ?,`rtm` = ?,`createdAt` = ?,`bottle` = ? WHERE `bid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BottleListTable value) {
        // Same binding sequence as the insert, followed by one extra binding for the `WHERE` key
        // at index 12.
        stmt.bindLong(1, value.getBid());
        final int _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getUid());
        if (value.getShowName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShowName());
        }
        if (value.getShowAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShowAvatar());
        }
        if (value.getLastMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMsg());
        }
        stmt.bindLong(7, value.getMsgType());
        stmt.bindLong(8, value.getUnReadNum());
        stmt.bindLong(9, value.getRtm());
        stmt.bindLong(10, value.getCreatedAt());
        final String _tmp_1 = __bottleConverter.toData(value.getBottle());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Binds the lookup key. It is the same value as index 1, so the row keeps its `bid`.
        stmt.bindLong(12, value.getBid());
      }
    };
    this.__preparedStmtOfClearBottles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No `WHERE` clause, so running this empties the table.
        final String _query = "DELETE FROM bottle_histories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trailing space inside the SQL text does not change the statement.
        final String _query = "DELETE FROM bottle_histories WHERE bid = ? ";
        return _query;
      }
    };
    // Has to come after all the adapters are assigned, because it passes them to the base class,
    // which would otherwise receive nulls.
    init(__db, __insertionAdapterOfBottleListTable, __deletionAdapterOfBottleListTable, __updateAdapterOfBottleListTable);
  }

  @Override
  public Object insertSuspend(final BottleListTable history,
      final Continuation<? super Unit> arg1) {
    // The `true` argument asks Room to run the block as a transaction on its own executor, so the
    // calling coroutine suspends instead of blocking while the insert runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `endTransaction` in the `finally` block commits only if `setTransactionSuccessful` was
          // reached. If `insert` throws, the row is rolled back and the exception reaches the
          // caller.
          __insertionAdapterOfBottleListTable.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void insertBlocking(final BottleListTable history) {
    // Throws when the current thread is inside a suspending Room transaction, so a blocking call
    // cannot run inside one. A caller on the main thread may still be refused, depending on how
    // the database was built.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBottleListTable.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends BottleListTable> histories,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are inserted inside one transaction, so if the third of five inserts
          // fails, the first two are rolled back as well.
          __insertionAdapterOfBottleListTable.insert(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void insertAllBlocking(final Collection<? extends BottleListTable> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch insert as the suspend form, run on the calling thread.
      __insertionAdapterOfBottleListTable.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final BottleListTable history,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns how many rows changed, and that count is dropped here, so callers
          // cannot tell an update that found no row from one that did.
          __updateAdapterOfBottleListTable.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void updateBlocking(final BottleListTable history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-row update on the calling thread; a missing `bid` is silently a no-op.
      __updateAdapterOfBottleListTable.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getCreatedAt(final long bid, final Continuation<? super Long> arg1) {
    // Reads only the timestamp column, so the result needs no converter and no entity is built.
    final String _sql = "SELECT createdAt FROM bottle_histories WHERE bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Returns null both when no row has this `bid` and when the stored `createdAt` is NULL.
          // For example, asking for bid 42 with no such row gives `moveToFirst()` false, so the
          // result is null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is given back only after the cursor is closed, and in the `finally`
          // block, so it returns to the pool even if reading fails.
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteByBid(final long bid, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and released after it ends.
        // The release sits in the `finally` block so a failed delete cannot keep it checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bid);
        __db.beginTransaction();
        try {
          // The number of removed rows is ignored; deleting a `bid` that is not present succeeds
          // and changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByBid.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAllSuspend(final Collection<? extends BottleListTable> histories,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one delete for each element inside one transaction, so either every listed row
          // goes or none does.
          __deletionAdapterOfBottleListTable.handleMultiple(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends BottleListTable> histories,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated by its own `bid` within one transaction; elements with no
          // matching row are skipped without error.
          __updateAdapterOfBottleListTable.handleMultiple(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object findByBid(final long bid, final Continuation<? super BottleListTable> arg1) {
    final String _sql = "SELECT * FROM bottle_histories WHERE bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BottleListTable>() {
      @Override
      public BottleListTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the rows are read, and a missing
          // column throws, so a rename in the table schema fails here instead of reading wrong
          // data.
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
          final int _cursorIndexOfRtm = CursorUtil.getColumnIndexOrThrow(_cursor, "rtm");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfBottle = CursorUtil.getColumnIndexOrThrow(_cursor, "bottle");
          final BottleListTable _result;
          // Only the first row is read; any further rows from the cursor are ignored. With no
          // match, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpBid;
            _tmpBid = _cursor.getLong(_cursorIndexOfBid);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final String _tmpShowAvatar;
            if (_cursor.isNull(_cursorIndexOfShowAvatar)) {
              _tmpShowAvatar = null;
            } else {
              _tmpShowAvatar = _cursor.getString(_cursorIndexOfShowAvatar);
            }
            final String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
              _tmpLastMsg = null;
            } else {
              _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            final int _tmpUnReadNum;
            _tmpUnReadNum = _cursor.getInt(_cursorIndexOfUnReadNum);
            final long _tmpRtm;
            _tmpRtm = _cursor.getLong(_cursorIndexOfRtm);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Bottle _tmpBottle;
            Object _tmp_1;
            // A NULL `bottle` column passes null to `fromData`; what it returns is cast to
            // `Bottle`, so the converter has to return that type.
            _tmp_1 = __bottleConverter.fromData(!_cursor.isNull(_cursorIndexOfBottle)?_cursor.getString(_cursorIndexOfBottle):null);
            _tmpBottle = (Bottle)_tmp_1;
            // The argument order has to match the `BottleListTable` constructor's parameter order,
            // because several neighbours share a type. `rtm` and `createdAt` are both `long`, so
            // swapping them would still compile.
            _result = new BottleListTable(_tmpBid,_tmpIsMe,_tmpUid,_tmpShowName,_tmpShowAvatar,_tmpLastMsg,_tmpMsgType,_tmpUnReadNum,_tmpRtm,_tmpCreatedAt,_tmpBottle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public void updateAllBlocking(final Collection<? extends BottleListTable> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch update on the calling thread; all rows commit together or roll back together.
      __updateAdapterOfBottleListTable.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBlocking(final Collection<? extends BottleListTable> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch delete keyed by each element's `bid`, inside one transaction on the calling thread.
      __deletionAdapterOfBottleListTable.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAllBottles(final Continuation<? super List<BottleListTable>> arg1) {
    // No arguments, so the query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM bottle_histories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BottleListTable>>() {
      @Override
      public List<BottleListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
          final int _cursorIndexOfRtm = CursorUtil.getColumnIndexOrThrow(_cursor, "rtm");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfBottle = CursorUtil.getColumnIndexOrThrow(_cursor, "bottle");
          // Sized from the row count up front. An empty table yields an empty list, never null.
          final List<BottleListTable> _result = new ArrayList<BottleListTable>(_cursor.getCount());
          // The cursor starts before the first row, so `moveToNext` visits every row, including
          // the first.
          while(_cursor.moveToNext()) {
            final BottleListTable _item;
            final long _tmpBid;
            _tmpBid = _cursor.getLong(_cursorIndexOfBid);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final String _tmpShowAvatar;
            if (_cursor.isNull(_cursorIndexOfShowAvatar)) {
              _tmpShowAvatar = null;
            } else {
              _tmpShowAvatar = _cursor.getString(_cursorIndexOfShowAvatar);
            }
            final String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
              _tmpLastMsg = null;
            } else {
              _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            final int _tmpUnReadNum;
            _tmpUnReadNum = _cursor.getInt(_cursorIndexOfUnReadNum);
            final long _tmpRtm;
            _tmpRtm = _cursor.getLong(_cursorIndexOfRtm);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Bottle _tmpBottle;
            Object _tmp_1;
            // Same NULL-to-null handling as the single-row read, with the condition written the
            // other way round.
            _tmp_1 = __bottleConverter.fromData(_cursor.isNull(_cursorIndexOfBottle)?null:_cursor.getString(_cursorIndexOfBottle));
            _tmpBottle = (Bottle)_tmp_1;
            // Builds each entity in the same order as `findByBid`, so a row reads the same through
            // either method.
            _item = new BottleListTable(_tmpBid,_tmpIsMe,_tmpUid,_tmpShowName,_tmpShowAvatar,_tmpLastMsg,_tmpMsgType,_tmpUnReadNum,_tmpRtm,_tmpCreatedAt,_tmpBottle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteSuspend(final BottleListTable history,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's `bid` alone; if no row has that key, nothing happens.
          __deletionAdapterOfBottleListTable.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteBlocking(final BottleListTable history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking single-row delete, with the same suspending-transaction check as the other
      // blocking writes.
      __deletionAdapterOfBottleListTable.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearBottles(final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound between `acquire` and execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBottles.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in the table in one statement, committed as a single transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after `endTransaction`, so even a failed clear returns the statement for
          // reuse.
          __preparedStmtOfClearBottles.release(_stmt);
        }
      }
    }, arg1);
  }

  // Returns an empty, unmodifiable list; the only converter this class uses is the one it builds
  // in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
