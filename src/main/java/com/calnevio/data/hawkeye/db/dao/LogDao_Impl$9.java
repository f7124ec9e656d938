/*
 * Deletes every LogTable in tables by id through the dao's deletion adapter inside one
 * transaction, returning Unit; a failure partway through rolls back all of the deletions.
 */
package com.calnevio.data.hawkeye.db.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$9 implements Callable<Unit> {
    Collection tables;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__deletionAdapterOfLogTable.handleMultiple(this.tables);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
