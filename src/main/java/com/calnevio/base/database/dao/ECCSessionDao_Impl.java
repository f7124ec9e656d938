/*
 * Stores and reads ecc_session rows through Room, each row keyed by an address and a device number
 * and carrying an optional byte record. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and two reusable delete statements, then hands the three adapters to
 * init. Each write here runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown error rolls the change back. The package's callables reach the same
 * database and adapters through the static accessors and run batch work in their own transactions.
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

import com.calnevio.base.database.entity.ECCSessionTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ECCSessionDao_Impl extends BaseDao_Impl<ECCSessionTable> implements ECCSessionDao {
  /**
   * The database every adapter and statement below is bound to; getDatabase also hands it to the
   * callables.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ECCSessionTable> __insertionAdapterOfECCSessionTable;

  private final EntityDeletionOrUpdateAdapter<ECCSessionTable> __deletionAdapterOfECCSessionTable;

  private final EntityDeletionOrUpdateAdapter<ECCSessionTable> __updateAdapterOfECCSessionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressAndDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddress;

  public ECCSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique key replaces
    // it, so insert also serves as an upsert.
    this.__insertionAdapterOfECCSessionTable = new EntityInsertionAdapter<ECCSessionTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ecc_session` (`address`,`device`,`record`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCSessionTable value) {
        statement.bindLong(1, value.getAddress());
        statement.bindLong(2, value.getDevice());
        // A null record is stored as SQL NULL rather than an empty blob, so getSession reads it
        // back as null.
        if (value.getRecord() == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, value.getRecord());
        }
      }
    };
    // The delete matches on address and device together, so an entity removes only the row with
    // exactly that pair, and its record is ignored.
    this.__deletionAdapterOfECCSessionTable = new EntityDeletionOrUpdateAdapter<ECCSessionTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ecc_session` WHERE `address` = ? AND `device` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCSessionTable value) {
        statement.bindLong(1, value.getAddress());
        statement.bindLong(2, value.getDevice());
      }
    };
    // The key is bound twice: address 7 and device 2 bind 7, 2, record, 7, 2, which rewrites row
    // (7,2) in place. With OR ABORT, a constraint clash throws, and if no row matches, nothing
    // changes.
    this.__updateAdapterOfECCSessionTable = new EntityDeletionOrUpdateAdapter<ECCSessionTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ecc_session` SET `address` = ?,`device` = ?,`record` = ? WHERE `address` = ? AND `device` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCSessionTable value) {
        statement.bindLong(1, value.getAddress());
        statement.bindLong(2, value.getDevice());
        if (value.getRecord() == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, value.getRecord());
        }
        statement.bindLong(4, value.getAddress());
        statement.bindLong(5, value.getDevice());
      }
    };
    // Each shared statement is compiled once and reused, so every acquire must be paired with a
    // release, as the finally blocks below do.
    this.__preparedStmtOfDeleteByAddressAndDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecc_session WHERE address = ? AND device = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecc_session WHERE address = ?";
        return _query;
      }
    };
    // Called last, so all three adapters are built before they are handed over.
    init(__db, __insertionAdapterOfECCSessionTable, __deletionAdapterOfECCSessionTable, __updateAdapterOfECCSessionTable);
  }

  @Override
  public void insert(final ECCSessionTable session) {
    // Rejects this blocking call inside a suspending transaction, and the explicit transaction
    // makes the insert all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfECCSessionTable.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getDevices(final long address) {
    final String _sql = "SELECT device FROM ecc_session WHERE address = ?";
    // Borrowed from Room's query pool with one bind slot, and released only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, so an address with no rows gives an empty list,
      // never null. A NULL device cell becomes a null entry.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
  public void deleteByAddressAndDevice(final long address, final int device) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released only after it ends, so it
    // never returns to the pool while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressAndDevice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, address);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, device);
    __db.beginTransaction();
    try {
      // Deleting a pair that does not exist affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAddressAndDevice.release(_stmt);
    }
  }

  @Override
  public void deleteByAddress(final long address) {
    __db.assertNotSuspendingTransaction();
    // Removes the rows for every device under the address in one statement; with devices 1, 2 and
    // 5 under address 7, all three go.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, address);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAddress.release(_stmt);
    }
  }

  @Override
  public ECCSessionTable getSession(final long address, final int device) {
    final String _sql = "SELECT * FROM ecc_session WHERE address = ? AND device = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    _argIndex = 2;
    _statement.bindLong(_argIndex, device);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      // Columns are looked up by name, so SELECT * still works whatever the column order, and a
      // missing column throws.
      final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "record");
      final ECCSessionTable _result;
      // Only the first row is read, and with no match the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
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
        _result = new ECCSessionTable(_tmpAddress,_tmpDevice,_tmpRecord);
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
  static RoomDatabase getDatabase(ECCSessionDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(ECCSessionDao_Impl impl) {
    return impl.__deletionAdapterOfECCSessionTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(ECCSessionDao_Impl impl) {
    return impl.__insertionAdapterOfECCSessionTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(ECCSessionDao_Impl impl) {
    return impl.__updateAdapterOfECCSessionTable;
  }

  /**
   * Every column maps to a long, int or byte array, so the list of required converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
