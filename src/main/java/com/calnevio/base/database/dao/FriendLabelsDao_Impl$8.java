/*
 * Deletes every entity in the collection through the DAO's deletion adapter inside one database
 * transaction. It reaches the database and adapter of the FriendLabelsDao_Impl through its static
 * accessors, so both fields must be set before call runs.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class FriendLabelsDao_Impl$8 implements Callable<Unit> {
    Collection entities;
    FriendLabelsDao_Impl impl;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        impl.getDatabase(impl).beginTransaction();
        try {
            impl.getDeletionAdapter(impl).handleMultiple(entities);
            impl.getDatabase(impl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            impl.getDatabase(impl).endTransaction();
        }
    }
}
