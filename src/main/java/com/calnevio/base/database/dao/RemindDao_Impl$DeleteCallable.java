/*
 * Deletes one RemindTable through the DAO's deletion adapter inside a transaction and yields Unit,
 * so a failed delete is rolled back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RemindTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$DeleteCallable implements Callable<Unit> {
  RemindDao_Impl dao;

  /**
   * Only the qid and hash of this row are bound by the adapter; from and time are ignored.
   */
  RemindTable table;

  @Override
  public Unit call() throws Exception {
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      RemindDao_Impl.getDeletionAdapter(this.dao).handle(table);
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
    }
  }
}
