/*
 * Runs a Room query and turns each row into a ConversationListTable, finding every column by name
 * once before the loop rather than by position. The cursor is closed and the query released in the
 * finally block, so both happen even when a column lookup or a read throws. Because the query is
 * released after use, each instance is meant to be called only once.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.ConversationListTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ConversationListDao_Impl$33 implements Callable<List<ConversationListTable>> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public List<ConversationListTable> call() throws Exception {
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            // Looking indices up by name lets the query select columns in any order, but
            // getColumnIndexOrThrow throws if any of these nineteen names is missing, so the query
            // must return all of them.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int qidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qid");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int tsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int atIndex = CursorUtil.getColumnIndexOrThrow(cursor, "at");
            int draftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draft");
            int romIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rom");
            int lidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lid");
            int lfiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lfi");
            int lfnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lfn");
            int decryptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decrypt");
            int dtErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dt_error");
            int lmdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lmd");
            int sentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent");
            int receiptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int hitByteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hitByte");
            // An empty result gives an empty list, not null.
            List<ConversationListTable> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long qid = cursor.getLong(qidIndex);
                int type = cursor.getInt(typeIndex);
                // draft starts as null and is only overwritten when the column holds a value,
                // which matches the ternaries used for the other nullable text columns.
                String draft = null;
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                long ts = cursor.getLong(tsIndex);
                // Stored integers become booleans by a non-zero test: 0 gives false, while 1 or
                // any other value, such as -1, gives true.
                boolean top = cursor.getInt(topIndex) != 0;
                long at = cursor.getLong(atIndex);
                if (!cursor.isNull(draftIndex)) {
                    draft = cursor.getString(draftIndex);
                }
                long rom = cursor.getLong(romIndex);
                long lid = cursor.getLong(lidIndex);
                long lfi = cursor.getLong(lfiIndex);
                String lfn = cursor.isNull(lfnIndex) ? null : cursor.getString(lfnIndex);
                boolean decrypt = cursor.getInt(decryptIndex) != 0;
                int dtError = cursor.getInt(dtErrorIndex);
                String lmd = cursor.isNull(lmdIndex) ? null : cursor.getString(lmdIndex);
                int sent = cursor.getInt(sentIndex);
                int receipt = cursor.getInt(receiptIndex);
                int count = cursor.getInt(countIndex);
                // A NULL blob stays null rather than becoming an empty array.
                byte[] hitByte = cursor.isNull(hitByteIndex) ? null : cursor.getBlob(hitByteIndex);
                // Arguments must match the constructor's parameter order; nickname, draft, lfn,
                // lmd and hitByte are the only values that can be null.
                arrayList.add(new ConversationListTable(id, qid, type, nickname, ts, top, at, draft, rom, lid, lfi, lfn, decrypt, dtError, lmd, sent, receipt, count, hitByte));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
