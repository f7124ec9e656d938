/*
 * Deletes one LogTable, matched by its id, through the dao's deletion adapter inside a
 * transaction, returning Unit; endTransaction in finally rolls back if handle throws.
 */
package com.calnevio.data.hawkeye.db.dao;

import com.calnevio.data.hawkeye.db.table.LogTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$8 implements Callable<Unit> {
    LogTable table;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__deletionAdapterOfLogTable.handle(this.table);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
