/*
 * Deletes the single `upload` row by its md5 through the DAO's deletion adapter inside one
 * transaction. Both fields must be set before `call`.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.UploadFileTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class FileUploadDao_Impl$7 implements Callable<Unit> {
    UploadFileTable upload;
    FileUploadDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        FileUploadDao_Impl.getDb(dao).beginTransaction();
        try {
            // A null md5 on `upload` is bound as NULL, and `md5 = NULL` is never true in SQL, so
            // nothing is deleted.
            FileUploadDao_Impl.getDeletionAdapter(dao).handle(upload);
            FileUploadDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FileUploadDao_Impl.getDb(dao).endTransaction();
        }
    }
}
