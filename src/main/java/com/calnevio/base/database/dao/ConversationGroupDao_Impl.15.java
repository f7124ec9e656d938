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

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access object for the conversation_group table. Reads run as suspend calls off the
 * caller's thread. Deletes come both as a suspend call and as blocking calls that must run on a
 * worker thread.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves all three delete methods, so its statement defines which rows a delete
   * matches.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionAdapterOfConversationGroupTable;

  private final SharedSQLiteStatement __firstSharedStatement;

  private final SharedSQLiteStatement __secondSharedStatement;

  private final SharedSQLiteStatement __thirdSharedStatement;

  /**
   * Returns the row with the largest hash for the given gid, or null when that gid has no rows.
   */
  @Override
  public Object getLatestGroupMessage(final long gid,
      final Continuation<? super ConversationGroupTable> $completion) {
    // LIMIT 1 after ORDER BY hash DESC picks a single row. If two rows share the top hash, SQLite
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT 1";
    // The acquired statement comes from a shared pool. It must be released once, in the finally
    // below, and not touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // This signal lets cancelling the calling coroutine cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
      @Override
      public ConversationGroupTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
        try {
          // Every column is looked up by name and throws if it is absent. A schema change that
          // drops or renames any of these columns makes the read fail rather than return a partial
          // row.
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
          // An empty result leaves the cursor unmoved, and the method returns null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull so that SQL NULL becomes a Java null. The
            // primitive columns are read with getLong or getInt and have no such check, so a NULL
            // there would read as 0.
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
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 2 reads as true.
            _tmpDecrypt = _tmp != 0;
            final int _tmpDt_error;
            _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            // The ats column holds serialized text that the converter turns into an AtCollection.
            // The converter receives null when the column is NULL.
            _tmpAts = ConversationGroupDao_Impl.accessAppointConverter(ConversationGroupDao_Impl.this).fromData(_tmpJson);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            _tmpVoice = _tmp_2 != 0;
            final long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            final String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
              _tmpAyn = null;
            } else {
              _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            // quoteList is handled the same way as ats, through its own converter.
            _tmpQuoteList = ConversationGroupDao_Impl.accessQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmpJson_1);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final boolean _tmpRemindMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_3 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // The arguments are positional and must follow the entity constructor's parameter
            // order, not the column order of the table. Swapping two values of the same type would
            // compile and silently put data in the wrong field.
            _result = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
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

  /**
   * Suspend delete of one row, run inside its own transaction.
   */
  @Override
  public Object deleteSuspend(final ConversationGroupTable table,
      final Continuation<? super Unit> $completion) {
    // true tells Room this work runs in a transaction. No cancellation signal is passed, so once
    // started the delete is not cut short by coroutine cancellation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this).beginTransaction();
        try {
          // The number of deleted rows is discarded. A row that no longer exists deletes nothing
          // and still counts as success.
          ConversationGroupDao_Impl.accessDeletionAdapter(ConversationGroupDao_Impl.this).handle(table);
          ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this).setTransactionSuccessful();
          // setTransactionSuccessful is reached only if handle did not throw. Otherwise
          // endTransaction rolls the delete back.
          return Unit.INSTANCE;
        } finally {
          ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of many rows in one transaction. Either every row in the collection is deleted
   * or, if one delete throws, none are.
   */
  @Override
  public void deleteAllBlocking(final Collection<? extends ConversationGroupTable> collection) {
    // This fails fast when the thread is running a suspending transaction, where opening a
    // blocking one could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty collection deletes nothing and commits an empty transaction.
      __deletionAdapterOfConversationGroupTable.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for the given gid, largest hash first. It returns an empty list, not null,
   * when there are none.
   */
  @Override
  public Object getAllGroupMessages(final long gid,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // No LIMIT is applied, so the whole group is loaded into memory at once.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The cursor is read directly, with no copy. All rows are built before it is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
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
          // getCount pre-sizes the list so it does not grow while rows are added.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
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
            final int _tmpDt_error;
            _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            _tmpAts = ConversationGroupDao_Impl.accessAppointConverter(ConversationGroupDao_Impl.this).fromData(_tmpJson);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            _tmpVoice = _tmp_2 != 0;
            final long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            final String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
              _tmpAyn = null;
            } else {
              _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            _tmpQuoteList = ConversationGroupDao_Impl.accessQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmpJson_1);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final boolean _tmpRemindMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_3 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // The constructor argument order must match the one in getLatestGroupMessage. Both
            // readers have to change together when the entity changes.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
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
   * Blocking single-row delete with the same transaction and thread rules as deleteAllBlocking.
   */
  @Override
  public void deleteBlocking(final ConversationGroupTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationGroupTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first. After an exception it
      // rolls back.
      __db.endTransaction();
    }
  }
}
