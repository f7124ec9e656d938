/*
 * Persists StickerTable rows in sticker_table, where rows are matched by their type string and the
 * pack object is stored as text produced by StickerConverter. The constructor builds insert,
 * delete and update adapters and hands them to the inherited init. The blocking methods run on the
 * caller's thread after checking that no coroutine transaction is open, while the suspend methods
 * run the same adapters through CoroutinesRoom.execute. Each write is wrapped in a transaction
 * that rolls back if the adapter throws, and each read closes its cursor and releases its query in
 * finally.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.StickerConverter;
import com.calnevio.base.database.entity.StickerPackage;
import com.calnevio.base.database.entity.StickerTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class StickerDao_Impl extends BaseDao_Impl<StickerTable> implements StickerDao {
  /**
   * Initialised at declaration, which runs before the constructor body, so the adapters' bind
   * methods can use it; it converts the pack to and from its stored string.
   */
  private final StickerConverter converter = new StickerConverter();

  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE: a new row whose key collides with an existing one replaces it.
   */
  private final EntityInsertionAdapter<StickerTable> insertAdapter;

  /**
   * Deletes by type, so two entities with the same type but different ids remove the same row.
   */
  private final EntityDeletionOrUpdateAdapter<StickerTable> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<StickerTable> updateAdapter;

  public StickerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<StickerTable>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list: 1 type, 2 id, 3 ctm from getCreateTime, 4 mtm
        // from getModifyTime, 5 name, 6 ver, 7 pack.
        return "INSERT OR REPLACE INTO `sticker_table` (`type`,`id`,`ctm`,`mtm`,`name`,`ver`,`pack`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerTable value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getModifyTime());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVer());
        }
        final String _tmp;
        // The pack is turned into a string by converter.toData; a null result is stored as NULL,
        // and any other string is stored as the pack column.
        _tmp = converter.toData(value.getPack());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StickerTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker_table` WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerTable value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StickerTable>(__db) {
      @Override
      public String createQuery() {
        // Parameter 8 repeats the type for the WHERE clause, so the row is found by the entity's
        // type and SET writes that same type back; e.g. type "a" with id 9 rewrites row "a" with
        // id 9.
        return "UPDATE OR ABORT `sticker_table` SET `type` = ?,`id` = ?,`ctm` = ?,`mtm` = ?,`name` = ?,`ver` = ?,`pack` = ? WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerTable value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getModifyTime());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVer());
        }
        final String _tmp;
        _tmp = converter.toData(value.getPack());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
      }
    };
    // Called after all three adapters are assigned, since init receives them.
    init(db, insertAdapter, deleteAdapter, updateAdapter);
  }

  /**
   * Blocking single-row insert for worker threads, run in its own transaction.
   */
  @Override
  public void insert(StickerTable table) {
    // Throws if called while a suspending transaction is open, where this blocking call must not
    // run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(table);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Decodes the pack of the first row with this type, or returns null when no row matches; a row
   * with a NULL pack passes null to converter.fromData and returns whatever that yields.
   */
  @Override
  public StickerPackage getPackByType(String type) {
    final String _sql = "SELECT pack FROM sticker_table WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true in SQL, so the result is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final StickerPackage _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = converter.fromData(_tmp);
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
   * A missing row and a NULL mtm both return null, so callers cannot tell them apart; a row with
   * mtm 42 returns 42L.
   */
  @Override
  public Long getMtmByType(String type) {
    final String _sql = "SELECT mtm FROM sticker_table WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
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

  /**
   * Suspending counterpart of insert: the same replacing insert, run through
   * CoroutinesRoom.execute on the transaction executor instead of the caller's thread.
   */
  @Override
  public Object insertSuspend(final StickerTable table, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(table);
          // Reached only if the insert returned; otherwise endTransaction in finally rolls it
          // back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All rows go in one transaction, so one failing insert keeps none.
   */
  @Override
  public Object insertAllSuspend(final Collection<? extends StickerTable> tables,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(tables);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each entity by type in one transaction; types with no row delete nothing.
   */
  @Override
  public Object deleteAllSuspend(final Collection<? extends StickerTable> tables,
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
  public Object deleteSuspend(final StickerTable table, Continuation<? super Unit> $completion) {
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
   * Each entity is matched by type; a conflict aborts that statement, and the exception undoes the
   * whole batch.
   */
  @Override
  public Object updateAllSuspend(final Collection<? extends StickerTable> tables,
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

  @Override
  public Object updateSuspend(final StickerTable table, Continuation<? super Unit> $completion) {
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
   * Package-level accessors for the separate Callable classes in this package, which cannot read
   * the private fields directly.
   */
  static RoomDatabase getDb(StickerDao_Impl impl) {
    return impl.db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(StickerDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(StickerDao_Impl impl) {
    return impl.insertAdapter;
  }

  static StickerConverter getConverter(StickerDao_Impl impl) {
    return impl.converter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(StickerDao_Impl impl) {
    return impl.updateAdapter;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
