/*
 * Reads every row from one Room query into ConversationSingleTable objects and returns them in
 * cursor order. call() takes the database through the static ConversationSingleDao_Impl.getDb(dao)
 * and runs query on it. It maps the 37 columns to positions by name, then copies each row into
 * locals and passes them to the entity constructor. Strings and blobs keep a stored NULL as null,
 * and integer flags become booleans. The quoteList text is passed through the DAO's QuoteList
 * converter. A finally block closes the cursor and releases query, which is why each instance is
 * good for one call only.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationSingleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wraps the read as a Callable so a caller can choose the thread it runs on. The package-private
 * fields are filled in from outside and must be non-null when call() runs. Calling a second time
 * would reuse a query that the first call already released.
 */
class ConversationSingleDao_Impl$44 implements Callable<List<ConversationSingleTable>> {
  /**
   * The bound query to execute. After call() this object has released it, so the creator must not
   * reuse it.
   */
  RoomSQLiteQuery query;
  /**
   * Used only as the argument to the static accessors that return the database and the QuoteList
   * converter.
   */
  ConversationSingleDao_Impl dao;

  @Override
  public List<ConversationSingleTable> call() throws Exception {
    // The cursor is used as returned, with no copy requested and no cancellation signal, so the
    // read runs to completion or fails.
    final Cursor _cursor = DBUtil.query(ConversationSingleDao_Impl.getDb(dao), query, false, null);
    try {
      // Each name must exist in the result set, or getColumnIndexOrThrow throws before any entity
      // is built. Looking positions up once, outside the loop, means every row reads by the same
      // fixed indexes.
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
      // Capacity comes from the row count. With zero rows the loop body never runs and an empty
      // list is returned.
      final List<ConversationSingleTable> _result = new ArrayList<ConversationSingleTable>(_cursor.getCount());
      // Each call to moveToNext advances one row, starting before the first, until no rows remain.
      while(_cursor.moveToNext()) {
        final ConversationSingleTable _item;
        final long _tmpId;
        // id, hash and the other primitive fields take the cursor's numeric value directly. No
        // null path exists for them, unlike the blob and string columns.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // A NULL mid stays null in the entity, and only a non-NULL value is fetched as a byte
        // array.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
        // For example, a stored 0 becomes false and a stored 1 becomes true; any non-zero integer
        // also counts as true. The same rule applies to original and voice.
        _tmpDecrypt = _tmp != 0;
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOriginal);
        _tmpOriginal = _tmp_1 != 0;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_2 != 0;
        final int _tmpVoipStatus;
        _tmpVoipStatus = _cursor.getInt(_cursorIndexOfVoipStatus);
        final int _tmpVoipType;
        _tmpVoipType = _cursor.getInt(_cursorIndexOfVoipType);
        final int _tmpVoipDur;
        _tmpVoipDur = _cursor.getInt(_cursorIndexOfVoipDur);
        final String _tmp_3;
        // The stored quote list text is fetched, keeping NULL as null.
        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuoteList);
        }
        final QuoteList _tmpQuoteList;
        // The converter from getQuoteListConverter decides the QuoteList for this text, including
        // for null. If it throws, no list is returned, but the finally block still runs.
        _tmpQuoteList = ConversationSingleDao_Impl.getQuoteListConverter(dao).fromData(_tmp_3);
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
        // The constructor takes 37 values in a fixed order. Any change to the entity's parameters
        // has to be mirrored here, since same-typed values in the wrong place would not be caught
        // by the compiler.
        _item = new ConversationSingleTable(_tmpId,_tmpHash,_tmpMid,_tmpOwner,_tmpFid,_tmpToUid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMeta,_tmpPic,_tmpFile,_tmpOriginal,_tmpText,_tmpMc,_tmpBurn,_tmpBurnEnd,_tmpMf,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpVoipStatus,_tmpVoipType,_tmpVoipDur,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpVoipCallId,_tmpUserUploadTime,_tmpBrStatus,_tmpBrKey,_tmpRpStatus);
        _result.add(_item);
      }
      // Every entity is fully built from cursor values before this point, so the list stays valid
      // after the cursor closes.
      return _result;
    } finally {
      // Closing in finally keeps the cursor from leaking when a column lookup, a read or the
      // converter throws.
      _cursor.close();
      // Runs on every path after the close, so this query cannot be executed again after call().
      query.release();
    }
  }
}
