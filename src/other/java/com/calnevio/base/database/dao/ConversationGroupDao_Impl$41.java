/*
 * Runs a prepared Room query against the database of its ConversationGroupDao_Impl and turns every
 * returned row into a ConversationGroupTable, keeping the cursor's row order. call() reads the
 * query and daoImpl fields without checking them, so both must be assigned before call() runs. It
 * looks up all 34 column indices once, then walks the cursor and reads each column with the getter
 * that matches its constructor parameter. The text columns ats and quoteList go through two
 * converters obtained from daoImpl. The cursor is closed and the query released in a finally
 * block.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationGroupTable;
import com.dorlarix.basic.bean.serialize.AtCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ConversationGroupDao_Impl$41 implements Callable<List<ConversationGroupTable>> {
   RoomSQLiteQuery query;
   ConversationGroupDao_Impl daoImpl;

   @Override
   public List<ConversationGroupTable> call() throws Exception {
      // The cursor is opened before the try, so the finally below only runs once a cursor exists.
      Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(this.daoImpl), this.query, false, null);

      // Declared outside the try so that the list built inside can still be returned after the
      // finally has closed the cursor.
      List<ConversationGroupTable> resultList;
      try {
         // Each index is resolved by name once per call, not once per row. getColumnIndexOrThrow
         // throws if a name is absent, so the query must select all 34 columns named here, in any
         // order.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
         int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
         // _cursorIndexOfId2 holds the position of the "mid" column, and _cursorIndexOfId3 on the
         // next line holds that of "fid".
         int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
         int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
         int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
         int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
         int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
         int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
         int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
         int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
         int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
         int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
         int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
         int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
         int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
         int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
         int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
         int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
         int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
         int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
         int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
         int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
         int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
         int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
         int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
         int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
         int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
         // Sized to the cursor's row count, so adding rows never grows the array. With zero rows
         // the loop never runs and an empty list, not null, is returned.
         ArrayList<ConversationGroupTable> _result = new ArrayList<>(_cursor.getCount());

         // moveToNext starts before the first row and returns false after the last one, so each
         // row is visited once, in query order.
         while (_cursor.moveToNext()) {
            long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            byte[] _tmpMid;
            // Blob and text columns are tested with isNull first, so a SQL NULL reaches the
            // constructor as a Java null.
            if (_cursor.isNull(_cursorIndexOfId2)) {
               _tmpMid = null;
            } else {
               _tmpMid = _cursor.getBlob(_cursorIndexOfId2);
            }

            long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfId3);
            int _tmpMt;
            _tmpMt = _cursor.getInt(_cursorIndexOfMt);
            int _tmpShareId;
            _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
            long _tmpGiftGetter;
            _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
            int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            boolean _tmpDecrypt;
            // Stored as an integer, where any non-zero value means true: 1 or 2 gives true, and 0
            // gives false. original, voice and remindMe use the same rule.
            _tmpDecrypt = _cursor.getInt(_cursorIndexOfDecrypt) != 0;
            int _tmpDtError;
            _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
            int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            int _tmpMf;
            _tmpMf = _cursor.getInt(_cursorIndexOfMf);
            String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
               _tmpMeta = null;
            } else {
               _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }

            String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
               _tmpPic = null;
            } else {
               _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }

            boolean _tmpOriginal;
            _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal) != 0;
            String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
               _tmpFile = null;
            } else {
               _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }

            String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null;
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText);
            }

            // The raw ats text is only an input to the converter below and is not passed to the
            // constructor.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfAts)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAts);
            }

            AtCollection _tmpAt;
            // The converter is fetched from daoImpl on every row and receives _tmp unchanged,
            // including null. AtCollection's converter therefore decides what a NULL ats column
            // becomes.
            _tmpAt = ConversationGroupDao_Impl.getAppointConverter(this.daoImpl).fromData(_tmp);
            byte[] _tmpMc;
            if (_cursor.isNull(_cursorIndexOfMc)) {
               _tmpMc = null;
            } else {
               _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
            }

            long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            int _tmpReceipt;
            _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
            boolean _tmpVoice;
            _tmpVoice = _cursor.getInt(_cursorIndexOfVoice) != 0;
            long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
               _tmpAyn = null;
            } else {
               _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }

            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfQuoteList);
            }

            // Same pattern as ats: the possibly null quoteList text goes through the QuoteList
            // converter, and only the converted object is stored.
            QuoteList _tmpQuoteList = ConversationGroupDao_Impl.getQuoteListConverter(this.daoImpl).fromData(_tmp_1);
            long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
               _tmpDisplay = null;
            } else {
               _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }

            boolean _tmpRemindMe;
            _tmpRemindMe = _cursor.getInt(_cursorIndexOfRemindMe) != 0;
            long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            long _tmpSelfVote;
            _tmpSelfVote = _cursor.getLong(_cursorIndexOfSelfVote);
            byte[] _tmpVoteId;
            if (_cursor.isNull(_cursorIndexOfVoteId)) {
               _tmpVoteId = null;
            } else {
               _tmpVoteId = _cursor.getBlob(_cursorIndexOfVoteId);
            }

            // Arguments are positional and must follow the entity constructor's parameter order.
            // Two adjacent longs or ints swapped would still compile and would store values in the
            // wrong fields.
            ConversationGroupTable _item = new ConversationGroupTable(_tmpId, _tmpGid, _tmpHash, _tmpMid, _tmpFid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecrypt, _tmpDtError, _tmpInfo, _tmpMf, _tmpMeta, _tmpPic, _tmpOriginal, _tmpFile, _tmpText, _tmpAt, _tmpMc, _tmpTime, _tmpSent, _tmpReceipt, _tmpVoice, _tmpAyh, _tmpAyn, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus, _tmpSelfVote, _tmpVoteId);
            _result.add(_item);
         }

         resultList = _result;
      } finally {
         // Runs on success and on any exception thrown while mapping, so the cursor does not
         // outlive call().
         _cursor.close();
         // release hands the RoomSQLiteQuery back to Room once this run is done; nothing in call()
         // touches it afterward.
         this.query.release();
      }

      // Only reached when the loop finished. An exception from a column lookup or a converter
      // propagates out of call() after the finally has run.
      return resultList;
   }
}
