/*
 * Inserts a collection of HornCountTable rows through the owner's insertion adapter in one
 * transaction. Its INSERT OR REPLACE query replaces any conflicting row rather than failing.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHornCountDao_Impl$7 implements Callable<Unit> {
    GroupHornCountDao_Impl owner;

    Collection tables;

    @Override
    public Unit call() throws Exception {
        GroupHornCountDao_Impl.accessDb(owner).beginTransaction();
        try {
            GroupHornCountDao_Impl.accessInsertionAdapter(owner).insert(tables);
            GroupHornCountDao_Impl.accessDb(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without a successful mark rolls back every row of the batch if any insert
            // threw.
            GroupHornCountDao_Impl.accessDb(owner).endTransaction();
        }
    }
}
