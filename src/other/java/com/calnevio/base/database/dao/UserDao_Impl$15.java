/*
 * Passes one UserTable entity to the DAO's deletion-or-update adapter inside a database
 * transaction, and returns Kotlin's Unit when done.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.UserTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UserDao_Impl$15 implements Callable<Unit> {
    UserTable entity;
    UserDao_Impl dao;

    public UserDao_Impl$15(UserDao_Impl userDao_Impl, UserTable userTable) {
        entity = userTable;
        dao = userDao_Impl;
    }

    @Override
    public Unit call() throws Exception {
        UserDao_Impl.getDatabase(dao).beginTransaction();

        try {
            UserDao_Impl.getDeletionOrUpdateAdapter(dao).handle(entity);
            // Reached only if handle returns normally; otherwise endTransaction runs without it
            // and the transaction is rolled back.
            UserDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            UserDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
