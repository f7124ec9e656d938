/*
 * Runs a pooled Room query and turns each result row into a GroupInfoTable, finding the 41 columns
 * by name rather than by position. Each column's index is looked up once before the loop, then
 * every row is read through those indices in the same order as the constructor's parameters. Text
 * columns are null-checked, numeric ones go straight into primitives, and integer flags become
 * booleans. The cursor is closed and the query handed back to Room's pool in the finally, so each
 * instance runs call() at most once.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupInfoDao_Impl$31 implements Callable<List<GroupInfoTable>> {
    /**
     * Room query with its arguments already bound; it is released at the end of call(), so it must
     * not be used after that.
     */
    RoomSQLiteQuery query;
    /**
     * DAO whose database the query runs against; it must be set before call().
     */
    GroupInfoDao_Impl dao;

    @Override
    public List<GroupInfoTable> call() throws Exception {
        // With false the cursor comes straight from the database rather than as a copy, and null
        // passes no cancellation signal.
        Cursor query = DBUtil.query(GroupInfoDao_Impl.getDatabase(this.dao), this.query, false, null);
        try {
            // Each lookup throws if the result has no column of that name, so a query that leaves
            // out any of these 41 columns fails before a single row is read, and the finally still
            // closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "gid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "xid");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "pinyin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "creator");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "top");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "mute");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "background");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "myNickname");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "joinTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "cap");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "jt");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "gt");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "mini");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "mtm");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "grade");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "seti");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "anonymous");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "labels");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "intro");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "loctitle");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "locaddress");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "preExTm");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "jtv");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "da");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "thousand");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "nameColor");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "colorModify");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "ofc");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "report");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "rt");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "silent");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "level");
            // Capacity is the row count; an empty result gives an empty list, not null.
            List<GroupInfoTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Holds the top column's flag for this row and is set by the if below.
                boolean z;
                long j = query.getLong(columnIndexOrThrow);
                long j2 = query.getLong(columnIndexOrThrow2);
                // Text columns are checked with isNull first, so a SQL NULL reaches the
                // constructor as null.
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // Numeric columns skip the isNull check and go straight into primitives, which
                // cannot hold null.
                long j3 = query.getLong(columnIndexOrThrow7);
                long j4 = query.getLong(columnIndexOrThrow8);
                long j5 = query.getLong(columnIndexOrThrow9);
                // Any non-zero value counts as true: a stored 1 or 5 gives true, and only 0 gives
                // false.
                if (query.getInt(columnIndexOrThrow10) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                int i2 = query.getInt(columnIndexOrThrow11);
                String string6 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string7 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                long j6 = query.getLong(columnIndexOrThrow14);
                int i5 = query.getInt(columnIndexOrThrow15);
                int i6 = query.getInt(columnIndexOrThrow16);
                int i = query.getInt(columnIndexOrThrow17);
                int i7 = query.getInt(columnIndexOrThrow18);
                // Same non-zero rule as the top flag, written as one expression.
                boolean z2 = query.getInt(columnIndexOrThrow19) != 0;
                long j7 = query.getLong(columnIndexOrThrow20);
                int i11 = query.getInt(columnIndexOrThrow21);
                long j8 = query.getLong(columnIndexOrThrow22);
                long j9 = query.getLong(columnIndexOrThrow23);
                String string8 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                String string9 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                double d = query.getDouble(columnIndexOrThrow26);
                double d2 = query.getDouble(columnIndexOrThrow27);
                String string10 = query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28);
                String string11 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                long j10 = query.getLong(columnIndexOrThrow30);
                long j11 = query.getLong(columnIndexOrThrow31);
                long j12 = query.getLong(columnIndexOrThrow32);
                boolean z3 = query.getInt(columnIndexOrThrow33) != 0;
                int i12 = query.getInt(columnIndexOrThrow34);
                int i13 = query.getInt(columnIndexOrThrow35);
                // The local names are out of sequence: j14 holds ofc and j13 holds report, and the
                // constructor call still passes them in lookup order: ofc, count, report.
                long j14 = query.getLong(columnIndexOrThrow36);
                int i14 = query.getInt(columnIndexOrThrow37);
                long j13 = query.getLong(columnIndexOrThrow38);
                // str is just another name for string6, the background value, passed as the
                // twelfth argument.
                String str = string6;
                // Arguments follow the column lookup order exactly, and the last three columns,
                // rt, silent and level, are read as longs straight inside the call. If the
                // constructor's parameter order changes, this call must change to match, because
                // many neighbouring parameters share a type and a swap would still compile.
                arrayList.add(new GroupInfoTable(j, j2, string2, string3, string4, string5, j3, j4, j5, z, i2, str, string7, j6, i5, i6, i, i7, z2, j7, i11, j8, j9, string8, string9, d, d2, string10, string11, j10, j11, j12, z3, i12, i13, j14, i14, j13, query.getLong(columnIndexOrThrow39), query.getLong(columnIndexOrThrow40), query.getLong(columnIndexOrThrow41)));
            }
            return arrayList;
        } finally {
            // Both steps run even when a column lookup or read throws, so the cursor is closed and
            // the pooled query is returned.
            query.close();
            this.query.release();
        }
    }
}
