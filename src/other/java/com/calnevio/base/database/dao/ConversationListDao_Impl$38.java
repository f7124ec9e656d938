/*
 * Runs a Room query and collects the first column of every row as a Long, keeping SQL NULL values
 * as null elements in the returned list.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ConversationListDao_Impl$38 implements Callable<List<Long>> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public List<Long> call() throws Exception {
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            List<Long> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, so rows holding 5, NULL and 7 yield [5, null, 7]; callers
                // must allow null entries.
                arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
