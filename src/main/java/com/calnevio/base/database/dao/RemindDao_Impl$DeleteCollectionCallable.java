/*
 * Deletes each RemindTable in items by its qid and hash in one transaction, so one failure rolls
 * back the whole batch; an empty collection commits nothing.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$DeleteCollectionCallable implements Callable<Unit> {
  RemindDao_Impl dao;

  Collection items;

  @Override
  public Unit call() throws Exception {
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      RemindDao_Impl.getDeletionAdapter(this.dao).handleMultiple(items);
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
    }
  }
}
