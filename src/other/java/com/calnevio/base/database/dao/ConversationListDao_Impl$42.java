/*
 * Runs a Room query and returns the first column of the first row as a Long, or null when there is
 * no row or that value is NULL.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ConversationListDao_Impl$42 implements Callable<Long> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public Long call() throws Exception {
        Long result;
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            // Rows after the first are ignored, and an empty cursor makes moveToFirst return
            // false, which leads to null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = Long.valueOf(cursor.getLong(0));
                    return result;
                }
            }
            result = null;
            return result;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
