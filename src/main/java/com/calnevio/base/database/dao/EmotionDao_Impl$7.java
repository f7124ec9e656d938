/*
 * Deletes one entity through the DAO's delete adapter inside a single transaction and returns
 * Unit. The finally block always ends the transaction, so a throwing delete is rolled back rather
 * than committed.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.EmotionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class EmotionDao_Impl$7 implements Callable<Unit> {
    EmotionTable entity;
    EmotionDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        EmotionDao_Impl.getDatabase(dao).beginTransaction();
        try {
            EmotionDao_Impl.getDeleteAdapter(dao).handle(entity);
            EmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            EmotionDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
