/*
 * Stores and reads rows of ignore_table, each a long uid with an ig flag kept as 1 or 0. The
 * constructor builds insert, delete and update statement adapters and hands them to init. The
 * blocking insert and update wrap an adapter call in a transaction on the shared database.
 * queryAll and findByUid run SELECT queries and map each row back to an IgnoreUserTable. The
 * static accessors expose the database and adapters to the Callable classes in this package, which
 * repeat the same transaction pattern.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IgnoreUserDao_Impl extends BaseDao_Impl<IgnoreUserTable> implements IgnoreUserDao {
  /**
   * The database shared by every statement here; each write runs in a transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreUserTable> __insertionAdapterOfIgnoreUserTable;

  private final EntityDeletionOrUpdateAdapter<IgnoreUserTable> __deletionAdapterOfIgnoreUserTable;

  private final EntityDeletionOrUpdateAdapter<IgnoreUserTable> __updateAdapterOfIgnoreUserTable;

  public IgnoreUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a uid that already has a row overwrites that row instead
    // of failing.
    this.__insertionAdapterOfIgnoreUserTable = new EntityInsertionAdapter<IgnoreUserTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ignore_table` (`uid`,`ig`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreUserTable value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        // The flag is bound as an integer: true binds 1 and false binds 0, and the readers treat
        // any nonzero value as true.
        _tmp = value.isIgnore() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfIgnoreUserTable = new EntityDeletionOrUpdateAdapter<IgnoreUserTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone, so the ig value of the object passed in plays no part in
        // a delete.
        return "DELETE FROM `ignore_table` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreUserTable value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfIgnoreUserTable = new EntityDeletionOrUpdateAdapter<IgnoreUserTable>(__db) {
      @Override
      public String createQuery() {
        // uid is both set and matched against the same value, so an update never moves a row to a
        // new uid; a uid with no row changes nothing, and OR ABORT stops the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `ignore_table` SET `uid` = ?,`ig` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreUserTable value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        _tmp = value.isIgnore() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third placeholder is the WHERE key, bound again from the same uid.
        stmt.bindLong(3, value.getUid());
      }
    };
    // Passes the database and all three adapters to init, so the same statements are used there.
    init(__db, __insertionAdapterOfIgnoreUserTable, __deletionAdapterOfIgnoreUserTable, __updateAdapterOfIgnoreUserTable);
  }

  @Override
  public void insert(IgnoreUserTable table) {
    // This is Room's check that a blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIgnoreUserTable.insert(table);
      // Reached only if insert returns, so an exception leaves the transaction unmarked and
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(IgnoreUserTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement for this one object; a uid with no row updates nothing.
      __updateAdapterOfIgnoreUserTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IgnoreUserTable> queryAll() {
    // The columns are read below by position, with 0 as uid and 1 as ig, so this SELECT order must
    // not change.
    final String _sql = "SELECT `ignore_table`.`uid` AS `uid`, `ignore_table`.`ig` AS `ig` From ignore_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count, so an empty table gives an empty list, not null.
      final List<IgnoreUserTable> _result = new ArrayList<IgnoreUserTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IgnoreUserTable _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        final boolean _tmpIgnore;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpIgnore = _tmp != 0;
        _item = new IgnoreUserTable(_tmpUid,_tmpIgnore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IgnoreUserTable findByUid(long uid) {
    // Because this is SELECT *, the columns are found by name below, not by position.
    final String _sql = "SELECT * From ignore_table WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds uid to the single placeholder, matching the one argument slot given to acquire.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ig");
      final IgnoreUserTable _result;
      // Only the first matching row is read; when no row has this uid, null is returned.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpIgnore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnore);
        _tmpIgnore = _tmp != 0;
        _result = new IgnoreUserTable(_tmpUid,_tmpIgnore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released in finally, after the cursor closes, so this also happens
      // when reading throws.
      _statement.release();
    }
  }

  // Accessors used by the callables that run the suspending variants.
  static RoomDatabase getDatabase(IgnoreUserDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(IgnoreUserDao_Impl impl) {
    return impl.__deletionAdapterOfIgnoreUserTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(IgnoreUserDao_Impl impl) {
    return impl.__insertionAdapterOfIgnoreUserTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(IgnoreUserDao_Impl impl) {
    return impl.__updateAdapterOfIgnoreUserTable;
  }

  /**
   * An empty list, because both columns are plain long and integer values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
