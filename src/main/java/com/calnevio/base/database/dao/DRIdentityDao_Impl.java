/*
 * Implements DRIdentityDao over the dh_identity table, whose rows are matched by a numeric address
 * and carry a nullable keyId, two flags, a timestamp, a verified integer and a version. The
 * constructor builds insert, delete and update adapters and passes them with the database to the
 * base class. insert and update each wrap one adapter call in a transaction, and the two lookups
 * read a single row by address. The numbered Callable classes reach the same fields through the
 * static accessors at the end to run the same writes.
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

import com.calnevio.base.database.entity.DRIdentityTable;

import java.util.Collections;
import java.util.List;

public final class DRIdentityDao_Impl extends BaseDao_Impl<DRIdentityTable> implements DRIdentityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DRIdentityTable> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DRIdentityTable> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DRIdentityTable> updateAdapter;

  public DRIdentityDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DRIdentityTable>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers used in bind, address at 1 through
        // version at 7; a row that breaks a uniqueness constraint is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `dh_identity` (`address`,`keyId`,`firstUse`,`timestamp`,`verified`,`nonblockingApproval`,`version`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DRIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
        // A null keyId is written as SQL NULL rather than passed to bindString.
        if (entity.getKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyId());
        }
        // Both boolean columns are stored as 1 or 0.
        final int _tmp = entity.getFirstUse() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getVerified());
        final int _tmp_1 = entity.getNonblockingApproval() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getVersion());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DRIdentityTable>(__db) {
      @Override
      public String createQuery() {
        // Only the address is bound, so the row for that address is removed whatever its other
        // fields hold.
        return "DELETE FROM `dh_identity` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DRIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DRIdentityTable>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten; the eighth placeholder selects the row.
        return "UPDATE OR ABORT `dh_identity` SET `address` = ?,`keyId` = ?,`firstUse` = ?,`timestamp` = ?,`verified` = ?,`nonblockingApproval` = ?,`version` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DRIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
        if (entity.getKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyId());
        }
        final int _tmp = entity.getFirstUse() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getVerified());
        final int _tmp_1 = entity.getNonblockingApproval() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getVersion());
        // Binding the entity's address to WHERE as well as SET means an update can never change a
        // row's address; an address with no row updates nothing.
        statement.bindLong(8, entity.getAddress());
      }
    };
    // Runs last so the base class receives adapters that are already built.
    init(database, insertionAdapter, deletionAdapter, updateAdapter);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DRIdentityTable entity) {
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

  /**
   * A constraint failure throws before setTransactionSuccessful, so endTransaction rolls the
   * change back.
   */
  @Override
  public void update(final DRIdentityTable entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row for address or null when none exists; if several match, only the first is
   * read.
   */
  @Override
  public DRIdentityTable findByAddress(final long address) {
    final String _sql = "SELECT * FROM dh_identity WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name; a missing column
      // throws before any row is read.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfFirstUse = CursorUtil.getColumnIndexOrThrow(_cursor, "firstUse");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNonblockingApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "nonblockingApproval");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final DRIdentityTable _result;
      if(_cursor.moveToFirst()) {
        final long _tmpAddress;
        _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        final String _tmpKeyId;
        // keyId is the only column checked for NULL, matching the adapters that write it as NULL.
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        }
        final boolean _tmpFirstUse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstUse);
        // Any nonzero stored value gives true, e.g. 2 reads as true.
        _tmpFirstUse = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final boolean _tmpNonblockingApproval;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNonblockingApproval);
        _tmpNonblockingApproval = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        // Argument order must follow the constructor: address, keyId, firstUse, timestamp,
        // verified, nonblockingApproval, version.
        _result = new DRIdentityTable(_tmpAddress,_tmpKeyId,_tmpFirstUse,_tmpTimestamp,_tmpVerified,_tmpNonblockingApproval,_tmpVersion);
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
   * Returns null both when no row has this address and when its version is NULL, so callers cannot
   * tell the two apart.
   */
  @Override
  public Long findVersionByAddress(final long address) {
    final String _sql = "SELECT version FROM dh_identity WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the statement even when reading throws.
      _statement.release();
    }
  }

  // Accessors used by the callables of this package.
  static RoomDatabase getDatabase(DRIdentityDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(DRIdentityDao_Impl impl) {
    return impl.deletionAdapter;
  }

  static EntityInsertionAdapter getInsertionAdapter(DRIdentityDao_Impl impl) {
    return impl.insertionAdapter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(DRIdentityDao_Impl impl) {
    return impl.updateAdapter;
  }
}
