/*
 * Updates a collection of DRPreKeyTable rows as a single transaction and returns Unit for a
 * Callable runner.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateAllCallable implements Callable<Unit> {

    Collection tables;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            // One transaction covers the whole collection, so a failure on any row rolls back the
            // rows already updated.
            DRPreKeyDao_Impl.getUpdateAdapter(daoImpl).handleMultiple(tables);
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
