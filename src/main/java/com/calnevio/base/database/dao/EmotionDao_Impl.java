/*
 * Implements Room access to emotion_table, whose rows hold a url, a name, a width, a height, a
 * creation time and a modification time. The constructor builds insert, delete and update adapters
 * plus a shared delete-by-url statement, then passes the three adapters to the base class. The
 * static accessors at the end expose these private fields to the separate Callable classes that
 * run delete and update work. Writes wrap each call in begin, setTransactionSuccessful and end, so
 * a throw rolls back. Reads acquire a pooled query, map the cursor row by row, and release both
 * the cursor and the query in finally.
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

import com.calnevio.base.database.entity.EmotionTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmotionDao_Impl extends BaseDao_Impl<EmotionTable> implements EmotionDao {
  // Database that every adapter, statement and query in this class runs against; getDatabase also
  // hands it out.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmotionTable> __insertionAdapterOfEmotionTable;

  private final EntityDeletionOrUpdateAdapter<EmotionTable> __deletionAdapterOfEmotionTable;

  private final EntityDeletionOrUpdateAdapter<EmotionTable> __updateAdapterOfEmotionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public EmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: bind fills the six placeholders in the order of the column list, u first and
    // mtm last. With OR REPLACE, a row that breaks a uniqueness constraint is deleted and replaced
    // by the new one instead of failing the insert.
    this.__insertionAdapterOfEmotionTable = new EntityInsertionAdapter<EmotionTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `emotion_table` (`u`,`n`,`w`,`h`,`ctm`,`mtm`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionTable value) {
        // Null strings must go through bindNull; the width, height and time getters are bound
        // directly with bindLong.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, value.getModifyTime());
      }
    };
    // Delete adapter matches rows only by u. A null url binds NULL, and since u = NULL is never
    // true in SQL, nothing is deleted.
    this.__deletionAdapterOfEmotionTable = new EntityDeletionOrUpdateAdapter<EmotionTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `emotion_table` WHERE `u` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionTable value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    // Update adapter keyed on u: the url is bound both as the new value at placeholder 1 and as
    // the WHERE key at placeholder 7. An update can therefore change every column except which url
    // the row has. OR ABORT makes a constraint violation fail the statement with an error.
    this.__updateAdapterOfEmotionTable = new EntityDeletionOrUpdateAdapter<EmotionTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `emotion_table` SET `u` = ?,`n` = ?,`w` = ?,`h` = ?,`ctm` = ?,`mtm` = ? WHERE `u` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionTable value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, value.getModifyTime());
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }
    };
    // One compiled statement reused across calls; each caller must acquire it, bind, execute and
    // then release it so the next caller can reuse it.
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM emotion_table WHERE u = ?";
        return _query;
      }
    };
    // Runs only after all three adapters exist, because the base class receives them as arguments.
    init(__db, __insertionAdapterOfEmotionTable, __deletionAdapterOfEmotionTable, __updateAdapterOfEmotionTable);
  }

  @Override
  public Object insertSuspend(final EmotionTable entity,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the callable to Room's transaction dispatcher, and $completion is
    // resumed with Unit once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEmotionTable.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAll(final Collection<? extends EmotionTable> entities) {
    // Blocking variant: assertNotSuspendingTransaction throws if the caller is inside a suspending
    // Room transaction, where a blocking call is not allowed. All entities then commit in one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmotionTable.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends EmotionTable> entities,
      final Continuation<? super Unit> $completion) {
    // Same as insertAll but suspending; an empty collection still opens and commits an empty
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEmotionTable.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByUrl(final String url, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction, so the transaction covers only the execute.
        // release sits in finally so the shared statement is returned even if the delete throws. A
        // null url deletes no rows because u = NULL never matches.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countByUrl(final String url, final Continuation<? super Integer> $completion) {
    // count(u) counts the non-null u values among rows equal to url, so the value is 0 or more.
    // For example, a null url binds NULL and yields 0.
    final String _sql = "SELECT count(u) FROM emotion_table WHERE u = ?";
    // The query is acquired and bound here on the caller's thread, but it is released only in the
    // callable's finally, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled; false means this read does not need a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Object getAllSuspend(final Continuation<? super List<EmotionTable>> $completion) {
    // The column aliases fix the cursor order as u, n, w, h, ctm, mtm, and the index reads 0 to 5
    // below rely on that order; rows come newest creation time first.
    final String _sql = "SELECT `emotion_table`.`u` AS `u`, `emotion_table`.`n` AS `n`, `emotion_table`.`w` AS `w`, `emotion_table`.`h` AS `h`, `emotion_table`.`ctm` AS `ctm`, `emotion_table`.`mtm` AS `mtm` FROM emotion_table ORDER BY ctm DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EmotionTable>>() {
      @Override
      public List<EmotionTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, so an empty table returns an empty list, never
          // null. Only url and name are null-checked; the numeric columns are read straight into
          // primitives.
          final List<EmotionTable> _result = new ArrayList<EmotionTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmotionTable _item;
            final String _tmpUrl;
            if (_cursor.isNull(0)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(2);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(3);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(4);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(5);
            _item = new EmotionTable(_tmpUrl,_tmpName,_tmpWidth,_tmpHeight,_tmpCreateTime,_tmpModifyTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<EmotionTable> getAll() {
    // Blocking twin of getAllSuspend, with the same SQL and row mapping; change both together so
    // they stay consistent.
    final String _sql = "SELECT `emotion_table`.`u` AS `u`, `emotion_table`.`n` AS `n`, `emotion_table`.`w` AS `w`, `emotion_table`.`h` AS `h`, `emotion_table`.`ctm` AS `ctm`, `emotion_table`.`mtm` AS `mtm` FROM emotion_table ORDER BY ctm DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EmotionTable> _result = new ArrayList<EmotionTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmotionTable _item;
        final String _tmpUrl;
        if (_cursor.isNull(0)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(2);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(3);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(4);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(5);
        _item = new EmotionTable(_tmpUrl,_tmpName,_tmpWidth,_tmpHeight,_tmpCreateTime,_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, whether the mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // These package-level accessors let the separate Callable classes, such as those running delete
  // and update batches, reach this instance's private database, adapters and statement.
  static RoomDatabase getDatabase(EmotionDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(EmotionDao_Impl impl) {
    return impl.__deletionAdapterOfEmotionTable;
  }

  static EntityInsertionAdapter getInsertAdapter(EmotionDao_Impl impl) {
    return impl.__insertionAdapterOfEmotionTable;
  }

  static SharedSQLiteStatement getDeleteByUrlStatement(EmotionDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByUrl;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(EmotionDao_Impl impl) {
    return impl.__updateAdapterOfEmotionTable;
  }

  // No type converters are needed, because every column maps to a String, an int or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
