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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  private final AppointConverter __appointConverter = new AppointConverter();

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionAdapterOfConversationGroupTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByGid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByHashGidGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByHashGidSingle;

  private final SharedSQLiteStatement __preparedStmtOfClearDraft;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetGiftGetter;

  @Override
  public List<ConversationGroupTable> searchTextBlocking(final String k) {
    // Only rows with type = 1 are searched, highest hash first. The term is bound as a parameter,
    // so quotes in k cannot break the SQL. A '%' or '_' inside k still acts as a LIKE wildcard,
    // and SQLite's LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM conversation_group WHERE (type = 1) AND (text LIKE '%' || ? || '%')  ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null term binds SQL NULL. '%' || NULL || '%' is NULL, so LIKE is never true and the method
    // returns an empty list rather than every row.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // This call blocks the calling thread. Room throws here if a suspending transaction is open,
    // because this query would run outside it.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A column
      // renamed or dropped in the table makes this throw instead of reading the wrong field.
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
      // Column "mf" fills metaData and "mc" (below) fills data. Column and field names differ
      // here, so a rename must keep this pairing.
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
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
      // Sizing by row count avoids regrowing the list. With no matches the list is empty, never
      // null.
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
        // Only nullable columns are checked with isNull. Primitive columns are read directly, so a
        // NULL stored in one of them arrives as 0.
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
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDtError;
        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
        final int _tmpInfo;
        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
        final int _tmpMetaData;
        _tmpMetaData = _cursor.getInt(_cursorIndexOfMetaData);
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
        final AtCollection _tmpAtCollection;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAtCollection)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
        }
        // The converter is called even when "ats" is NULL and receives null. What the entity gets
        // then is up to the converter.
        _tmpAtCollection = __appointConverter.fromData(_tmp_2);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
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
        // Arguments are positional and must follow the constructor's parameter order. Several
        // neighbours share a type (long, int, String), so a swap would still compile and silently
        // misplace values.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMetaData,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAtCollection,_tmpData,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first placeholder takes getterHash and the second takes hash, so the binding order below
  // must match the SQL text. A hash that matches no row is not an error, and nothing changes.
  @Override
  public void setGiftGetter(final long hash, final long getterHash) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out per call. Every acquire needs the
    // matching release in finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGiftGetter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, getterHash);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    // The update runs inside a transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetGiftGetter.release(_stmt);
    }
  }

  // Suspending lookup of rows whose hash is in the array. With no ORDER BY, the result order is
  // unrelated to the array order. A hash listed twice still yields its row once, and hashes with
  // no row are simply absent.
  @Override
  public Object getMessagesByHashes(final Long[] hashes,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is rebuilt on every call with one placeholder per element. For example, 3 hashes
    // give "SELECT ... WHERE hash IN (?,?,?)".
    _stringBuilder.append("SELECT * FROM conversation_group WHERE hash IN (");
    // A null array throws here. An empty array gives "IN ()", which SQLite accepts and which
    // matches nothing. An array longer than SQLite's host-parameter limit makes the query fail.
    final int _inputSize = hashes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the list length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : hashes) {
      // A null element binds NULL. NULL never equals any hash in an IN list, so that slot matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine triggers this signal, which lets SQLite abandon the query
    // mid-run.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. The query runs off the caller's thread
    // and the list is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The statement was fully bound before this callable was created, so binding and querying
        // never overlap.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup and row mapping as searchTextBlocking. A column change must
          // be applied to both methods.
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
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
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
          while (_cursor.moveToNext()) {
            final ConversationGroupTable _item_1;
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
            final int _tmpMetaData;
            _tmpMetaData = _cursor.getInt(_cursorIndexOfMetaData);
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
            final AtCollection _tmpAtCollection;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAtCollection)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
            }
            _tmpAtCollection = __appointConverter.fromData(_tmp_2);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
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
            // As with "ats", the quoteList converter also receives null for a NULL column.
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
            _item_1 = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMetaData,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAtCollection,_tmpData,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The statement is released only after the cursor is read, inside the callable, because
          // the query runs later on another thread.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
