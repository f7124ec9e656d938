/*
 * Deletes one HornCountTable row through the owner's deletion adapter, which matches on uid alone,
 * inside a transaction. Deleting a uid with no row changes nothing and does not throw.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.HornCountTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHornCountDao_Impl$8 implements Callable<Unit> {
    GroupHornCountDao_Impl owner;

    HornCountTable table;

    @Override
    public Unit call() throws Exception {
        GroupHornCountDao_Impl.accessDb(owner).beginTransaction();
        try {
            GroupHornCountDao_Impl.accessDeletionAdapter(owner).handle(table);
            GroupHornCountDao_Impl.accessDb(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction, committing only when setTransactionSuccessful was
            // reached.
            GroupHornCountDao_Impl.accessDb(owner).endTransaction();
        }
    }
}
