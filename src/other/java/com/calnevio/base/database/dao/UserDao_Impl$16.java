/*
 * Passes a whole Collection of entities to the DAO's deletion-or-update adapter through
 * handleMultiple, inside one database transaction, and returns Kotlin's Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UserDao_Impl$16 implements Callable<Unit> {
    Collection entities;
    UserDao_Impl dao;

    public UserDao_Impl$16(UserDao_Impl userDao_Impl, Collection collection) {
        entities = collection;
        dao = userDao_Impl;
    }

    @Override
    public Unit call() throws Exception {
        UserDao_Impl.getDatabase(dao).beginTransaction();

        try {
            // If any element fails, the exception skips setTransactionSuccessful, so the whole
            // batch rolls back rather than only part of it.
            UserDao_Impl.getDeletionOrUpdateAdapter(dao).handleMultiple(entities);
            UserDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            UserDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
