/*
 * Updates one announcement row inside a transaction, matching it by hash and rewriting every
 * column from the entity.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.AnnouncementTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$9 implements Callable<Unit> {
        AnnouncementTable entity;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // The update uses UPDATE OR ABORT, so a constraint conflict aborts the statement
                // and the exception skips the commit.
                AnnouncementDao_Impl.getUpdateAdapter(this.dao).handle(this.entity);
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
