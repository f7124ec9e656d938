/*
 * Inserts every StickerTable in tables in one transaction on the dao's database, so either all
 * rows are written or, if one insert throws, endTransaction rolls all of them back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class StickerDao_Impl$5 implements Callable<Unit> {
    Collection tables;
    StickerDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StickerDao_Impl.getDb(dao).beginTransaction();
        try {
            StickerDao_Impl.getInsertAdapter(dao).insert(tables);
            StickerDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickerDao_Impl.getDb(dao).endTransaction();
        }
    }
}
