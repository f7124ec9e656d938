/*
 * Runs a pooled Room query and collects the first column of every row as a Long, keeping a SQL
 * NULL as a null element rather than skipping it.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupInfoDao_Impl$34 implements Callable<List<Long>> {
    RoomSQLiteQuery query;
    GroupInfoDao_Impl dao;

    @Override
    public List<Long> call() throws Exception {
        Cursor query = DBUtil.query(GroupInfoDao_Impl.getDatabase(this.dao), this.query, false, null);
        try {
            List<Long> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Rows 5, NULL and 9 give [5, null, 9], so the list's size always equals the row
                // count.
                arrayList.add(query.isNull(0) ? null : Long.valueOf(query.getLong(0)));
            }
            return arrayList;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
