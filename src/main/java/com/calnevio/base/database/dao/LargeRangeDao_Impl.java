/*
 * Room DAO implementation for rows of large_range_table_name, which are matched by gid and store
 * serialize as a string produced by LargeRangeConverter. The constructor builds insert, delete and
 * update adapters that share one converter, then passes them with the database to the base class
 * through init. The blocking methods here wrap each write in a transaction. The numbered callables
 * reach the same database, adapters and converter through the static accessors.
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

import com.calnevio.base.database.LargeRangeConverter;
import com.calnevio.base.database.entity.LargeRangeTable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LargeRangeDao_Impl extends BaseDao_Impl<LargeRangeTable> implements LargeRangeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LargeRangeTable> insertAdapter;

  /**
   * This single converter encodes in insert and update, decodes in getRangeByGid, and is also
   * handed to the callables through getConverter.
   */
  private final LargeRangeConverter converter = new LargeRangeConverter();

  private final EntityDeletionOrUpdateAdapter<LargeRangeTable> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<LargeRangeTable> updateAdapter;

  public LargeRangeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<LargeRangeTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert, such as one with an existing key, replace the old
        // row instead of failing.
        return "INSERT OR REPLACE INTO `large_range_table_name` (`gid`,`serialize`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeRangeTable value) {
        stmt.bindLong(1, value.getGid());
        final String _tmp;
        _tmp = converter.toData(value.getSerialize());
        // A null from the converter is bound as SQL NULL, so serialize can be stored empty.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LargeRangeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `large_range_table_name` WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeRangeTable value) {
        stmt.bindLong(1, value.getGid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LargeRangeTable>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 2 carry the new values and parameter 3 selects the row, so each entity
        // overwrites the row that has its own gid.
        return "UPDATE OR ABORT `large_range_table_name` SET `gid` = ?,`serialize` = ? WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LargeRangeTable value) {
        stmt.bindLong(1, value.getGid());
        final String _tmp;
        _tmp = converter.toData(value.getSerialize());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getGid());
      }
    };
    // Must run after all three adapters exist, because it passes them to the base implementation.
    init(db, insertAdapter, deleteAdapter, updateAdapter);
  }

  @Override
  public void insert(LargeRangeTable range) {
    // Fails fast inside a suspending transaction. The write then commits only if
    // setTransactionSuccessful is reached before endTransaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(range);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(LargeRangeTable range) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has this gid, the UPDATE changes nothing and no error is raised.
      updateAdapter.handle(range);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LargeRangeTable getRangeByGid(long gid) {
    final String _sql = "SELECT * FROM large_range_table_name WHERE gid = ?";
    // The pooled statement has one argument slot. It must be released, which the finally block
    // does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(_cursor, "serialize");
      final LargeRangeTable _result;
      // For example, getRangeByGid(7) with no row for gid 7 returns null, and a serialize of NULL
      // is decoded from null.
      if(_cursor.moveToFirst()) {
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSerialize)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSerialize);
        }
        final LargeRangeTable.Serialize _tmpSerialize;
        _tmpSerialize = converter.fromData(_tmp);
        _result = new LargeRangeTable(_tmpGid,_tmpSerialize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the callables of this DAO.
  static RoomDatabase getDatabase(LargeRangeDao_Impl impl) {
    return impl.db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(LargeRangeDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(LargeRangeDao_Impl impl) {
    return impl.insertAdapter;
  }

  static LargeRangeConverter getConverter(LargeRangeDao_Impl impl) {
    return impl.converter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(LargeRangeDao_Impl impl) {
    return impl.updateAdapter;
  }

  /**
   * Reports no converter classes for Room to supply, because this class creates its own
   * LargeRangeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
