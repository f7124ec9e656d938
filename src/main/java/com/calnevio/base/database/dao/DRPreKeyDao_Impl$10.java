/*
 * Runs an update of one DRPreKeyTable row in its own transaction and returns Unit, so it fits any
 * Callable runner.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateCallable implements Callable<Unit> {

    /**
     * Both fields must be set before call runs; a null daoImpl fails with NullPointerException.
     */
    DRPreKeyTable table;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            DRPreKeyDao_Impl.getUpdateAdapter(daoImpl).handle(table);
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
