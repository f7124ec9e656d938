/*
 * Implements the friend-label DAO over the friends_labels_table_name table with Room. The
 * constructor builds insert, delete and update adapters plus a shared delete-all statement, then
 * hands the three adapters to the base class through init. Each suspend write wraps its statement
 * in a begin, setTransactionSuccessful and end sequence run by CoroutinesRoom.execute. Each read
 * acquires a RoomSQLiteQuery, maps cursor rows into FriendLabelsTable objects with uids decoded by
 * the UidConverter, and releases the cursor and query in a finally block. Static accessors expose
 * the private fields to helper callables such as FriendLabelsDao_Impl$8.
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

import com.calnevio.base.database.UidConverter;
import com.calnevio.base.database.entity.FriendLabelsTable;
import com.calnevio.base.bean.serialize.Uids;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FriendLabelsDao_Impl extends BaseDao_Impl<FriendLabelsTable> implements FriendLabelsDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it also owns the
   * transactions opened in each callable.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting an entity whose lId already exists replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<FriendLabelsTable> __insertionAdapterOfFriendLabelsTable;

  /**
   * Deletes by lId alone, so the other fields of the passed entity play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<FriendLabelsTable> __deletionAdapterOfFriendLabelsTable;

  /**
   * UPDATE OR ABORT makes a constraint violation abort the statement, and the failure propagates
   * out of the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<FriendLabelsTable> __updateAdapterOfFriendLabelsTable;

  /**
   * One compiled statement reused across calls; every acquire must be paired with a release, as
   * deleteAllLabels does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLabels;

  /**
   * Turns Uids into the string stored in the uids column and back; shared by both binding adapters
   * and all three reads.
   */
  private final UidConverter __uidConverter = new UidConverter();

  public FriendLabelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes follow the column order in the query: 1 lId, 2 labels, 3 unames, 4 uids; null
    // strings are bound as SQL NULL rather than skipped.
    this.__insertionAdapterOfFriendLabelsTable = new EntityInsertionAdapter<FriendLabelsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `friends_labels_table_name` (`lId`,`labels`,`unames`,`uids`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendLabelsTable value) {
        stmt.bindLong(1, value.getLId());
        if (value.getLabels() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabels());
        }
        if (value.getUnames() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnames());
        }
        final String _tmp;
        // The uids value is stored only in converted form, and if the converter yields null the
        // column gets NULL.
        _tmp = __uidConverter.toData(value.getUids());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFriendLabelsTable = new EntityDeletionOrUpdateAdapter<FriendLabelsTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friends_labels_table_name` WHERE `lId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendLabelsTable value) {
        stmt.bindLong(1, value.getLId());
      }
    };
    this.__updateAdapterOfFriendLabelsTable = new EntityDeletionOrUpdateAdapter<FriendLabelsTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `friends_labels_table_name` SET `lId` = ?,`labels` = ?,`unames` = ?,`uids` = ? WHERE `lId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendLabelsTable value) {
        stmt.bindLong(1, value.getLId());
        if (value.getLabels() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabels());
        }
        if (value.getUnames() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnames());
        }
        final String _tmp;
        _tmp = __uidConverter.toData(value.getUids());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Parameter 5 is the WHERE lId, bound to the same value as parameter 1, so an update
        // targets the row with the entity's own lId and leaves that key unchanged.
        stmt.bindLong(5, value.getLId());
      }
    };
    // Takes no parameters and removes all rows of the table on each execution.
    this.__preparedStmtOfDeleteAllLabels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friends_labels_table_name";
        return _query;
      }
    };
    // Must run after all three adapters are assigned, because it passes them to the base class so
    // the inherited BaseDao operations use the same statements.
    init(__db, __insertionAdapterOfFriendLabelsTable, __deletionAdapterOfFriendLabelsTable, __updateAdapterOfFriendLabelsTable);
  }

  @Override
  public Object insertSuspend(final FriendLabelsTable item, final Continuation<? super Unit> p1) {
    // The true argument marks the callable as transactional work for CoroutinesRoom; the item is
    // inserted when the returned suspension completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFriendLabelsTable.insert(item);
          // Without this call endTransaction would roll the insert back; any exception skips it,
          // so a failed insert leaves nothing behind.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends FriendLabelsTable> items,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in within one transaction, so a failure on any one of them rolls back the
          // whole batch.
          __insertionAdapterOfFriendLabelsTable.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteSuspend(final FriendLabelsTable item, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row matching the item's lId; when no row matches, nothing is
          // removed and no error is raised.
          __deletionAdapterOfFriendLabelsTable.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateSuspend(final FriendLabelsTable item, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row whose lId equals the item's lId; if no row has that lId, the table
          // stays as it was.
          __updateAdapterOfFriendLabelsTable.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends FriendLabelsTable> items,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per item inside this single transaction, so either
          // all updates persist or none do.
          __updateAdapterOfFriendLabelsTable.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllLabels(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, in the finally block, so it returns to the shared statement even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLabels.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLabels.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getAllLabels(final Continuation<? super List<FriendLabelsTable>> p0) {
    // The explicit column list fixes the cursor positions at 0 lId, 1 labels, 2 unames and 3 uids,
    // which lets the loop below read by index instead of by name.
    final String _sql = "SELECT `friends_labels_table_name`.`lId` AS `lId`, `friends_labels_table_name`.`labels` AS `labels`, `friends_labels_table_name`.`unames` AS `unames`, `friends_labels_table_name`.`uids` AS `uids` FROM friends_labels_table_name";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this read as non-transactional work for CoroutinesRoom.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FriendLabelsTable>>() {
      @Override
      public List<FriendLabelsTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table produces an empty list, not null.
          final List<FriendLabelsTable> _result = new ArrayList<FriendLabelsTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendLabelsTable _item;
            final long _tmpLId;
            _tmpLId = _cursor.getLong(0);
            final String _tmpLabels;
            if (_cursor.isNull(1)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(1);
            }
            final String _tmpUnames;
            if (_cursor.isNull(2)) {
              _tmpUnames = null;
            } else {
              _tmpUnames = _cursor.getString(2);
            }
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            final Uids _tmpUids;
            // A NULL uids column reaches the converter as null, and whatever it returns for null
            // is stored on the entity.
            _tmpUids = __uidConverter.fromData(_tmp);
            _item = new FriendLabelsTable(_tmpLId,_tmpLabels,_tmpUnames,_tmpUids);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getLabelById(final long lId, final Continuation<? super FriendLabelsTable> p1) {
    // SELECT * gives no fixed column order, so the code below looks each column up by name, and
    // getColumnIndexOrThrow throws if one is absent.
    final String _sql = "SELECT * FROM friends_labels_table_name WHERE lId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable is created, so the query is complete by the time
    // CoroutinesRoom runs it.
    _statement.bindLong(_argIndex, lId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FriendLabelsTable>() {
      @Override
      public FriendLabelsTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfUnames = CursorUtil.getColumnIndexOrThrow(_cursor, "unames");
          final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
          final FriendLabelsTable _result;
          // Only the first row is mapped; when no row has this lId the method resolves to null.
          if(_cursor.moveToFirst()) {
            final long _tmpLId;
            _tmpLId = _cursor.getLong(_cursorIndexOfLId);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpUnames;
            if (_cursor.isNull(_cursorIndexOfUnames)) {
              _tmpUnames = null;
            } else {
              _tmpUnames = _cursor.getString(_cursorIndexOfUnames);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUids);
            }
            final Uids _tmpUids;
            _tmpUids = __uidConverter.fromData(_tmp);
            _result = new FriendLabelsTable(_tmpLId,_tmpLabels,_tmpUnames,_tmpUids);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getLabelByName(final String labels, final Continuation<? super FriendLabelsTable>
      p1) {
    final String _sql = "SELECT * FROM friends_labels_table_name WHERE labels = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and since labels = NULL is never true in SQL, the query
    // then matches no row and the method resolves to null.
    if (labels == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labels);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FriendLabelsTable>() {
      @Override
      public FriendLabelsTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfUnames = CursorUtil.getColumnIndexOrThrow(_cursor, "unames");
          final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
          final FriendLabelsTable _result;
          // Only the first matching row is used; the query has no ORDER BY, so if several rows
          // share a label, which one comes back is not fixed.
          if(_cursor.moveToFirst()) {
            final long _tmpLId;
            _tmpLId = _cursor.getLong(_cursorIndexOfLId);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpUnames;
            if (_cursor.isNull(_cursorIndexOfUnames)) {
              _tmpUnames = null;
            } else {
              _tmpUnames = _cursor.getString(_cursorIndexOfUnames);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUids);
            }
            final Uids _tmpUids;
            _tmpUids = __uidConverter.fromData(_tmp);
            _result = new FriendLabelsTable(_tmpLId,_tmpLabels,_tmpUnames,_tmpUids);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Static accessors used by the callable classes of this DAO.
  static RoomDatabase getDatabase(FriendLabelsDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Returns the adapter untyped, which lets FriendLabelsDao_Impl$8 pass its raw Collection to
   * handleMultiple.
   */
  static EntityDeletionOrUpdateAdapter getDeletionAdapter(FriendLabelsDao_Impl impl) {
    return impl.__deletionAdapterOfFriendLabelsTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(FriendLabelsDao_Impl impl) {
    return impl.__insertionAdapterOfFriendLabelsTable;
  }

  static SharedSQLiteStatement getDeleteAllStatement(FriendLabelsDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllLabels;
  }

  static UidConverter getUidConverter(FriendLabelsDao_Impl impl) {
    return impl.__uidConverter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(FriendLabelsDao_Impl impl) {
    return impl.__updateAdapterOfFriendLabelsTable;
  }

  /**
   * Empty because the UidConverter is created directly as a field above rather than supplied by
   * the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
