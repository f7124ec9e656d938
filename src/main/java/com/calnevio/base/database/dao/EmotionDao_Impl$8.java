/*
 * Deletes every entity in the held collection through the delete adapter within one transaction.
 * The batch commits together, or, if any row's delete throws, none of it does.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class EmotionDao_Impl$8 implements Callable<Unit> {
    Collection entities;
    EmotionDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        EmotionDao_Impl.getDatabase(dao).beginTransaction();
        try {
            EmotionDao_Impl.getDeleteAdapter(dao).handleMultiple(entities);
            EmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            EmotionDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
