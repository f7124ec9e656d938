/*
 * Stores and reads conversation summary rows in the SQLite table conversation_histories through
 * Room, turning each 19-column row into a ConversationListTable and back. Writes use three entity
 * adapters (insert-or-replace, delete by qid, update by qid) or shared precompiled UPDATE and
 * DELETE statements, each run inside its own transaction that commits only after
 * setTransactionSuccessful. Reads acquire a RoomSQLiteQuery, walk a cursor and rebuild entities
 * field by field. Many operations come in two forms: a suspending one that hands a Callable to
 * CoroutinesRoom.execute, and a blocking one that runs on the caller's thread. Acquired
 * statements, queries and cursors are always returned or closed in finally blocks.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.calnevio.base.database.entity.ConversationListTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor: the database, the three entity adapters
 * and the shared statements. Query methods, in contrast, build a fresh RoomSQLiteQuery on every
 * call and give it back when the cursor is done, so no per-query state lives on the instance
 * between calls.
 */
public final class ConversationListDao_Impl extends BaseDao_Impl<ConversationListTable> implements ConversationListDao {
  /**
   * Every adapter, shared statement, query and transaction in this class goes through this one
   * database. Because each write calls beginTransaction on it, a write made while the caller
   * already holds a transaction on the same database joins that outer transaction instead of
   * committing on its own.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a unique key is
   * replaced instead of raising an error. Used by insertSuspend, insertAllSuspend and insert2, and
   * handed to the base class through init.
   */
  private final EntityInsertionAdapter<ConversationListTable> __insertionAdapterOfConversationListTable;

