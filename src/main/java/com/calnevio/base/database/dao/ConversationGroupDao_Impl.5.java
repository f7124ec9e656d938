package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room implementation of ConversationGroupDao.
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  private final RoomDatabase __db;

  /**
   * Each DAO instance holds its own converters. They turn the stored text of the ats and quoteList
   * columns back into objects on every read.
   */
  private final AppointConverter __appointConverter = new AppointConverter();

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionAdapterOfConversationGroupTable;

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __updateAdapterOfConversationGroupTable;

  /**
   * Shared statements are compiled once and reused. Every acquire must be followed by a release,
   * or later callers create fresh statements instead of reusing this one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  @Override
  public List<ConversationGroupTable> getTypeFourMessagesBlocking(final long gid) {
    // Only rows of this gid whose type column equals 4 are returned, sorted by hash from smallest
    // to largest. The 4 is written into the SQL rather than bound, so changing it means editing
    // this string.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 4) ORDER BY hash ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // This call must not run on a thread that holds a coroutine transaction. Room throws
    // IllegalStateException here rather than let a blocking read deadlock against that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs with no cancellation signal, so once started it cannot be aborted and runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. A name missing from the SELECT *
      // result, for example after a schema change, throws IllegalArgumentException here rather
      // than returning partial rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
      final int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
      final int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
      final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
      final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
      final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
      final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
      // The list is sized from the row count. A gid with no type 4 rows gives an empty list, never
      // null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item;
        final long _tmpId;
        // On an Android cursor, getLong and getInt return 0 for a NULL cell. So primitive columns
        // such as fid or time read as 0 when stored empty, and cannot be told apart from a real 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Blob and text columns are tested with isNull first, so a NULL cell reaches the entity as
        // a Java null rather than as an empty value.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
        }
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final int _tmpShareId;
        _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
        final long _tmpGiftGetter;
        _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpDecrypt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
        // Any non-zero stored integer counts as true, so a stored 2 reads as true. A NULL cell
        // reads as 0 and therefore as false.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDtError;
        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
        final int _tmpInfo;
        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
        final int _tmpMf;
        _tmpMf = _cursor.getInt(_cursorIndexOfMf);
        final String _tmpMeta;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        }
        final String _tmpPic;
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _tmpPic = null;
        } else {
          _tmpPic = _cursor.getString(_cursorIndexOfPic);
        }
        final boolean _tmpOriginal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOriginal);
        _tmpOriginal = _tmp_1 != 0;
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final AtCollection _tmpAts;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        }
        // The converter receives null whenever the ats column is NULL. What it then returns is
        // decided by AppointConverter, not here.
        _tmpAts = __appointConverter.fromData(_tmp_2);
        final byte[] _tmpMc;
        if (_cursor.isNull(_cursorIndexOfMc)) {
          _tmpMc = null;
        } else {
          _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        final boolean _tmpVoice;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_3 != 0;
        final long _tmpAyh;
        _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
        final String _tmpAyn;
        if (_cursor.isNull(_cursorIndexOfAyn)) {
          _tmpAyn = null;
        } else {
          _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
        }
        final QuoteList _tmpQuoteList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
        }
        _tmpQuoteList = __quoteListConverter.fromData(_tmp_4);
        final long _tmpBubbleId;
        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
        final String _tmpDisplay;
        if (_cursor.isNull(_cursorIndexOfDisplay)) {
          _tmpDisplay = null;
        } else {
          _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        }
        final boolean _tmpRemindMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
        _tmpRemindMe = _tmp_5 != 0;
        final long _tmpUserUploadTime;
        _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
        final long _tmpRpStatus;
        _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
        // The 32 values are passed by position. They must stay in the same order as the
        // ConversationGroupTable constructor. Swapping two values of the same type, such as gid
        // and hash, would still compile but would silently corrupt every row read.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even when a
      // column lookup or a converter throws. The statement must not be touched after release,
      // because it goes back to a shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object setSentStatusAsync(final long mid, final int status,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the block on Room's transaction executor, and the caller suspends until it
    // finishes. The explicit begin and end inside then nest within that context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired once per call and must be given back on every path. The
        // release in the finally block below keeps the acquire and release paired.
        final SupportSQLiteStatement _stmt = ConversationGroupDao_Impl.getReplaceStatement(ConversationGroupDao_Impl.this).acquire();
        int _argIndex = 1;
        // status is bound to placeholder 1 and mid to placeholder 2. This order must match the
        // placeholders of the statement returned by getReplaceStatement; swapping them still runs,
        // but writes the wrong values.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, mid);
        ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released. If setTransactionSuccessful
          // was never reached, the update is rolled back.
          ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).endTransaction();
          ConversationGroupDao_Impl.getReplaceStatement(ConversationGroupDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessagesFromInclusive(final long gid, final long hash, final int limit,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // The hash bound is inclusive and rows come back in ascending hash order. For example, with
    // hash 100 and limit 3, the result is the three smallest hashes that are 100 or more, starting
    // with 100 if that row exists. In SQLite a limit of 0 gives no rows, and a negative limit
    // means no limit.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash >= ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 3;
    // The int limit is widened to a long for binding, so every int value is passed through
    // unchanged.
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
          final int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
          final int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
          final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
          final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final int _tmpMt;
            _tmpMt = _cursor.getInt(_cursorIndexOfMt);
            final int _tmpShareId;
            _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
            final long _tmpGiftGetter;
            _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpDecrypt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
            _tmpDecrypt = _tmp != 0;
            final int _tmpDtError;
            _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
            final int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            final int _tmpMf;
            _tmpMf = _cursor.getInt(_cursorIndexOfMf);
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            final boolean _tmpOriginal;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOriginal);
            _tmpOriginal = _tmp_1 != 0;
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final AtCollection _tmpAts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAts);
            }
            // This reads the same converter instance through an accessor rather than the field
            // directly, because the code runs inside an anonymous Callable.
            _tmpAts = ConversationGroupDao_Impl.getAppointConverter(ConversationGroupDao_Impl.this).fromData(_tmp_2);
            final byte[] _tmpMc;
            if (_cursor.isNull(_cursorIndexOfMc)) {
              _tmpMc = null;
            } else {
              _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final int _tmpReceipt;
            _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
            final boolean _tmpVoice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVoice);
            _tmpVoice = _tmp_3 != 0;
            final long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            final String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
              _tmpAyn = null;
            } else {
              _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }
            final QuoteList _tmpQuoteList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            _tmpQuoteList = ConversationGroupDao_Impl.getQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmp_4);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final boolean _tmpRemindMe;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_5 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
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

  /**
   * All updates in the collection are applied in one transaction. Either every row is written, or,
   * if any write throws, none are kept.
   */
  @Override
  public void updateAllBlocking(final Collection<? extends ConversationGroupTable> conversations) {
    // As in the blocking read, this call must not come from a thread holding a coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched to its row by primary key. An entity with no matching row changes
      // nothing and causes no error. An empty collection commits a transaction that changes
      // nothing.
      __updateAdapterOfConversationGroupTable.handleMultiple(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
