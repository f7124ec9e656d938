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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the conversation_group table. Suspend methods take a Continuation and return
 * through CoroutinesRoom; methods without one block the calling thread.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  private final RoomDatabase __db;

  /**
   * Shared statements are compiled once and reused across calls. Each acquire must be matched by a
   * release, or later callers get a fresh compile.
   */
  private final SharedSQLiteStatement __updateFileStatement;

  /**
   * One converter instance per DAO, shared by every read that decodes the ats column.
   */
  private final AppointConverter __appointConverter = new AppointConverter();

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __updateAdapterOfConversationGroupTable;

  private final SharedSQLiteStatement __firstStatement;

  private final SharedSQLiteStatement __updateFlagStatement;

  private final SharedSQLiteStatement __thirdStatement;

  private final SharedSQLiteStatement __fourthStatement;

  private final SharedSQLiteStatement __fifthStatement;

  @Override
  public Object getVisibleMessagesAfter(final long gid, final long lastHash, final int limit,
      Continuation<? super List<ConversationGroupTable>> $completion) {
    // Keyset paging: pass the largest hash of the previous page as lastHash to get the next page.
    // Because the comparison is strict, rows whose hash equals lastHash are never returned again.
    // The type filter runs before LIMIT, so a page comes back short only when no more matching
    // rows follow.
    final String _sql = "SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = ? AND hash > ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastHash);
    _argIndex = 3;
    // Zero yields an empty list. A negative value means no upper bound in SQLite, so every
    // matching row is returned.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction. The cancellation signal lets cancelling the coroutine
    // interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
        try {
          // Throws if the result set lacks this column. With SELECT * this happens when the table
          // schema and the entity drift apart.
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
          // Pre-sized from the row count so adding rows does not grow the list.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull first. Columns read straight into
            // primitives get 0 or false when the stored value is NULL, so those fields cannot tell
            // NULL apart from zero.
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
            // Booleans are stored as integers; any nonzero value reads as true.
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
            // The converter is also called with null when the column is NULL, so what a missing
            // value becomes depends on it.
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
            // The argument order must match the ConversationGroupTable constructor exactly. Many
            // neighbouring arguments share a type (long, int, String), so a swap still compiles
            // and silently puts values in the wrong fields. Adding a column needs a matching index
            // lookup, a read and an argument here and in getByHashBlocking.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is fully read and closed, and in finally so the pooled
          // query goes back even when reading or a converter throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void setFilePath(final long hash, final String path) {
    // Synchronous write: it blocks the calling thread and must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateFileStatement.acquire();
    int _argIndex = 1;
    // A null path binds SQL NULL, which stores no file path rather than an empty string.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // The path is parameter 1 and the hash is parameter 2, matching the placeholder order of the
    // update statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the update returns. If the update throws, endTransaction
      // rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the compiled statement can be reused by the next
      // call.
      __updateFileStatement.release(_stmt);
    }
  }

  @Override
  public Object countMessageByHash(final long gid, final long hash,
      Continuation<? super Integer> $completion) {
    // COUNT always yields exactly one row, 0 when nothing matches. The null branches below are not
    // reached in practice, and callers can treat 0 as "absent".
    final String _sql = "SELECT COUNT(hash) FROM conversation_group WHERE gid = ? AND hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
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
    }, $completion);
  }

  @Override
  public Object updateRpStatus(final long hash, final long rpStatus,
      Continuation<? super Unit> $completion) {
    // inTransaction is true, so Room runs this on its transaction executor. The beginTransaction
    // below nests inside that transaction instead of opening a separate one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = ConversationGroupDao_Impl.getUpdateFlagStatement(ConversationGroupDao_Impl.this).acquire();
        int _argIndex = 1;
        // Bind order is rpStatus then hash. It must follow the placeholder order of the shared
        // update statement.
        _stmt.bindLong(_argIndex, rpStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hash);
        ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).endTransaction();
          // Returning the shared statement in finally keeps it reusable after a failed update.
          // Acquire and release must stay paired.
          ConversationGroupDao_Impl.getUpdateFlagStatement(ConversationGroupDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public ConversationGroupTable getByHashBlocking(final long hash) {
    // Matches on hash alone with no gid and no ORDER BY. If several rows share a hash, only the
    // first one the cursor yields is returned, and that row is not fixed.
    final String _sql = "SELECT * FROM conversation_group WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    // This blocking read throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal, so once started this query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final ConversationGroupTable _result;
      if (_cursor.moveToFirst()) {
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
        _result = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
      } else {
        // No matching row gives null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
