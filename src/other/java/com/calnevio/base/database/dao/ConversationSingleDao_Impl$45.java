/*
 * Executes one prepared Room query against the DAO's database and converts each row of the
 * resulting cursor into a ConversationSingleTable, keeping cursor order. Column positions are
 * looked up by name once, before any row is read. Each row is then read field by field: nullable
 * text and blob columns are checked for NULL, integer flags become booleans, and the quoteList
 * text goes through the DAO's QuoteList converter. The cursor is closed and the query released
 * whether mapping succeeds or throws.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationSingleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Because this is a Callable, a caller can hand it to an executor or another asynchronous wrapper.
 * call() itself does the whole read synchronously on whichever thread runs it.
 */
class ConversationSingleDao_Impl$45 implements Callable<List<ConversationSingleTable>> {
        /**
         * This is the bound query to run. call() releases it in its finally block, so one instance
         * supports a single call.
         */
        RoomSQLiteQuery statement;
        /**
         * Provides the database through getDb and the QuoteList converter. It must be set before
         * call(), which dereferences it on its first line.
         */
        ConversationSingleDao_Impl dao;
        
        /**
         * Returns a fresh list that is empty, not null, when nothing matches. An exception from a
         * missing column or from the converter propagates only after cleanup has run.
         */
        @Override
        public List<ConversationSingleTable> call() throws Exception {
            ArrayList arrayList;
            // Passing false for the copy flag uses the database's cursor as returned. The null
            // argument means no cancellation signal, so the query cannot be cancelled partway.
            final Cursor query = DBUtil.query(ConversationSingleDao_Impl.getDb(this.dao), this.statement, false, null);
            try {
                // Indexes are found by column name rather than position, so the SELECT may list
                // columns in any order. If any of the 37 names is absent, getColumnIndexOrThrow
                // throws and the call fails before a single row is read.
                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "hash");
                final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mid");
                final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "owner");
                final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fid");
                final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "toUid");
                final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "mt");
                final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "shareId");
                final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "giftGetter");
                final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "type");
                final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "decrypt");
                final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "dt_error");
                final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "info");
                final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "meta");
                final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "pic");
                final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "file");
                final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "original");
                final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "text");
                final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "mc");
                final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "burn");
                final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "burnEnd");
                final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "mf");
                final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "time");
                final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "sent");
                final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "receipt");
                final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "voice");
                final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "voipStatus");
                final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "voipType");
                final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "voipDur");
                final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "quoteList");
                final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "bubbleId");
                final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "display");
                final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "voipCallId");
                final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "userUploadTime");
                final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "brStatus");
                final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "brKey");
                final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "rpStatus");
                // getCount() only presizes the list. For example, a 5-row cursor gives capacity 5,
                // so the list never grows while rows are added.
                arrayList = new ArrayList<ConversationSingleTable>(query.getCount());
                while (true) {
                    final List list = arrayList;
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0. When it returns false, the list built so far is returned and the finally
                    // block still runs.
                    if (!query.moveToNext()) {
                        return list;
                    }
                    final long long1 = query.getLong(columnIndexOrThrow);
                    final long long2 = query.getLong(columnIndexOrThrow2);
                    byte[] blob;
                    // Blob and text columns that may hold SQL NULL are tested with isNull so the
                    // entity receives a real null. The long and int columns around them are read
                    // directly, without this check.
                    if (query.isNull(columnIndexOrThrow3)) {
                        blob = null;
                    }
                    else {
                        blob = query.getBlob(columnIndexOrThrow3);
                    }
                    final long long3 = query.getLong(columnIndexOrThrow4);
                    final long long4 = query.getLong(columnIndexOrThrow5);
                    final long long5 = query.getLong(columnIndexOrThrow6);
                    final int int1 = query.getInt(columnIndexOrThrow7);
                    final int int2 = query.getInt(columnIndexOrThrow8);
                    final long long6 = query.getLong(columnIndexOrThrow9);
                    final int int3 = query.getInt(columnIndexOrThrow10);
                    boolean b = false;
                    // Flags are stored as integers. Any nonzero value, such as 1 or -1, gives
                    // true, and only 0 gives false; original and voice follow the same rule.
                    if (query.getInt(columnIndexOrThrow11) != 0) {
                        b = true;
                    }
                    final int int4 = query.getInt(columnIndexOrThrow12);
                    final int int5 = query.getInt(columnIndexOrThrow13);
                    String string;
                    if (query.isNull(columnIndexOrThrow14)) {
                        string = null;
                    }
                    else {
                        string = query.getString(columnIndexOrThrow14);
                    }
                    String string2;
                    if (query.isNull(columnIndexOrThrow15)) {
                        string2 = null;
                    }
                    else {
                        string2 = query.getString(columnIndexOrThrow15);
                    }
                    String string3;
                    if (query.isNull(columnIndexOrThrow16)) {
                        string3 = null;
                    }
                    else {
                        string3 = query.getString(columnIndexOrThrow16);
                    }
                    final boolean b2 = query.getInt(columnIndexOrThrow17) != 0;
                    String string4;
                    if (query.isNull(columnIndexOrThrow18)) {
                        string4 = null;
                    }
                    else {
                        string4 = query.getString(columnIndexOrThrow18);
                    }
                    byte[] blob2;
                    if (query.isNull(columnIndexOrThrow19)) {
                        blob2 = null;
                    }
                    else {
                        blob2 = query.getBlob(columnIndexOrThrow19);
                    }
                    final int int6 = query.getInt(columnIndexOrThrow20);
                    final long long7 = query.getLong(columnIndexOrThrow21);
                    final int int7 = query.getInt(columnIndexOrThrow22);
                    final long long8 = query.getLong(columnIndexOrThrow23);
                    final int int8 = query.getInt(columnIndexOrThrow24);
                    final int int9 = query.getInt(columnIndexOrThrow25);
                    boolean b3 = false;
                    if (query.getInt(columnIndexOrThrow26) != 0) {
                        b3 = true;
                    }
                    final int int10 = query.getInt(columnIndexOrThrow27);
                    final int int11 = query.getInt(columnIndexOrThrow28);
                    final int int12 = query.getInt(columnIndexOrThrow29);
                    String data;
                    if (query.isNull(columnIndexOrThrow30)) {
                        data = null;
                    }
                    else {
                        data = query.getString(columnIndexOrThrow30);
                    }
                    // The converter is taken from the DAO on every row. Whatever fromData returns,
                    // including its result for a null string, goes into the entity unchanged.
                    final QuoteList fromData = ConversationSingleDao_Impl.getQuoteListConverter(this.dao).fromData(data);
                    final long long9 = query.getLong(columnIndexOrThrow31);
                    String string5;
                    if (query.isNull(columnIndexOrThrow32)) {
                        string5 = null;
                    }
                    else {
                        string5 = query.getString(columnIndexOrThrow32);
                    }
                    String string6;
                    if (query.isNull(columnIndexOrThrow33)) {
                        string6 = null;
                    }
                    else {
                        string6 = query.getString(columnIndexOrThrow33);
                    }
                    final long long10 = query.getLong(columnIndexOrThrow34);
                    final int int13 = query.getInt(columnIndexOrThrow35);
                    byte[] blob3;
                    if (query.isNull(columnIndexOrThrow36)) {
                        blob3 = null;
                    }
                    else {
                        blob3 = query.getBlob(columnIndexOrThrow36);
                    }
                    // Arguments must follow the ConversationSingleTable constructor's parameter
                    // order exactly. Many neighbours share a type, so a swap still compiles and
                    // quietly stores values in the wrong fields. rpStatus is read inline as the
                    // last argument.
                    arrayList.add(new ConversationSingleTable(long1, long2, blob, long3, long4, long5, int1, int2, long6, int3, b, int4, int5, string, string2, string3, b2, string4, blob2, int6, long7, int7, long8, int8, int9, b3, int10, int11, int12, fromData, long9, string5, string6, long10, int13, blob3, query.getLong(columnIndexOrThrow37)));
                }
            }
            finally {
                // The cursor is closed first, then release hands the RoomSQLiteQuery back to
                // Room's shared pool. Both steps run on success, on an empty result and on any
                // exception.
                query.close();
                this.statement.release();
            }
        }
    }
