/*
 * Deletes every entity in the collection with one handleMultiple call inside one transaction, so
 * either all the deletions commit or none do.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupInfoDao_Impl$18 implements Callable<Unit> {
    Collection items;
    GroupInfoDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        GroupInfoDao_Impl.getDatabase(this.dao).beginTransaction();
        try {
            // An empty collection runs no delete, but the empty transaction still commits.
            GroupInfoDao_Impl.getDeletionAdapter(this.dao).handleMultiple(this.items);
            GroupInfoDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            GroupInfoDao_Impl.getDatabase(this.dao).endTransaction();
        }
    }
}
