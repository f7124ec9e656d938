/*
 * Deletes one FtsTable row, matched by its rowid, through the DAO's deletion adapter inside one
 * transaction and returns Unit. Both fields must be set before call().
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.FtsTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class DeleteFtsCallable implements Callable<Unit> {
  FtsTable __item;
  FtsDao_Impl __dao;

  @Override
  public Unit call() throws java.lang.Exception {
    FtsDao_Impl.getDb(__dao).beginTransaction();
    try {
      FtsDao_Impl.getDeletionAdapter(__dao).handle(__item);
      // Marking success here is what lets endTransaction commit; if handle throws, this line is
      // skipped and the delete is rolled back.
      FtsDao_Impl.getDb(__dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FtsDao_Impl.getDb(__dao).endTransaction();
    }
  }
}
