/*
 * Stores, changes and reads rows of secret_table_name (id, password, absnumn) as
 * ChatSecretListTable objects, with every public method suspending through CoroutinesRoom.execute
 * rather than blocking. The constructor builds one insert, one delete and one update adapter plus
 * a shared delete-by-password statement, then passes the adapters to the inherited init. Each
 * write wraps its work in beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception rolls it back. Each read maps cursor rows to entities and closes the cursor and
 * releases its query in finally. Static accessors give the package-level Callable classes the
 * private database and adapters.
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

import com.calnevio.base.database.entity.ChatSecretListTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SecretDao_Impl extends BaseDao_Impl<ChatSecretListTable> implements SecretDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose key already exists replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<ChatSecretListTable> insertAdapter;

  /**
   * Deletes by id alone; the password and absnumn of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ChatSecretListTable> deleteAdapter;

  /**
   * UPDATE OR ABORT rewrites all three columns of the row with the entity's id and stops the
   * statement on a constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter<ChatSecretListTable> updateAdapter;

  /**
   * One compiled statement reused across calls: each caller acquires it, binds, executes and then
   * releases it.
   */
  private final SharedSQLiteStatement deleteByPasswordStatement;

  public SecretDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ChatSecretListTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL while other ids pass through unchanged, e.g. id
        // 0 binds NULL and id 12 binds 12.
        return "INSERT OR REPLACE INTO `secret_table_name` (`id`,`password`,`absnumn`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSecretListTable value) {
        stmt.bindLong(1, value.getId());
        // bindString takes a non-null value, so a null password is bound as SQL NULL instead.
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        stmt.bindLong(3, value.getAbsnumn());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChatSecretListTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `secret_table_name` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSecretListTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatSecretListTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `secret_table_name` SET `id` = ?,`password` = ?,`absnumn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSecretListTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        stmt.bindLong(3, value.getAbsnumn());
        // Index 4 repeats the id for the WHERE clause, so the row is found by the entity's own id
        // and SET writes that same id back; e.g. id 7 rewrites only row 7.
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteByPasswordStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row matches only on exact equality; a NULL argument never equals anything in SQL, so
        // it deletes nothing.
        final String _query = "DELETE FROM secret_table_name WHERE password = ?";
        return _query;
      }
    };
    // Runs last because init receives the adapters assigned above; called any earlier, it would
    // get null fields.
    init(db, insertAdapter, deleteAdapter, updateAdapter);
  }

  /**
   * Inserts the whole collection in one transaction, so a failure in any row keeps none of them.
   */
  @Override
  public Object insertAllSuspend(final Collection<? extends ChatSecretListTable> tables,
      Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom.execute that the block writes inside a transaction, so it runs on
    // the database's transaction executor; the result reaches the caller through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(tables);
          // Marked successful only after the insert returns; if the insert throws, this is skipped
          // and endTransaction below rolls it back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final ChatSecretListTable table, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(table);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each entity by its id in one transaction; an id with no row simply deletes nothing.
   */
  @Override
  public Object deleteAllSuspend(final Collection<? extends ChatSecretListTable> tables,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deleteAdapter.handleMultiple(tables);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final ChatSecretListTable table, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deleteAdapter.handle(table);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity by id in one transaction; a conflict aborts that statement, and the
   * exception rolls back every earlier update in the batch.
   */
  @Override
  public Object updateAllSuspend(final Collection<? extends ChatSecretListTable> tables,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handleMultiple(tables);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-row update; an entity whose id has no row changes nothing and still commits.
   */
  @Override
  public Object updateSuspend(final ChatSecretListTable table, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(table);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose password equals the argument, inside a write transaction, reusing the
   * shared statement.
   */
  @Override
  public Object deleteByPassword(final String password, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and it is released
        // only after endTransaction, so it is not handed to another caller while still executing.
        final SupportSQLiteStatement _stmt = deleteByPasswordStatement.acquire();
        int _argIndex = 1;
        if (password == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, password);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteByPasswordStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row as an entity; an empty table gives an empty list, never null.
   */
  @Override
  public Object getAllSecrets(
      Continuation<? super List<ChatSecretListTable>> $completion) {
    // Columns are listed in a fixed order, so the loop reads them by position 0, 1 and 2 without
    // looking names up.
    final String _sql = "SELECT `secret_table_name`.`id` AS `id`, `secret_table_name`.`password` AS `password`, `secret_table_name`.`absnumn` AS `absnumn` FROM secret_table_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ChatSecretListTable>>() {
      @Override
      public List<ChatSecretListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<ChatSecretListTable> _result = new ArrayList<ChatSecretListTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSecretListTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpPassword;
            // password is nullable, so a NULL column maps to a null field instead of going through
            // getString.
            if (_cursor.isNull(1)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(1);
            }
            final int _tmpAbsnumn;
            _tmpAbsnumn = _cursor.getInt(2);
            _item = new ChatSecretListTable(_tmpId,_tmpPassword,_tmpAbsnumn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, returning the pooled query so that it can be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the first row whose password matches, or null when none does; if several rows match,
   * the rest are ignored.
   */
  @Override
  public Object getByPassword(final String password,
      Continuation<? super ChatSecretListTable> $completion) {
    final String _sql = "SELECT * FROM secret_table_name WHERE password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding happens on the caller's thread before execution; a null password binds NULL, which
    // matches no row.
    int _argIndex = 1;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ChatSecretListTable>() {
      @Override
      public ChatSecretListTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * fixes no column order, so columns are looked up by name; a missing column
          // throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfAbsnumn = CursorUtil.getColumnIndexOrThrow(_cursor, "absnumn");
          final ChatSecretListTable _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmpAbsnumn;
            _tmpAbsnumn = _cursor.getInt(_cursorIndexOfAbsnumn);
            _result = new ChatSecretListTable(_tmpId,_tmpPassword,_tmpAbsnumn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Package-level accessors let the separate Callable classes in this package use the private
   * database and adapters.
   */
  static RoomDatabase getDb(SecretDao_Impl impl) {
    return impl.db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(SecretDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(SecretDao_Impl impl) {
    return impl.insertAdapter;
  }

  static SharedSQLiteStatement getDeleteByPasswordStatement(SecretDao_Impl impl) {
    return impl.deleteByPasswordStatement;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(SecretDao_Impl impl) {
    return impl.updateAdapter;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
