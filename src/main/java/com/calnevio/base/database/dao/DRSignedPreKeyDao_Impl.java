/*
 * Stores and reads signed prekey rows in the dh_signed_prekey table through Room. The constructor
 * builds the insert, delete and update adapters and one shared delete statement, then hands the
 * database and adapters to the base class through init. The transaction callables in this package
 * reach the same database and adapters through the static accessors. Each blocking method opens
 * its own transaction or query and releases its statement or cursor in finally.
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

import com.calnevio.base.database.entity.DRSignedPreKeyTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DRSignedPreKeyDao_Impl extends BaseDao_Impl<DRSignedPreKeyTable> implements DRSignedPreKeyDao {
  /**
   * Every adapter, statement and query in this class is bound to this database, and every write
   * begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DRSignedPreKeyTable> __insertionAdapterOfDRSignedPreKeyTable;

  private final EntityDeletionOrUpdateAdapter<DRSignedPreKeyTable> __deletionAdapterOfDRSignedPreKeyTable;

  private final EntityDeletionOrUpdateAdapter<DRSignedPreKeyTable> __updateAdapterOfDRSignedPreKeyTable;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSignedPreKey;

  public DRSignedPreKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds keyId, private, public, signature and timestamp to placeholders 1 to 5; because of OR
    // REPLACE, inserting a keyId that already exists overwrites that row instead of failing.
    this.__insertionAdapterOfDRSignedPreKeyTable = new EntityInsertionAdapter<DRSignedPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dh_signed_prekey` (`keyId`,`private`,`public`,`signature`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSignedPreKeyTable value) {
        stmt.bindLong(1, value.getKeyId());
        // Each nullable string takes this branch so that a null value is bound as SQL NULL instead
        // of being passed to bindString.
        if (value.getPrivateKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivateKey());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicKey());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSignature());
        }
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    // Rows are matched by keyId alone, so only the key of the passed entity decides which row is
    // deleted.
    this.__deletionAdapterOfDRSignedPreKeyTable = new EntityDeletionOrUpdateAdapter<DRSignedPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dh_signed_prekey` WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSignedPreKeyTable value) {
        stmt.bindLong(1, value.getKeyId());
      }
    };
    // Placeholder 6 is the WHERE key and is bound from the same getKeyId as placeholder 1, so an
    // update rewrites the other four columns but never moves a row to a new keyId.
    this.__updateAdapterOfDRSignedPreKeyTable = new EntityDeletionOrUpdateAdapter<DRSignedPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dh_signed_prekey` SET `keyId` = ?,`private` = ?,`public` = ?,`signature` = ?,`timestamp` = ? WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRSignedPreKeyTable value) {
        stmt.bindLong(1, value.getKeyId());
        if (value.getPrivateKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivateKey());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicKey());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSignature());
        }
        stmt.bindLong(5, value.getTimestamp());
        // Must stay equal to the value bound at placeholder 1; for keyId 3 both are 3, so only row
        // 3 is matched.
        stmt.bindLong(6, value.getKeyId());
      }
    };
    // Deletes only rows that have a signature: for a row with keyId 7 and a NULL signature,
    // removeSignedPreKey(7) leaves the row in place.
    this.__preparedStmtOfRemoveSignedPreKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dh_signed_prekey WHERE keyId = ? AND signature IS NOT NULL";
        return _query;
      }
    };
    // Called after all three adapters are assigned, so the base class receives the built adapters
    // and not unset fields.
    init(__db, __insertionAdapterOfDRSignedPreKeyTable, __deletionAdapterOfDRSignedPreKeyTable, __updateAdapterOfDRSignedPreKeyTable);
  }

  @Override
  public void insert(final DRSignedPreKeyTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDRSignedPreKeyTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DRSignedPreKeyTable> getAll() {
    // The fixed cursor indices below depend on this column order; reordering the SELECT list means
    // changing those indices too.
    final String _sql = "SELECT `dh_signed_prekey`.`keyId` AS `keyId`, `dh_signed_prekey`.`private` AS `private`, `dh_signed_prekey`.`public` AS `public`, `dh_signed_prekey`.`signature` AS `signature`, `dh_signed_prekey`.`timestamp` AS `timestamp` FROM dh_signed_prekey";
    // Acquired with zero bind arguments, since the query has no placeholders; it is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = 0;
      final int _cursorIndexOfPrivateKey = 1;
      final int _cursorIndexOfPublicKey = 2;
      final int _cursorIndexOfSignature = 3;
      final int _cursorIndexOfTimestamp = 4;
      // Sized to the cursor's row count; an empty table yields an empty list, not null.
      final List<DRSignedPreKeyTable> _result = new ArrayList<DRSignedPreKeyTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DRSignedPreKeyTable _item;
        final int _tmpKeyId;
        // keyId is read as an int, although the adapters bind it with bindLong.
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new DRSignedPreKeyTable(_tmpKeyId,_tmpPrivateKey,_tmpPublicKey,_tmpSignature,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeSignedPreKey(final int keyId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so only the keyId argument is bound on each
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSignedPreKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, keyId);
    __db.beginTransaction();
    try {
      // The number of rows deleted is ignored, so deleting a missing or unsigned key completes
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and also when the delete throws, so the next call can
      // acquire the statement again.
      __preparedStmtOfRemoveSignedPreKey.release(_stmt);
    }
  }

  @Override
  public DRSignedPreKeyTable getByKeyId(final int keyId) {
    // Because of SELECT *, columns are found by name below, and getColumnIndexOrThrow throws if
    // any expected column is missing.
    final String _sql = "SELECT * FROM dh_signed_prekey WHERE keyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final DRSignedPreKeyTable _result;
      // Only the first row is read; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new DRSignedPreKeyTable(_tmpKeyId,_tmpPrivateKey,_tmpPublicKey,_tmpSignature,_tmpTimestamp);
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
  static RoomDatabase getDatabase(DRSignedPreKeyDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Returns raw adapter types, which the callables use for handle and handleMultiple.
   */
  static EntityDeletionOrUpdateAdapter getDeleteAdapter(DRSignedPreKeyDao_Impl impl) {
    return impl.__deletionAdapterOfDRSignedPreKeyTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(DRSignedPreKeyDao_Impl impl) {
    return impl.__insertionAdapterOfDRSignedPreKeyTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(DRSignedPreKeyDao_Impl impl) {
    return impl.__updateAdapterOfDRSignedPreKeyTable;
  }

  /**
   * The list is empty because every column maps directly to an int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