  /**
   * Matches rows by qid alone; every other field of the passed entity is ignored. A stale copy of
   * a conversation therefore still deletes the current row with the same qid.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationListTable> __deletionAdapterOfConversationListTable;

  /**
   * Overwrites all 19 columns of the row whose qid equals the entity's qid. Used by updateSuspend,
   * updateAllSuspend and update, and also handed to the base class through init.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationListTable> __updateAdapterOfConversationListTable;

  /**
   * Shared by deleteByQid and deleteConversationBlocking, so both forms run the same compiled
   * DELETE.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQid;

  /**
   * Shared by deleteAll and deleteAllConversationsBlocking; it has no parameters to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used only by updateReadMarker. It sets rom with no comparison, unlike the statement in
   * __preparedStmtOfUpdateRomIfBehind, so a smaller value can replace a larger one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRom;

  /**
   * Shared by clearDraft and clearDraftBlocking. Despite those names, the SQL it holds touches
   * only the lmd column.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearLmd;

  /**
   * Used only by updateReadMarkerIfBehind. It writes rom only when the stored value is lower than
   * the new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRomIfBehind;

  /**
   * Shared by updateUnreadCountIncrease and updateUnreadCountIncreaseIoThread, which both bind the
   * delta first and the qid second.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddCount;

  private final SharedSQLiteStatement __preparedStmtOfSetCount;

  /**
   * Shared by updateAtTime and updateAtTimeBlocking; the new at value goes in position 1 and qid
   * in position 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAt;

  private final SharedSQLiteStatement __preparedStmtOfResetAtAndCount;

  /**
   * Shared by resetAtCountRom and markConversationReadBlocking, so the suspending and blocking
   * mark-as-read paths write exactly the same three columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetAtCountRom;

  /**
   * Shared by resetUnreadCount and resetUnreadCountBlocking; it clears count only and leaves at
   * and rom as they are.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetCount;

  /**
   * Used only by updateNickname; the nickname may be bound as NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNickname;

  /**
   * Builds each adapter and shared statement around the given database. The SQL text is supplied
   * through createQuery overrides, and Room compiles it when a statement is first acquired, not at
   * this point, so constructing the DAO does no database work.
   */
  public ConversationListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationListTable = new EntityInsertionAdapter<ConversationListTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind positions below: 1 id, 2 qid, 3 type, 4 nickname, 5 ts, 6
        // top, 7 at, 8 draft, 9 rom, 10 lid, 11 lfi, 12 lfn, 13 decrypt, 14 dt_error, 15 lmd, 16
        // sent, 17 receipt, 18 count, 19 hitByte. A new column has to be added here, to the
        // placeholder list and to bind together, or values shift into the wrong columns.
        return "INSERT OR REPLACE INTO `conversation_histories` (`id`,`qid`,`type`,`nickname`,`ts`,`top`,`at`,`draft`,`rom`,`lid`,`lfi`,`lfn`,`decrypt`,`dt_error`,`lmd`,`sent`,`receipt`,`count`,`hitByte`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 19 placeholders from the entity in the order of the column list. The nullable
      // text fields and the blob get an explicit bindNull, because Android's statement binding
      // rejects a Java null passed to bindString or bindBlob. Booleans become 1 or 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationListTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQid());
        statement.bindLong(3, entity.getType());
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNickname());
        }
        // ts takes the value of getLastTimestamp; getLatestConversations,
        // getRecentPrivateConversations, getActiveConversationIds and querySortTime all read or
        // sort on this column.
        statement.bindLong(5, entity.getLastTimestamp());
        final int _tmp;
        // top is stored as an integer, true as 1 and false as 0. getTopConversations and
        // getTopConversationIds filter on top = 1, so a row stored with any other non-zero value
        // would still map back to true but be left out of those lists.
        _tmp = entity.isTop() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // at comes from getAtHash. updateAtTime writes the same column, and the reset statements
        // set it back to 0.
        statement.bindLong(7, entity.getAtHash());
        if (entity.getDraft() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDraft());
        }
        // rom comes from getLastReadKey. It is the same column that getReadMarker returns and that
        // the read-marker update statements change.
        statement.bindLong(9, entity.getLastReadKey());
        // lid comes from getLastMsgId; several list queries sort on it in descending order.
        statement.bindLong(10, entity.getLastMsgId());
        statement.bindLong(11, entity.getLastFromId());
        if (entity.getLastFromName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastFromName());
        }
        final int _tmp_1;
        // decrypt is stored as 1 or 0 in the same way as top, and is mapped back as true for any
        // non-zero value.
        _tmp_1 = entity.getDecryptResult() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        statement.bindLong(14, entity.getDecryptError());
        if (entity.getLastMsgDisplay() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastMsgDisplay());
        }
        statement.bindLong(16, entity.getSentStatus());
        statement.bindLong(17, entity.getReceiptStatus());
        // count is stored as given. The add, set and reset statements change it later without
        // rewriting the whole row.
        statement.bindLong(18, entity.getCount());
        if (entity.getHitByte() == null) {
          statement.bindNull(19);
        } else {
          // hitByte is stored as a BLOB and read back with getBlob, with no conversion in either
          // direction.
          statement.bindBlob(19, entity.getHitByte());
        }
      }
    };
    this.__deletionAdapterOfConversationListTable = new EntityDeletionOrUpdateAdapter<ConversationListTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches only on qid, which is why the bind below reads nothing but getQid.
        return "DELETE FROM `conversation_histories` WHERE `qid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationListTable entity) {
        statement.bindLong(1, entity.getQid());
      }
    };
    this.__updateAdapterOfConversationListTable = new EntityDeletionOrUpdateAdapter<ConversationListTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, id and qid included, from the entity, and matches the row by the qid
        // bound in position 20. If no row has that qid, nothing changes and no error is raised. OR
        // ABORT makes a constraint violation abort just this statement, and the exception then
        // reaches the enclosing transaction.
        return "UPDATE OR ABORT `conversation_histories` SET `id` = ?,`qid` = ?,`type` = ?,`nickname` = ?,`ts` = ?,`top` = ?,`at` = ?,`draft` = ?,`rom` = ?,`lid` = ?,`lfi` = ?,`lfn` = ?,`decrypt` = ?,`dt_error` = ?,`lmd` = ?,`sent` = ?,`receipt` = ?,`count` = ?,`hitByte` = ? WHERE `qid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationListTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQid());
        statement.bindLong(3, entity.getType());
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNickname());
        }
        statement.bindLong(5, entity.getLastTimestamp());
        final int _tmp;
        _tmp = entity.isTop() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getAtHash());
        if (entity.getDraft() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDraft());
        }
        statement.bindLong(9, entity.getLastReadKey());
        statement.bindLong(10, entity.getLastMsgId());
        statement.bindLong(11, entity.getLastFromId());
        if (entity.getLastFromName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastFromName());
        }
        final int _tmp_1;
        _tmp_1 = entity.getDecryptResult() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        statement.bindLong(14, entity.getDecryptError());
        if (entity.getLastMsgDisplay() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastMsgDisplay());
        }
        statement.bindLong(16, entity.getSentStatus());
        statement.bindLong(17, entity.getReceiptStatus());
        statement.bindLong(18, entity.getCount());
        if (entity.getHitByte() == null) {
          statement.bindNull(19);
        } else {
          statement.bindBlob(19, entity.getHitByte());
        }
        // Position 20 receives the same value as position 2, so the SET of qid is a no-op for the
        // matched row. This update cannot move a conversation to a different qid.
        statement.bindLong(20, entity.getQid());
      }
    };
    this.__preparedStmtOfDeleteByQid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM conversation_histories WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM conversation_histories";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unconditional write of rom: with a stored value of 20, binding 12 leaves 12.
        final String _query = "UPDATE conversation_histories SET rom = ? WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLmd = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes an empty text value into lmd, not NULL. A cleared row therefore maps back with a
        // non-null lastMsgDisplay, and the draft column is not changed.
        final String _query = "UPDATE conversation_histories SET lmd = '' WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRomIfBehind = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // rom is bound twice: once as the new value and once in the comparison. With a stored rom
        // of 10, passing 15 writes 15, while passing 8 or 10 changes nothing. A NULL rom is never
        // updated, because NULL < 15 is not true in SQL.
        final String _query = "UPDATE conversation_histories SET rom = ? WHERE qid = ? AND rom < ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds the bound delta in SQL, so the read and the write happen in one statement with no
        // separate read step. Example: a stored count of 3 plus a delta of 2 gives 5, and a delta
        // of -1 gives 2. A NULL count stays NULL because NULL + 2 is NULL.
        final String _query = "UPDATE conversation_histories SET count = (count + ?) WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_histories SET count = ? WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_histories SET at = ? WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAtAndCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_histories SET at = 0, count = 0 WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAtCountRom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears at and count to 0 and sets rom to the bound value in one statement, so the three
        // columns always change together.
        final String _query = "UPDATE conversation_histories SET at = 0, count = 0, rom = ? WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_histories SET count = 0 WHERE qid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNickname = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The nickname can be bound as NULL, which stores SQL NULL; getters then map it back to a
        // null nickname.
        final String _query = "UPDATE conversation_histories SET nickname = ? WHERE qid = ?";
        return _query;
      }
    };
    // Gives the database and the three entity adapters built above to the inherited init. It runs
    // last, so every adapter it receives already exists.
    init(__db, __insertionAdapterOfConversationListTable, __deletionAdapterOfConversationListTable, __updateAdapterOfConversationListTable);
  }

  /**
   * Runs the insert through CoroutinesRoom.execute with inTransaction set to true, and resumes the
   * continuation with Unit when done. Inside, the Callable opens its own transaction, so the row
   * is committed as one step. If insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  @Override
  public Object insertSuspend(final ConversationListTable conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationListTable.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All entities in the collection are written inside one transaction. If one insert throws, none
   * of the rows from this call are kept. An empty collection commits a transaction that changes
   * nothing.
   */
  @Override
  public Object insertAllSuspend(final Collection<? extends ConversationListTable> conversations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationListTable.insert(conversations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates the row with the entity's qid, using every column from the entity. A conversation with
   * no matching row is left unwritten, with no error; use an insert for rows that may not exist
   * yet.
   */
  @Override
  public Object updateSuspend(final ConversationListTable conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfConversationListTable.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Applies the update adapter to each entity inside a single transaction, so the batch commits or
   * rolls back as a whole. Entities whose qid has no row are skipped without error.
   */
  @Override
  public Object updateAllSuspend(final Collection<? extends ConversationListTable> conversations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfConversationListTable.handleMultiple(conversations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row for qid. The qid is bound before the transaction opens, and the finally block
   * ends the transaction before giving the shared statement back. Either step still runs if
   * execution throws.
   */
  @Override
  public Object deleteByQid(final long qid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; the matching release in the finally
        // block returns it so the next caller can reuse it.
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
    }, continuation);
  }

  /**
   * Removes every row in the table inside one transaction and resumes with Unit; an empty table is
   * not an error.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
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
    }, continuation);
  }

  /**
   * Blanks the lmd column for qid through the shared ClearLmd statement. The draft column is not
   * touched by this call, whatever the method name suggests.
   */
  @Override
  public Object clearDraft(final long qid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLmd.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearLmd.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Adds count to the unread count of qid and returns the number of rows changed, which is 0 when
   * there is no row for qid. A negative count lowers the total, and nothing keeps the result from
   * dropping below zero.
   */
  @Override
  public Object updateUnreadCountIncrease(final long qid, final int count,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the UPDATE changed. The value is boxed to
          // Integer because the continuation expects an object.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same arithmetic as updateUnreadCountIncrease, but it runs on the calling thread and returns
   * the changed-row count directly. Room's statement acquire refuses the main thread unless the
   * database allows main-thread queries.
   */
  @Override
  public int updateUnreadCountIncreaseIoThread(final long qid, final int count) {
    // Room's check that this blocking call is not made from inside a suspending transaction, which
    // a direct call on this thread would bypass.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddCount.release(_stmt);
    }
  }

  /**
   * Writes the given at value for qid and leaves count and rom as they are. Compare
   * resetAtCountRom, which sets at to 0 together with the other two.
   */
  @Override
  public Object updateAtTime(final long qid, final long at,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, at);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAt.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Marks a conversation as read in one statement: at and count become 0 and rom becomes
   * readMarker. readMarker is bound first and qid second, matching the order of the ? marks in the
   * SQL. rom is set even when readMarker is lower than the stored value.
   */
  @Override
  public Object resetAtCountRom(final long qid, final long readMarker,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAtCountRom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, readMarker);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetAtCountRom.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Zeroes only the count column for qid. at and rom are kept, so an @ marker survives this call.
   */
  @Override
  public Object resetUnreadCount(final long qid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Replaces the nickname of qid. A null nickname is bound with bindNull, which clears the column
   * to NULL.
   */
  @Override
  public Object updateNickname(final long qid, final String nickname,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNickname.acquire();
        int _argIndex = 1;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, qid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNickname.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every row, newest lid first. The SELECT names all 19 columns in a fixed order, so the
   * loop reads them by position 0 to 18 without looking up indexes. An empty table gives an empty
   * list, not null.
   */
  @Override
  public Object getAllConversations(final Continuation<? super List<ConversationListTable>> p1) {
    final String _sql = "SELECT `conversation_histories`.`id` AS `id`, `conversation_histories`.`qid` AS `qid`, `conversation_histories`.`type` AS `type`, `conversation_histories`.`nickname` AS `nickname`, `conversation_histories`.`ts` AS `ts`, `conversation_histories`.`top` AS `top`, `conversation_histories`.`at` AS `at`, `conversation_histories`.`draft` AS `draft`, `conversation_histories`.`rom` AS `rom`, `conversation_histories`.`lid` AS `lid`, `conversation_histories`.`lfi` AS `lfi`, `conversation_histories`.`lfn` AS `lfn`, `conversation_histories`.`decrypt` AS `decrypt`, `conversation_histories`.`dt_error` AS `dt_error`, `conversation_histories`.`lmd` AS `lmd`, `conversation_histories`.`sent` AS `sent`, `conversation_histories`.`receipt` AS `receipt`, `conversation_histories`.`count` AS `count`, `conversation_histories`.`hitByte` AS `hitByte` FROM conversation_histories ORDER BY lid DESC";
    // Takes a pooled query object with no bind arguments; the release in the finally block gives
    // it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is tied to the coroutine, so cancelling the caller can stop the query while it
    // runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not need a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationListTable>>() {
      @Override
      @NonNull
      public List<ConversationListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sizing the list to the cursor's row count avoids regrowing it while rows are
          // added.
          final List<ConversationListTable> _result = new ArrayList<ConversationListTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationListTable _item;
            final long _tmpId;
            // Position 0 is id because the SELECT list starts with id. If the SELECT list is
            // reordered, every index in this loop has to move with it.
            _tmpId = _cursor.getLong(0);
            final long _tmpQid;
            _tmpQid = _cursor.getLong(1);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            final String _tmpNickname;
            if (_cursor.isNull(3)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(3);
            }
            final long _tmpLastTimestamp;
            _tmpLastTimestamp = _cursor.getLong(4);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            // Any non-zero integer maps to true, so a stored 2 reads as top; only 0 reads as
            // false.
            _tmpTop = _tmp != 0;
            final long _tmpAtHash;
            _tmpAtHash = _cursor.getLong(6);
            final String _tmpDraft;
            if (_cursor.isNull(7)) {
              _tmpDraft = null;
            } else {
              _tmpDraft = _cursor.getString(7);
            }
            final long _tmpLastReadKey;
            _tmpLastReadKey = _cursor.getLong(8);
            final long _tmpLastMsgId;
            _tmpLastMsgId = _cursor.getLong(9);
            final long _tmpLastFromId;
            _tmpLastFromId = _cursor.getLong(10);
            final String _tmpLastFromName;
            if (_cursor.isNull(11)) {
              _tmpLastFromName = null;
            } else {
              _tmpLastFromName = _cursor.getString(11);
            }
            final boolean _tmpDecryptResult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _tmpDecryptResult = _tmp_1 != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(13);
            final String _tmpLastMsgDisplay;
            if (_cursor.isNull(14)) {
              _tmpLastMsgDisplay = null;
            } else {
              _tmpLastMsgDisplay = _cursor.getString(14);
            }
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(15);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(16);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(17);
            final byte[] _tmpHitByte;
            if (_cursor.isNull(18)) {
              _tmpHitByte = null;
            } else {
              _tmpHitByte = _cursor.getBlob(18);
            }
            // Constructor arguments follow the entity's parameter order: id, qid, type, nickname,
            // ts, top, at, draft, rom, lid, lfi, lfn, decrypt, dt_error, lmd, sent, receipt,
            // count, hitByte.
            _item = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query is returned to the pool. Both steps run
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getTopConversations(final Continuation<? super List<ConversationListTable>> p1) {
    // Same mapping as getAllConversations, limited to rows where top = 1 and type = 1. A row with
    // top = 1 and type = 3 is excluded here, although getTopConversationIds would include its qid.
    final String _sql = "SELECT `conversation_histories`.`id` AS `id`, `conversation_histories`.`qid` AS `qid`, `conversation_histories`.`type` AS `type`, `conversation_histories`.`nickname` AS `nickname`, `conversation_histories`.`ts` AS `ts`, `conversation_histories`.`top` AS `top`, `conversation_histories`.`at` AS `at`, `conversation_histories`.`draft` AS `draft`, `conversation_histories`.`rom` AS `rom`, `conversation_histories`.`lid` AS `lid`, `conversation_histories`.`lfi` AS `lfi`, `conversation_histories`.`lfn` AS `lfn`, `conversation_histories`.`decrypt` AS `decrypt`, `conversation_histories`.`dt_error` AS `dt_error`, `conversation_histories`.`lmd` AS `lmd`, `conversation_histories`.`sent` AS `sent`, `conversation_histories`.`receipt` AS `receipt`, `conversation_histories`.`count` AS `count`, `conversation_histories`.`hitByte` AS `hitByte` FROM conversation_histories WHERE top = 1 AND type = 1 ORDER BY lid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationListTable>>() {
      @Override
      @NonNull
      public List<ConversationListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConversationListTable> _result = new ArrayList<ConversationListTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationListTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpQid;
            _tmpQid = _cursor.getLong(1);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            final String _tmpNickname;
            if (_cursor.isNull(3)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(3);
            }
            final long _tmpLastTimestamp;
            _tmpLastTimestamp = _cursor.getLong(4);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            _tmpTop = _tmp != 0;
            final long _tmpAtHash;
            _tmpAtHash = _cursor.getLong(6);
            final String _tmpDraft;
            if (_cursor.isNull(7)) {
              _tmpDraft = null;
            } else {
              _tmpDraft = _cursor.getString(7);
            }
            final long _tmpLastReadKey;
            _tmpLastReadKey = _cursor.getLong(8);
            final long _tmpLastMsgId;
            _tmpLastMsgId = _cursor.getLong(9);
            final long _tmpLastFromId;
            _tmpLastFromId = _cursor.getLong(10);
            final String _tmpLastFromName;
            if (_cursor.isNull(11)) {
              _tmpLastFromName = null;
            } else {
              _tmpLastFromName = _cursor.getString(11);
            }
            final boolean _tmpDecryptResult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _tmpDecryptResult = _tmp_1 != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(13);
            final String _tmpLastMsgDisplay;
            if (_cursor.isNull(14)) {
              _tmpLastMsgDisplay = null;
            } else {
              _tmpLastMsgDisplay = _cursor.getString(14);
            }
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(15);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(16);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(17);
            final byte[] _tmpHitByte;
            if (_cursor.isNull(18)) {
              _tmpHitByte = null;
            } else {
              _tmpHitByte = _cursor.getBlob(18);
            }
            _item = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns up to limit rows, highest ts first. Because it uses SELECT *, column positions depend
   * on the table layout, so each index is looked up by name first. A limit of 0 returns an empty
   * list. In SQLite a negative LIMIT means no upper bound, so -1 returns every row.
   */
  @Override
  public Object getLatestConversations(final int limit,
      final Continuation<? super List<ConversationListTable>> p2) {
    final String _sql = "SELECT * FROM conversation_histories ORDER BY ts DESC LIMIT ?";
    // The 1 reserves space for the single LIMIT argument that is bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationListTable>>() {
      @Override
      @NonNull
      public List<ConversationListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the table has no id column, so a schema without it
          // fails here and not later with a wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfAtHash = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
          // rom is read into lastReadKey; the column names and entity names differ throughout this
          // mapping.
          final int _cursorIndexOfLastReadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
          final int _cursorIndexOfLastFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi");
          final int _cursorIndexOfLastFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "lfn");
          final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfLastMsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "lmd");
          final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHitByte = CursorUtil.getColumnIndexOrThrow(_cursor, "hitByte");
          // Mapping below this point matches the other full-row reads, except that each value is
          // read through the looked-up indexes.
          final List<ConversationListTable> _result = new ArrayList<ConversationListTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationListTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQid;
            _tmpQid = _cursor.getLong(_cursorIndexOfQid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpLastTimestamp;
            _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
            final boolean _tmpIsTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp != 0;
            final long _tmpAtHash;
            _tmpAtHash = _cursor.getLong(_cursorIndexOfAtHash);
            final String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
              _tmpDraft = null;
            } else {
              _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }
            final long _tmpLastReadKey;
            _tmpLastReadKey = _cursor.getLong(_cursorIndexOfLastReadKey);
            final long _tmpLastMsgId;
            _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
            final long _tmpLastFromId;
            _tmpLastFromId = _cursor.getLong(_cursorIndexOfLastFromId);
            final String _tmpLastFromName;
            if (_cursor.isNull(_cursorIndexOfLastFromName)) {
              _tmpLastFromName = null;
            } else {
              _tmpLastFromName = _cursor.getString(_cursorIndexOfLastFromName);
            }
            final boolean _tmpDecryptResult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDecryptResult);
            _tmpDecryptResult = _tmp_1 != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
            final String _tmpLastMsgDisplay;
            if (_cursor.isNull(_cursorIndexOfLastMsgDisplay)) {
              _tmpLastMsgDisplay = null;
            } else {
              _tmpLastMsgDisplay = _cursor.getString(_cursorIndexOfLastMsgDisplay);
            }
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final byte[] _tmpHitByte;
            if (_cursor.isNull(_cursorIndexOfHitByte)) {
              _tmpHitByte = null;
            } else {
              _tmpHitByte = _cursor.getBlob(_cursorIndexOfHitByte);
            }
            _item = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpIsTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Like getLatestConversations but only for rows with type = 1, still sorted by ts and capped by
   * limit. Example: with limit 2 and three type-1 rows at ts 5, 9 and 7, it returns the rows at 9
   * and 7.
   */
  @Override
  public Object getRecentPrivateConversations(final int limit,
      final Continuation<? super List<ConversationListTable>> p2) {
    final String _sql = "SELECT * FROM conversation_histories WHERE type = 1 ORDER BY ts DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationListTable>>() {
      @Override
      @NonNull
      public List<ConversationListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfAtHash = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
          final int _cursorIndexOfLastReadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
          final int _cursorIndexOfLastFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi");
          final int _cursorIndexOfLastFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "lfn");
          final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfLastMsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "lmd");
          final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHitByte = CursorUtil.getColumnIndexOrThrow(_cursor, "hitByte");
          final List<ConversationListTable> _result = new ArrayList<ConversationListTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationListTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQid;
            _tmpQid = _cursor.getLong(_cursorIndexOfQid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpLastTimestamp;
            _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
            final boolean _tmpIsTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp != 0;
            final long _tmpAtHash;
            _tmpAtHash = _cursor.getLong(_cursorIndexOfAtHash);
            final String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
              _tmpDraft = null;
            } else {
              _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }
            final long _tmpLastReadKey;
            _tmpLastReadKey = _cursor.getLong(_cursorIndexOfLastReadKey);
            final long _tmpLastMsgId;
            _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
            final long _tmpLastFromId;
            _tmpLastFromId = _cursor.getLong(_cursorIndexOfLastFromId);
            final String _tmpLastFromName;
            if (_cursor.isNull(_cursorIndexOfLastFromName)) {
              _tmpLastFromName = null;
            } else {
              _tmpLastFromName = _cursor.getString(_cursorIndexOfLastFromName);
            }
            final boolean _tmpDecryptResult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDecryptResult);
            _tmpDecryptResult = _tmp_1 != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
            final String _tmpLastMsgDisplay;
            if (_cursor.isNull(_cursorIndexOfLastMsgDisplay)) {
              _tmpLastMsgDisplay = null;
            } else {
              _tmpLastMsgDisplay = _cursor.getString(_cursorIndexOfLastMsgDisplay);
            }
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final byte[] _tmpHitByte;
            if (_cursor.isNull(_cursorIndexOfHitByte)) {
              _tmpHitByte = null;
            } else {
              _tmpHitByte = _cursor.getBlob(_cursorIndexOfHitByte);
            }
            _item = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpIsTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Returns the stored count for qid, or null in two cases: no row with that qid exists, or the
   * row holds NULL in count. Callers cannot tell those two cases apart from the result alone.
   */
  @Override
  public Object getUnreadCount(final long qid, final Continuation<? super Integer> p2) {
    final String _sql = "SELECT count FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first matching row is read; if several rows share the qid, the others are
          // ignored.
          if (_cursor.moveToFirst()) {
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
    }, p2);
  }

  /**
   * Blocking read of ts for qid. It returns null when there is no row or when ts is NULL, and
   * otherwise returns the stored value boxed as Long.
   */
  @Override
  public Long querySortTime(final long qid) {
    final String _sql = "SELECT ts FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The short-circuit means isNull is checked only after moveToFirst has found a row.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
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
   * Blocking twin of getUnreadCount with the same null cases: no row, or a NULL count.
   */
  @Override
  public Integer getUnreadCountBlocking(final long qid) {
    final String _sql = "SELECT count FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns rom for qid, or null when the row is missing or the stored value is NULL.
   */
  @Override
  public Object getReadMarker(final long qid, final Continuation<? super Long> p2) {
    final String _sql = "SELECT rom FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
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
    }, p2);
  }

  /**
   * Blocking twin of getReadMarker. It gives the same null results and must not be called from
   * inside a suspending transaction.
   */
  @Override
  public Long getReadMarkerBlocking(final long qid) {
    final String _sql = "SELECT rom FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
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
   * Blocking form of resetAtCountRom using the same shared statement. rom is set to readMarker
   * without any comparison, so for a forward-only move of rom alone, use updateReadMarkerIfBehind.
   */
  @Override
  public void markConversationReadBlocking(final long qid, final long readMarker) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAtCountRom.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, readMarker);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAtCountRom.release(_stmt);
    }
  }

  /**
   * Returns the full row for qid, or null when none exists. Columns are located by name because of
   * SELECT *.
   */
  @Override
  public Object getConversation(final long qid,
      final Continuation<? super ConversationListTable> p2) {
    final String _sql = "SELECT * FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationListTable>() {
      @Override
      @Nullable
      public ConversationListTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfAtHash = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
          final int _cursorIndexOfLastReadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
          final int _cursorIndexOfLastFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi");
          final int _cursorIndexOfLastFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "lfn");
          final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfLastMsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "lmd");
          final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHitByte = CursorUtil.getColumnIndexOrThrow(_cursor, "hitByte");
          final ConversationListTable _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQid;
            _tmpQid = _cursor.getLong(_cursorIndexOfQid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpLastTimestamp;
            _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
            final boolean _tmpIsTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp != 0;
            final long _tmpAtHash;
            _tmpAtHash = _cursor.getLong(_cursorIndexOfAtHash);
            final String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
              _tmpDraft = null;
            } else {
              _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }
            final long _tmpLastReadKey;
            _tmpLastReadKey = _cursor.getLong(_cursorIndexOfLastReadKey);
            final long _tmpLastMsgId;
            _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
            final long _tmpLastFromId;
            _tmpLastFromId = _cursor.getLong(_cursorIndexOfLastFromId);
            final String _tmpLastFromName;
            if (_cursor.isNull(_cursorIndexOfLastFromName)) {
              _tmpLastFromName = null;
            } else {
              _tmpLastFromName = _cursor.getString(_cursorIndexOfLastFromName);
            }
            final boolean _tmpDecryptResult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDecryptResult);
            _tmpDecryptResult = _tmp_1 != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
            final String _tmpLastMsgDisplay;
            if (_cursor.isNull(_cursorIndexOfLastMsgDisplay)) {
              _tmpLastMsgDisplay = null;
            } else {
              _tmpLastMsgDisplay = _cursor.getString(_cursorIndexOfLastMsgDisplay);
            }
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final byte[] _tmpHitByte;
            if (_cursor.isNull(_cursorIndexOfHitByte)) {
              _tmpHitByte = null;
            } else {
              _tmpHitByte = _cursor.getBlob(_cursorIndexOfHitByte);
            }
            _result = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpIsTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Blocking twin of getConversation with the same first-row-or-null result.
   */
  @Override
  public ConversationListTable getConversationBlocking(final long qid) {
    final String _sql = "SELECT * FROM conversation_histories WHERE qid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfAtHash = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfLastReadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
      final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfLastFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi");
      final int _cursorIndexOfLastFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "lfn");
      final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
      final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
      final int _cursorIndexOfLastMsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "lmd");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHitByte = CursorUtil.getColumnIndexOrThrow(_cursor, "hitByte");
      final ConversationListTable _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final long _tmpLastTimestamp;
        _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
        final boolean _tmpIsTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp != 0;
        final long _tmpAtHash;
        _tmpAtHash = _cursor.getLong(_cursorIndexOfAtHash);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        final long _tmpLastReadKey;
        _tmpLastReadKey = _cursor.getLong(_cursorIndexOfLastReadKey);
        final long _tmpLastMsgId;
        _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
        final long _tmpLastFromId;
        _tmpLastFromId = _cursor.getLong(_cursorIndexOfLastFromId);
        final String _tmpLastFromName;
        if (_cursor.isNull(_cursorIndexOfLastFromName)) {
          _tmpLastFromName = null;
        } else {
          _tmpLastFromName = _cursor.getString(_cursorIndexOfLastFromName);
        }
        final boolean _tmpDecryptResult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDecryptResult);
        _tmpDecryptResult = _tmp_1 != 0;
        final int _tmpDecryptError;
        _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
        final String _tmpLastMsgDisplay;
        if (_cursor.isNull(_cursorIndexOfLastMsgDisplay)) {
          _tmpLastMsgDisplay = null;
        } else {
          _tmpLastMsgDisplay = _cursor.getString(_cursorIndexOfLastMsgDisplay);
        }
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmpReceiptStatus;
        _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final byte[] _tmpHitByte;
        if (_cursor.isNull(_cursorIndexOfHitByte)) {
          _tmpHitByte = null;
        } else {
          _tmpHitByte = _cursor.getBlob(_cursorIndexOfHitByte);
        }
        _result = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpIsTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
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
   * Lists all qids with the same lid DESC order used by getAllConversations. A NULL qid would
   * appear as a null element, not be skipped.
   */
  @Override
  public List<Long> getAllConversationIds() {
    final String _sql = "SELECT qid FROM conversation_histories ORDER BY lid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists qids with top = 1, of any type. With no ORDER BY, the order of the result is whatever
   * SQLite returns and should not be relied on.
   */
  @Override
  public List<Long> getTopConversationIds() {
    final String _sql = "SELECT qid FROM conversation_histories WHERE top = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of qids whose type is 1 or 3, highest ts first.
   */
  @Override
  public Object getActiveConversationIds(final Continuation<? super List<Long>> p1) {
    final String _sql = "SELECT qid FROM conversation_histories WHERE type = 3 OR type = 1 ORDER BY ts DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Builds an IN list with one placeholder per element. Example: [5, 9] gives "qid IN (?,?)" with
   * 5 bound at position 1 and 9 at position 2. Results come back in lid DESC order, not in input
   * order, and a qid listed twice still returns its row once. A null element binds NULL, which
   * matches no row. An empty list gives "IN ()", which SQLite accepts and which matches nothing.
   */
  @Override
  public List<ConversationListTable> getConversationsByIds(final List<Long> qids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM conversation_histories WHERE qid IN (");
    final int _inputSize = qids.size();
    // Appends exactly one "?" per element, comma separated. A very long list can exceed SQLite's
    // limit on bound parameters and fail when the statement is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY lid DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, or binding the last elements would
    // fall outside the query's argument range.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow the list's iteration order, one per element.
    for (Long _item : qids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfAtHash = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfLastReadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
      final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfLastFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi");
      final int _cursorIndexOfLastFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "lfn");
      final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
      final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
      final int _cursorIndexOfLastMsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "lmd");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHitByte = CursorUtil.getColumnIndexOrThrow(_cursor, "hitByte");
      final List<ConversationListTable> _result = new ArrayList<ConversationListTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationListTable _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final long _tmpLastTimestamp;
        _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
        final boolean _tmpIsTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp != 0;
        final long _tmpAtHash;
        _tmpAtHash = _cursor.getLong(_cursorIndexOfAtHash);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        final long _tmpLastReadKey;
        _tmpLastReadKey = _cursor.getLong(_cursorIndexOfLastReadKey);
        final long _tmpLastMsgId;
        _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
        final long _tmpLastFromId;
        _tmpLastFromId = _cursor.getLong(_cursorIndexOfLastFromId);
        final String _tmpLastFromName;
        if (_cursor.isNull(_cursorIndexOfLastFromName)) {
          _tmpLastFromName = null;
        } else {
          _tmpLastFromName = _cursor.getString(_cursorIndexOfLastFromName);
        }
        final boolean _tmpDecryptResult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDecryptResult);
        _tmpDecryptResult = _tmp_1 != 0;
        final int _tmpDecryptError;
        _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
        final String _tmpLastMsgDisplay;
        if (_cursor.isNull(_cursorIndexOfLastMsgDisplay)) {
          _tmpLastMsgDisplay = null;
        } else {
          _tmpLastMsgDisplay = _cursor.getString(_cursorIndexOfLastMsgDisplay);
        }
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmpReceiptStatus;
        _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final byte[] _tmpHitByte;
        if (_cursor.isNull(_cursorIndexOfHitByte)) {
          _tmpHitByte = null;
        } else {
          _tmpHitByte = _cursor.getBlob(_cursorIndexOfHitByte);
        }
        _item_1 = new ConversationListTable(_tmpId,_tmpQid,_tmpType,_tmpNickname,_tmpLastTimestamp,_tmpIsTop,_tmpAtHash,_tmpDraft,_tmpLastReadKey,_tmpLastMsgId,_tmpLastFromId,_tmpLastFromName,_tmpDecryptResult,_tmpDecryptError,_tmpLastMsgDisplay,_tmpSentStatus,_tmpReceiptStatus,_tmpCount,_tmpHitByte);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking delete of the row for qid, sharing its compiled statement with deleteByQid.
   */
  @Override
  public void deleteConversationBlocking(final long qid) {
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

  /**
   * Blocking removal of every row; it shares its compiled statement with deleteAll.
   */
  @Override
  public void deleteAllConversationsBlocking() {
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

  /**
   * Deletes all rows whose qid is in the list, inside one transaction. The SQL changes with the
   * list size, so the statement is compiled fresh on each call and is not one of the shared
   * statements. An empty list gives "IN ()", which deletes nothing.
   */
  @Override
  public void deleteConversationsByIds(final List<Long> qids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM conversation_histories WHERE qid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, qids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly on the database, so it is owned by this call and closed
    // below instead of released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : qids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The close runs after endTransaction. An IOException from close is dropped, so it cannot
      // hide an exception thrown by the delete itself.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Blocking reset of count to 0 for qid, sharing its compiled statement with resetUnreadCount.
   */
  @Override
  public void resetUnreadCountBlocking(final long qid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCount.release(_stmt);
    }
  }

  /**
   * Sets rom for qid to the given value unconditionally, so it can move the marker backwards;
   * updateReadMarkerIfBehind only moves it forward.
   */
  @Override
  public void updateReadMarker(final long qid, final long rom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRom.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rom);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRom.release(_stmt);
    }
  }

  /**
   * Blocking insert with the same insert-or-replace behaviour as insertSuspend, committed in its
   * own transaction.
   */
  @Override
  public void insert2(final ConversationListTable conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationListTable.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking form of clearDraft: it blanks lmd for qid and leaves draft alone.
   */
  @Override
  public void clearDraftBlocking(final long qid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLmd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLmd.release(_stmt);
    }
  }

  /**
   * Blocking update matched by qid that overwrites every column. A missing row is left unwritten
   * with no error.
   */
  @Override
  public void update(final ConversationListTable conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationListTable.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking write of the at column for qid; the new value is bound first and qid second.
   */
  @Override
  public void updateAtTimeBlocking(final long qid, final long at) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, at);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAt.release(_stmt);
    }
  }

  /**
   * Moves rom forward only. Example: with a stored rom of 40, passing 55 writes 55 and passing 30
   * is ignored. No error or count is returned, so a caller cannot see whether a write happened.
   */
  @Override
  public void updateReadMarkerIfBehind(final long qid, final long rom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRomIfBehind.acquire();
    // Position 1 is the new value and position 3 is the value compared with the stored rom; both
    // take the same rom, so the stored value is replaced only by a larger one.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rom);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, qid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rom);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRomIfBehind.release(_stmt);
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a long, int, boolean,
   * String or byte array.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
