/*
 * Deletes, by type, every StickerTable in tables within one transaction; types with no matching
 * row are passed over without error, while any exception skips setTransactionSuccessful so nothing
 * is deleted.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class StickerDao_Impl$7 implements Callable<Unit> {
    Collection tables;
    StickerDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StickerDao_Impl.getDb(dao).beginTransaction();
        try {
            StickerDao_Impl.getDeleteAdapter(dao).handleMultiple(tables);
            StickerDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickerDao_Impl.getDb(dao).endTransaction();
        }
    }
}
