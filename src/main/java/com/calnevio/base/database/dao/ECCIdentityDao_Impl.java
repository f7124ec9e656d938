/*
 * Stores ECCIdentityTable objects as rows of ecc_identity, where the long address column picks the
 * row for delete, update and lookup. The constructor builds an INSERT OR REPLACE adapter, a delete
 * adapter and an UPDATE OR ABORT adapter, then passes them to the base class through init. insert
 * and update each run one adapter call in their own transaction, while findIdentity and
 * findVersion bind an address, read only the first row, and free the cursor and query in finally.
 * Static accessors let the ECCIdentityDao_Impl$N Callable classes run the same writes.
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

import com.calnevio.base.database.entity.ECCIdentityTable;

import java.util.Collections;
import java.util.List;

public final class ECCIdentityDao_Impl extends BaseDao_Impl<ECCIdentityTable> implements ECCIdentityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ECCIdentityTable> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ECCIdentityTable> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ECCIdentityTable> updateAdapter;

  public ECCIdentityDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ECCIdentityTable>(database) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers that bind uses: address 1, keyId 2, firstUse
        // 3, timestamp 4, verified 5, nonblockingApproval 6, version 7.
        return "INSERT OR REPLACE INTO `ecc_identity` (`address`,`keyId`,`firstUse`,`timestamp`,`verified`,`nonblockingApproval`,`version`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
        // keyId is the only field checked for null; a null one is stored as NULL because
        // bindString takes only non-null text.
        if (entity.getKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyId());
        }
        final int _tmp;
        // SQLite has no separate boolean storage, so true is stored as 1 and false as 0.
        _tmp = entity.getFirstUse() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getVerified());
        final int _tmp_1;
        _tmp_1 = entity.getNonblockingApproval() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getVersion());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ECCIdentityTable>(database) {
      @Override
      public String createQuery() {
        // Only address is matched, so the other fields of the passed entity play no part in the
        // delete.
        return "DELETE FROM `ecc_identity` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ECCIdentityTable>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its change when the new values break a
        // constraint.
        return "UPDATE OR ABORT `ecc_identity` SET `address` = ?,`keyId` = ?,`firstUse` = ?,`timestamp` = ?,`verified` = ?,`nonblockingApproval` = ?,`version` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ECCIdentityTable entity) {
        statement.bindLong(1, entity.getAddress());
        if (entity.getKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyId());
        }
        final int _tmp;
        _tmp = entity.getFirstUse() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getVerified());
        final int _tmp_1;
        _tmp_1 = entity.getNonblockingApproval() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getVersion());
        // Parameter 8 repeats the entity's address for WHERE, so an entity with address 42
        // rewrites only row 42 and changes nothing when no such row exists.
        statement.bindLong(8, entity.getAddress());
      }
    };
    init(database, insertAdapter, deleteAdapter, updateAdapter);
  }

  /**
   * Blocking insert-or-replace of one identity in its own transaction; a throw rolls it back.
   */
  @Override
  public void insert(ECCIdentityTable item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking update of the row matched by the item's address; endTransaction in finally rolls back
   * if handle throws.
   */
  @Override
  public void update(ECCIdentityTable item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking read of the identity for one address; returns null when no row has it.
   */
  @Override
  public ECCIdentityTable findIdentity(long address) {
    final String _sql = "SELECT * FROM ecc_identity WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are resolved by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfFirstUse = CursorUtil.getColumnIndexOrThrow(_cursor, "firstUse");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNonblockingApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "nonblockingApproval");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ECCIdentityTable _result;
      if(_cursor.moveToFirst()) {
        final long _tmpAddress;
        _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        final String _tmpKeyId;
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        }
        final boolean _tmpFirstUse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstUse);
        // Any non-zero stored value reads as true: 1 or 5 give true, and only 0 gives false.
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
        _result = new ECCIdentityTable(_tmpAddress,_tmpKeyId,_tmpFirstUse,_tmpTimestamp,_tmpVerified,_tmpNonblockingApproval,_tmpVersion);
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
   * Returns null both when no row has this address and when that row's version is NULL, so the
   * result alone cannot tell the two apart.
   */
  @Override
  public Long findVersion(long address) {
    final String _sql = "SELECT version FROM ecc_identity WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
   * Package-level accessors to the private database and adapters for other classes in this
   * package.
   */
  static RoomDatabase getDatabase(ECCIdentityDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(ECCIdentityDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(ECCIdentityDao_Impl impl) {
    return impl.insertAdapter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(ECCIdentityDao_Impl impl) {
    return impl.updateAdapter;
  }

  /**
   * Reports that no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
