/*
 * Updates a whole collection of announcement rows inside one database transaction; any exception
 * leaves the transaction unmarked, so the finally block rolls every row back together.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$10 implements Callable<Unit> {
        Collection entities;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            // The transaction is opened before the update adapter runs so that the partial updates
            // cannot stay committed on failure.
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                AnnouncementDao_Impl.getUpdateAdapter(this.dao).handleMultiple(this.entities);
                // Marking success before returning means only a run without exceptions commits.
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
