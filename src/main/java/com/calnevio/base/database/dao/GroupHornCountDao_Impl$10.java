/*
 * Updates one HornCountTable row through the owning DAO's update adapter inside a single database
 * transaction. It returns Unit so the work fits the Callable shape the owner's coroutine calls
 * expect.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.HornCountTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHornCountDao_Impl$10 implements Callable<Unit> {
    GroupHornCountDao_Impl owner;

    HornCountTable table;

    @Override
    public Unit call() throws Exception {
        GroupHornCountDao_Impl.accessDb(owner).beginTransaction();
        try {
            GroupHornCountDao_Impl.accessUpdateAdapter(owner).handle(table);
            GroupHornCountDao_Impl.accessDb(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs even when handle throws, and without setTransactionSuccessful the
            // transaction is rolled back, so a failed update leaves no partial change.
            GroupHornCountDao_Impl.accessDb(owner).endTransaction();
        }
    }
}
