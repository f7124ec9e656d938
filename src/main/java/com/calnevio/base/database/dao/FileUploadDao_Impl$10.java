/*
 * Runs one batched update of every entity in `entities` through the DAO's update adapter inside a
 * single transaction. Both fields must be set before `call`, or the lookups fail.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class FileUploadDao_Impl$10 implements Callable<Unit> {
    Collection entities;
    FileUploadDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        // If `handleMultiple` throws, `setTransactionSuccessful` is skipped, so `endTransaction`
        // rolls back the whole batch.
        FileUploadDao_Impl.getDb(dao).beginTransaction();
        try {
            FileUploadDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
            FileUploadDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FileUploadDao_Impl.getDb(dao).endTransaction();
        }
    }
}
