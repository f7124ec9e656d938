/*
 * Deletes the sticker row whose type equals table's type, using the dao's delete adapter inside a
 * transaction; the other fields of table do not affect which row goes, and a throw rolls back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.StickerTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class StickerDao_Impl$6 implements Callable<Unit> {
    StickerTable table;
    StickerDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StickerDao_Impl.getDb(dao).beginTransaction();
        try {
            StickerDao_Impl.getDeleteAdapter(dao).handle(table);
            StickerDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickerDao_Impl.getDb(dao).endTransaction();
        }
    }
}
