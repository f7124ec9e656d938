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
 * Room's implementation of ConversationGroupDao. Methods taking a Continuation are suspend
 * functions called from Kotlin; the others block the calling thread and must stay off the main
 * thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
  // Converters are created once per DAO and reused for every row read.
  private final AppointConverter __appointConverter = new AppointConverter();

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationGroupTable> __insertionAdapterOfConversationGroupTable;

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionAdapterOfConversationGroupTable;

  private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __updateAdapterOfConversationGroupTable;

  // Each SharedSQLiteStatement is compiled once and reused. Every acquire must be paired with a
  // release on the same object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  private final SharedSQLiteStatement __preparedStmtOfReplace;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSentStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetPicPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDisplayName;

  @Override
  public Object getMessagesFrom(final long gid, final long midHash,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // The >= makes the range inclusive, so the row whose hash equals midHash is returned first.
    // Rows come oldest to newest by hash, within one gid only.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash >= ? ORDER BY hash ASC";
    // The 2 is the number of placeholders in _sql, and it must change if a "?" is added or
    // removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, midHash);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read, so no write transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by column name, before the loop. A renamed or missing
          // column throws here, not per row. Several names differ from the field names, e.g. "mt"
          // holds messageType.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfMediaFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
          final int _cursorIndexOfMetaDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfIsOriginalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
          final int _cursorIndexOfMediaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfIsVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
          final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
          final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
          // Sized from the row count so the list does not grow while rows are added.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            // Primitive columns are read without a null check, so a SQL NULL here becomes 0 or
            // false.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked first so that a NULL stays null and does not become an
            // empty value.
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final int _tmpShareId;
            _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
            final long _tmpGiftGetter;
            _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final boolean _tmpDecrypt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
            // Booleans are stored as integers, and any nonzero value reads as true.
            _tmpDecrypt = _tmp != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
            final int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            final int _tmpMediaFormat;
            _tmpMediaFormat = _cursor.getInt(_cursorIndexOfMediaFormat);
            final String _tmpMetaDataJson;
            if (_cursor.isNull(_cursorIndexOfMetaDataJson)) {
              _tmpMetaDataJson = null;
            } else {
              _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaDataJson);
            }
            final String _tmpPicPath;
            if (_cursor.isNull(_cursorIndexOfPicPath)) {
              _tmpPicPath = null;
            } else {
              _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
            }
            final boolean _tmpIsOriginalImage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalImage);
            _tmpIsOriginalImage = _tmp_1 != 0;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpMessageContent;
            if (_cursor.isNull(_cursorIndexOfMessageContent)) {
              _tmpMessageContent = null;
            } else {
              _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
            }
            final AtCollection _tmpAtCollection;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAtCollection)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
            }
            // The converter receives null whenever the "ats" column is NULL.
            _tmpAtCollection = __appointConverter.fromData(_tmp_2);
            final byte[] _tmpMediaContent;
            if (_cursor.isNull(_cursorIndexOfMediaContent)) {
              _tmpMediaContent = null;
            } else {
              _tmpMediaContent = _cursor.getBlob(_cursorIndexOfMediaContent);
            }
            final long _tmpMessageTime;
            _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
            final boolean _tmpIsVoice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVoice);
            _tmpIsVoice = _tmp_3 != 0;
            final long _tmpAudioDuration;
            _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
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
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpRemindMe;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_5 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // Arguments are positional and must follow the entity constructor's parameter order
            // exactly. A new column needs a matching index lookup above, a read in this loop and a
            // slot here.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMessageType,_tmpShareId,_tmpGiftGetter,_tmpContentType,_tmpDecrypt,_tmpDecryptError,_tmpInfo,_tmpMediaFormat,_tmpMetaDataJson,_tmpPicPath,_tmpIsOriginalImage,_tmpFilePath,_tmpMessageContent,_tmpAtCollection,_tmpMediaContent,_tmpMessageTime,_tmpSentStatus,_tmpReceiptStatus,_tmpIsVoice,_tmpAudioDuration,_tmpAudioName,_tmpQuoteList,_tmpBubbleId,_tmpDisplayName,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if a read throws, so the cursor is closed and the query object released.
          // _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void setPicPath(final long hash, final String path) {
    // This blocking call must not run inside a suspending transaction, because it would open its
    // own transaction on a different thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPicPath.acquire();
    // Bind order follows the placeholders of the shared statement, with the path first and the
    // hash second.
    int _argIndex = 1;
    // A null path binds SQL NULL rather than skipping the argument, so the stored value is
    // cleared.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    // The single statement is wrapped in a transaction so it commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Release happens in finally so the shared statement returns to the pool even when execution
      // throws. Otherwise later callers would compile a new one each time.
      __db.endTransaction();
      __preparedStmtOfSetPicPath.release(_stmt);
    }
  }

  @Override
  public Object insertAsync(final ConversationGroupTable conversationGroupTable,
      final Continuation<? super Unit> $completion) {
    // true: Room runs the callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // What happens on a conflicting primary key is decided by the insertion adapter's
          // statement.
          __insertionAdapterOfConversationGroupTable.insert(conversationGroupTable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void setReceiptStatus(final long midHash, final int receipt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplace.acquire();
    int _argIndex = 1;
    // Receipt is bound to the first placeholder and midHash to the second, so the order must match
    // the shared statement's SQL.
    _stmt.bindLong(_argIndex, receipt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, midHash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplace.release(_stmt);
    }
  }

  @Override
  public void insertGroup(final ConversationGroupTable row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationGroupTable.insert(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteByHash(final long hash, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds hash as the only argument and returns the statement to the shared pool in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByGid(final long gid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds gid as the only argument, and every affected row is changed in one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByGid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ConversationGroupTable msg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update adapter matches the stored row by primary key. The count of changed rows is
          // discarded, so an update that matches nothing passes without notice.
          __updateAdapterOfConversationGroupTable.handle(msg);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
