/*
 * Implements GroupHelperDao over the `group_helper` table of a Room database. The constructor
 * builds three entity adapters and two shared delete statements once, all against the same
 * RoomDatabase, and every write reuses them. Reads build a RoomSQLiteQuery on each call and map
 * each cursor row into a GroupHelperTable through its nine-argument constructor. Each write runs
 * between beginTransaction and endTransaction, so a thrown exception skips
 * setTransactionSuccessful and rolls the work back. Suspend variants hand the same work to
 * CoroutinesRoom.execute, which delivers the result through the Continuation. Blocking variants
 * first assert that no suspending transaction is open, and static accessors expose the private
 * fields to callables kept in separate classes.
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

import com.calnevio.base.database.entity.GroupHelperTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GroupHelperDao_Impl extends BaseDao_Impl<GroupHelperTable> implements GroupHelperDao {
  /**
   * The one database that every adapter, shared statement and query runs against; getDatabase also
   * hands it to the separate callable classes so they can open their own transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting an entity whose _id already exists
   * overwrites that row instead of failing on the key.
   */
  private final EntityInsertionAdapter<GroupHelperTable> __insertionAdapterOfGroupHelperTable;

  /**
   * Deletes by primary key only; every field of the passed entity except _id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GroupHelperTable> __deletionAdapterOfGroupHelperTable;

  /**
   * Rewrites all nine columns of the row whose _id matches the entity, and leaves every other row
   * alone.
   */
  private final EntityDeletionOrUpdateAdapter<GroupHelperTable> __updateAdapterOfGroupHelperTable;

  /**
   * Clears the whole table. A SharedSQLiteStatement hands out one reusable compiled statement, so
   * each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Removes only the rows with the given hash and gid whose ds is 0; matching rows with any other
   * ds value survive.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHashAndGid;

  /**
   * Builds each adapter and shared statement once per DAO, so their SQL is reused across calls
   * instead of being rebuilt for every write.
   */
  public GroupHelperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupHelperTable = new EntityInsertionAdapter<GroupHelperTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an _id of 0, which lets SQLite choose the key when
        // _id is the table's integer primary key. For example, get_id() 0 inserts a new row, while
        // get_id() 42 replaces the row whose _id is 42.
        return "INSERT OR REPLACE INTO `group_helper` (`_id`,`mid`,`hash`,`time`,`gid`,`uid`,`meta`,`status`,`ds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupHelperTable value) {
        // The placeholder order must match the column list in createQuery, from 1 for _id through
        // 9 for ds. Moving a column in one place without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.get_id());
        // mid and meta are the only fields bound with a null check; every other value goes through
        // bindLong as a number.
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getMid());
        }
        stmt.bindLong(3, value.getHash());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getGid());
        // The uid column is filled from getExecuted(), and every read passes the uid column back
        // as the sixth constructor argument.
        stmt.bindLong(6, value.getExecuted());
        if (value.getMeta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeta());
        }
        stmt.bindLong(8, value.getStatus());
        // ds takes getDelStatus(); the pending-row queries and deleteByHashAndGid select rows by
        // ds = 0.
        stmt.bindLong(9, value.getDelStatus());
      }
    };
    this.__deletionAdapterOfGroupHelperTable = new EntityDeletionOrUpdateAdapter<GroupHelperTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_helper` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupHelperTable value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfGroupHelperTable = new EntityDeletionOrUpdateAdapter<GroupHelperTable>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure ends this statement with an error. That
        // exception skips setTransactionSuccessful in the caller, so the surrounding transaction
        // rolls back.
        return "UPDATE OR ABORT `group_helper` SET `_id` = ?,`mid` = ?,`hash` = ?,`time` = ?,`gid` = ?,`uid` = ?,`meta` = ?,`status` = ?,`ds` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupHelperTable value) {
        // Placeholder 1 sets _id to the same value that placeholder 10 matches on, so this adapter
        // never changes a row's key.
        stmt.bindLong(1, value.get_id());
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getMid());
        }
        stmt.bindLong(3, value.getHash());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getGid());
        stmt.bindLong(6, value.getExecuted());
        if (value.getMeta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeta());
        }
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getDelStatus());
        // The tenth placeholder is the WHERE key; an entity whose _id matches no row updates
        // nothing and raises no error.
        stmt.bindLong(10, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so one execution removes every row whatever its ds or status.
        final String _query = "DELETE FROM group_helper";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHashAndGid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_helper WHERE hash = ? AND ds = 0 AND gid = ?";
        return _query;
      }
    };
    // Runs last so that BaseDao_Impl receives the three assigned adapters rather than nulls,
    // together with the database.
    init(__db, __insertionAdapterOfGroupHelperTable, __deletionAdapterOfGroupHelperTable, __updateAdapterOfGroupHelperTable);
  }

  @Override
  public Object insertSuspend(final GroupHelperTable t,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this callable as a write, so CoroutinesRoom runs it as a transaction;
    // the Unit result reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupHelperTable.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking form of insertSuspend; it runs on the caller's thread and uses the same
   * replace-on-conflict insert.
   */
  @Override
  public void insertBlocking(final GroupHelperTable group) {
    // Room throws here when a suspending transaction is open, so a blocking call cannot run inside
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupHelperTable.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSuspend(final GroupHelperTable t,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by _id only; an entity whose key matches no row deletes nothing, and the
          // transaction still commits.
          __deletionAdapterOfGroupHelperTable.handle(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final GroupHelperTable t,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches on _id and overwrites every column with the entity's current values.
          __updateAdapterOfGroupHelperTable.handle(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSuspend(final Collection<? extends GroupHelperTable> entities,
      final Continuation<? super Unit> $completion) {
    // All deletions share one transaction, so either every one commits or, if any throws, none
    // does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the bound delete once for each entity; an empty collection commits
          // an empty transaction.
          __deletionAdapterOfGroupHelperTable.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll(final Collection<? extends GroupHelperTable> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupHelperTable.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Collection<? extends GroupHelperTable> entities) {
    // Must not be called inside a suspending transaction; the assertion throws before any row
    // changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own _id within one transaction, so a constraint failure on
      // any of them rolls all of them back.
      __updateAdapterOfGroupHelperTable.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends GroupHelperTable> entities,
      final Continuation<? super Unit> $completion) {
    // Suspend form of updateAll; CoroutinesRoom runs the callable as a transaction and delivers
    // Unit through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGroupHelperTable.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByHashAndGid(final long hash, final long gid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire takes the shared compiled statement; hash and gid are bound before the
        // transaction opens, filling placeholders 1 and 2 in SQL order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHashAndGid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gid);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so matching no rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release runs after endTransaction and hands the shared statement back. Skipping it
          // would make the next acquire build a fresh statement instead of reusing this one.
          __preparedStmtOfDeleteByHashAndGid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public GroupHelperTable findByHashGidUid(final long hash, final long gid, final long uid) {
    // Blocking lookup that returns one row matching all three keys, or null when none matches.
    final String _sql = "SELECT * FROM group_helper WHERE hash = ? AND gid = ? AND uid=?";
    // Takes a pooled query with three argument slots, one for each placeholder; release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // Passes no cursor copy and no cancellation signal; the cursor is closed in finally before the
    // query is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column positions to the table's layout, so each index is looked up by
      // name. getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ds");
      final GroupHelperTable _result;
      // Only the first row is read. With no ORDER BY, if several rows share hash, gid and uid,
      // which one comes back depends on SQLite's scan order.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final byte[] _tmpMid;
        // NULL in mid or meta stays null; the numeric columns are read without null checks.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
        }
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpMeta;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDelStatus;
        _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
        // The constructor arguments follow column order: _id, mid, hash, time, gid, uid, meta,
        // status, ds.
        _result = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public List<GroupHelperTable> fetchAll() {
    // The explicit aliased column list fixes positions 0 through 8, so the cursor is read by index
    // without name lookups. ORDER BY _id DESC puts the newest ids first.
    final String _sql = "SELECT `group_helper`.`_id` AS `_id`, `group_helper`.`mid` AS `mid`, `group_helper`.`hash` AS `hash`, `group_helper`.`time` AS `time`, `group_helper`.`gid` AS `gid`, `group_helper`.`uid` AS `uid`, `group_helper`.`meta` AS `meta`, `group_helper`.`status` AS `status`, `group_helper`.`ds` AS `ds` FROM group_helper ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<GroupHelperTable> _result = new ArrayList<GroupHelperTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupHelperTable _item;
        final long _tmpId;
        // Positions follow the SELECT list, from 0 for _id through 8 for ds; adding or reordering
        // a selected column means shifting every index below.
        _tmpId = _cursor.getLong(0);
        final byte[] _tmpMid;
        if (_cursor.isNull(1)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(1);
        }
        final long _tmpHash;
        _tmpHash = _cursor.getLong(2);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(3);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(4);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(5);
        final String _tmpMeta;
        if (_cursor.isNull(6)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(6);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(7);
        final int _tmpDelStatus;
        _tmpDelStatus = _cursor.getInt(8);
        _item = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<GroupHelperTable>> $completion) {
    final String _sql = "SELECT `group_helper`.`_id` AS `_id`, `group_helper`.`mid` AS `mid`, `group_helper`.`hash` AS `hash`, `group_helper`.`time` AS `time`, `group_helper`.`gid` AS `gid`, `group_helper`.`uid` AS `uid`, `group_helper`.`meta` AS `meta`, `group_helper`.`status` AS `status`, `group_helper`.`ds` AS `ds` FROM group_helper ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks this as a read that is not wrapped in a transaction. The cancellation signal
    // lets a cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<GroupHelperTable>>() {
      @Override
      public List<GroupHelperTable> call() throws Exception {
        // The query was acquired before the callable was built and is released in this finally,
        // after the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GroupHelperTable> _result = new ArrayList<GroupHelperTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupHelperTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final byte[] _tmpMid;
            if (_cursor.isNull(1)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(1);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(3);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(4);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(5);
            final String _tmpMeta;
            if (_cursor.isNull(6)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(6);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(7);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(8);
            _item = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public Object getByHashGidUid(final long hash, final long gid, final long uid,
      final Continuation<? super GroupHelperTable> $completion) {
    // Suspend form of findByHashGidUid: same name-based column lookup, the first row only, and
    // null when nothing matches.
    final String _sql = "SELECT * FROM group_helper WHERE hash = ? AND gid = ? AND uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    // Arguments are bound on the calling thread before execute; the callable only runs the query
    // and maps the row.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<GroupHelperTable>() {
      @Override
      public GroupHelperTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ds");
          final GroupHelperTable _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final byte[] _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            _result = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public Object getByHashAndGid(final long hash, final long gid,
      final Continuation<? super List<GroupHelperTable>> $completion) {
    // Returns every row with this hash and gid whose ds is 0, which is the same set
    // deleteByHashAndGid removes. With no ORDER BY, the list order is unspecified.
    final String _sql = "SELECT * FROM group_helper WHERE hash = ? AND ds = 0 AND gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<GroupHelperTable>>() {
      @Override
      public List<GroupHelperTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ds");
          // Each matching row becomes one element; no match gives an empty list rather than null.
          final List<GroupHelperTable> _result = new ArrayList<GroupHelperTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupHelperTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final byte[] _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            _item = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public Object getByStatus(final int state,
      final Continuation<? super List<GroupHelperTable>> $completion) {
    // The argument is compared with ds, not with status. For example, getByStatus(0) returns the
    // rows the pending queries choose from, newest _id first.
    final String _sql = "SELECT * FROM group_helper WHERE ds = ? ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound with bindLong, so negative values pass through unchanged.
    _statement.bindLong(_argIndex, state);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<GroupHelperTable>>() {
      @Override
      public List<GroupHelperTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ds");
          final List<GroupHelperTable> _result = new ArrayList<GroupHelperTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupHelperTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final byte[] _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            _item = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public GroupHelperTable getLatestPendingNow() {
    // Among rows with ds 0, ORDER BY _id DESC LIMIT 1 picks the largest _id. For example, pending
    // rows with ids 3, 7 and 5 return 7; no pending row returns null.
    final String _sql = "SELECT `group_helper`.`_id` AS `_id`, `group_helper`.`mid` AS `mid`, `group_helper`.`hash` AS `hash`, `group_helper`.`time` AS `time`, `group_helper`.`gid` AS `gid`, `group_helper`.`uid` AS `uid`, `group_helper`.`meta` AS `meta`, `group_helper`.`status` AS `status`, `group_helper`.`ds` AS `ds` FROM group_helper WHERE ds = 0 ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking, so it refuses to run inside a suspending transaction; getLatestPending is the
    // suspend form.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupHelperTable _result;
      // LIMIT 1 yields at most one row, so moveToFirst alone decides between a row and null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final byte[] _tmpMid;
        if (_cursor.isNull(1)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(1);
        }
        final long _tmpHash;
        _tmpHash = _cursor.getLong(2);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(3);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(4);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(5);
        final String _tmpMeta;
        if (_cursor.isNull(6)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(6);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(7);
        final int _tmpDelStatus;
        _tmpDelStatus = _cursor.getInt(8);
        _result = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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
  public Object getLatestPending(final Continuation<? super GroupHelperTable> $completion) {
    // Uses the same SQL as getLatestPendingNow, so both pick the same row from the same data.
    final String _sql = "SELECT `group_helper`.`_id` AS `_id`, `group_helper`.`mid` AS `mid`, `group_helper`.`hash` AS `hash`, `group_helper`.`time` AS `time`, `group_helper`.`gid` AS `gid`, `group_helper`.`uid` AS `uid`, `group_helper`.`meta` AS `meta`, `group_helper`.`status` AS `status`, `group_helper`.`ds` AS `ds` FROM group_helper WHERE ds = 0 ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Read-only and cancellable like the other suspend queries; the row or null reaches the caller
    // through $completion.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<GroupHelperTable>() {
      @Override
      public GroupHelperTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GroupHelperTable _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final byte[] _tmpMid;
            if (_cursor.isNull(1)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(1);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(3);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(4);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(5);
            final String _tmpMeta;
            if (_cursor.isNull(6)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(6);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(7);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(8);
            _result = new GroupHelperTable(_tmpId,_tmpMid,_tmpHash,_tmpTime,_tmpGid,_tmpUid,_tmpMeta,_tmpStatus,_tmpDelStatus);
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

  // Accessors used by the callables compiled as separate classes.
  static RoomDatabase getDatabase(GroupHelperDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(GroupHelperDao_Impl impl) {
    return impl.__deletionAdapterOfGroupHelperTable;
  }

  /**
   * Gives callables in other classes, such as the bulk insert, the adapter that inserts with
   * replace-on-conflict.
   */
  static EntityInsertionAdapter getInsertionAdapter(GroupHelperDao_Impl impl) {
    return impl.__insertionAdapterOfGroupHelperTable;
  }

  /**
   * Any caller that acquires this statement must release it, as the delete-all callable does in
   * its finally.
   */
  static SharedSQLiteStatement getDeleteAllStatement(GroupHelperDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  /**
   * Hands out the statement behind deleteByHashAndGid, which keeps the ds = 0 filter; any caller
   * must pair acquire with release.
   */
  static SharedSQLiteStatement getDeleteByHashAndGidStatement(GroupHelperDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByHashAndGid;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(GroupHelperDao_Impl impl) {
    return impl.__updateAdapterOfGroupHelperTable;
  }

  /**
   * Returns an empty list because this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
