/*
 * Implements the signed pre-key DAO on top of the ecc_signed_prekey table in a Room database. The
 * constructor builds one insertion adapter, one deletion adapter, one update adapter and one
 * shared delete statement, then passes the database and the three adapters to the base class
 * through init. The blocking methods below run their SQL directly on the database, wrapping each
 * write in a transaction. The static accessors at the end give the callables in this package
 * access to the database and adapters, and those callables run the same adapters inside
 * transactions of their own.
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

import com.calnevio.base.database.entity.ECCSignedPreKeyTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ECCSignedPreKeyDao_Impl extends BaseDao_Impl<ECCSignedPreKeyTable> implements ECCSignedPreKeyDao {
    /**
     * Every adapter, statement and query in this class runs against this database, and getDatabase
     * exposes it to the callables.
     */
    private final RoomDatabase __db;

    /**
     * Its statement is INSERT OR REPLACE, so inserting a keyId that already exists overwrites that
     * row instead of failing.
     */
    private final EntityInsertionAdapter<ECCSignedPreKeyTable> __insertionAdapterOfECCSignedPreKeyTable;

    /**
     * Matches rows by keyId alone, so only getKeyId of the passed entity matters.
     */
    private final EntityDeletionOrUpdateAdapter<ECCSignedPreKeyTable> __deletionAdapterOfECCSignedPreKeyTable;

    /**
     * Rewrites all five columns of the row that has the entity's own keyId.
     */
    private final EntityDeletionOrUpdateAdapter<ECCSignedPreKeyTable> __updateAdapterOfECCSignedPreKeyTable;

    /**
     * One compiled statement that is reused: each call must acquire it, bind it and then release
     * it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveSignedPreKey;

    public ECCSignedPreKeyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfECCSignedPreKeyTable = new EntityInsertionAdapter<ECCSignedPreKeyTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ecc_signed_prekey` (`keyId`,`private`,`public`,`signature`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ECCSignedPreKeyTable value) {
                // Placeholders 1 to 5 follow the column order in createQuery: keyId, private,
                // public, signature, timestamp.
                stmt.bindLong(1, value.getKeyId());
                // The three string columns may hold null, so they get bindNull; bindString does
                // not accept null.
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
                // The timestamp is a primitive long, so it is always bound and never stored as
                // NULL.
                stmt.bindLong(5, value.getTimestamp());
            }
        };
        this.__deletionAdapterOfECCSignedPreKeyTable = new EntityDeletionOrUpdateAdapter<ECCSignedPreKeyTable>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ecc_signed_prekey` WHERE `keyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ECCSignedPreKeyTable value) {
                stmt.bindLong(1, value.getKeyId());
            }
        };
        this.__updateAdapterOfECCSignedPreKeyTable = new EntityDeletionOrUpdateAdapter<ECCSignedPreKeyTable>(__db) {
            @Override
            public String createQuery() {
                // SET fills placeholders 1 to 5 and WHERE uses placeholder 6. OR ABORT makes a
                // constraint conflict abort this statement and throw.
                return "UPDATE OR ABORT `ecc_signed_prekey` SET `keyId` = ?,`private` = ?,`public` = ?,`signature` = ?,`timestamp` = ? WHERE `keyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ECCSignedPreKeyTable value) {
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
                // The WHERE key is the same getKeyId bound at position 1, so an update never moves
                // a row to a different key; for keyId 7 both placeholders hold 7.
                stmt.bindLong(6, value.getKeyId());
            }
        };
        this.__preparedStmtOfRemoveSignedPreKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only rows that have a signature: a row with keyId 7 and a NULL signature
                // survives removeSignedPreKey(7).
                final String _query = "DELETE FROM ecc_signed_prekey WHERE keyId = ? AND signature IS NOT NULL";
                return _query;
            }
        };
        // This must run after all three adapters are assigned, or the base class would receive
        // null fields.
        init(__db, __insertionAdapterOfECCSignedPreKeyTable, __deletionAdapterOfECCSignedPreKeyTable, __updateAdapterOfECCSignedPreKeyTable);
    }

    @Override
    public void insert(ECCSignedPreKeyTable t) {
        // Throws if the calling thread is inside a suspending Room transaction, which this
        // blocking call must not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfECCSignedPreKeyTable.insert(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ECCSignedPreKeyTable> getAllSignedPreKeys() {
        // Listing the columns explicitly fixes their positions, so the loop below can read indexes
        // 0 to 4 without looking them up by name.
        final String _sql = "SELECT `ecc_signed_prekey`.`keyId` AS `keyId`, `ecc_signed_prekey`.`private` AS `private`, `ecc_signed_prekey`.`public` AS `public`, `ecc_signed_prekey`.`signature` AS `signature`, `ecc_signed_prekey`.`timestamp` AS `timestamp` FROM ecc_signed_prekey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the cursor's row count; an empty table gives an empty list,
            // never null.
            final List<ECCSignedPreKeyTable> _result = new ArrayList<ECCSignedPreKeyTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ECCSignedPreKeyTable _item;
                final int _tmpKeyId;
                // keyId is read as int, so a stored value outside int range would not come back
                // intact.
                _tmpKeyId = _cursor.getInt(0);
                final String _tmpPrivateKey;
                if (_cursor.isNull(1)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(1);
                }
                final String _tmpPublicKey;
                if (_cursor.isNull(2)) {
                    _tmpPublicKey = null;
                } else {
                    _tmpPublicKey = _cursor.getString(2);
                }
                final String _tmpSignature;
                if (_cursor.isNull(3)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(3);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(4);
                _item = new ECCSignedPreKeyTable(_tmpKeyId,_tmpPrivateKey,_tmpPublicKey,_tmpSignature,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even if reading a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void removeSignedPreKey(int signedPreKeyId) {
        // The shared statement is acquired before the transaction opens and is released only in
        // finally, so the next caller can reuse it.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSignedPreKey.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, signedPreKeyId);
        __db.beginTransaction();
        try {
            // The count of affected rows is ignored, so a missing key or an unsigned row removes
            // nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveSignedPreKey.release(_stmt);
        }
    }

    @Override
    public ECCSignedPreKeyTable getSignedPreKey(int id) {
        // SELECT * does not fix the column order, so the indexes are looked up by name below;
        // getColumnIndexOrThrow fails if a column is missing.
        final String _sql = "SELECT * FROM ecc_signed_prekey WHERE keyId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final ECCSignedPreKeyTable _result;
            // Only the first row is read, and null is returned when no row has this keyId.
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
                final String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result = new ECCSignedPreKeyTable(_tmpKeyId,_tmpPrivateKey,_tmpPublicKey,_tmpSignature,_tmpTimestamp);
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
    static RoomDatabase getDatabase(ECCSignedPreKeyDao_Impl impl) {
        // These accessors are static and package-private so the callables in this package can
        // reach the private fields.
        return impl.__db;
    }

    static EntityDeletionOrUpdateAdapter getDeletionAdapter(ECCSignedPreKeyDao_Impl impl) {
        return impl.__deletionAdapterOfECCSignedPreKeyTable;
    }

    static EntityInsertionAdapter getInsertionAdapter(ECCSignedPreKeyDao_Impl impl) {
        return impl.__insertionAdapterOfECCSignedPreKeyTable;
    }

    static EntityDeletionOrUpdateAdapter getUpdateAdapter(ECCSignedPreKeyDao_Impl impl) {
        return impl.__updateAdapterOfECCSignedPreKeyTable;
    }

    public static List<Class<?>> getRequiredConverters() {
        // The table's columns are all ints, longs and strings, so no type converters are needed.
        return Collections.emptyList();
    }
}
