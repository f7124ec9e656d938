/*
 * Inserts every RemindTable in items with INSERT OR REPLACE in one transaction; a row clashing on
 * a unique key replaces the old one, and any failure rolls back the batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$InsertAllCallable implements Callable<Unit> {
  RemindDao_Impl dao;

  Collection items;

  @Override
  public Unit call() throws Exception {
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      RemindDao_Impl.getInsertionAdapter(this.dao).insert(items);
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
    }
  }
}
