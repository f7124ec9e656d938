/*
 * Stores and reads BatchMessageDatabase rows in batch_message_table through Room. The constructor
 * prepares four statements (a replacing insert, a delete by id, a full-row update by id, and a
 * delete of every row) and hands the three entity adapters to the base class through init. Each
 * write method wraps a single adapter or statement call in a database transaction and runs it
 * through CoroutinesRoom.execute, so Kotlin callers can await it. getAllMessages reads every row
 * ordered by time and rebuilds the entities, with UserOutlineConverter translating the user list
 * to and from a string column. The static accessors expose the private fields to other classes in
 * the package.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.UserOutlineConverter;
import com.calnevio.base.database.entity.BatchMessageDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class BatchMessageDao_Impl extends BaseDao_Impl<BatchMessageDatabase> implements BatchMessageDao {
  /**
   * Every operation begins and ends its transaction on this instance, and each adapter and
   * statement is bound to it.
   */
  private final RoomDatabase database;

  /**
   * Shared by insertSuspend, insertAllSuspend and insertAndGetId; the same instance is also passed
   * to init.
   */
  private final EntityInsertionAdapter<BatchMessageDatabase> insertionAdapter;

  /**
   * This field is initialized before the constructor body runs, so the bind methods of the insert
   * and update adapters can already use it.
   */
  private final UserOutlineConverter converter = new UserOutlineConverter();

  /**
   * Binds only the id, so a delete matches rows by primary key and ignores every other field of
   * the entity.
   */
  private final EntityDeletionOrUpdateAdapter<BatchMessageDatabase> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<BatchMessageDatabase> updateAdapter;

  /**
   * The delete-all statement is acquired, used and released again by deleteAllMessages, rather
   * than being rebuilt on each call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * All four statements are assigned before init is called on the last line, so init never
   * receives a null adapter.
   */
  public BatchMessageDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BatchMessageDatabase>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 18 used in bind below. nullif(?, 0)
        // sends an id of 0 as NULL rather than 0. OR REPLACE makes a conflicting existing row be
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `batch_message_table` (`id`,`type`,`text`,`rc_path`,`lc_path`,`rs_path`,`ls_path`,`ro_path`,`lo_path`,`size`,`ro_name`,`lf_name`,`width`,`height`,`duration`,`time`,`userList`,`mc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchMessageDatabase value) {
        // Each position must match the column list in createQuery; for example, position 10 is
        // size, which is filled from getOriginalSize.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Nullable text fields are bound as SQL NULL explicitly; the other option is calling
        // bindString with a null value.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePath());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPath());
        }
        if (value.getRemoteSmallPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteSmallPath());
        }
        if (value.getLocalSmallPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalSmallPath());
        }
        if (value.getRemoteOriginalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemoteOriginalPath());
        }
        if (value.getLocalOriginalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalOriginalPath());
        }
        // Primitive fields (size, width, height, duration and time) are always bound with
        // bindLong, with no null check.
        stmt.bindLong(10, value.getOriginalSize());
        if (value.getRemoteOriginalName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemoteOriginalName());
        }
        if (value.getLocalFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocalFileName());
        }
        stmt.bindLong(13, value.getWidth());
        stmt.bindLong(14, value.getHeight());
        stmt.bindLong(15, value.getDuration());
        stmt.bindLong(16, value.getTimeStamp());
        final String _tmp;
        // The user list is stored as the string that converter.toData returns; if that string is
        // null, the column gets NULL.
        _tmp = converter.toData(value.getUserList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        // Message content is stored as a blob in column mc, or as NULL when the entity holds no
        // bytes.
        if (value.getMessageContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getMessageContent());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BatchMessageDatabase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `batch_message_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchMessageDatabase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BatchMessageDatabase>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order for positions 1 to 18, and position 19
        // feeds the WHERE clause. If a constraint is violated, OR ABORT makes the statement throw,
        // so the enclosing transaction is not marked successful.
        return "UPDATE OR ABORT `batch_message_table` SET `id` = ?,`type` = ?,`text` = ?,`rc_path` = ?,`lc_path` = ?,`rs_path` = ?,`ls_path` = ?,`ro_path` = ?,`lo_path` = ?,`size` = ?,`ro_name` = ?,`lf_name` = ?,`width` = ?,`height` = ?,`duration` = ?,`time` = ?,`userList` = ?,`mc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchMessageDatabase value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePath());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPath());
        }
        if (value.getRemoteSmallPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteSmallPath());
        }
        if (value.getLocalSmallPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalSmallPath());
        }
        if (value.getRemoteOriginalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemoteOriginalPath());
        }
        if (value.getLocalOriginalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalOriginalPath());
        }
        stmt.bindLong(10, value.getOriginalSize());
        if (value.getRemoteOriginalName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemoteOriginalName());
        }
        if (value.getLocalFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocalFileName());
        }
        stmt.bindLong(13, value.getWidth());
        stmt.bindLong(14, value.getHeight());
        stmt.bindLong(15, value.getDuration());
        stmt.bindLong(16, value.getTimeStamp());
        final String _tmp;
        _tmp = converter.toData(value.getUserList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getMessageContent());
        }
        // The WHERE id comes from the same getId as position 1, so an update never changes a row's
        // id. For example, an entity with id 7 rewrites only row 7, and if no row 7 exists,
        // nothing changes.
        stmt.bindLong(19, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM batch_message_table";
        return _query;
      }
    };
    // Hands the database and the three entity adapters to the base class once they all exist.
    init(database, insertionAdapter, deleteAdapter, updateAdapter);
  }

  /**
   * The true flag tells CoroutinesRoom to run this as a transaction. Inside, the insert runs
   * between beginTransaction and setTransactionSuccessful, so an exception skips the success mark,
   * and endTransaction in finally rolls back.
   */
  @Override
  public Object insertSuspend(final BatchMessageDatabase message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All of messages are inserted in one transaction, so if one row fails, none of them stay; an
   * empty collection commits with no change.
   */
  @Override
  public Object insertAllSuspend(final Collection<? extends BatchMessageDatabase> messages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Only message.getId() matters here, because the delete adapter binds nothing else.
   */
  @Override
  public Object deleteSuspend(final BatchMessageDatabase message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the given entities by id, one statement per entity, all within one transaction; unlike
   * deleteAllMessages, it leaves the other rows alone.
   */
  @Override
  public Object deleteAllSuspend(final Collection<? extends BatchMessageDatabase> messages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites every column of the row whose id equals message.getId(); when no such row exists, the
   * update changes nothing.
   */
  @Override
  public Object updateSuspend(final BatchMessageDatabase message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Each entity in messages is updated by its own id within the same transaction, so either all of
   * the updates commit or none do.
   */
  @Override
  public Object updateAllSuspend(final Collection<? extends BatchMessageDatabase> messages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The statement is acquired before the transaction starts and released in finally only after
   * endTransaction, so it is returned to the shared slot whether the delete succeeds or throws.
   */
  @Override
  public Object deleteAllMessages(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  /**
   * Returns the row id reported by insertAndReturnId for the inserted row. Because the insert uses
   * OR REPLACE, a conflicting row is replaced, and the id of the row just written is returned.
   */
  @Override
  public Object insertAndGetId(final BatchMessageDatabase message,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(message);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Loads the whole table as BatchMessageDatabase objects, oldest time first. An empty table
   * yields an empty list.
   */
  @Override
  public Object getAllMessages(Continuation<? super List<BatchMessageDatabase>> continuation) {
    final String _sql = "SELECT `batch_message_table`.`id` AS `id`, `batch_message_table`.`type` AS `type`, `batch_message_table`.`text` AS `text`, `batch_message_table`.`rc_path` AS `rc_path`, `batch_message_table`.`lc_path` AS `lc_path`, `batch_message_table`.`rs_path` AS `rs_path`, `batch_message_table`.`ls_path` AS `ls_path`, `batch_message_table`.`ro_path` AS `ro_path`, `batch_message_table`.`lo_path` AS `lo_path`, `batch_message_table`.`size` AS `size`, `batch_message_table`.`ro_name` AS `ro_name`, `batch_message_table`.`lf_name` AS `lf_name`, `batch_message_table`.`width` AS `width`, `batch_message_table`.`height` AS `height`, `batch_message_table`.`duration` AS `duration`, `batch_message_table`.`time` AS `time`, `batch_message_table`.`userList` AS `userList`, `batch_message_table`.`mc` AS `mc` FROM batch_message_table ORDER BY time ASC";
    // A query with zero bind arguments, taken from a pool. It must be released in the finally
    // block below once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute together with the read, so cancelling the caller's
    // coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a plain read, run without wrapping it in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BatchMessageDatabase>>() {
      @Override
      public List<BatchMessageDatabase> call() throws Exception {
        // The third argument, false, asks for no copy of the cursor; no cancellation signal is
        // passed to this call.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The indices are fixed positions instead of being looked up by name, and they are valid
          // only because the SELECT lists its 18 columns in exactly this order; change both
          // together.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfType = 1;
          final int _cursorIndexOfText = 2;
          final int _cursorIndexOfRemotePath = 3;
          final int _cursorIndexOfLocalPath = 4;
          final int _cursorIndexOfRemoteSmallPath = 5;
          final int _cursorIndexOfLocalSmallPath = 6;
          final int _cursorIndexOfRemoteOriginalPath = 7;
          final int _cursorIndexOfLocalOriginalPath = 8;
          final int _cursorIndexOfOriginalSize = 9;
          final int _cursorIndexOfRemoteOriginalName = 10;
          final int _cursorIndexOfLocalFileName = 11;
          final int _cursorIndexOfWidth = 12;
          final int _cursorIndexOfHeight = 13;
          final int _cursorIndexOfDuration = 14;
          final int _cursorIndexOfTimeStamp = 15;
          final int _cursorIndexOfUserList = 16;
          final int _cursorIndexOfMessageContent = 17;
          // Presized to the row count, so the list does not need to grow while rows are added.
          final List<BatchMessageDatabase> _result = new ArrayList<BatchMessageDatabase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchMessageDatabase _item;
            final long _tmpId;
            // Columns mapped to primitive fields are read without an isNull check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            // Each nullable column is checked with isNull first, so SQL NULL becomes a Java null
            // instead of a converted value.
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpRemotePath;
            if (_cursor.isNull(_cursorIndexOfRemotePath)) {
              _tmpRemotePath = null;
            } else {
              _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final String _tmpRemoteSmallPath;
            if (_cursor.isNull(_cursorIndexOfRemoteSmallPath)) {
              _tmpRemoteSmallPath = null;
            } else {
              _tmpRemoteSmallPath = _cursor.getString(_cursorIndexOfRemoteSmallPath);
            }
            final String _tmpLocalSmallPath;
            if (_cursor.isNull(_cursorIndexOfLocalSmallPath)) {
              _tmpLocalSmallPath = null;
            } else {
              _tmpLocalSmallPath = _cursor.getString(_cursorIndexOfLocalSmallPath);
            }
            final String _tmpRemoteOriginalPath;
            if (_cursor.isNull(_cursorIndexOfRemoteOriginalPath)) {
              _tmpRemoteOriginalPath = null;
            } else {
              _tmpRemoteOriginalPath = _cursor.getString(_cursorIndexOfRemoteOriginalPath);
            }
            final String _tmpLocalOriginalPath;
            if (_cursor.isNull(_cursorIndexOfLocalOriginalPath)) {
              _tmpLocalOriginalPath = null;
            } else {
              _tmpLocalOriginalPath = _cursor.getString(_cursorIndexOfLocalOriginalPath);
            }
            final long _tmpOriginalSize;
            _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
            final String _tmpRemoteOriginalName;
            if (_cursor.isNull(_cursorIndexOfRemoteOriginalName)) {
              _tmpRemoteOriginalName = null;
            } else {
              _tmpRemoteOriginalName = _cursor.getString(_cursorIndexOfRemoteOriginalName);
            }
            final String _tmpLocalFileName;
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _tmpLocalFileName = null;
            } else {
              _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final BatchMessageDatabase.UserCollection _tmpUserList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserList);
            }
            // The user list string is passed to converter.fromData even when it is null, so
            // whatever the converter returns for null ends up in the entity.
            _tmpUserList = converter.fromData(_tmp);
            final byte[] _tmpMessageContent;
            if (_cursor.isNull(_cursorIndexOfMessageContent)) {
              _tmpMessageContent = null;
            } else {
              _tmpMessageContent = _cursor.getBlob(_cursorIndexOfMessageContent);
            }
            // The constructor arguments follow the same field order as the bind positions 1 to 18
            // in the insert adapter.
            _item = new BatchMessageDatabase(_tmpId,_tmpType,_tmpText,_tmpRemotePath,_tmpLocalPath,_tmpRemoteSmallPath,_tmpLocalSmallPath,_tmpRemoteOriginalPath,_tmpLocalOriginalPath,_tmpOriginalSize,_tmpRemoteOriginalName,_tmpLocalFileName,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTimeStamp,_tmpUserList,_tmpMessageContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws: the cursor is closed first, then the pooled
          // query is returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Accessors used by the callable classes in this package.
  static RoomDatabase getDatabase(BatchMessageDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(BatchMessageDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertionAdapter(BatchMessageDao_Impl impl) {
    return impl.insertionAdapter;
  }

  static SharedSQLiteStatement getDeleteAllStatement(BatchMessageDao_Impl impl) {
    return impl.deleteAllStatement;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(BatchMessageDao_Impl impl) {
    return impl.updateAdapter;
  }

  static UserOutlineConverter getConverter(BatchMessageDao_Impl impl) {
    return impl.converter;
  }

  /**
   * Returns an empty list, because the only converter this class uses, UserOutlineConverter, is
   * created by the class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
