/*
 * Deletes a collection of announcement rows by hash inside one transaction, so either every
 * matched row is removed or none is.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$8 implements Callable<Unit> {
        Collection entities;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // Each entity's hash is bound in turn to the same DELETE statement.
                AnnouncementDao_Impl.getDeletionAdapter(this.dao).handleMultiple(this.entities);
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
