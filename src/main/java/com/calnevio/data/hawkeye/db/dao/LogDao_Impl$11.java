/*
 * Updates every LogTable in tables through the dao's update adapter inside a single transaction,
 * returning Unit; if handleMultiple throws, endTransaction in finally rolls back the whole batch,
 * not just the failing row.
 */
package com.calnevio.data.hawkeye.db.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$11 implements Callable<Unit> {
    Collection tables;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfLogTable.handleMultiple(this.tables);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
