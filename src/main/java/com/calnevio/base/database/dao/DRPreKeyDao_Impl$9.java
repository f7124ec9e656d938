/*
 * Deletes a collection of DRPreKeyTable rows by keyId in one transaction and returns Unit for a
 * Callable runner.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllCallable implements Callable<Unit> {

    Collection tables;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            DRPreKeyDao_Impl.getDeleteAdapter(daoImpl).handleMultiple(tables);
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs whether or not handleMultiple threw; without the success mark, deletes already
            // done roll back.
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
