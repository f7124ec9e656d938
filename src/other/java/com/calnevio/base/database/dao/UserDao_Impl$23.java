/*
 * Binds an int and a long into the shared statement held by getClearStatement2 and runs it as an
 * update or delete inside a transaction, returning Kotlin's Unit.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UserDao_Impl$23 implements Callable<Unit> {
    int flag;
    long timestamp;
    UserDao_Impl dao;

    public UserDao_Impl$23(UserDao_Impl userDao_Impl, int i, long j) {
        flag = i;
        timestamp = j;
        dao = userDao_Impl;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement __stmt = UserDao_Impl.getClearStatement2(dao).acquire();
        // SQLite parameters are 1-based, so flag fills the first placeholder and timestamp the
        // second.
        int _argIndex = 1;
        __stmt.bindLong(_argIndex, flag);
        _argIndex = 2;
        __stmt.bindLong(_argIndex, timestamp);
        UserDao_Impl.getDatabase(dao).beginTransaction();

        try {
            __stmt.executeUpdateDelete();
            UserDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            UserDao_Impl.getDatabase(dao).endTransaction();
            // Release follows endTransaction on every path, so the acquired statement goes back
            // even when execution throws.
            UserDao_Impl.getClearStatement2(dao).release(__stmt);
        }
    }
}
