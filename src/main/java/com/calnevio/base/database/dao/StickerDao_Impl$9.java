/*
 * Updates every StickerTable in tables, each matched by its type, within one transaction, so a
 * conflict or other exception in any row rolls back all of the batch's updates.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class StickerDao_Impl$9 implements Callable<Unit> {
    Collection tables;
    StickerDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StickerDao_Impl.getDb(dao).beginTransaction();
        try {
            StickerDao_Impl.getUpdateAdapter(dao).handleMultiple(tables);
            StickerDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickerDao_Impl.getDb(dao).endTransaction();
        }
    }
}
