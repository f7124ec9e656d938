/*
 * Implements the bubble DAO on Room. The constructor builds three statement adapters that turn a
 * BubbleTable into bound SQLite parameters: insert-or-replace, delete by id and update by id. The
 * query methods turn cursor rows back into BubbleTable objects. Suspending methods pass a Callable
 * to CoroutinesRoom.execute, which runs it away from the caller and resumes the caller with the
 * result; writes run inside transactions, reads do not. Blocking methods run on the calling thread
 * instead. The static accessors give the separate Callable classes in this package the database
 * and adapters, and those classes do batch inserts, updates and deletes with the same begin,
 * mark-successful, end pattern.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.BubbleTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BubbleDao_Impl extends BaseDao_Impl<BubbleTable> implements BubbleDao {
  // Shared by every method here and by the package's Callable classes through accessDatabase; all
  // statements and transactions run against this one database.
  private final RoomDatabase __db;

  // Wraps a compiled INSERT OR REPLACE statement that Room's shared-statement support reuses
  // between calls. Used for single inserts here and for collections by InsertEntitiesCallable.
  private final EntityInsertionAdapter<BubbleTable> __insertionAdapterOfBubbleTable;

  // Matches rows on id only, so the other field values of the passed object play no part.
  // DeleteBubbleCallable and DeleteEntitiesCallable reach it through accessDeletionAdapter.
  private final EntityDeletionOrUpdateAdapter<BubbleTable> __deletionAdapterOfBubbleTable;

  // Rewrites every column of the row whose id equals the passed object's id. Used by
  // updateSuspend, updateBlocking and UpdateEntitiesCallable.
  private final EntityDeletionOrUpdateAdapter<BubbleTable> __updateAdapterOfBubbleTable;

  public BubbleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBubbleTable = new EntityInsertionAdapter<BubbleTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary key constraint is deleted and the
        // new row is inserted in its place, instead of the insert failing. The fourteen
        // placeholders are filled by bind in exactly this column order.
        return "INSERT OR REPLACE INTO `bubble_table` (`id`,`name`,`backColor`,`fontColor`,`useGrade`,`canUseCoupon`,`tag`,`tagId`,`pid`,`rr_path`,`lr_path`,`rs_path`,`ls_path`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleTable value) {
        // Parameter indexes start at 1 and must follow the column list in createQuery. Adding a
        // column means adding it to that list, adding a placeholder and adding a bind call at the
        // matching index.
        stmt.bindLong(1, value.getId());
        // Nullable strings go through bindNull because Android's statement binding rejects a null
        // passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBackColor());
        stmt.bindLong(4, value.getFontColor());
        stmt.bindLong(5, value.getUseGrade());
        // SQLite has no boolean type, so canUseCoupon is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getCanUseCoupon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTag());
        }
        stmt.bindLong(8, value.getTagId());
        if (value.getPid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPid());
        }
        if (value.getRemoteReceiveNinePatchPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemoteReceiveNinePatchPath());
        }
        if (value.getLocalReceiveNinePatchPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocalReceiveNinePatchPath());
        }
        if (value.getRemoteSendNinePatchPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteSendNinePatchPath());
        }
        if (value.getLocalSendNinePatchPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalSendNinePatchPath());
        }
        // price is bound as a long and read back with getLong, so its full 64-bit range survives
        // the round trip.
        stmt.bindLong(14, value.getPrice());
      }
    };
    this.__deletionAdapterOfBubbleTable = new EntityDeletionOrUpdateAdapter<BubbleTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `bubble_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBubbleTable = new EntityDeletionOrUpdateAdapter<BubbleTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, undo its own changes and
        // throw; ending the surrounding transaction is left to the caller's finally block. The
        // fifteenth placeholder is the id in the WHERE clause.
        return "UPDATE OR ABORT `bubble_table` SET `id` = ?,`name` = ?,`backColor` = ?,`fontColor` = ?,`useGrade` = ?,`canUseCoupon` = ?,`tag` = ?,`tagId` = ?,`pid` = ?,`rr_path` = ?,`lr_path` = ?,`rs_path` = ?,`ls_path` = ?,`price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleTable value) {
        // Position 1 writes the same id that position 15 matches on, so the row keeps its id. An
        // object whose id matches no row updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBackColor());
        stmt.bindLong(4, value.getFontColor());
        stmt.bindLong(5, value.getUseGrade());
        final int _tmp = value.getCanUseCoupon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTag());
        }
        stmt.bindLong(8, value.getTagId());
        if (value.getPid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPid());
        }
        if (value.getRemoteReceiveNinePatchPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemoteReceiveNinePatchPath());
        }
        if (value.getLocalReceiveNinePatchPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocalReceiveNinePatchPath());
        }
        if (value.getRemoteSendNinePatchPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteSendNinePatchPath());
        }
        if (value.getLocalSendNinePatchPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalSendNinePatchPath());
        }
        stmt.bindLong(14, value.getPrice());
        stmt.bindLong(15, value.getId());
      }
    };
    // Runs last so that all three adapters are already assigned when they are passed on with the
    // database; calling it earlier would pass nulls.
    init(__db, __insertionAdapterOfBubbleTable, __deletionAdapterOfBubbleTable, __updateAdapterOfBubbleTable);
  }

  // Inserts or replaces one row inside a transaction and drops the row id; insertBubble is the
  // variant that returns it. The returned Object is the Kotlin suspend result, either Unit or the
  // suspension marker.
  @Override
  public Object insertSuspend(final BubbleTable bubbleTable,
      Continuation<? super Unit> continuation) {
    // true marks this as transactional work, which Room dispatches separately from plain reads.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBubbleTable.insert(bubbleTable);
          // Reached only if insert did not throw. Without this call, endTransaction in the finally
          // block rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the row matching table's id inside a transaction. An id with no row is a silent no-op,
  // because the affected-row count returned by handle is dropped.
  @Override
  public Object updateSuspend(final BubbleTable table, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBubbleTable.handle(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every row as a new list sorted by tagId; an empty table gives an empty list, not null.
  // Rows that share a tagId come back in an order SQLite does not fix.
  @Override
  public Object getAllBubbles(Continuation<? super List<BubbleTable>> continuation) {
    final String _sql = "SELECT `bubble_table`.`id` AS `id`, `bubble_table`.`name` AS `name`, `bubble_table`.`backColor` AS `backColor`, `bubble_table`.`fontColor` AS `fontColor`, `bubble_table`.`useGrade` AS `useGrade`, `bubble_table`.`canUseCoupon` AS `canUseCoupon`, `bubble_table`.`tag` AS `tag`, `bubble_table`.`tagId` AS `tagId`, `bubble_table`.`pid` AS `pid`, `bubble_table`.`rr_path` AS `rr_path`, `bubble_table`.`lr_path` AS `lr_path`, `bubble_table`.`rs_path` AS `rs_path`, `bubble_table`.`ls_path` AS `ls_path`, `bubble_table`.`price` AS `price` FROM bubble_table ORDER BY tagId";
    // Taken from Room's query pool with no arguments. The finally block inside the callable
    // returns it to the pool, so nothing may use it after the callable finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<BubbleTable>>() {
      @Override
      public List<BubbleTable> call() throws Exception {
        // false skips copying the cursor, so rows are read straight from the live cursor that the
        // finally block closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the explicit column list of the query
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfBackColor = 2;
          final int _cursorIndexOfFontColor = 3;
          final int _cursorIndexOfUseGrade = 4;
          final int _cursorIndexOfCanUseCoupon = 5;
          final int _cursorIndexOfTag = 6;
          final int _cursorIndexOfTagId = 7;
          final int _cursorIndexOfPid = 8;
          final int _cursorIndexOfRemoteReceiveNinePatchPath = 9;
          final int _cursorIndexOfLocalReceiveNinePatchPath = 10;
          final int _cursorIndexOfRemoteSendNinePatchPath = 11;
          final int _cursorIndexOfLocalSendNinePatchPath = 12;
          final int _cursorIndexOfPrice = 13;
          // getCount sizes the list up front; for example 12 rows gives capacity 12, so adding
          // items never grows the backing array.
          final List<BubbleTable> _result = new ArrayList<BubbleTable>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does not
          // run at all for an empty result.
          while(_cursor.moveToNext()) {
            final BubbleTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // isNull is checked first so that a SQL NULL becomes a Java null rather than whatever
            // getString would return for it.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBackColor;
            _tmpBackColor = _cursor.getInt(_cursorIndexOfBackColor);
            final int _tmpFontColor;
            _tmpFontColor = _cursor.getInt(_cursorIndexOfFontColor);
            final int _tmpUseGrade;
            _tmpUseGrade = _cursor.getInt(_cursorIndexOfUseGrade);
            final boolean _tmpCanUseCoupon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanUseCoupon);
            // Any nonzero value maps to true: a stored 1 or 5 reads as true, and only 0 reads as
            // false.
            _tmpCanUseCoupon = _tmp != 0;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final long _tmpTagId;
            _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpRemoteReceiveNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfRemoteReceiveNinePatchPath)) {
              _tmpRemoteReceiveNinePatchPath = null;
            } else {
              _tmpRemoteReceiveNinePatchPath = _cursor.getString(_cursorIndexOfRemoteReceiveNinePatchPath);
            }
            final String _tmpLocalReceiveNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfLocalReceiveNinePatchPath)) {
              _tmpLocalReceiveNinePatchPath = null;
            } else {
              _tmpLocalReceiveNinePatchPath = _cursor.getString(_cursorIndexOfLocalReceiveNinePatchPath);
            }
            final String _tmpRemoteSendNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfRemoteSendNinePatchPath)) {
              _tmpRemoteSendNinePatchPath = null;
            } else {
              _tmpRemoteSendNinePatchPath = _cursor.getString(_cursorIndexOfRemoteSendNinePatchPath);
            }
            final String _tmpLocalSendNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfLocalSendNinePatchPath)) {
              _tmpLocalSendNinePatchPath = null;
            } else {
              _tmpLocalSendNinePatchPath = _cursor.getString(_cursorIndexOfLocalSendNinePatchPath);
            }
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            // Arguments must follow the constructor's parameter order. The four path strings share
            // a type, so swapping two of them would still compile but would store each path in the
            // wrong field.
            _item = new BubbleTable(_tmpId,_tmpName,_tmpBackColor,_tmpFontColor,_tmpUseGrade,_tmpCanUseCoupon,_tmpTag,_tmpTagId,_tmpPid,_tmpRemoteReceiveNinePatchPath,_tmpLocalReceiveNinePatchPath,_tmpRemoteSendNinePatchPath,_tmpLocalSendNinePatchPath,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading throws, so the cursor is always closed and the statement always
          // goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending lookup of one row by id; resumes with null when no row matches.
  @Override
  public Object getBubbleById(long id, Continuation<? super BubbleTable> continuation) {
    // SELECT * fixes no column order, so the indexes below are looked up by name.
    // getColumnIndexOrThrow throws if a named column is missing from the table.
    final String _sql = "SELECT * FROM bubble_table WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds id to the only placeholder before the callable is handed to Room, so the query is
    // complete when it runs.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<BubbleTable>() {
      @Override
      public BubbleTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backColor");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
          final int _cursorIndexOfUseGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "useGrade");
          final int _cursorIndexOfCanUseCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseCoupon");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfRemoteReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rr_path");
          final int _cursorIndexOfLocalReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_path");
          final int _cursorIndexOfRemoteSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rs_path");
          final int _cursorIndexOfLocalSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ls_path");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final BubbleTable _result;
          // Only the first row is read and any further matches are ignored. An empty cursor yields
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBackColor;
            _tmpBackColor = _cursor.getInt(_cursorIndexOfBackColor);
            final int _tmpFontColor;
            _tmpFontColor = _cursor.getInt(_cursorIndexOfFontColor);
            final int _tmpUseGrade;
            _tmpUseGrade = _cursor.getInt(_cursorIndexOfUseGrade);
            final boolean _tmpCanUseCoupon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanUseCoupon);
            _tmpCanUseCoupon = _tmp != 0;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final long _tmpTagId;
            _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpRemoteReceiveNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfRemoteReceiveNinePatchPath)) {
              _tmpRemoteReceiveNinePatchPath = null;
            } else {
              _tmpRemoteReceiveNinePatchPath = _cursor.getString(_cursorIndexOfRemoteReceiveNinePatchPath);
            }
            final String _tmpLocalReceiveNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfLocalReceiveNinePatchPath)) {
              _tmpLocalReceiveNinePatchPath = null;
            } else {
              _tmpLocalReceiveNinePatchPath = _cursor.getString(_cursorIndexOfLocalReceiveNinePatchPath);
            }
            final String _tmpRemoteSendNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfRemoteSendNinePatchPath)) {
              _tmpRemoteSendNinePatchPath = null;
            } else {
              _tmpRemoteSendNinePatchPath = _cursor.getString(_cursorIndexOfRemoteSendNinePatchPath);
            }
            final String _tmpLocalSendNinePatchPath;
            if (_cursor.isNull(_cursorIndexOfLocalSendNinePatchPath)) {
              _tmpLocalSendNinePatchPath = null;
            } else {
              _tmpLocalSendNinePatchPath = _cursor.getString(_cursorIndexOfLocalSendNinePatchPath);
            }
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            _result = new BubbleTable(_tmpId,_tmpName,_tmpBackColor,_tmpFontColor,_tmpUseGrade,_tmpCanUseCoupon,_tmpTag,_tmpTagId,_tmpPid,_tmpRemoteReceiveNinePatchPath,_tmpLocalReceiveNinePatchPath,_tmpRemoteSendNinePatchPath,_tmpLocalSendNinePatchPath,_tmpPrice);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Same cleanup as getAllBubbles: it runs on success, on a null result and on an
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking counterpart of getBubbleById: it runs on the calling thread and returns the first
  // matching row or null.
  @Override
  public BubbleTable findBubbleById(long id) {
    final String _sql = "SELECT * FROM bubble_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if the caller is inside a suspending Room transaction, where blocking database calls
    // are not allowed.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread; the finally block below closes the cursor and
    // releases the pooled statement even if reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backColor");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfUseGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "useGrade");
      final int _cursorIndexOfCanUseCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseCoupon");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfRemoteReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rr_path");
      final int _cursorIndexOfLocalReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_path");
      final int _cursorIndexOfRemoteSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rs_path");
      final int _cursorIndexOfLocalSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ls_path");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final BubbleTable _result;
      // Same single-row rule as getBubbleById: first row only, null if there is none.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpBackColor;
        _tmpBackColor = _cursor.getInt(_cursorIndexOfBackColor);
        final int _tmpFontColor;
        _tmpFontColor = _cursor.getInt(_cursorIndexOfFontColor);
        final int _tmpUseGrade;
        _tmpUseGrade = _cursor.getInt(_cursorIndexOfUseGrade);
        final boolean _tmpCanUseCoupon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanUseCoupon);
        _tmpCanUseCoupon = _tmp != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final long _tmpTagId;
        _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpRemoteReceiveNinePatchPath;
        if (_cursor.isNull(_cursorIndexOfRemoteReceiveNinePatchPath)) {
          _tmpRemoteReceiveNinePatchPath = null;
        } else {
          _tmpRemoteReceiveNinePatchPath = _cursor.getString(_cursorIndexOfRemoteReceiveNinePatchPath);
        }
        final String _tmpLocalReceiveNinePatchPath;
        if (_cursor.isNull(_cursorIndexOfLocalReceiveNinePatchPath)) {
          _tmpLocalReceiveNinePatchPath = null;
        } else {
          _tmpLocalReceiveNinePatchPath = _cursor.getString(_cursorIndexOfLocalReceiveNinePatchPath);
        }
        final String _tmpRemoteSendNinePatchPath;
        if (_cursor.isNull(_cursorIndexOfRemoteSendNinePatchPath)) {
          _tmpRemoteSendNinePatchPath = null;
        } else {
          _tmpRemoteSendNinePatchPath = _cursor.getString(_cursorIndexOfRemoteSendNinePatchPath);
        }
        final String _tmpLocalSendNinePatchPath;
        if (_cursor.isNull(_cursorIndexOfLocalSendNinePatchPath)) {
          _tmpLocalSendNinePatchPath = null;
        } else {
          _tmpLocalSendNinePatchPath = _cursor.getString(_cursorIndexOfLocalSendNinePatchPath);
        }
        final long _tmpPrice;
        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        _result = new BubbleTable(_tmpId,_tmpName,_tmpBackColor,_tmpFontColor,_tmpUseGrade,_tmpCanUseCoupon,_tmpTag,_tmpTagId,_tmpPid,_tmpRemoteReceiveNinePatchPath,_tmpLocalReceiveNinePatchPath,_tmpRemoteSendNinePatchPath,_tmpLocalSendNinePatchPath,_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking update by id on the calling thread, wrapped in its own transaction. An id with no row
  // changes nothing and reports nothing.
  @Override
  public void updateBlocking(final BubbleTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBubbleTable.handle(table);
      // Skipped if handle throws, in which case endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one row and resumes with the row id that SQLite reports for the insert.
  @Override
  public Object insertBubble(final BubbleTable table, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR REPLACE, a conflicting old row is removed first, so the returned id belongs to
          // the newly written row.
          long _result = __insertionAdapterOfBubbleTable.insertAndReturnId(table);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Accessors for the callables declared outside this class
  static RoomDatabase accessDatabase(BubbleDao_Impl impl) {
    return impl.__db;
  }

  // Used by DeleteBubbleCallable and DeleteEntitiesCallable. It returns a raw type, so the element
  // types of collections passed through it are not checked at compile time.
  static EntityDeletionOrUpdateAdapter accessDeletionAdapter(BubbleDao_Impl impl) {
    return impl.__deletionAdapterOfBubbleTable;
  }

  // Used by InsertEntitiesCallable to insert a whole collection with the same INSERT OR REPLACE
  // statement.
  static EntityInsertionAdapter accessInsertionAdapter(BubbleDao_Impl impl) {
    return impl.__insertionAdapterOfBubbleTable;
  }

  // Used by UpdateEntitiesCallable to update a whole collection by id.
  static EntityDeletionOrUpdateAdapter accessUpdateAdapter(BubbleDao_Impl impl) {
    return impl.__updateAdapterOfBubbleTable;
  }

  // Empty because every column maps directly to a long, int, boolean or String, so no type
  // converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
