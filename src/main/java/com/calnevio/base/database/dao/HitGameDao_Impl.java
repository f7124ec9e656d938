/*
 * Implements HitGameDao on top of Room for hit_game_table, whose rows hold a long id and a long
 * lastTime. The constructor builds three statement adapters (insert-or-replace, delete by id,
 * update by id) and hands them with the database to the base class through init. insert and
 * queryById run synchronously on the caller's thread. The package-level static accessors expose
 * the database and adapters to the HitGameDao_Impl$4 to $9 callables, and each of those wraps its
 * write in its own transaction.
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

import com.calnevio.base.database.entity.HitGameTable;

import java.util.Collections;
import java.util.List;

public final class HitGameDao_Impl extends BaseDao_Impl<HitGameTable> implements HitGameDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HitGameTable> __insertionAdapterOfHitGameTable;

    private final EntityDeletionOrUpdateAdapter<HitGameTable> __deletionAdapterOfHitGameTable;

    private final EntityDeletionOrUpdateAdapter<HitGameTable> __updateAdapterOfHitGameTable;

    public HitGameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHitGameTable = new EntityInsertionAdapter<HitGameTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes inserting an existing id overwrite that row's lastTime instead
                // of failing on the key.
                return "INSERT OR REPLACE INTO `hit_game_table` (`id`,`lastTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HitGameTable value) {
                // Bind indexes start at 1 and follow the column order in the query text.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLastTime());
            }
        };
        this.__deletionAdapterOfHitGameTable = new EntityDeletionOrUpdateAdapter<HitGameTable>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so any lastTime the entity carries plays no part in
                // choosing the row.
                return "DELETE FROM `hit_game_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HitGameTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfHitGameTable = new EntityDeletionOrUpdateAdapter<HitGameTable>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint failure, and the transaction around
                // it then rolls back.
                return "UPDATE OR ABORT `hit_game_table` SET `id` = ?,`lastTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HitGameTable value) {
                // The id is bound twice. Index 1 sets the new value and index 3 selects the row,
                // and both come from one entity, so the key itself never changes.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLastTime());
                stmt.bindLong(3, value.getId());
            }
        };
        // init receives the database and all three adapters. They must already be built at this
        // point, which is why it comes last.
        init(__db, __insertionAdapterOfHitGameTable, __deletionAdapterOfHitGameTable, __updateAdapterOfHitGameTable);
    }

    @Override
    public void insert(HitGameTable table) {
      // Room check that this blocking write is not made from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
        this.__insertionAdapterOfHitGameTable.insert(table);
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }

    }

    @Override
    public HitGameTable queryById(long id) {
        final String _sql = "SELECT * FROM hit_game_table WHERE id = ?";
        // The count 1 gives the pooled query one bind slot. The release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, and the lookup throws if the result lacks id or
            // lastTime.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
            final HitGameTable _result;
            // Only the first row is read. With no match the result is null; for example,
            // queryById(5) on a table without id 5 returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLastTime;
                _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                _result = new HitGameTable(_tmpId,_tmpLastTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and statement are released on every path, including an exception thrown
            // while reading.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * These static accessors let the separate callable classes reach the private database and
     * adapters.
     */
    static RoomDatabase getDb(HitGameDao_Impl impl) {
        return impl.__db;
    }

    static EntityDeletionOrUpdateAdapter getDeletionAdapter(HitGameDao_Impl impl) {
        return impl.__deletionAdapterOfHitGameTable;
    }

    static EntityInsertionAdapter getInsertionAdapter(HitGameDao_Impl impl) {
        return impl.__insertionAdapterOfHitGameTable;
    }

    static EntityDeletionOrUpdateAdapter getUpdateAdapter(HitGameDao_Impl impl) {
        return impl.__updateAdapterOfHitGameTable;
    }

    /**
     * Both columns map to long, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
