/*
 * Runs a pooled Room query and returns the first column of the first row as an Integer, or null
 * when there is no row or that value is NULL.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class GroupInfoDao_Impl$36 implements Callable<Integer> {
    RoomSQLiteQuery query;
    GroupInfoDao_Impl dao;

    @Override
    public Integer call() throws Exception {
        Integer num = null;
        Cursor query = DBUtil.query(GroupInfoDao_Impl.getDatabase(this.dao), this.query, false, null);
        try {
            // Rows after the first are ignored: results 12 and 30 give 12.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
