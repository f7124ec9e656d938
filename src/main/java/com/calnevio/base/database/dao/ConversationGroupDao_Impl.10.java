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

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the conversation_group table. Every read maps the full 32-column row into
 * ConversationGroupTable, and AtCollection and QuoteList columns go through the two converter
 * fields below.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  private final RoomDatabase __db;

  private final AppointConverter __appointConverter = new AppointConverter();

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final EntityInsertionAdapter<ConversationGroupTable> __insertionAdapterOfConversationGroupTable;

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionOrUpdateAdapterOfConversationGroupTable;

  private final SharedSQLiteStatement __preparedStatement;

  private final SharedSQLiteStatement __otherPreparedStatement;

  /**
   * Suspending read of the newest rows of one group. Rows are ordered by hash descending, so
   * "recent" here means the highest hash values, not the latest time.
   */
  @Override
  public Object getRecentMessages(final long gid, final int limit,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // In SQLite a negative LIMIT means no upper bound, so passing limit = -1 returns every row of
    // the group.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT ?";
    // The 2 must match the number of ? placeholders. Binding indexes are 1-based, so gid goes to 1
    // and limit to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Lets coroutine cancellation interrupt the running query instead of waiting for the cursor to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, because this single SELECT already sees a consistent
    // snapshot.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The cursor is read and closed entirely inside the callable, so no cursor escapes to the
        // caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails the
          // whole query if any column is absent, so the table schema and this list must stay in
          // step.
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
          // The list is presized from the row count. A group with no rows yields an empty list,
          // never null.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull before reading. Blob and string fields keep
            // SQL NULL as Java null.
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
            // Booleans are stored as integers: any nonzero value reads as true, so 2 and -1 count
            // the same as 1.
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
            // The converter receives null when the column is NULL. Its result is passed to the
            // entity unchanged.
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
            final ConversationGroupTable _item;
            // The arguments are positional and must follow the ConversationGroupTable constructor
            // order exactly. Swapping two same-typed neighbours, such as gid and hash, would
            // compile and silently corrupt rows.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, so the statement is not
          // reused while a cursor still reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking batch insert that runs on the caller's thread. The conflict behaviour comes from the
   * insertion adapter.
   */
  @Override
  public void insertAllBlocking(final Collection<? extends ConversationGroupTable> entities) {
    // Blocking calls must not run inside a suspending Room transaction, and Room throws here
    // rather than risk a deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The whole collection is written in one transaction, so either every entity is stored or none
    // is. An empty collection commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationGroupTable.insert(entities);
      // Without this mark, endTransaction rolls back. So if insert throws partway through, every
      // row from this call is undone.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of one group's rows whose type is 2 or 3. It runs on the caller's thread and has
   * no cancellation signal.
   */
  @Override
  public List<ConversationGroupTable> getTypeTwoOrThreeBlocking(final long gid) {
    // Rows come back in ascending hash order, the reverse of getRecentMessages.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 2 OR type = 3) ORDER BY hash ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // The same guard as insertAllBlocking: this blocking read may not be issued from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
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
      // An empty match yields an empty list, never null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final ConversationGroupTable _item;
        // The argument order must match the entity constructor, as in getRecentMessages. The two
        // mapping blocks are copies and must change together when a column is added.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled statement released second, even when mapping
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
