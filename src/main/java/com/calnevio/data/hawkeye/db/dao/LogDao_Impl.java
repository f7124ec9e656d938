/*
 * Implements LogDao on a Room database: each write opens a transaction on the shared __db, runs a
 * prebuilt adapter or shared statement, marks success, and ends the transaction in finally so that
 * a thrown exception rolls the write back. Reads borrow a pooled RoomSQLiteQuery, walk a Cursor,
 * convert the dict column through one JsonMapConverter, and close the cursor and release the query
 * in finally. The adapters and shared statements are built once in the constructor and reused; the
 * package-visible ones are also driven by the LogDao_Impl$6 to $11 Callables.
 */
package com.calnevio.data.hawkeye.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.data.hawkeye.db.converter.JsonMapConverter;
import com.calnevio.data.hawkeye.db.table.LogTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LogDao_Impl implements LogDao {
    /**
     * Package-visible, like the insertion, deletion and update adapters; the Callables in this
     * package read them directly.
     */
    final RoomDatabase __db;
    final EntityInsertionAdapter<LogTable> __insertionAdapterOfLogTable;
    /**
     * One converter instance serves both binding (mapToString) and reading (stringToMap) of the
     * dict column.
     */
    private final JsonMapConverter __jsonMapConverter = new JsonMapConverter();
    final EntityDeletionOrUpdateAdapter<LogTable> __deletionAdapterOfLogTable;
    final EntityDeletionOrUpdateAdapter<LogTable> __updateAdapterOfLogTable;
    /**
     * Shared statements compile their SQL once and hand it out through acquire, so every acquire
     * must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUniqueId;
    public LogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogTable = new EntityInsertionAdapter<LogTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a LogTable with id 0 is not stored
                // with key 0; OR REPLACE makes a row that hits a unique constraint, such as an
                // existing id, delete the old row before the new one goes in.
                return "INSERT OR REPLACE INTO `log_table` (`id`,`uniqueId`,`eventId`,`startTime`,`endTime`,`activeTime`,`uid`,`gender`,`flag`,`dict`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogTable value) {
                // Parameter positions must follow the column list in createQuery: 1 is id, 2
                // uniqueId, and so on up to 10 for dict.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUniqueId());
                stmt.bindLong(3, value.getEventId());
                stmt.bindLong(4, value.getStartTime());
                stmt.bindLong(5, value.getEndTime());
                stmt.bindLong(6, value.getActiveTime());
                stmt.bindLong(7, value.getUid());
                stmt.bindLong(8, value.getGender());
                stmt.bindLong(9, value.getFlag());
                final String _tmp;
                // A null string from the converter is bound as SQL NULL instead of being passed to
                // bindString.
                _tmp = __jsonMapConverter.mapToString(value.getDict());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
            }
        };
        this.__deletionAdapterOfLogTable = new EntityDeletionOrUpdateAdapter<LogTable>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id alone; the other fields of the passed LogTable play no
                // part.
                return "DELETE FROM `log_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfLogTable = new EntityDeletionOrUpdateAdapter<LogTable>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id equals the object's id; with no
                // matching row nothing changes, and OR ABORT makes a constraint violation fail the
                // statement.
                return "UPDATE OR ABORT `log_table` SET `id` = ?,`uniqueId` = ?,`eventId` = ?,`startTime` = ?,`endTime` = ?,`activeTime` = ?,`uid` = ?,`gender` = ?,`flag` = ?,`dict` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUniqueId());
                stmt.bindLong(3, value.getEventId());
                stmt.bindLong(4, value.getStartTime());
                stmt.bindLong(5, value.getEndTime());
                stmt.bindLong(6, value.getActiveTime());
                stmt.bindLong(7, value.getUid());
                stmt.bindLong(8, value.getGender());
                stmt.bindLong(9, value.getFlag());
                final String _tmp;
                _tmp = __jsonMapConverter.mapToString(value.getDict());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                // Parameter 11 is the WHERE id, so id is bound twice: once as the new value and
                // once to locate the row.
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same predicate as LogDao.deleteExpired: with expire 1000, a row with endTime
                // 1000 or with activeTime 0 is removed, while one with endTime 1001 and activeTime
                // 5 stays.
                String _query = "DELETE FROM log_table WHERE endTime <= ? OR activeTime <= 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUniqueId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches uniqueId, not the primary key id, so every row sharing that uniqueId is
                // removed together.
                String _query = "DELETE FROM log_table WHERE uniqueId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final LogTable data) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the inserted row; under REPLACE, any conflicting older row has
            // already been deleted at this point.
            long _result = __insertionAdapterOfLogTable.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final LogTable t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle's affected-row count is not passed back, so callers can't tell whether any
            // row matched the id.
            __updateAdapterOfLogTable.handle(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LogTable findByStartTime(final long startTime) {
        final String _sql = "SELECT * FROM log_table WHERE eventId = 5 AND startTime = ?";
        // Borrows a pooled query with one argument slot; finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        __db.assertNotSuspendingTransaction();
        // The query has no ORDER BY, so when several eventId 5 rows share a startTime, which one
        // comes first is left to SQLite.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTime");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final int _cursorIndexOfDict = CursorUtil.getColumnIndexOrThrow(_cursor, "dict");
            final LogTable _result;
            // Only the first row is mapped; an empty result gives null, matching the @Nullable on
            // LogDao.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUniqueId;
                _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final long _tmpActiveTime;
                _tmpActiveTime = _cursor.getLong(_cursorIndexOfActiveTime);
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final int _tmpGender;
                // gender is read with getInt, unlike the long columns around it.
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                final long _tmpFlag;
                _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
                final Map<String, String> _tmpDict;
                final String _tmp;
                // A NULL dict column reaches stringToMap as null.
                if (_cursor.isNull(_cursorIndexOfDict)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDict);
                }
                _tmpDict = __jsonMapConverter.stringToMap(_tmp);
                _result = new LogTable(_tmpId,_tmpUniqueId,_tmpEventId,_tmpStartTime,_tmpEndTime,_tmpActiveTime,_tmpUid,_tmpGender,_tmpFlag,_tmpDict);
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
    public List<LogTable> getAllEvents() {
        // The explicit aliased column list fixes positions 0 to 9, which the loop below reads by
        // index instead of by name; reordering this list without changing those indexes would put
        // values into the wrong fields.
        final String _sql = "SELECT `log_table`.`id` AS `id`, `log_table`.`uniqueId` AS `uniqueId`, `log_table`.`eventId` AS `eventId`, `log_table`.`startTime` AS `startTime`, `log_table`.`endTime` AS `endTime`, `log_table`.`activeTime` AS `activeTime`, `log_table`.`uid` AS `uid`, `log_table`.`gender` AS `gender`, `log_table`.`flag` AS `flag`, `log_table`.`dict` AS `dict` FROM log_table WHERE eventId = 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presized to the row count; with no eventId 5 rows this returns an empty list, not
            // null.
            final List<LogTable> _result = new ArrayList<LogTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LogTable _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                final long _tmpUniqueId;
                _tmpUniqueId = _cursor.getLong(1);
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(2);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(3);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(4);
                final long _tmpActiveTime;
                _tmpActiveTime = _cursor.getLong(5);
                final long _tmpUid;
                _tmpUid = _cursor.getLong(6);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(7);
                final long _tmpFlag;
                _tmpFlag = _cursor.getLong(8);
                final Map<String, String> _tmpDict;
                final String _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(9);
                }
                _tmpDict = __jsonMapConverter.stringToMap(_tmp);
                _item = new LogTable(_tmpId,_tmpUniqueId,_tmpEventId,_tmpStartTime,_tmpEndTime,_tmpActiveTime,_tmpUid,_tmpGender,_tmpFlag,_tmpDict);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteExpired(final long expire) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts and released only
        // after endTransaction, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expire);
        __db.beginTransaction();
        try {
            // The deleted-row count is discarded; deleting nothing is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpired.release(_stmt);
        }
    }

    @Override
    public void deleteByUniqueId(final long id) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release order as deleteExpired, with uniqueId as the
        // only argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUniqueId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUniqueId.release(_stmt);
        }
    }

    /**
     * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
