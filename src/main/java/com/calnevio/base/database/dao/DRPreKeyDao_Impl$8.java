/*
 * Deletes one DRPreKeyTable row in a transaction and returns Unit for a Callable runner.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCallable implements Callable<Unit> {

    DRPreKeyTable table;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            // The delete adapter binds just the keyId, so the key strings in table do not affect
            // which row goes.
            DRPreKeyDao_Impl.getDeleteAdapter(daoImpl).handle(table);
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
