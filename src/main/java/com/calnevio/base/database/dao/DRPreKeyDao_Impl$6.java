/*
 * Inserts one DRPreKeyTable row through the DAO's insertion adapter inside a transaction,
 * returning Unit for a Callable runner.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCallable implements Callable<Unit> {

    DRPreKeyTable table;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            DRPreKeyDao_Impl.getInsertionAdapter(daoImpl).insert(table);
            // Skipped when insert throws, so endTransaction in the finally block then rolls the
            // insert back.
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
