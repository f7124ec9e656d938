/*
 * Inserts every entity in tables through the dao's insert adapter within one transaction and
 * returns Unit; because setTransactionSuccessful follows the insert, any exception leaves
 * endTransaction to roll the whole batch back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class SecretDao_Impl$6 implements Callable<Unit> {
    Collection tables;
    SecretDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        SecretDao_Impl.getDb(dao).beginTransaction();
        try {
            SecretDao_Impl.getInsertAdapter(dao).insert(tables);
            SecretDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            SecretDao_Impl.getDb(dao).endTransaction();
        }
    }
}
