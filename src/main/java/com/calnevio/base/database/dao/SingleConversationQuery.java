/*
 * Runs a prepared Room query against the DAO's database and maps at most one row into a
 * ConversationSingleTable, returning null when the result is empty. call() looks up the 37 column
 * positions by name, moves to the first row, reads every column with the type-matched accessor,
 * converts the quoteList text through the DAO's converter, and builds the entity. Rows after the
 * first are never read, so a query that matches several records yields only the one the query
 * orders first. The cursor is closed and the statement released in finally, leaving the instance
 * good for one call only.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationSingleTable;

import java.util.concurrent.Callable;

/**
 * Pairs a statement supplied from outside with the DAO that owns the database; the constructor
 * only stores the two references.
 */
class SingleConversationQuery
    implements Callable<ConversationSingleTable> {
  /**
   * Once call() finishes, this statement has been handed back through release(), so this object
   * must not run or rebind it again.
   */
  RoomSQLiteQuery query;
  /**
   * Read only through ConversationSingleDao_Impl.getDatabase and getQuoteListConverter.
   */
  ConversationSingleDao_Impl dao;

  SingleConversationQuery(ConversationSingleDao_Impl conversationSingleDao_Impl,
      RoomSQLiteQuery _statement) {
    this.dao = conversationSingleDao_Impl;
    this.query = _statement;
  }

  @Override
  public ConversationSingleTable call() throws Exception {
    // Opens the cursor with DBUtil's copy flag off and no cancellation signal. The cursor is owned
    // by this method and closed below.
    final Cursor _cursor = DBUtil.query(ConversationSingleDao_Impl.getDatabase(dao), query, false, null);
    try {
      // Every column index is fetched before moveToFirst, so a missing column throws even when the
      // result would have been empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
      final int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
      final int _cursorIndexOfBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "burn");
      final int _cursorIndexOfBurnEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "burnEnd");
      final int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfVoipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "voipStatus");
      final int _cursorIndexOfVoipType = CursorUtil.getColumnIndexOrThrow(_cursor, "voipType");
      final int _cursorIndexOfVoipDur = CursorUtil.getColumnIndexOrThrow(_cursor, "voipDur");
      final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
      final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfVoipCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "voipCallId");
      final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
      final int _cursorIndexOfBrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "brStatus");
      final int _cursorIndexOfBrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brKey");
      final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
      // Declared final and assigned on both branches, so the compiler checks that each path sets
      // it exactly once.
      final ConversationSingleTable _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch. When
      // it returns true, only this first row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Blob and string columns go through isNull so that an SQL NULL reaches the entity as Java
        // null. Ints and longs are taken straight from the cursor.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
        }
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpToUid;
        _tmpToUid = _cursor.getLong(_cursorIndexOfToUid);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final int _tmpShareId;
        _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
        final long _tmpGiftGetter;
        _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpDecrypt;
        // Nonzero means true: a stored 0 gives false, and 1 gives true, as would 5.
        _tmpDecrypt = _cursor.getInt(_cursorIndexOfDecrypt) != 0;
        final int _tmpDtError;
        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
        final int _tmpInfo;
        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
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
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final boolean _tmpOriginal;
        _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal) != 0;
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final byte[] _tmpMc;
        if (_cursor.isNull(_cursorIndexOfMc)) {
          _tmpMc = null;
        } else {
          _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
        }
        final int _tmpBurn;
        _tmpBurn = _cursor.getInt(_cursorIndexOfBurn);
        final long _tmpBurnEnd;
        _tmpBurnEnd = _cursor.getLong(_cursorIndexOfBurnEnd);
        final int _tmpMf;
        _tmpMf = _cursor.getInt(_cursorIndexOfMf);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        final boolean _tmpVoice;
        _tmpVoice = _cursor.getInt(_cursorIndexOfVoice) != 0;
        final int _tmpVoipStatus;
        _tmpVoipStatus = _cursor.getInt(_cursorIndexOfVoipStatus);
        final int _tmpVoipType;
        _tmpVoipType = _cursor.getInt(_cursorIndexOfVoipType);
        final int _tmpVoipDur;
        _tmpVoipDur = _cursor.getInt(_cursorIndexOfVoipDur);
        final String _tmp;
        // The quoteList column arrives as text or null and is passed unchanged to fromData, which
        // alone decides the QuoteList the entity receives.
        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuoteList);
        }
        final QuoteList _tmpQuoteList;
        _tmpQuoteList = ConversationSingleDao_Impl.getQuoteListConverter(dao).fromData(_tmp);
        final long _tmpBubbleId;
        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
        final String _tmpDisplay;
        if (_cursor.isNull(_cursorIndexOfDisplay)) {
          _tmpDisplay = null;
        } else {
          _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        }
        final String _tmpVoipCallId;
        if (_cursor.isNull(_cursorIndexOfVoipCallId)) {
          _tmpVoipCallId = null;
        } else {
          _tmpVoipCallId = _cursor.getString(_cursorIndexOfVoipCallId);
        }
        final long _tmpUserUploadTime;
        _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
        final int _tmpBrStatus;
        _tmpBrStatus = _cursor.getInt(_cursorIndexOfBrStatus);
        final byte[] _tmpBrKey;
        if (_cursor.isNull(_cursorIndexOfBrKey)) {
          _tmpBrKey = null;
        } else {
          _tmpBrKey = _cursor.getBlob(_cursorIndexOfBrKey);
        }
        final long _tmpRpStatus;
        _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
        // The 37 values are passed by position, in the order the ConversationSingleTable
        // constructor declares them. Neighbouring parameters share types, so a misordering still
        // compiles.
        _result = new ConversationSingleTable(_tmpId,_tmpHash,_tmpMid,_tmpOwner,_tmpFid,_tmpToUid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMeta,_tmpPic,_tmpFile,_tmpOriginal,_tmpText,_tmpMc,_tmpBurn,_tmpBurnEnd,_tmpMf,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpVoipStatus,_tmpVoipType,_tmpVoipDur,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpVoipCallId,_tmpUserUploadTime,_tmpBrStatus,_tmpBrKey,_tmpRpStatus);
      } else {
        // No row matched, so callers receive null rather than an exception and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, the null return included, closing the cursor before releasing the
      // pooled statement.
      _cursor.close();
      query.release();
    }
  }
}
