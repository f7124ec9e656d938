/*
 * Deletes a collection of HornCountTable rows by uid through the owner's deletion adapter. All
 * deletions share one transaction, so a failure part way rolls back the earlier ones too.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHornCountDao_Impl$9 implements Callable<Unit> {
    GroupHornCountDao_Impl owner;

    Collection tables;

    @Override
    public Unit call() throws Exception {
        GroupHornCountDao_Impl.accessDb(owner).beginTransaction();
        try {
            GroupHornCountDao_Impl.accessDeletionAdapter(owner).handleMultiple(tables);
            GroupHornCountDao_Impl.accessDb(owner).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            GroupHornCountDao_Impl.accessDb(owner).endTransaction();
        }
    }
}
