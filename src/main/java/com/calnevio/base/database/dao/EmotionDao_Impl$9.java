/*
 * Updates one entity through the update adapter inside a transaction and returns Unit.
 * setTransactionSuccessful is reached only when handle returns normally, so a failure leaves the
 * transaction to roll back in finally.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.EmotionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class EmotionDao_Impl$9 implements Callable<Unit> {
    EmotionTable entity;
    EmotionDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        EmotionDao_Impl.getDatabase(dao).beginTransaction();
        try {
            EmotionDao_Impl.getUpdateAdapter(dao).handle(entity);
            EmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            EmotionDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
