/*
 * Implements FtsDao over Room for the message_fts full-text table. Writes take FtsTable values and
 * go through three entity adapters and six shared statements, all built once in the constructor;
 * reads build a RoomSQLiteQuery per call and map each cursor row to an Fts. Each blocking method
 * first asserts that no suspending transaction is open, then wraps writes in begin,
 * setTransactionSuccessful and endTransaction. The Suspend variants and searchByQidListAndKeywords
 * hand the same work to CoroutinesRoom.execute, and the static accessors expose the database and
 * the delete and update adapters to the Callable classes in this package.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.Fts;
import com.calnevio.base.database.entity.FtsTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every adapter and shared statement is created once per DAO instance and reused across calls,
 * including by the package Callables that reach them through getDb, getDeletionAdapter and
 * getUpdateAdapter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtsDao_Impl extends BaseDao_Impl<FtsTable> implements FtsDao {
  // The database that every statement, adapter and query here runs against. getDb hands it to the
  // package Callables.
  private final RoomDatabase __db;

  // Inserts FtsTable rows and replaces any existing row with the same rowid.
  private final EntityInsertionAdapter<FtsTable> __insertionAdapterOfFtsTable;

  // Deletes rows by rowid. Only the package delete Callables and init use it.
  private final EntityDeletionOrUpdateAdapter<FtsTable> __deletionAdapterOfFtsTable;

  // Rewrites every column of the row found by rowid. Only the package update Callables and init
  // use it.
  private final EntityDeletionOrUpdateAdapter<FtsTable> __updateAdapterOfFtsTable;

  // Each SharedSQLiteStatement lends out one compiled statement. Every acquire below is paired
  // with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRowId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidAndFid;

  // Range deletes that remove the rows of one qid whose hash is at or below a bound. The other
  // statement also filters by fid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidUpToHash;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQidFidUpToHash;

  // Only builds the adapters and statements and passes them to the base class; no SQL runs here.
  public FtsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFtsTable = new EntityInsertionAdapter<FtsTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid. For example,
        // getRowId() 0 inserts a new row, while 42 replaces row 42 if it exists.
        return "INSERT OR REPLACE INTO `message_fts` (`rowid`,`qid`,`fid`,`hash`,`mt`,`time`,`text`,`anonymousHash`,`anonymousName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtsTable value) {
        // The bind order must match the column list: getFromUid fills fid, getMidHash fills hash,
        // and getTimestamp fills time.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getQid());
        stmt.bindLong(3, value.getFromUid());
        stmt.bindLong(4, value.getMidHash());
        stmt.bindLong(5, value.getMt());
        stmt.bindLong(6, value.getTimestamp());
        // The two string columns bind SQL NULL for null values; every other field is bound as a
        // long.
        if (value.getTextContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTextContent());
        }
        stmt.bindLong(8, value.getAnonymousHash());
        if (value.getAnonymousName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnonymousName());
        }
      }
    };
    this.__deletionAdapterOfFtsTable = new EntityDeletionOrUpdateAdapter<FtsTable>(__db) {
      @Override
      public String createQuery() {
        // Only rowid picks the row, so the other FtsTable fields have no effect on which row is
        // deleted.
        return "DELETE FROM `message_fts` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtsTable value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfFtsTable = new EntityDeletionOrUpdateAdapter<FtsTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint error stop the statement with an exception. The caller's
        // transaction then ends without success and rolls back.
        return "UPDATE OR ABORT `message_fts` SET `rowid` = ?,`qid` = ?,`fid` = ?,`hash` = ?,`mt` = ?,`time` = ?,`text` = ?,`anonymousHash` = ?,`anonymousName` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtsTable value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getQid());
        stmt.bindLong(3, value.getFromUid());
        stmt.bindLong(4, value.getMidHash());
        stmt.bindLong(5, value.getMt());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getTextContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTextContent());
        }
        stmt.bindLong(8, value.getAnonymousHash());
        if (value.getAnonymousName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnonymousName());
        }
        // The WHERE rowid gets the same value as parameter 1, so the row's rowid never changes
        // through this adapter.
        stmt.bindLong(10, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteByRowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These statements carry their own placeholders and are bound by the methods below, not by
        // an entity adapter.
        final String _query = "DELETE FROM message_fts WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_fts WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears every row of message_fts.
        final String _query = "DELETE FROM message_fts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidAndFid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_fts WHERE qid = ? AND fid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidUpToHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, with qid 7 and bound 10, rows of qid 7 with hash 5 and 10 go, while hash 15
        // and rows of other qids stay.
        final String _query = "DELETE FROM message_fts WHERE qid = ? AND hash <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQidFidUpToHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_fts WHERE qid = ? AND fid = ? AND hash <= ?";
        return _query;
      }
    };
    // Hands the database and the three adapters to the BaseDao_Impl base. It runs last, so every
    // field is assigned by then.
    init(__db, __insertionAdapterOfFtsTable, __deletionAdapterOfFtsTable, __updateAdapterOfFtsTable);
  }

  @Override
  public void insert(final FtsTable table) {
    // Throws if called from inside a suspending Room transaction, where this blocking transaction
    // must not be started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses INSERT OR REPLACE, so a clashing rowid overwrites the old row instead of failing.
      __insertionAdapterOfFtsTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRowId(final long rowId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. The release in finally
    // returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the shared statement is freed on both
      // success and failure.
      __preparedStmtOfDeleteByRowId.release(_stmt);
    }
  }

  @Override
  public void deleteByQid(final long qid) {
    __db.assertNotSuspendingTransaction();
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

  // Removes every row in one transaction. The statement needs no bound arguments.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void insertAll(final Collection<? extends FtsTable> tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any row rolls back the whole batch.
      __insertionAdapterOfFtsTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the up-to-hash delete removed. For example, qid 7 with hashes 5, 10 and
  // 15 and a hash of 10 deletes two rows and returns 2.
  @Override
  public int deleteByQidAndHash(final long qid, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQidUpToHash.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows changed, which this method returns after the
      // commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQidUpToHash.release(_stmt);
    }
  }

  // Same as deleteByQidAndHash but also restricted to fid equal to fromId. It returns the count of
  // deleted rows.
  @Override
  public int deleteByQidAndHashCount(final long qid, final long fromId, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQidFidUpToHash.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQidFidUpToHash.release(_stmt);
    }
  }

  @Override
  public List<Fts> searchByQidAndKeywords(final long qid, final String keywords) {
    // MATCH applies the full-text query syntax to the text column, and the qid filter narrows the
    // results to one value.
    final String _sql = "SELECT * FROM message_fts WHERE (qid = ?) AND (text MATCH ?)";
    // Acquires a query object from Room's pool sized for two arguments. It is released in finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    _argIndex = 2;
    // A null keywords value is bound as SQL NULL rather than throwing.
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    // The check comes after binding but before the query runs, so the pooled query is not released
    // if it throws here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
      final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
      // No matching rows gives an empty list, never null.
      final List<Fts> _result = new ArrayList<Fts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fts _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final long _tmpAnonymousHash;
        _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
        final String _tmpAnonymousName;
        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
          _tmpAnonymousName = null;
        } else {
          _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
        }
        _item = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<Fts> searchByKeywords(final String keywords) {
    // Matches keywords across every qid, with no other filter.
    final String _sql = "SELECT * FROM message_fts WHERE text MATCH ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
      final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
      final List<Fts> _result = new ArrayList<Fts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fts _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final long _tmpAnonymousHash;
        _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
        final String _tmpAnonymousName;
        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
          _tmpAnonymousName = null;
        } else {
          _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
        }
        _item = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Fts> searchByQidKeywordsAndTimeRange(final long qid, final String keywords,
      final long startTime, final long endTime) {
    // Both time bounds are inclusive. For example, start 100 and end 200 keep rows timed 100 and
    // 200, while start greater than end yields an empty list.
    final String _sql = "SELECT * FROM message_fts WHERE (qid = ?) AND (text MATCH ?) AND (time >= ?) AND (time <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    _argIndex = 2;
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
      final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
      final List<Fts> _result = new ArrayList<Fts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fts _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final long _tmpAnonymousHash;
        _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
        final String _tmpAnonymousName;
        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
          _tmpAnonymousName = null;
        } else {
          _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
        }
        _item = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Fts> findByQidAndTimeRange(final long qid, final long startTime, final long endTime) {
    // A plain range read with no full-text match. Both time bounds are inclusive, as in the
    // keyword search.
    final String _sql = "SELECT * FROM message_fts WHERE (qid = ?) AND (time >= ?) AND (time <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
      final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
      final List<Fts> _result = new ArrayList<Fts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fts _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final long _tmpAnonymousHash;
        _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
        final String _tmpAnonymousName;
        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
          _tmpAnonymousName = null;
        } else {
          _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
        }
        _item = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns either the result or Kotlin's suspension marker, as a suspend function compiled to
  // Java does. The result list is delivered through $completion.
  @Override
  public Object searchByQidListAndKeywords(final List<Long> qidList, final String keywords,
      final Continuation<? super List<Fts>> $completion) {
    // Builds the IN list at run time with one placeholder per qid. For example, three qids give
    // "qid IN (?,?,?) AND text MATCH ?" with four arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message_fts WHERE qid IN (");
    final int _inputSize = qidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND text MATCH ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Adds one slot for the keywords after the qids.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : qidList) {
      // A null element is bound as SQL NULL, which never equals any qid, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The keywords always take the slot after the last qid, which is index 4 for three qids.
    _argIndex = 1 + _inputSize;
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so this read runs without a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Fts>>() {
      @Override
      public List<Fts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
          final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
          final List<Fts> _result = new ArrayList<Fts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Fts _item_1;
            final long _tmpQid;
            _tmpQid = _cursor.getLong(_cursorIndexOfQid);
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final int _tmpMt;
            _tmpMt = _cursor.getInt(_cursorIndexOfMt);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final long _tmpAnonymousHash;
            _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
            final String _tmpAnonymousName;
            if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
              _tmpAnonymousName = null;
            } else {
              _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
            }
            _item_1 = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the Callable, after the query has run, not when this
          // method returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Accessors used by the callables declared in separate files of this package.
  static RoomDatabase getDb(FtsDao_Impl impl) {
    return impl.__db;
  }

  // Returns a raw type; the package Callables pass FtsTable values to it.
  static EntityDeletionOrUpdateAdapter getDeletionAdapter(FtsDao_Impl impl) {
    return impl.__deletionAdapterOfFtsTable;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(FtsDao_Impl impl) {
    return impl.__updateAdapterOfFtsTable;
  }

  // No type converters are needed, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteByRowIdSuspend(final long rowId, final Continuation<? super Unit> $completion) {
    // With inTransaction true, Room runs the Callable on its transaction executor. This uses the
    // same statement and steps as deleteByRowId, without the suspending-transaction check.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the Callable, so the shared statement is held only while the Callable
        // runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rowId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRowId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByQidSuspend(final long qid, final Continuation<? super Unit> $completion) {
    // This is the suspending form of deleteByQid. It acquires, binds and releases the statement
    // inside the Callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByQid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final FtsTable table, final Continuation<? super Unit> $completion) {
    // This is the suspending form of insert. It keeps the same replace-on-conflict insert and
    // single transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFtsTable.insert(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSuspend(final Continuation<? super Unit> $completion) {
    // This is the suspending form of deleteAll. It empties the whole table inside Room's
    // transaction executor.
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
    }, $completion);
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends FtsTable> tables,
      final Continuation<? super Unit> $completion) {
    // This is the suspending form of insertAll. The whole collection is inserted in one
    // transaction, so a failure leaves none of the rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFtsTable.insert(tables);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
