/*
 * Applies the update adapter to every entity in the held collection inside one database
 * transaction. If handleMultiple throws, endTransaction runs without setTransactionSuccessful, so
 * the whole batch rolls back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class EmotionDao_Impl$10 implements Callable<Unit> {
    Collection entities;
    EmotionDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        EmotionDao_Impl.getDatabase(dao).beginTransaction();
        try {
            EmotionDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
            EmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            EmotionDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
