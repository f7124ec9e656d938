/*
 * Runs a prepared Room query against the DAO's database and turns every result row into a
 * ConversationGroupTable, returning them as a list in cursor order. Column positions are looked up
 * by name once, then each row is read field by field. Nullable text and blob columns are checked
 * with isNull first, integer flags become booleans by comparing with zero, and two text columns
 * pass through the DAO's converters to become AtCollection and QuoteList objects. The cursor is
 * closed and the query released in a finally block, whether mapping succeeds or throws.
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

/**
 * Both fields are package-private and there is no constructor, so the creator must set query and
 * dao before call runs; since call releases the query, one instance serves one execution.
 */
class ConversationGroupDao_Impl$38 implements Callable<List<ConversationGroupTable>> {
  RoomSQLiteQuery query;
  ConversationGroupDao_Impl dao;

  @Override
  public List<ConversationGroupTable> call() throws Exception {
    // The false argument leaves the cursor uncopied, and null passes no cancellation signal.
    Cursor cursor =
        DBUtil.query(
            ConversationGroupDao_Impl.getDatabase(dao),
            query,
            false,
            null);
    try {
      // Throws if a named column is missing from the result, before any row is read, and the
      // finally block still closes the cursor. Resolving all 34 indexes once keeps name lookups
      // out of the per-row loop.
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int gid = CursorUtil.getColumnIndexOrThrow(cursor, "gid");
      int hash = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
      int mid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
      int fid = CursorUtil.getColumnIndexOrThrow(cursor, "fid");
      int mt = CursorUtil.getColumnIndexOrThrow(cursor, "mt");
      int shareId = CursorUtil.getColumnIndexOrThrow(cursor, "shareId");
      int giftGetter = CursorUtil.getColumnIndexOrThrow(cursor, "giftGetter");
      int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int decrypt = CursorUtil.getColumnIndexOrThrow(cursor, "decrypt");
      int dtError = CursorUtil.getColumnIndexOrThrow(cursor, "dt_error");
      int info = CursorUtil.getColumnIndexOrThrow(cursor, "info");
      int mf = CursorUtil.getColumnIndexOrThrow(cursor, "mf");
      int meta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
      int pic = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
      int original = CursorUtil.getColumnIndexOrThrow(cursor, "original");
      int file = CursorUtil.getColumnIndexOrThrow(cursor, "file");
      int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      int ats = CursorUtil.getColumnIndexOrThrow(cursor, "ats");
      int mc = CursorUtil.getColumnIndexOrThrow(cursor, "mc");
      int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
      int sent = CursorUtil.getColumnIndexOrThrow(cursor, "sent");
      int receipt = CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
      int voice = CursorUtil.getColumnIndexOrThrow(cursor, "voice");
      int ayh = CursorUtil.getColumnIndexOrThrow(cursor, "ayh");
      int ayn = CursorUtil.getColumnIndexOrThrow(cursor, "ayn");
      int quoteList = CursorUtil.getColumnIndexOrThrow(cursor, "quoteList");
      int bubbleId = CursorUtil.getColumnIndexOrThrow(cursor, "bubbleId");
      int display = CursorUtil.getColumnIndexOrThrow(cursor, "display");
      int remindMe = CursorUtil.getColumnIndexOrThrow(cursor, "remindMe");
      int userUploadTime = CursorUtil.getColumnIndexOrThrow(cursor, "userUploadTime");
      int rpStatus = CursorUtil.getColumnIndexOrThrow(cursor, "rpStatus");
      int selfVote = CursorUtil.getColumnIndexOrThrow(cursor, "selfVote");
      int voteId = CursorUtil.getColumnIndexOrThrow(cursor, "voteId");
      // Sized from the row count up front; a query with no rows yields an empty list, never null.
      List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while (cursor.moveToNext()) {
        ConversationGroupTable _item;
        final long _tmpId;
        // Primitive long and int columns are read with no isNull check, so a NULL cell yields
        // whatever the Cursor getter returns for it rather than null.
        _tmpId = cursor.getLong(id);
        final long _tmpGid;
        _tmpGid = cursor.getLong(gid);
        final long _tmpHash;
        _tmpHash = cursor.getLong(hash);
        final byte[] _tmpMid;
        // Nullable blobs and strings are tested with isNull first, so a SQL NULL becomes a Java
        // null instead of going through getBlob or getString.
        if (cursor.isNull(mid)) {
          _tmpMid = null;
        } else {
          _tmpMid = cursor.getBlob(mid);
        }
        final long _tmpFid;
        _tmpFid = cursor.getLong(fid);
        final int _tmpMt;
        _tmpMt = cursor.getInt(mt);
        final int _tmpShareId;
        _tmpShareId = cursor.getInt(shareId);
        final long _tmpGiftGetter;
        _tmpGiftGetter = cursor.getLong(giftGetter);
        final int _tmpType;
        _tmpType = cursor.getInt(type);
        final boolean _tmpDecrypt;
        final int _tmp;
        _tmp = cursor.getInt(decrypt);
        // Any nonzero stored value counts as true: 1 or 5 give true, and only 0 gives false. The
        // same rule applies to original, voice and remindMe.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDtError;
        _tmpDtError = cursor.getInt(dtError);
        final int _tmpInfo;
        _tmpInfo = cursor.getInt(info);
        final int _tmpMf;
        _tmpMf = cursor.getInt(mf);
        final String _tmpMeta;
        if (cursor.isNull(meta)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = cursor.getString(meta);
        }
        final String _tmpPic;
        if (cursor.isNull(pic)) {
          _tmpPic = null;
        } else {
          _tmpPic = cursor.getString(pic);
        }
        final boolean _tmpOriginal;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(original);
        _tmpOriginal = _tmp_1 != 0;
        final String _tmpFile;
        if (cursor.isNull(file)) {
          _tmpFile = null;
        } else {
          _tmpFile = cursor.getString(file);
        }
        final String _tmpText;
        if (cursor.isNull(text)) {
          _tmpText = null;
        } else {
          _tmpText = cursor.getString(text);
        }
        final AtCollection _tmpAts;
        final String _tmp_2;
        if (cursor.isNull(ats)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(ats);
        }
        // The column text, or null for a NULL cell, is handed to the converter unchanged; fromData
        // decides what a null input turns into.
        _tmpAts = ConversationGroupDao_Impl.getAppointConverter(dao).fromData(_tmp_2);
        final byte[] _tmpMc;
        if (cursor.isNull(mc)) {
          _tmpMc = null;
        } else {
          _tmpMc = cursor.getBlob(mc);
        }
        final long _tmpTime;
        _tmpTime = cursor.getLong(time);
        final int _tmpSent;
        _tmpSent = cursor.getInt(sent);
        final int _tmpReceipt;
        _tmpReceipt = cursor.getInt(receipt);
        final boolean _tmpVoice;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(voice);
        _tmpVoice = _tmp_3 != 0;
        final long _tmpAyh;
        _tmpAyh = cursor.getLong(ayh);
        final String _tmpAyn;
        if (cursor.isNull(ayn)) {
          _tmpAyn = null;
        } else {
          _tmpAyn = cursor.getString(ayn);
        }
        final QuoteList _tmpQuoteList;
        final String _tmp_4;
        if (cursor.isNull(quoteList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(quoteList);
        }
        // Same pattern as ats, using the quote-list converter to rebuild a QuoteList from the
        // stored text.
        _tmpQuoteList = ConversationGroupDao_Impl.getQuoteListConverter(dao).fromData(_tmp_4);
        final long _tmpBubbleId;
        _tmpBubbleId = cursor.getLong(bubbleId);
        final String _tmpDisplay;
        if (cursor.isNull(display)) {
          _tmpDisplay = null;
        } else {
          _tmpDisplay = cursor.getString(display);
        }
        final boolean _tmpRemindMe;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(remindMe);
        _tmpRemindMe = _tmp_5 != 0;
        final long _tmpUserUploadTime;
        _tmpUserUploadTime = cursor.getLong(userUploadTime);
        final long _tmpRpStatus;
        _tmpRpStatus = cursor.getLong(rpStatus);
        final long _tmpSelfVote;
        _tmpSelfVote = cursor.getLong(selfVote);
        final byte[] _tmpVoteId;
        if (cursor.isNull(voteId)) {
          _tmpVoteId = null;
        } else {
          _tmpVoteId = cursor.getBlob(voteId);
        }
        // Arguments are positional, so their order must match the ConversationGroupTable
        // constructor exactly. Adding or moving a column means updating its index lookup, its read
        // and its place in this call together.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus,_tmpSelfVote,_tmpVoteId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both close and release run even if a column lookup or converter throws; after release, the
      // query must not be run again through this instance.
      cursor.close();
      query.release();
    }
  }
}
