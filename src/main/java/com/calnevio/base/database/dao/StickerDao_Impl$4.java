/*
 * Inserts the single StickerTable in table through the dao's insert adapter, which replaces any
 * row with a conflicting key, inside one transaction that rolls back if the insert throws; returns
 * Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.StickerTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class StickerDao_Impl$4 implements Callable<Unit> {
    StickerTable table;
    StickerDao_Impl dao;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StickerDao_Impl.getDb(dao).beginTransaction();
        try {
            StickerDao_Impl.getInsertAdapter(dao).insert(table);
            StickerDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickerDao_Impl.getDb(dao).endTransaction();
        }
    }
}
