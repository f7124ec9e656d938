/*
 * Room DAO implementation for `message_group_table`. The constructor builds the insert, delete and
 * update adapters and a reusable delete-all statement, then hands the database and adapters to the
 * base class through `init`. Each suspend write runs through `CoroutinesRoom.execute` inside its
 * own transaction, and reads map cursor rows into MessageGroupDatabase objects. Package-level
 * static accessors give the batch callables the same database and adapters, so batch and single
 * writes share statements.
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

import com.calnevio.base.database.entity.MessageGroupDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MessageGroupDao_Impl extends BaseDao_Impl<MessageGroupDatabase> implements MessageGroupDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting a group whose id already exists overwrites that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<MessageGroupDatabase> __insertionAdapterOfMessageGroupDatabase;

  private final EntityDeletionOrUpdateAdapter<MessageGroupDatabase> __deletionAdapterOfMessageGroupDatabase;

  /**
   * UPDATE OR ABORT matches rows by id; a constraint conflict aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter<MessageGroupDatabase> __updateAdapterOfMessageGroupDatabase;

  /**
   * One compiled statement is reused across calls, so each `acquire` must be paired with a
   * `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageGroupDatabase = new EntityInsertionAdapter<MessageGroupDatabase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_group_table` (`id`,`name`,`member`,`orderIndex`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MessageGroupDatabase value) {
        statement.bindLong(1, value.getId());
        // `bindString` does not accept null, so null strings are bound with `bindNull` and stored
        // as SQL NULL.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getMember() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMember());
        }
        statement.bindLong(4, value.getOrderIndex());
      }
    };
    this.__deletionAdapterOfMessageGroupDatabase = new EntityDeletionOrUpdateAdapter<MessageGroupDatabase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_group_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MessageGroupDatabase value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessageGroupDatabase = new EntityDeletionOrUpdateAdapter<MessageGroupDatabase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message_group_table` SET `id` = ?,`name` = ?,`member` = ?,`orderIndex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MessageGroupDatabase value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getMember() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMember());
        }
        statement.bindLong(4, value.getOrderIndex());
        // The id is bound twice: parameter 1 sets it and parameter 5 selects the row, so for id 7
        // the update runs `... SET id = 7 ... WHERE id = 7` and the id never changes.
        statement.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_group_table";
        return _query;
      }
    };
    // The base class receives the same adapter instances that the suspend methods and batch
    // callables use.
    init(__db, __insertionAdapterOfMessageGroupDatabase, __deletionAdapterOfMessageGroupDatabase, __updateAdapterOfMessageGroupDatabase);
  }

  @Override
  public Object insertSuspend(final MessageGroupDatabase group,
      Continuation<? super Unit> continuation) {
    // Passing true runs the callable on Room's transaction executor. The returned Object follows
    // the Kotlin suspend convention: either the result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageGroupDatabase.insert(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final MessageGroupDatabase group,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by id only; a group whose id is absent deletes nothing and does not throw.
          __deletionAdapterOfMessageGroupDatabase.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final MessageGroupDatabase group,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows that `handle` returns is discarded, so updating a missing id
          // passes silently.
          __updateAdapterOfMessageGroupDatabase.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends, in
        // `finally`, so it goes back to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the number of deleted rows is not returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllOrderedSuspend(
      Continuation<? super List<MessageGroupDatabase>> continuation) {
    // The aliases fix the column order, which lets the loop below read columns by position 0 to 3.
    final String _sql = "SELECT `message_group_table`.`id` AS `id`, `message_group_table`.`name` AS `name`, `message_group_table`.`member` AS `member`, `message_group_table`.`orderIndex` AS `orderIndex` FROM message_group_table ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False here: the read does not need the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageGroupDatabase>>() {
      @Override
      public List<MessageGroupDatabase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<MessageGroupDatabase> _result = new ArrayList<MessageGroupDatabase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageGroupDatabase _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpMember;
            if (_cursor.isNull(2)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(2);
            }
            final int _tmpOrderIndex;
            _tmpOrderIndex = _cursor.getInt(3);
            _item = new MessageGroupDatabase(_tmpId,_tmpName,_tmpMember,_tmpOrderIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released inside the callable because it runs later, on the executor, not
          // when this method returns.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public List<MessageGroupDatabase> getAllOrdered() {
    final String _sql = "SELECT `message_group_table`.`id` AS `id`, `message_group_table`.`name` AS `name`, `message_group_table`.`member` AS `member`, `message_group_table`.`orderIndex` AS `orderIndex` FROM message_group_table ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending Room transaction, where this blocking read must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same mapping as the suspend variant, but it runs on the calling thread and blocks until
      // all rows are read.
      final List<MessageGroupDatabase> _result = new ArrayList<MessageGroupDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageGroupDatabase _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpMember;
        if (_cursor.isNull(2)) {
          _tmpMember = null;
        } else {
          _tmpMember = _cursor.getString(2);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(3);
        _item = new MessageGroupDatabase(_tmpId,_tmpName,_tmpMember,_tmpOrderIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getByName(final String name,
      Continuation<? super MessageGroupDatabase> continuation) {
    final String _sql = "SELECT * FROM message_group_table WHERE name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and `name = NULL` is never true, so the lookup finds no row and
    // the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageGroupDatabase>() {
      @Override
      public MessageGroupDatabase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // `SELECT *` does not fix the column order, so indices are looked up by name here
          // instead of by position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final MessageGroupDatabase _result;
          // The query has no ORDER BY, so when several rows share a name, the one returned is
          // whichever SQLite yields first.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final int _tmpOrderIndex;
            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            _result = new MessageGroupDatabase(_tmpId,_tmpName,_tmpMember,_tmpOrderIndex);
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

  // Accessors used by the batch callables in this package.
  static RoomDatabase getDatabase(MessageGroupDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Raw adapter types let the batch callables pass an untyped Collection to them.
   */
  static EntityDeletionOrUpdateAdapter getDeleteAdapter(MessageGroupDao_Impl impl) {
    return impl.__deletionAdapterOfMessageGroupDatabase;
  }

  static EntityInsertionAdapter getInsertAdapter(MessageGroupDao_Impl impl) {
    return impl.__insertionAdapterOfMessageGroupDatabase;
  }

  static SharedSQLiteStatement getDeleteAllStatement(MessageGroupDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(MessageGroupDao_Impl impl) {
    return impl.__updateAdapterOfMessageGroupDatabase;
  }

  /**
   * No type converters are needed, because every column maps to a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
