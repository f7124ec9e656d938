/*
 * Inserts every LogTable in tables through the dao's INSERT OR REPLACE adapter inside one
 * transaction, returning Unit; a failure on any element rolls back all of them.
 */
package com.calnevio.data.hawkeye.db.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class LogDao_Impl$7 implements Callable<Unit> {
    Collection tables;
    LogDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfLogTable.insert(this.tables);
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
