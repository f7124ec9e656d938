/*
 * Inserts every DRPreKeyTable in a collection within a single transaction and returns Unit for a
 * Callable runner.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllCallable implements Callable<Unit> {

    Collection tables;
    DRPreKeyDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        DRPreKeyDao_Impl.getDatabase(daoImpl).beginTransaction();
        try {
            // With the adapter's insert-or-replace query, a row whose keyId already exists is
            // replaced rather than rejected.
            DRPreKeyDao_Impl.getInsertionAdapter(daoImpl).insert(tables);
            DRPreKeyDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            DRPreKeyDao_Impl.getDatabase(daoImpl).endTransaction();
        }
    }
}
