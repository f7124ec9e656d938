/*
 * Inserts a collection of announcement rows in one transaction, so the batch is committed all
 * together or not at all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$6 implements Callable<Unit> {
        Collection entities;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            // One transaction around all the inserts.
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // Each row goes through the same INSERT OR REPLACE statement.
                AnnouncementDao_Impl.getInsertionAdapter(this.dao).insert(this.entities);
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
