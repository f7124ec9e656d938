/*
 * Implements data access for the dh_session table, whose rows hold a long address, an int device
 * and a nullable byte blob record. The constructor builds the insert, delete and update adapters
 * plus two reusable delete statements, then passes the adapters to the base class through init.
 * The synchronous methods run queries and deletes on the calling thread. The package-level static
 * accessors expose the database and adapters so the numbered Callable classes can run the same
 * adapters inside their own transactions.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.DRSessionTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DRSessionDao_Impl extends BaseDao_Impl<DRSessionTable> implements DRSessionDao {
  private final RoomDatabase db;

  // Upserts with INSERT OR REPLACE, so inserting a row that conflicts on a unique constraint
  // overwrites the old row instead of failing.
  private final EntityInsertionAdapter<DRSessionTable> __insertionAdapterOfDRSessionTable;

  // Matches only on address and device; the entity's record blob plays no part in a delete.
  private final EntityDeletionOrUpdateAdapter<DRSessionTable> __deletionAdapterOfDRSessionTable;

  private final EntityDeletionOrUpdateAdapter<DRSessionTable> __updateAdapterOfDRSessionTable;

  // Shared statements are compiled once and reused; each acquire must be paired with a release,
  // which the delete methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddress;

  public DRSessionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDRSessionTable = new EntityInsertionAdapter<DRSessionTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dh_session` (`address`,`device`,`record`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSessionTable value) {
        stmt.bindLong(1, value.getAddress());
        stmt.bindLong(2, value.getDevice());
        // bindNull stores SQL NULL for a missing record, which the readers below turn back into a
        // null byte array.
        if (value.getRecord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getRecord());
        }
      }
    };
    this.__deletionAdapterOfDRSessionTable = new EntityDeletionOrUpdateAdapter<DRSessionTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dh_session` WHERE `address` = ? AND `device` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSessionTable value) {
        stmt.bindLong(1, value.getAddress());
        stmt.bindLong(2, value.getDevice());
      }
    };
    this.__updateAdapterOfDRSessionTable = new EntityDeletionOrUpdateAdapter<DRSessionTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement rather than replace or ignore
        // rows.
        return "UPDATE OR ABORT `dh_session` SET `address` = ?,`device` = ?,`record` = ? WHERE `address` = ? AND `device` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSessionTable value) {
        stmt.bindLong(1, value.getAddress());
        stmt.bindLong(2, value.getDevice());
        if (value.getRecord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getRecord());
        }
        // Parameters 4 and 5 fill the WHERE clause with the entity's own key, so the row is found
        // by its current address and device and those two columns are rewritten to the same
        // values; in effect only record changes.
        stmt.bindLong(4, value.getAddress());
        stmt.bindLong(5, value.getDevice());
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dh_session WHERE address = ? AND device = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dh_session WHERE address = ?";
        return _query;
      }
    };
    // Registers the database and the three entity adapters with the base class; the two shared
    // delete statements are not passed on.
    init(db, __insertionAdapterOfDRSessionTable, __deletionAdapterOfDRSessionTable, __updateAdapterOfDRSessionTable);
  }

  @Override
  public void insert(DRSessionTable record) {
    // Fails fast if this blocking method is called from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Wrapping the single insert in a transaction means endTransaction rolls it back if insert
      // throws.
      __insertionAdapterOfDRSessionTable.insert(record);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DRSessionTable> findAllByAddress(long address) {
    final String _sql = "SELECT * FROM  dh_session WHERE address = ?";
    // The pooled query object has one bind slot and must be released; the finally block does so
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "record");
      // getCount presizes the list; with no matching rows the result is an empty list, never null.
      final List<DRSessionTable> _result = new ArrayList<DRSessionTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSessionTable _item;
        final long _tmpAddress;
        _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        final int _tmpDevice;
        _tmpDevice = _cursor.getInt(_cursorIndexOfDevice);
        final byte[] _tmpRecord;
        if (_cursor.isNull(_cursorIndexOfRecord)) {
          _tmpRecord = null;
        } else {
          _tmpRecord = _cursor.getBlob(_cursorIndexOfRecord);
        }
        // For example, a row with address 5, device 2 and a NULL record becomes DRSessionTable(5,
        // 2, null).
        _item = new DRSessionTable(_tmpAddress,_tmpDevice,_tmpRecord);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDeviceIds(long address) {
    final String _sql = "SELECT device FROM dh_session WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column; a NULL device yields a null Integer element rather
        // than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByAddressAndDevice(long address, int device) {
    db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after endTransaction,
    // so it is not handed out again while it is still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, address);
    _argIndex = 2;
    // The int device is widened to long for binding, the same way the adapters bind it.
    _stmt.bindLong(_argIndex, device);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  @Override
  public void deleteByAddress(long address) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, address);
    db.beginTransaction();
    try {
      // Removes the rows for every device under this address; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByAddress.release(_stmt);
    }
  }

  @Override
  public DRSessionTable findByAddressAndDevice(long address, int device) {
    final String _sql = "SELECT * FROM dh_session WHERE address = ? AND device = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    _argIndex = 2;
    _statement.bindLong(_argIndex, device);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "record");
      final DRSessionTable _result;
      // Only the first row is read and any others are ignored; with no match the method returns
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpAddress;
        _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        final int _tmpDevice;
        _tmpDevice = _cursor.getInt(_cursorIndexOfDevice);
        final byte[] _tmpRecord;
        if (_cursor.isNull(_cursorIndexOfRecord)) {
          _tmpRecord = null;
        } else {
          _tmpRecord = _cursor.getBlob(_cursorIndexOfRecord);
        }
        _result = new DRSessionTable(_tmpAddress,_tmpDevice,_tmpRecord);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the transaction callables in this package.
  static RoomDatabase getDatabase(DRSessionDao_Impl impl) {
    return impl.db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(DRSessionDao_Impl impl) {
    return impl.__deletionAdapterOfDRSessionTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(DRSessionDao_Impl impl) {
    return impl.__insertionAdapterOfDRSessionTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(DRSessionDao_Impl impl) {
    return impl.__updateAdapterOfDRSessionTable;
  }

  // No type converters are needed, since the three columns map directly to long, int and byte[].
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
