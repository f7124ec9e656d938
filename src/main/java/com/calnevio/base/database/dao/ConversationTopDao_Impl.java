/*
 * Implements ConversationTopDao over the list_top_table table, which holds a qid and an isTop flag
 * per row. The constructor builds insert, delete and update adapters plus a shared statement for
 * the flag, then hands the database and adapters to the base class. The write methods here wrap
 * their work in a transaction on the calling thread, while the package's Callable classes reach
 * the same database and adapters through the static accessors and run the same begin, work,
 * mark-successful, end sequence. Booleans are stored as 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ConversationTopDao_Impl extends BaseDao_Impl<ConversationTopTable> implements ConversationTopDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ConversationTopTable> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ConversationTopTable> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ConversationTopTable> updateAdapter;

  /**
   * Reusable compiled UPDATE of the isTop column; every acquire must be paired with a release, as
   * updateTop does.
   */
  private final SharedSQLiteStatement setTopStatement;

  public ConversationTopDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ConversationTopTable>(__db) {
      @Override
      public String createQuery() {
        // If the new row breaks a uniqueness constraint, SQLite deletes the conflicting row and
        // inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `list_top_table` (`qid`,`isTop`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationTopTable entity) {
        statement.bindLong(1, entity.getQid());
        // isTop is stored as an integer: true becomes 1, false 0.
        final int _tmp = entity.isTop() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ConversationTopTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `list_top_table` WHERE `qid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationTopTable entity) {
        statement.bindLong(1, entity.getQid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationTopTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `list_top_table` SET `qid` = ?,`isTop` = ? WHERE `qid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConversationTopTable entity) {
        statement.bindLong(1, entity.getQid());
        final int _tmp = entity.isTop() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The third placeholder binds qid again for the WHERE clause, so SET qid always writes the
        // same value and cannot move a row.
        statement.bindLong(3, entity.getQid());
      }
    };
    this.setTopStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE list_top_table SET isTop = ? WHERE qid = ?";
        return _query;
      }
    };
    // Runs last so the base class receives adapters that are already built.
    init(database, insertionAdapter, deletionAdapter, updateAdapter);
  }

  /**
   * No type converters are needed because both columns are plain integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ConversationTopTable entity) {
    // Fails fast if the thread is inside a suspending Room transaction, where this blocking
    // transaction is not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final Collection<? extends ConversationTopTable> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Changes only the flag of an existing row; with no row for qid zero rows are touched and
   * nothing is inserted. Example: updateTop(42, true) binds 1 then 42 and runs UPDATE ... SET
   * isTop = 1 WHERE qid = 42.
   */
  @Override
  public void updateTop(final long qid, final boolean isTop) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setTopStatement.acquire();
    int _argIndex = 1;
    final int _tmp = isTop ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after ending the transaction so the statement returns for reuse even when the
      // update throws.
      setTopStatement.release(_stmt);
    }
  }

  /**
   * Reads every row with no filter and no transaction; an empty table yields an empty list, never
   * null.
   */
  @Override
  public List<ConversationTopTable> getAllTops() {
    final String _sql = "SELECT `list_top_table`.`qid` AS `qid`, `list_top_table`.`isTop` AS `isTop` FROM list_top_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfQid = 0;
      final int _cursorIndexOfIsTop = 1;
      // Presized to the row count so the list does not grow while filling.
      final List<ConversationTopTable> _result = new ArrayList<ConversationTopTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationTopTable _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final boolean _tmpIsTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp != 0;
        _item = new ConversationTopTable(_tmpQid,_tmpIsTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the callables of this package.
  static RoomDatabase getDatabase(ConversationTopDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(ConversationTopDao_Impl impl) {
    return impl.deletionAdapter;
  }

  static EntityInsertionAdapter getInsertionAdapter(ConversationTopDao_Impl impl) {
    return impl.insertionAdapter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(ConversationTopDao_Impl impl) {
    return impl.updateAdapter;
  }
}
