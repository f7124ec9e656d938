/*
 * Inserts one announcement row inside a database transaction and returns Unit, so it can run as a
 * coroutine database task.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.AnnouncementTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$5 implements Callable<Unit> {
        AnnouncementTable entity;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            // The transaction wraps the insert.
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // The adapter's statement is INSERT OR REPLACE, so a constraint conflict replaces
                // the existing row instead of failing.
                AnnouncementDao_Impl.getInsertionAdapter(this.dao).insert(this.entity);
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
