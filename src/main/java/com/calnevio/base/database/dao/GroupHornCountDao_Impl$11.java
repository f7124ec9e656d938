/*
 * Updates a whole collection of HornCountTable rows through the owning DAO's update adapter inside
 * one transaction. Either every row is written or, when one update throws, none are kept.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHornCountDao_Impl$11 implements Callable<Unit> {
    GroupHornCountDao_Impl owner;

    Collection tables;

    @Override
    public Unit call() throws Exception {
        // The transaction wraps all rows, so a batch costs one commit instead of one per row.
        GroupHornCountDao_Impl.accessDb(owner).beginTransaction();
        try {
            GroupHornCountDao_Impl.accessUpdateAdapter(owner).handleMultiple(tables);
            GroupHornCountDao_Impl.accessDb(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            GroupHornCountDao_Impl.accessDb(owner).endTransaction();
        }
    }
}
