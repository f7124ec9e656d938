/*
 * Deletes one GroupInfoTable row through the DAO's deletion adapter inside a single transaction,
 * and returns Unit so the work can run as a Callable.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupInfoDao_Impl$17 implements Callable<Unit> {
    GroupInfoTable entity;
    GroupInfoDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        GroupInfoDao_Impl.getDatabase(this.dao).beginTransaction();
        try {
            GroupInfoDao_Impl.getDeletionAdapter(this.dao).handle(this.entity);
            // Success is marked before endTransaction, which then commits; if handle throws, this
            // line is skipped and the finally rolls the delete back.
            GroupInfoDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            GroupInfoDao_Impl.getDatabase(this.dao).endTransaction();
        }
    }
}
