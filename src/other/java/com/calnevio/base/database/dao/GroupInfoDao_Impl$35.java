/*
 * Runs a pooled Room query and builds a GroupInfoTable from each row's columns 0 to 40, read by
 * fixed position, so the SELECT must list the entity's columns in constructor order. The cursor is
 * closed and the query released in the finally, so call() runs once per instance.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupInfoDao_Impl$35 implements Callable<List<GroupInfoTable>> {
    RoomSQLiteQuery query;
    GroupInfoDao_Impl dao;

    @Override
    public List<GroupInfoTable> call() throws Exception {
        Cursor query = DBUtil.query(GroupInfoDao_Impl.getDatabase(this.dao), this.query, false, null);
        try {
            List<GroupInfoTable> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Declared inside the loop, so each row's flag starts from true before column 18
                // is checked.
                boolean z = true;
                long j = query.getLong(0);
                long j2 = query.getLong(1);
                String string = query.isNull(2) ? null : query.getString(2);
                String string2 = query.isNull(3) ? null : query.getString(3);
                String string3 = query.isNull(4) ? null : query.getString(4);
                String string4 = query.isNull(5) ? null : query.getString(5);
                long j3 = query.getLong(6);
                long j4 = query.getLong(7);
                long j5 = query.getLong(8);
                // Non-zero is true: 1 gives true, and 0 gives false.
                boolean z2 = query.getInt(9) != 0;
                int i = query.getInt(10);
                String string5 = query.isNull(11) ? null : query.getString(11);
                String string6 = query.isNull(12) ? null : query.getString(12);
                long j6 = query.getLong(13);
                int i2 = query.getInt(14);
                int i3 = query.getInt(15);
                int i4 = query.getInt(16);
                int i5 = query.getInt(17);
                // For column 18, a 0 gives false and a 4 keeps true; only an exact 0 clears the
                // flag.
                if (query.getInt(18) == 0) {
                    z = false;
                }
                // z3 carries column 18's flag into constructor argument 19, while z2 from column 9
                // goes in as argument 10.
                boolean z3 = z;
                long j7 = query.getLong(19);
                int i6 = query.getInt(20);
                long j8 = query.getLong(21);
                long j9 = query.getLong(22);
                String string7 = query.isNull(23) ? null : query.getString(23);
                String string8 = query.isNull(24) ? null : query.getString(24);
                double d = query.getDouble(25);
                double d2 = query.getDouble(26);
                String string9 = query.isNull(27) ? null : query.getString(27);
                String string10 = query.isNull(28) ? null : query.getString(28);
                long j10 = query.getLong(29);
                long j11 = query.getLong(30);
                long j12 = query.getLong(31);
                // str and j13 only rename string6 and j10 for the call below.
                String str = string6;
                boolean z4 = query.getInt(32) !=
                        0;
                int i7 = query.getInt(33);
                int i8 = query.getInt(34);
                long j13 = j10;
                long j15 = query.getLong(35);
                int i9 = query.getInt(36);
                long j16 = query.getLong(37);
                // Arguments line up with positions 0 to 40. A change to the constructor's
                // parameter order must be made here too, since swapped neighbours of the same type
                // still compile.
                arrayList.add(new GroupInfoTable(j, j2, string, string2, string3, string4, j3, j4, j5, z2, i, string5, str, j6, i2, i3, i4, i5, z3, j7, i6, j8, j9, string7, string8, d, d2, string9, string10, j13, j11, j12, z4, i7, i8, j15, i9, j16, query.getLong(38), query.getLong(39),
                        query.getLong(40)));
            }
            return arrayList;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
