/*
 * Runs a pooled Room query and builds one GroupInfoTable per row, reading the columns by fixed
 * position instead of by name. The query must therefore return exactly the entity's columns in the
 * constructor's order, since nothing checks names and a reordered SELECT would put values into the
 * wrong fields.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupInfoDao_Impl$33 implements Callable<List<GroupInfoTable>> {
    /**
     * Query with its arguments bound; it goes back to Room's pool in the finally, so call() runs
     * once per instance.
     */
    RoomSQLiteQuery query;
    GroupInfoDao_Impl dao;

    @Override
    public List<GroupInfoTable> call() throws Exception {
        // Same arguments as the other query callables: the cursor is not copied and no
        // cancellation signal is passed.
        Cursor query = DBUtil.query(GroupInfoDao_Impl.getDatabase(this.dao), this.query, false, null);
        try {
            // 创建数组表
            List<GroupInfoTable> arrayList = new ArrayList(query.getCount());
            // 移动游标到下一个
            while (query.moveToNext()) {
                // 按列序号 0-40 读取 41 个字段
                long j = query.getLong(0);
                long j2 = query.getLong(1);
                // str starts as null and is only replaced when column 28 holds a value, which
                // gives the same result the ternaries give for the other text columns.
                String str = null;
                String string = query.isNull(2) ? null : query.getString(2);
                String string2 = query.isNull(3) ? null : query.getString(3);
                String string3 = query.isNull(4) ? null : query.getString(4);
                String string4 = query.isNull(5) ? null : query.getString(5);
                long j3 = query.getLong(6);
                long j4 = query.getLong(7);
                long j5 = query.getLong(8);
                // Non-zero means true: 1 or 7 gives true, and 0 gives false.
                boolean z = query.getInt(9) != 0;
                int i = query.getInt(10);
                String string5 = query.isNull(11) ? null : query.getString(11);
                String string6 = query.isNull(12) ? null : query.getString(12);
                long j6 = query.getLong(13);
                int i2 = query.getInt(14);
                int i3 = query.getInt(15);
                int i4 = query.getInt(16);
                int i5 = query.getInt(17);
                boolean z2 = query.getInt(18) != 0;
                long j7 = query.getLong(19);
                int i6 = query.getInt(20);
                long j8 = query.getLong(21);
                long j9 = query.getLong(22);
                String string7 = query.isNull(23) ? null : query.getString(23);
                String string8 = query.isNull(24) ? null : query.getString(24);
                double d = query.getDouble(25);
                double d2 = query.getDouble(26);
                String string9 = query.isNull(27) ? null : query.getString(27);
                if (!query.isNull(28)) {
                    str = query.getString(28);
                }
                long j10 = query.getLong(29);
                long j11 = query.getLong(30);
                long j12 = query.getLong(31);
                // str4 and j13 are plain aliases of string6 and j10; they change no value, only
                // the name passed to the constructor.
                String str4 = string6;
                boolean z3 = query.getInt(32) !=
                        0;
                int i7 = query.getInt(33);
                int i8 = query.getInt(34);
                long j13 = j10;
                long j15 = query.getLong(35);
                int i9 = query.getInt(36);
                long j16 = query.getLong(37);
                // Argument order matches positions 0 to 40 one to one, and positions 38 to 40 are
                // read as longs directly inside the call.
                arrayList.add(new GroupInfoTable(j, j2, string, string2, string3, string4, j3, j4, j5, z, i, string5, str4, j6, i2, i3, i4, i5, z2, j7, i6, j8, j9, string7, string8, d, d2, string9, str, j13, j11, j12, z3, i7, i8, j15, i9, j16, query.getLong(38), query.getLong(39),
                        query.getLong(40)));
            }
            // 返回数组表
            return arrayList;
        } finally {
            // 取出后关闭
            query.close();
            // 释放 Room 查询
            this.query.release();
        }
    }
}
