/*
 * Implements the reminder DAO on a Room database, building every operation on remind_table from
 * one RoomDatabase, three entity adapters and a set of shared prepared statements created once in
 * the constructor. Blocking writes assert they are not inside a suspending transaction, then run
 * inside begin, mark-successful and end steps. The suspend variants wrap the same steps in a
 * Callable passed to CoroutinesRoom.execute. Each statement acquired from a SharedSQLiteStatement
 * is released in a finally block after the transaction ends. Package-level static getters expose
 * the database, adapters and statements to the Callable classes kept in separate files.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.RemindTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemindDao_Impl extends BaseDao_Impl<RemindTable> implements RemindDao {
  // The database that every adapter and statement below is bound to, and the object that opens and
  // ends each transaction here.
  private final RoomDatabase __db;

  // Writes all four columns with INSERT OR REPLACE, so a row that conflicts with an existing one
  // on a unique key replaces it instead of failing.
  private final EntityInsertionAdapter<RemindTable> __insertionAdapterOfRemindTable;

  // Deletes by the pair qid and hash, so only those two fields of the passed RemindTable matter.
  private final EntityDeletionOrUpdateAdapter<RemindTable> __deletionAdapterOfRemindTable;

  // Locates the old row by qid and hash and rewrites all four columns; OR ABORT makes a constraint
  // conflict fail the statement, and a row with no match is left as it is, with nothing inserted.
  private final EntityDeletionOrUpdateAdapter<RemindTable> __updateAdapterOfRemindTable;

  // Shared by deleteByQid, deleteByQidCounted and the DeleteByQid callable; each acquires it,
  // binds qid, and must release it afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes rows by hash alone, whatever their qid; used by deleteByHash and deleteByHashSuspend.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidFromUpTo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidUpTo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidFrom;

  // Bound by deleteByHashRange with qid, then the lower hash bound, then the upper one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidHashRange;

  // The adapters and statements only hold SQL text here; in each bind, the position of a value
  // must match its placeholder in that adapter's createQuery.
  public RemindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemindTable = new EntityInsertionAdapter<RemindTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remind_table` (`qid`,`hash`,`from`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindTable value) {
        // Positions 1 to 4 follow the column list qid, hash, from, time; reordering either side
        // would write values into the wrong columns.
        stmt.bindLong(1, value.getQid());
        stmt.bindLong(2, value.getHash());
        stmt.bindLong(3, value.getFrom());
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__deletionAdapterOfRemindTable = new EntityDeletionOrUpdateAdapter<RemindTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `remind_table` WHERE `qid` = ? AND `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindTable value) {
        stmt.bindLong(1, value.getQid());
        stmt.bindLong(2, value.getHash());
      }
    };
    this.__updateAdapterOfRemindTable = new EntityDeletionOrUpdateAdapter<RemindTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `remind_table` SET `qid` = ?,`hash` = ?,`from` = ?,`time` = ? WHERE `qid` = ? AND `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindTable value) {
        // Positions 1 to 4 set the new values and 5 to 6 locate the row with the same qid and
        // hash. A RemindTable with qid 7 and hash 3 therefore updates only row (7, 3); changing
        // the key pair on the object makes it match a different row rather than renaming the old
        // one.
        stmt.bindLong(1, value.getQid());
        stmt.bindLong(2, value.getHash());
        stmt.bindLong(3, value.getFrom());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getQid());
        stmt.bindLong(6, value.getHash());
      }
    };
    this.__preparedStmtOfDeleteByQid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table WHERE hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidFromUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The from column is quoted because FROM is an SQL keyword; without the backticks the
        // statement would not parse.
        final String _query = "DELETE FROM remind_table WHERE qid = ? AND `from` = ? AND hash <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table WHERE qid = ? AND hash <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidFrom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table WHERE qid = ? AND `from` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidHashRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remind_table WHERE qid = ? AND hash >= ? AND hash <= ?";
        return _query;
      }
    };
    // Runs after all three adapters are assigned; calling it earlier would pass null fields.
    init(__db, __insertionAdapterOfRemindTable, __deletionAdapterOfRemindTable, __updateAdapterOfRemindTable);
  }

  @Override
  public void insert(final RemindTable item) {
    // Fails with an exception when the calling thread is inside a suspending transaction, where
    // this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back; the other blocking writes below follow the same pattern.
    try {
      __insertionAdapterOfRemindTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBlocking(final Collection<? extends RemindTable> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRemindTable.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByQid(final long qid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // a delete that throws still returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQid.release(_stmt);
    }
  }

  @Override
  public void deleteByHash(final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHash.release(_stmt);
    }
  }

  @Override
  public int deleteByQidUpToHash(final long qid, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQidUpTo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      // The count is returned from inside try; the finally block still ends the transaction and
      // releases the statement before the caller receives it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQidUpTo.release(_stmt);
    }
  }

  @Override
  public void deleteByQidAndUidUpToHash(final long qid, final long from, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQidFromUpTo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, from);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQidFromUpTo.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the SQL has no placeholders; one statement empties the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByQidCounted(final long qid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQid.release(_stmt);
    }
  }

  @Override
  public Integer count() {
    final String _sql = "SELECT COUNT(*) FROM remind_table";
    // The argument count is 0 because the SQL has no placeholders; the borrowed query is released
    // in finally together with the cursor, and the read runs outside any transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Object deleteByHashRange(final long qid, final long minHash, final long maxHash,
      Continuation<? super Integer> $completion) {
    // The true flag asks CoroutinesRoom to run this Callable as a transactional write; the
    // explicit begin and end inside it nest within that.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQidHashRange.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, qid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, minHash);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, maxHash);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns an int, which is boxed here to match the Callable's
          // Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByQidHashRange.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countSuspend(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remind_table";
    // Acquired outside the Callable but released inside it, in finally after the cursor closes, so
    // it is released only once the Callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<RemindTable>> $completion) {
    final String _sql = "SELECT `remind_table`.`qid` AS `qid`, `remind_table`.`hash` AS `hash`, `remind_table`.`from` AS `from`, `remind_table`.`time` AS `time` FROM remind_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<RemindTable>>() {
      @Override
      public List<RemindTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemindTable> _result = new ArrayList<RemindTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemindTable _item;
            final long _tmpQid;
            // Fixed positions 0 to 3 follow the SELECT list qid, hash, from, time; changing that
            // list requires changing these indexes, unlike the GetAll callable, which looks
            // columns up by name.
            _tmpQid = _cursor.getLong(0);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(1);
            final long _tmpFrom;
            _tmpFrom = _cursor.getLong(2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(3);
            _item = new RemindTable(_tmpQid,_tmpHash,_tmpFrom,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final RemindTable entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemindTable.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllSuspend(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
    }, p0);
  }

  @Override
  public Object deleteByHashSuspend(final long hash, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByHash.release(_stmt);
        }
      }
    }, p1);
  }

  // Accessors for the callables declared in their own files.
  static RoomDatabase getDatabase(RemindDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(RemindDao_Impl impl) {
    return impl.__deletionAdapterOfRemindTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(RemindDao_Impl impl) {
    return impl.__insertionAdapterOfRemindTable;
  }

  static SharedSQLiteStatement getDeleteAllStatement(RemindDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  static SharedSQLiteStatement getDeleteByQidStatement(RemindDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByQid;
  }

  static SharedSQLiteStatement getDeleteByQidHashRangeStatement(RemindDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByQidHashRange;
  }

  static SharedSQLiteStatement getDeleteByHashStatement(RemindDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByHash;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(RemindDao_Impl impl) {
    return impl.__updateAdapterOfRemindTable;
  }

  // Empty because every RemindTable column is bound and read as a long, so no type converter is
  // required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
