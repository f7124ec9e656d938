/*
 * Implements DRPreKeyDao with Room for the dh_prekey table, whose rows hold an int keyId plus
 * nullable private and public key strings. The constructor builds insert, delete and update
 * adapters and two shared delete statements on one RoomDatabase, then hands the adapters to the
 * base class's init. insert and findByKeyId block the calling thread, while deleteAll suspends
 * through CoroutinesRoom. The static accessors let the package's transaction callables reach the
 * database and adapters and repeat the begin, mark-success, end sequence used here.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.DRPreKeyTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DRPreKeyDao_Impl extends BaseDao_Impl<DRPreKeyTable> implements DRPreKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DRPreKeyTable> __insertionAdapterOfDRPreKeyTable;

  private final EntityDeletionOrUpdateAdapter<DRPreKeyTable> __deletionAdapterOfDRPreKeyTable;

  private final EntityDeletionOrUpdateAdapter<DRPreKeyTable> __updateAdapterOfDRPreKeyTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeyId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DRPreKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRPreKeyTable = new EntityInsertionAdapter<DRPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an existing keyId overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `dh_prekey` (`keyId`,`private`,`public`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRPreKeyTable value) {
        stmt.bindLong(1, value.getKeyId());
        // A null key string is bound as SQL NULL, since bindString does not take null.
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
      }
    };
    this.__deletionAdapterOfDRPreKeyTable = new EntityDeletionOrUpdateAdapter<DRPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dh_prekey` WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRPreKeyTable value) {
        // Rows are matched by keyId alone; the key strings of the passed object are ignored.
        stmt.bindLong(1, value.getKeyId());
      }
    };
    this.__updateAdapterOfDRPreKeyTable = new EntityDeletionOrUpdateAdapter<DRPreKeyTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation; an unknown keyId just updates
        // zero rows.
        return "UPDATE OR ABORT `dh_prekey` SET `keyId` = ?,`private` = ?,`public` = ? WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DRPreKeyTable value) {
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
        // This fills the WHERE keyId and equals the SET value, so an update never moves a row to a
        // new key: keyId 7 is bound at positions 1 and 4.
        stmt.bindLong(4, value.getKeyId());
      }
    };
    this.__preparedStmtOfDeleteByKeyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dh_prekey WHERE keyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dh_prekey";
        return _query;
      }
    };
    // Must follow the adapter assignments, or init would receive null adapters.
    init(__db, __insertionAdapterOfDRPreKeyTable, __deletionAdapterOfDRPreKeyTable, __updateAdapterOfDRPreKeyTable);
  }

  @Override
  public void insert(final DRPreKeyTable drPreKeyTable) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDRPreKeyTable.insert(drPreKeyTable);
      // Reached only if insert returns; after an exception endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DRPreKeyTable findByKeyId(final int keyId) {
    final String _sql = "SELECT * FROM dh_prekey WHERE keyId = ?";
    // Takes a pooled query object sized for one argument, which the finally block must release
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keyId);
    __db.assertNotSuspendingTransaction();
    // false skips copying rows into memory, so the cursor stays live until closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the read does not depend on column order; a missing column
      // throws.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
      final DRPreKeyTable _result;
      // Only the first row is read; an empty result returns null.
      if(_cursor.moveToFirst()) {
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
        _result = new DRPreKeyTable(_tmpKeyId,_tmpPrivateKey,_tmpPublicKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Accessors used by the transaction callables of this package
  static RoomDatabase getDatabase(DRPreKeyDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(DRPreKeyDao_Impl impl) {
    return impl.__deletionAdapterOfDRPreKeyTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(DRPreKeyDao_Impl impl) {
    return impl.__insertionAdapterOfDRPreKeyTable;
  }

  static SharedSQLiteStatement getDeleteAllStatement(DRPreKeyDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(DRPreKeyDao_Impl impl) {
    return impl.__updateAdapterOfDRPreKeyTable;
  }

  /**
   * No type converters are listed, as the entity's columns are an int and two strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction executor; the Object result is Unit or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after it ends, so no other caller
        // shares the statement mid-delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }
}
