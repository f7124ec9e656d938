/*
 * Persists DraftTable objects in the draft_box table, whose columns are id, type, draft and ats,
 * with ats turned into text by an AppointDraftConverter. The constructor builds one insert, delete
 * and update adapter plus a shared delete statement, and passes the adapters to the base class
 * through init. Each read binds type and id, looks only at the first row, and frees the cursor and
 * query in finally. Each write opens a transaction, runs one statement and marks success before
 * endTransaction, so a throw rolls it back. Static accessors give the DraftDao_Impl$N Callable
 * classes the database and adapters for the same writes.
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

import com.calnevio.base.database.AppointDraftConverter;
import com.calnevio.base.database.entity.DraftTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DraftDao_Impl extends BaseDao_Impl<DraftTable> implements DraftDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DraftTable> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<DraftTable> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DraftTable> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  /**
   * One converter instance serves both directions: toData when insert and update bind ats, and
   * fromData when findDraft reads a row.
   */
  private final AppointDraftConverter converter = new AppointDraftConverter();

  public DraftDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DraftTable>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that conflicts on a key instead of failing the insert.
        return "INSERT OR REPLACE INTO `draft_box` (`id`,`type`,`draft`,`ats`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // Null strings go through bindNull because bindString accepts only non-null text.
        if (entity.getDraft() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDraft());
        }
        // Whatever text toData returns is stored; a null result leaves ats as NULL.
        final String _tmp = converter.toData(entity.getAts());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DraftTable>(database) {
      @Override
      public String createQuery() {
        // Both id and type must match, so drafts that share an id but differ in type are
        // untouched.
        return "DELETE FROM `draft_box` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DraftTable>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `draft_box` SET `id` = ?,`type` = ?,`draft` = ?,`ats` = ? WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        if (entity.getDraft() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDraft());
        }
        final String _tmp = converter.toData(entity.getAts());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Parameters 5 and 6 repeat the entity's id and type for WHERE: a draft with id 7 and type
        // 2 rewrites only the row where id is 7 and type is 2, and changes nothing if that row is
        // absent; OR ABORT stops the statement if the new values break a constraint.
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getType());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Unlike the adapters, the parameters here run type first and then id, and deleteDraft
        // binds them in that order.
        final String _query = "DELETE FROM draft_box WHERE type = ? AND id = ?";
        return _query;
      }
    };
    init(database, insertAdapter, deleteAdapter, updateAdapter);
  }

  /**
   * Suspending read of the draft text for one type and id; it returns null both when no row
   * matches and when the draft column is NULL.
   */
  @Override
  public Object getDraftSuspended(final int type, final long id,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT draft FROM draft_box WHERE type = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction, and the cancellation signal created
    // above is also passed to the query, so cancelling the coroutine can stop it.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup sits in the callable, not the outer method, because the bound query is used
          // only when the callable later runs.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of the full row; returns null when no row has this type and id.
   */
  @Override
  public DraftTable findDraft(int type, long id) {
    final String _sql = "SELECT * FROM draft_box WHERE type = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works in any column order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final DraftTable _result;
      // Only the first row is used; further rows with the same type and id are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        final DraftTable.AICollection _tmpAts;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAts);
        }
        // fromData receives null when ats is NULL, so the converter alone decides what a missing
        // value becomes.
        _tmpAts = converter.fromData(_tmp);
        _result = new DraftTable(_tmpId,_tmpType,_tmpDraft,_tmpAts);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDraft(int type, long id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is reused between calls and handed back in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insert(DraftTable entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking counterpart of getDraftSuspended, with the same query and the same null results.
   */
  @Override
  public String getDraft(int type, long id) {
    final String _sql = "SELECT draft FROM draft_box WHERE type = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Package-level accessors that give other classes in this package the private converter,
   * database and adapters.
   */
  static AppointDraftConverter getConverter(DraftDao_Impl impl) {
    return impl.converter;
  }

  static RoomDatabase getDatabase(DraftDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(DraftDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(DraftDao_Impl impl) {
    return impl.insertAdapter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(DraftDao_Impl impl) {
    return impl.updateAdapter;
  }

  /**
   * Lists no required converters; the converter here is created directly in the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
