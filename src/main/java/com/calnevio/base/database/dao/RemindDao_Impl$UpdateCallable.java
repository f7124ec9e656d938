/*
 * Updates one RemindTable through the DAO's update adapter, finding the row by qid and hash and
 * rewriting all four columns; if no row matches, nothing changes.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RemindTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$UpdateCallable implements Callable<Unit> {
  RemindDao_Impl dao;

  RemindTable table;

  @Override
  public Unit call() throws Exception {
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      RemindDao_Impl.getUpdateAdapter(this.dao).handle(table);
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
    }
  }
}
