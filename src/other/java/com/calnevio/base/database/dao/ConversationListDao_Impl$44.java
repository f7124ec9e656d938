/*
 * Runs a Room query and collects a ConversationListTable for every returned row, resolving each
 * column's index from its name once before iterating. Closing the cursor and releasing the query
 * happen in the finally block, so neither is skipped when reading throws. Because the released
 * query cannot be reused, one instance serves a single call.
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

class ConversationListDao_Impl$44 implements Callable<List<ConversationListTable>> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public List<ConversationListTable> call() throws Exception {
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            // Resolving by name tolerates any column order in the query, but a missing name among
            // these nineteen makes getColumnIndexOrThrow throw and no list is returned.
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
            // Initial capacity equals the row count; zero rows yields an empty, non-null list.
            List<ConversationListTable> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long qid = cursor.getLong(qidIndex);
                int type = cursor.getInt(typeIndex);
                // draft is assigned only when its column is not NULL, so it ends up null exactly
                // when the stored value is NULL, like the other nullable strings.
                String draft = null;
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                long ts = cursor.getLong(tsIndex);
                // Integer flags such as top and decrypt use a non-zero test: stored 0 becomes
                // false, stored 1 or 3 becomes true.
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
                // A NULL hitByte column stays null rather than an empty byte array.
                byte[] hitByte = cursor.isNull(hitByteIndex) ? null : cursor.getBlob(hitByteIndex);
                // These nineteen values must be passed in the constructor's parameter order;
                // nickname, draft, lfn, lmd and hitByte are the only ones that can be null.
                arrayList.add(new ConversationListTable(id, qid, type, nickname, ts, top, at, draft, rom, lid, lfi, lfn, decrypt, dtError, lmd, sent, receipt, count, hitByte));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
