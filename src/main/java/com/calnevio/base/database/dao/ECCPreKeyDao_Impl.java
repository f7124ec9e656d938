/*
 * Implements the pre-key DAO over a Room database, storing rows of the ecc_prekey table with the
 * columns keyId, private and public. The constructor builds insert, delete and update adapters
 * plus two reusable delete statements, and hands the adapters to the base class through init.
 * Blocking methods first check they are not inside a suspending transaction, then run their SQL on
 * the caller's thread, while deleteAll goes through CoroutinesRoom. Static accessors expose the
 * private database and adapters to the separate Callable classes.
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

import com.calnevio.base.database.entity.ECCPreKeyTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ECCPreKeyDao_Impl extends BaseDao_Impl<ECCPreKeyTable> implements ECCPreKeyDao {
	private final RoomDatabase database;
	private final EntityInsertionAdapter<ECCPreKeyTable> insertionAdapter;
	private final EntityDeletionOrUpdateAdapter<ECCPreKeyTable> deletionAdapter;
	private final EntityDeletionOrUpdateAdapter<ECCPreKeyTable> updateAdapter;
	private final SharedSQLiteStatement deletePreKeyStatement;
	private final SharedSQLiteStatement deleteAllStatement;

	public ECCPreKeyDao_Impl(RoomDatabase database) {
		this.database = database;
		// OR REPLACE makes an insert that hits a uniqueness conflict overwrite the old row rather
		// than throw.
		this.insertionAdapter = new EntityInsertionAdapter<ECCPreKeyTable>(database) {

			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `ecc_prekey` (`keyId`,`private`,`public`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ECCPreKeyTable value) {
				statement.bindLong(1, value.getKeyId());
				// Nullable keys are bound as SQL NULL rather than passed to bindString.
				if (value.getPrivateKey() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPrivateKey());
				}

				if (value.getPublicKey() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getPublicKey());
				}

			}
		};
		// Matches rows by keyId only; the other columns of the given entity play no part.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ECCPreKeyTable>(database) {

			@Override
			public String createQuery() {
				return "DELETE FROM `ecc_prekey` WHERE `keyId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ECCPreKeyTable value) {
				statement.bindLong(1, value.getKeyId());
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<ECCPreKeyTable>(database) {

			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `ecc_prekey` SET `keyId` = ?,`private` = ?,`public` = ? WHERE `keyId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ECCPreKeyTable value) {
				statement.bindLong(1, value.getKeyId());
				if (value.getPrivateKey() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPrivateKey());
				}

				if (value.getPublicKey() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getPublicKey());
				}

				// The fourth placeholder feeds the WHERE clause, so the row changed is the one
				// with the entity's own keyId, and setting keyId to that same value leaves it
				// unchanged.
				statement.bindLong(4, value.getKeyId());
			}
		};
		// Compiled once and reused by each removePreKey call through acquire and release.
		this.deletePreKeyStatement = new SharedSQLiteStatement(database) {

			@Override
			public String createQuery() {
				String query = "DELETE FROM ecc_prekey WHERE keyId = ?";
				return query;
			}
		};
		this.deleteAllStatement = new SharedSQLiteStatement(database) {

			@Override
			public String createQuery() {
				String query = "DELETE FROM ecc_prekey";
				return query;
			}
		};
	  init(database, insertionAdapter, deletionAdapter, updateAdapter);
	}

	@Override
	public void insertBlocking(ECCPreKeyTable preKey) {
		// Room's guard against running this blocking call inside a suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();

		try {
			this.insertionAdapter.insert(preKey);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public ECCPreKeyTable getPreKey(int keyId) {
		ECCPreKeyTable result = null;
		// Takes a pooled query with one argument; it must be released in the finally block to
		// return it to the pool.
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ecc_prekey WHERE keyId = ?", 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, (long) keyId);
		this.database.assertNotSuspendingTransaction();
		Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

		try {
			// Column indices are looked up by name and throw if a column is missing, so a schema
			// change fails here rather than reading the wrong column.
			int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
			int _cursorIndexOfPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
			int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
			// Only the first row is read; with no match, result stays null, so getPreKey(7) on an
			// empty table returns null.
			if (_cursor.moveToFirst()) {
				int foundKeyId = _cursor.getInt(_cursorIndexOfKeyId);
				String privateKey = _cursor.isNull(_cursorIndexOfPrivate) ? null : _cursor.getString(_cursorIndexOfPrivate);
				String publicKey = _cursor.isNull(_cursorIndexOfPublic) ? null : _cursor.getString(_cursorIndexOfPublic);
				result = new ECCPreKeyTable(foundKeyId, privateKey, publicKey);
			}
		} finally {
			_cursor.close();
			_statement.release();
		}

		return result;
	}

	@Override
	public void removePreKey(int keyId) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.deletePreKeyStatement.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, (long) keyId);
		// The delete runs in its own transaction; deleting a keyId that is absent simply changes
		// zero rows.
		this.database.beginTransaction();

		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// The statement goes back to the shared pool only after the transaction has ended.
			this.deletePreKeyStatement.release(_stmt);
		}

	}

	// Accessors used by the callables of the suspending variants.
	static RoomDatabase getDatabase(ECCPreKeyDao_Impl impl) {
		return impl.database;
	}

	static EntityDeletionOrUpdateAdapter getDeletionAdapter(ECCPreKeyDao_Impl impl) {
		return impl.deletionAdapter;
	}

	static EntityInsertionAdapter getInsertionAdapter(ECCPreKeyDao_Impl impl) {
		return impl.insertionAdapter;
	}

	static SharedSQLiteStatement getDeleteAllStatement(ECCPreKeyDao_Impl impl) {
		return impl.deleteAllStatement;
	}

	static EntityDeletionOrUpdateAdapter getUpdateAdapter(ECCPreKeyDao_Impl impl) {
		return impl.updateAdapter;
	}

	@Override
	public Object deleteAll(Continuation<? super Unit> $completion) {
		// The true flag asks Room to run the callable in a transaction on its own executor,
		// suspending the caller until it finishes; the callable also opens its own nested
		// transaction.
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				SupportSQLiteStatement _stmt = ECCPreKeyDao_Impl.this.deleteAllStatement.acquire();
				ECCPreKeyDao_Impl.this.database.beginTransaction();

				try {
					_stmt.executeUpdateDelete();
					ECCPreKeyDao_Impl.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ECCPreKeyDao_Impl.this.database.endTransaction();
					ECCPreKeyDao_Impl.this.deleteAllStatement.release(_stmt);
				}
			}
		}, $completion);
	}

	/**
	 * No type converters are needed, since every column is bound as a plain long or string.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
