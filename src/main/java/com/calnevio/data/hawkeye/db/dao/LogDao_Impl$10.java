/*
 * Runs one LogTable update as a Callable returning Unit: the dao's update adapter writes table
 * inside a transaction on the dao's database, and endTransaction in finally rolls it back if
 * handle throws.
 */
package com.calnevio.data.hawkeye.db.dao;

import com.calnevio.data.hawkeye.db.table.LogTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$10 implements Callable<Unit> {
    LogTable table;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfLogTable.handle(this.table);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
