/*
 * Deletes a single announcement row inside a transaction; the deletion adapter matches the row by
 * its hash column only.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.AnnouncementTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

    class AnnouncementDao_Impl$7 implements Callable<Unit> {
        AnnouncementTable entity;
        AnnouncementDao_Impl dao;

        @Override
        public Unit call() throws Exception {
            AnnouncementDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // An entity whose hash matches no row deletes nothing and raises no error.
                AnnouncementDao_Impl.getDeletionAdapter(this.dao).handle(this.entity);
                AnnouncementDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AnnouncementDao_Impl.getDb(this.dao).endTransaction();
            }
        }
    }
