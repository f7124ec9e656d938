/*
 * Runs a Room query and builds a list of ConversationListTable objects, one per row, using column
 * positions resolved by name before reading any row. The finally block closes the cursor and
 * returns the query to Room, including when a lookup or read fails. Since the query is released at
 * the end, an instance should not be called a second time.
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

class ConversationListDao_Impl$34 implements Callable<List<ConversationListTable>> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public List<ConversationListTable> call() throws Exception {
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            // Each of the nineteen names must appear in the result, or getColumnIndexOrThrow
            // throws before any row is read; the order the query selects them in does not matter.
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
            // The list is presized from the cursor's row count; a query with no rows returns an
            // empty list.
            List<ConversationListTable> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long qid = cursor.getLong(qidIndex);
                int type = cursor.getInt(typeIndex);
                // draft stays null unless its column is non-null, the same outcome as the ternary
                // checks on nickname, lfn and lmd.
                String draft = null;
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                long ts = cursor.getLong(tsIndex);
                // top and decrypt are true for any non-zero stored value, so 0 reads as false and
                // 1 or 7 as true.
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
                // hitByte keeps SQL NULL as a Java null instead of an empty array.
                byte[] hitByte = cursor.isNull(hitByteIndex) ? null : cursor.getBlob(hitByteIndex);
                // The argument order has to follow the constructor's parameters exactly; only the
                // String fields and hitByte may be null.
                arrayList.add(new ConversationListTable(id, qid, type, nickname, ts, top, at, draft, rom, lid, lfi, lfn, decrypt, dtError, lmd, sent, receipt, count, hitByte));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
