/*
 * Deletes every entity in `entities` by md5 through the DAO's deletion adapter in one transaction.
 * Both fields must be set before `call`.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class FileUploadDao_Impl$8 implements Callable<Unit> {
    Collection entities;
    FileUploadDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        FileUploadDao_Impl.getDb(dao).beginTransaction();
        try {
            // A throw partway through skips marking success, so `endTransaction` restores every
            // row already deleted in this batch.
            FileUploadDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
            FileUploadDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FileUploadDao_Impl.getDb(dao).endTransaction();
        }
    }
}
