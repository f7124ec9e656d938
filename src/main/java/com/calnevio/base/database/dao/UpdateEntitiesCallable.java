/*
 * Updates each entity by id through the dao's update adapter in one transaction, so on an
 * exception no row changes. An entity with no matching id changes nothing; dao and entities must
 * be set before call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateEntitiesCallable implements Callable<Unit> {
    BubbleDao_Impl dao;
    Collection entities;

    @Override
    public Unit call() throws Exception {
        BubbleDao_Impl.accessDatabase(dao).beginTransaction();
        try {
            BubbleDao_Impl.accessUpdateAdapter(dao).handleMultiple(entities);
            BubbleDao_Impl.accessDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BubbleDao_Impl.accessDatabase(dao).endTransaction();
        }
    }
}
