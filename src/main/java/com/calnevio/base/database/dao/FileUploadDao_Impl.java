/*
 * Maps `UploadFileTable` objects to rows of the `upload_file` table and back, with md5 as the
 * value that every delete, update and lookup matches on. The constructor builds three entity
 * adapters and one shared delete statement, then hands the adapters to the base class. Each write
 * runs inside a begin, mark-success, end transaction on the one `__db`, so a failure rolls it
 * back. Suspending variants wrap that work in a `Callable` run by `CoroutinesRoom`. Blocking
 * variants run it on the caller's thread after asserting there is no suspending transaction.
 * Package-static accessors expose the private fields to the separate callable classes in this
 * package.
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

import com.calnevio.base.database.entity.UploadFileTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileUploadDao_Impl extends BaseDao_Impl<UploadFileTable> implements FileUploadDao {
  /**
   * The single database that every adapter, statement and transaction in this DAO uses.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UploadFileTable> __insertionAdapterOfUploadFileTable;

  private final EntityDeletionOrUpdateAdapter<UploadFileTable> __deletionAdapterOfUploadFileTable;

  /**
   * Rewrites all seven columns of the row whose md5 matches. The md5 is bound a second time for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UploadFileTable> __updateAdapterOfUploadFileTable_1;

  /**
   * Compiled once and reused. Each user must `acquire` it, bind its argument and `release` it
   * afterwards so later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMd5;

  public FileUploadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadFileTable = new EntityInsertionAdapter<UploadFileTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a constraint conflict into replacing the old row, so inserting an
        // upload that already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `upload_file` (`md5`,`path`,`part`,`append`,`id`,`address`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTable value) {
        // The bind indices 1 to 7 follow the column order in the query above. Nullable strings are
        // bound as NULL because `bindString` is not given null.
        if (value.getFileMd5() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileMd5());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        // `part` and `timestamp` come from primitive getters, so they are always bound as numbers
        // and never as NULL.
        stmt.bindLong(3, value.getWrotePart());
        if (value.getAppendId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppendId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfUploadFileTable = new EntityDeletionOrUpdateAdapter<UploadFileTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on md5. If the entity's md5 is null, no row is removed, since `md5
        // = NULL` never matches.
        return "DELETE FROM `upload_file` WHERE `md5` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTable value) {
        if (value.getFileMd5() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileMd5());
        }
      }
    };
    this.__updateAdapterOfUploadFileTable_1 = new EntityDeletionOrUpdateAdapter<UploadFileTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing rows. If no
        // row has the md5, nothing changes.
        return "UPDATE OR ABORT `upload_file` SET `md5` = ?,`path` = ?,`part` = ?,`append` = ?,`id` = ?,`address` = ?,`timestamp` = ? WHERE `md5` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTable value) {
        if (value.getFileMd5() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileMd5());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        stmt.bindLong(3, value.getWrotePart());
        if (value.getAppendId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppendId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        stmt.bindLong(7, value.getTimestamp());
        // Parameter 8 repeats the md5 from parameter 1. An entity with md5 "a" therefore updates
        // only the row already keyed "a" and cannot move it to another md5.
        if (value.getFileMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileMd5());
        }
      }
    };
    this.__preparedStmtOfDeleteByMd5 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a raw md5 string rather than by an entity, for the `deleteByMd5` methods.
        final String _query = "DELETE FROM upload_file WHERE md5 = ?";
        return _query;
      }
    };
    // Passes the insert, delete and update adapters to the base class, which gets no statement of
    // its own for the md5 delete.
    init(__db, __insertionAdapterOfUploadFileTable, __deletionAdapterOfUploadFileTable, __updateAdapterOfUploadFileTable_1);
  }

  @Override
  public Object insertSuspend(final UploadFileTable upload, Continuation<? super Unit> $completion) {
    // The `true` flag runs the callable as a transactional write. The returned `Object` is either
    // the result or the coroutine suspension marker, as for any compiled suspend function.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `endTransaction` sits in `finally`, so an exception before `setTransactionSuccessful`
        // rolls the insert back.
        __db.beginTransaction();
        try {
          FileUploadDao_Impl.this.__insertionAdapterOfUploadFileTable.insert(upload);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final UploadFileTable upload, Continuation<? super Unit> $completion) {
    // `handle` returns the number of rows changed, but the count is dropped here, so updating a
    // missing md5 succeeds silently.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          FileUploadDao_Impl.this.__updateAdapterOfUploadFileTable_1.handle(upload);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertBlocking(final UploadFileTable upload) {
    // Checks that the caller is not inside a suspending transaction before it starts a blocking
    // one on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadFileTable.insert(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlocking(final UploadFileTable upload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadFileTable_1.handle(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMd5Blocking(final String md5) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. The single `?` is index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMd5.acquire();
    int _argIndex = 1;
    // A null md5 binds NULL, which deletes nothing. For example, `deleteByMd5Blocking(null)`
    // commits an empty change.
    if (md5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, md5);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and even when the delete
      // throws, so the shared statement is never left checked out.
      __preparedStmtOfDeleteByMd5.release(_stmt);
    }
  }

  @Override
  public Object deleteByMd5(final String md5, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring happens inside the callable, so the shared statement is checked out only while
        // the transactional work actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMd5.acquire();
        int _argIndex = 1;
        if (md5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, md5);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByMd5.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByMd5(final String md5,
      Continuation<? super UploadFileTable> $completion) {
    final String _sql = "SELECT * FROM upload_file WHERE md5 = ?";
    // The 1 is the number of bind arguments. The pooled query object must be returned with
    // `release` once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    // The `false` flag marks this as a read outside any transaction. The signal lets a cancelled
    // coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UploadFileTable>() {
      @Override
      public UploadFileTable call() throws Exception {
        // The `false` and `null` arguments here mean no cursor copying and no extra cancellation
        // signal beyond the one already given to `execute`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so column order in `SELECT *` does not matter.
          // A missing column throws.
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWrotePart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
          final int _cursorIndexOfAppendId = CursorUtil.getColumnIndexOrThrow(_cursor, "append");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final UploadFileTable _result;
          // Only the first matching row is read. Any further rows with the same md5 are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpFileMd5;
            if (_cursor.isNull(_cursorIndexOfFileMd5)) {
              _tmpFileMd5 = null;
            } else {
              _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final long _tmpWrotePart;
            // `part` and `timestamp` are read with `getLong` and have no null check, unlike the
            // string columns.
            _tmpWrotePart = _cursor.getLong(_cursorIndexOfWrotePart);
            final String _tmpAppendId;
            if (_cursor.isNull(_cursorIndexOfAppendId)) {
              _tmpAppendId = null;
            } else {
              _tmpAppendId = _cursor.getString(_cursorIndexOfAppendId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The arguments are passed in the same order as the bind positions used by the
            // adapters.
            _result = new UploadFileTable(_tmpFileMd5,_tmpFilePath,_tmpWrotePart,_tmpAppendId,_tmpId,_tmpAddress,_tmpTimestamp);
          } else {
            // With no match, for example a null md5 since `md5 = NULL` matches no row, the lookup
            // yields null and no exception is thrown.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both are released in `finally`, so a mapping failure still closes the cursor and
          // returns the pooled query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public UploadFileTable findByMd5Blocking(final String md5) {
    final String _sql = "SELECT * FROM upload_file WHERE md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    // The thread check comes after binding and before the query runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfWrotePart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
      final int _cursorIndexOfAppendId = CursorUtil.getColumnIndexOrThrow(_cursor, "append");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final UploadFileTable _result;
      // The row is mapped exactly as in `findByMd5`, including null on no match and reading only
      // the first row.
      if(_cursor.moveToFirst()) {
        final String _tmpFileMd5;
        if (_cursor.isNull(_cursorIndexOfFileMd5)) {
          _tmpFileMd5 = null;
        } else {
          _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpWrotePart;
        _tmpWrotePart = _cursor.getLong(_cursorIndexOfWrotePart);
        final String _tmpAppendId;
        if (_cursor.isNull(_cursorIndexOfAppendId)) {
          _tmpAppendId = null;
        } else {
          _tmpAppendId = _cursor.getString(_cursorIndexOfAppendId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new UploadFileTable(_tmpFileMd5,_tmpFilePath,_tmpWrotePart,_tmpAppendId,_tmpId,_tmpAddress,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the separately compiled callables in this package
  static RoomDatabase getDb(FileUploadDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(FileUploadDao_Impl impl) {
    return impl.__deletionAdapterOfUploadFileTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(FileUploadDao_Impl impl) {
    return impl.__insertionAdapterOfUploadFileTable;
  }

  /**
   * Hands out the shared md5 delete statement. Any caller that acquires from it must release it,
   * as `deleteByMd5` does.
   */
  static SharedSQLiteStatement getDeleteByMd5Statement(FileUploadDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByMd5;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(FileUploadDao_Impl impl) {
    return impl.__updateAdapterOfUploadFileTable_1;
  }

  /**
   * This DAO maps every column with plain strings and longs, so it declares no type converter
   * classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
