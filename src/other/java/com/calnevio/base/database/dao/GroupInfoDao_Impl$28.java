/*
 * Runs the DAO's shared, parameterless delete statement once inside a transaction, then hands the
 * statement back to the DAO afterwards.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupInfoDao_Impl$28 implements Callable<Unit> {
    GroupInfoDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement acquire = GroupInfoDao_Impl.getDeleteNonMiniStatement(this.dao).acquire();
        GroupInfoDao_Impl.getDatabase(this.dao).beginTransaction();
        try {
            // Nothing is bound, so the statement's own SQL alone picks the rows; the affected-row
            // count it returns is dropped.
            acquire.executeUpdateDelete();
            GroupInfoDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            GroupInfoDao_Impl.getDatabase(this.dao).endTransaction();
            GroupInfoDao_Impl.getDeleteNonMiniStatement(this.dao).release(acquire);
        }
    }
}
