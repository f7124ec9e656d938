/*
 * Deletes each entity in tables by id through the dao's delete adapter inside one transaction; dao
 * and tables must be assigned first, and endTransaction in finally closes the transaction whether
 * or not deletion succeeds.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class SecretDao_Impl$8 implements Callable<Unit> {
    Collection tables;
    SecretDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        SecretDao_Impl.getDb(dao).beginTransaction();
        try {
            SecretDao_Impl.getDeleteAdapter(dao).handleMultiple(tables);
            SecretDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            SecretDao_Impl.getDb(dao).endTransaction();
        }
    }
}
