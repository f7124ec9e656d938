/*
 * Runs the DAO's shared update statement with two long parameters inside a transaction, then hands
 * the statement back to the DAO for reuse.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupInfoDao_Impl$26 implements Callable<Unit> {
    long firstId;
    long secondId;
    GroupInfoDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        // The statement is taken and bound before the transaction begins; firstId fills
        // placeholder 1 and secondId fills placeholder 2.
        SupportSQLiteStatement acquire = GroupInfoDao_Impl.getUpdateAnonymousStatement(this.dao).acquire();
        acquire.bindLong(1, this.firstId);
        acquire.bindLong(2, this.secondId);
        GroupInfoDao_Impl.getDatabase(this.dao).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            GroupInfoDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            GroupInfoDao_Impl.getDatabase(this.dao).endTransaction();
            // Released in the finally after the transaction closes, so a failed update still
            // returns the statement to the DAO.
            GroupInfoDao_Impl.getUpdateAnonymousStatement(this.dao).release(acquire);
        }
    }
}
