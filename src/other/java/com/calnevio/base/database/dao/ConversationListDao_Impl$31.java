/*
 * Runs a Room query and maps every row to a ConversationListTable by fixed column position,
 * closing the cursor and releasing the query whether or not mapping succeeds.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.ConversationListTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ConversationListDao_Impl$31 implements Callable<List<ConversationListTable>> {
    RoomSQLiteQuery query;
    ConversationListDao_Impl dao;

    @Override
    public List<ConversationListTable> call() throws Exception {
        Cursor cursor = DBUtil.query(ConversationListDao_Impl.accessDb(this.dao), this.query, false, null);
        try {
            // Capacity comes from the row count, so the list does not grow while it fills.
            List<ConversationListTable> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 0 to 18 must follow the constructor's parameter order because nothing
                // is looked up by name; columns 3, 7, 11, 14 and 18 may be null, and integer
                // columns 5 and 12 become booleans, so a stored 2 reads as true.
                arrayList.add(new ConversationListTable(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getLong(4), cursor.getInt(5) != 0, cursor.getLong(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getLong(8), cursor.getLong(9), cursor.getLong(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.getInt(12) != 0, cursor.getInt(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.getInt(15), cursor.getInt(16), cursor.getInt(17), cursor.isNull(18) ? null : cursor.getBlob(18)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
