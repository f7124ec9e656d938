/*
 * Room data access for remind_schedule_table. The constructor builds insert, delete and update
 * adapters plus two reusable delete statements, then hands the three adapters to the base class
 * through init; the methods run SQL through them on one shared RoomDatabase. insert and
 * deleteByDbId each open their own transaction. Reads acquire a query, walk the cursor, and
 * release both in a finally block. Package-level static getters expose the database and adapters
 * so the Callable classes in this package can run the same adapters inside their own transactions.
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

import com.calnevio.base.database.entity.RemindScheduleTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemindScheduleDao_Impl extends BaseDao_Impl<RemindScheduleTable> implements RemindScheduleDao {
  /**
   * Shared by every adapter, statement and query here; insert and deleteByDbId bracket their work
   * with begin, setTransactionSuccessful and end on it.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RemindScheduleTable> __insertionAdapterOfRemindScheduleTable;

  private final EntityDeletionOrUpdateAdapter<RemindScheduleTable> __deletionAdapterOfRemindScheduleTable;

  private final EntityDeletionOrUpdateAdapter<RemindScheduleTable> __updateAdapterOfRemindScheduleTable;

  /**
   * Compiled once and reused: a caller acquires it, binds, runs, then releases it so the next call
   * can take the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Takes no parameters and removes every row of the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemindScheduleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRemindScheduleTable = new EntityInsertionAdapter<RemindScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into replacing the existing row instead of failing, and
        // nullif(?, 0) sends a dbId of 0 as NULL rather than 0.
        return "INSERT OR REPLACE INTO `remind_schedule_table` (`dbId`,`msgHash`,`type`,`id`,`remindType`,`messageType`,`mid`,`addTime`,`expireTime`,`remindContent`,`extraContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindScheduleTable value) {
        // Parameter indexes follow the column list above, from 1 for dbId to 11 for extraContent,
        // so reordering either side breaks the mapping.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getMsgHash());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getRemindType());
        stmt.bindLong(6, value.getMessageType());
        // mid, remindContent and extraContent may be null, so null is bound explicitly instead of
        // being passed to bindBlob or bindString.
        if (value.getMid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getMid());
        }
        stmt.bindLong(8, value.getAddTime());
        stmt.bindLong(9, value.getExpireTime());
        if (value.getRemindContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemindContent());
        }
        if (value.getExtraContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraContent());
        }
      }
    };
    this.__deletionAdapterOfRemindScheduleTable = new EntityDeletionOrUpdateAdapter<RemindScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // Only dbId is matched, so deleting an entity removes the row with that key whatever its
        // other fields hold.
        return "DELETE FROM `remind_schedule_table` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindScheduleTable value) {
        stmt.bindLong(1, value.getDbId());
      }
    };
    this.__updateAdapterOfRemindScheduleTable = new EntityDeletionOrUpdateAdapter<RemindScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; parameter 1 rewrites dbId and
        // parameter 12 selects the row by it.
        return "UPDATE OR ABORT `remind_schedule_table` SET `dbId` = ?,`msgHash` = ?,`type` = ?,`id` = ?,`remindType` = ?,`messageType` = ?,`mid` = ?,`addTime` = ?,`expireTime` = ?,`remindContent` = ?,`extraContent` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindScheduleTable value) {
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getMsgHash());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getRemindType());
        stmt.bindLong(6, value.getMessageType());
        if (value.getMid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getMid());
        }
        stmt.bindLong(8, value.getAddTime());
        stmt.bindLong(9, value.getExpireTime());
        if (value.getRemindContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemindContent());
        }
        if (value.getExtraContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraContent());
        }
        // The same dbId is bound again for the WHERE clause: an entity with dbId 5 updates row 5
        // and writes 5 back into dbId, so the key stays unchanged.
        stmt.bindLong(12, value.getDbId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_schedule_table WHERE `dbId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_schedule_table";
        return _query;
      }
    };
    // Passes the database and the three entity adapters up to BaseDao_Impl; the two delete
    // statements stay private to this class.
    init(db, __insertionAdapterOfRemindScheduleTable, __deletionAdapterOfRemindScheduleTable, __updateAdapterOfRemindScheduleTable);
  }

  @Override
  public void insert(final RemindScheduleTable record) {
    // Room's guard against running this blocking call inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfRemindScheduleTable.insert(record);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByDbId(final long id) {
    db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. The finally block releases the statement so
    // it can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Long getLastDbId() {
    // Sorts by highest dbId and keeps one row: with rows 3, 7 and 9 the query returns 9.
    final String _sql = "SELECT dbId FROM remind_schedule_table ORDER BY `dbId` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      // On an empty table the cursor has no first row, so the result is null; a NULL dbId also
      // yields null.
      if (_cursor.moveToFirst()) {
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

  @Override
  public List<RemindScheduleTable> getAll() {
    // Each column is aliased to its own name and rows are ordered by dbId, so the list comes back
    // in ascending key order.
    final String _sql = "SELECT `remind_schedule_table`.`dbId` AS `dbId`, `remind_schedule_table`.`msgHash` AS `msgHash`, `remind_schedule_table`.`type` AS `type`, `remind_schedule_table`.`id` AS `id`, `remind_schedule_table`.`remindType` AS `remindType`, `remind_schedule_table`.`messageType` AS `messageType`, `remind_schedule_table`.`mid` AS `mid`, `remind_schedule_table`.`addTime` AS `addTime`, `remind_schedule_table`.`expireTime` AS `expireTime`, `remind_schedule_table`.`remindContent` AS `remindContent`, `remind_schedule_table`.`extraContent` AS `extraContent` FROM remind_schedule_table ORDER BY `dbId` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions follow the order of the SELECT list above
      final int _cursorIndexOfDbId = 0;
      final int _cursorIndexOfMsgHash = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfId = 3;
      final int _cursorIndexOfRemindType = 4;
      final int _cursorIndexOfMessageType = 5;
      final int _cursorIndexOfMid = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfExpireTime = 8;
      final int _cursorIndexOfRemindContent = 9;
      final int _cursorIndexOfExtraContent = 10;
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<RemindScheduleTable> _result = new ArrayList<RemindScheduleTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemindScheduleTable _item;
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgHash;
        _tmpMsgHash = _cursor.getLong(_cursorIndexOfMsgHash);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemindType;
        _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final byte[] _tmpMid;
        // Only the byte[] and String fields can hold null, so only they are checked with isNull
        // first; primitive fields are read directly.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        final String _tmpRemindContent;
        if (_cursor.isNull(_cursorIndexOfRemindContent)) {
          _tmpRemindContent = null;
        } else {
          _tmpRemindContent = _cursor.getString(_cursorIndexOfRemindContent);
        }
        final String _tmpExtraContent;
        if (_cursor.isNull(_cursorIndexOfExtraContent)) {
          _tmpExtraContent = null;
        } else {
          _tmpExtraContent = _cursor.getString(_cursorIndexOfExtraContent);
        }
        // Constructor arguments follow the same column order as the SELECT list and the insert
        // binding.
        _item = new RemindScheduleTable(_tmpDbId,_tmpMsgHash,_tmpType,_tmpId,_tmpRemindType,_tmpMessageType,_tmpMid,_tmpAddTime,_tmpExpireTime,_tmpRemindContent,_tmpExtraContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees them even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the callables in this package
  static RoomDatabase getDatabase(RemindScheduleDao_Impl impl) {
    return impl.db;
  }

  /**
   * Raw-typed getters let the Callable classes here reach the private adapters; those Callables
   * wrap each call in their own transaction.
   */
  static EntityDeletionOrUpdateAdapter getDeleteAdapter(RemindScheduleDao_Impl impl) {
    return impl.__deletionAdapterOfRemindScheduleTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(RemindScheduleDao_Impl impl) {
    return impl.__insertionAdapterOfRemindScheduleTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(RemindScheduleDao_Impl impl) {
    return impl.__updateAdapterOfRemindScheduleTable;
  }

  /**
   * Empty because every column maps to a primitive, byte[] or String, none of which needs a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
