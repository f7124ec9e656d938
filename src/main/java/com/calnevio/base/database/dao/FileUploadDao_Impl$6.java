/*
 * Inserts every entity in `entities` through the DAO's INSERT OR REPLACE adapter inside one
 * transaction. Both fields must be set before `call`.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class FileUploadDao_Impl$6 implements Callable<Unit> {
    Collection entities;
    FileUploadDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        FileUploadDao_Impl.getDb(dao).beginTransaction();
        try {
            // A throw here skips marking success, so `endTransaction` undoes any rows already
            // written in this batch.
            FileUploadDao_Impl.getInsertionAdapter(dao).insert(entities);
            FileUploadDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FileUploadDao_Impl.getDb(dao).endTransaction();
        }
    }
}
