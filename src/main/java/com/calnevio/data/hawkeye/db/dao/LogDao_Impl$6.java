/*
 * Inserts one LogTable through the dao's INSERT OR REPLACE adapter inside a transaction, returning
 * Unit instead of the new row id; endTransaction in finally rolls back if insert throws.
 */
package com.calnevio.data.hawkeye.db.dao;

import com.calnevio.data.hawkeye.db.table.LogTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$6 implements Callable<Unit> {
    LogTable table;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfLogTable.insert(this.table);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
