/*
 * Updates each RemindTable in items by its qid and hash in a single transaction, so a failure on
 * any item, such as an aborted constraint conflict, rolls back all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$UpdateCollectionCallable implements Callable<Unit> {
  RemindDao_Impl dao;

  Collection items;

  @Override
  public Unit call() throws Exception {
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      RemindDao_Impl.getUpdateAdapter(this.dao).handleMultiple(items);
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
    }
  }
}
