package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every entity in __items by rowid in one transaction. One failure rolls back the whole
 * batch.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class DeleteFtsListCallable implements Callable<Unit> {
  Collection __items;
  FtsDao_Impl __dao;

  @Override
  public Unit call() throws java.lang.Exception {
    FtsDao_Impl.getDb(__dao).beginTransaction();
    try {
      FtsDao_Impl.getDeletionAdapter(__dao).handleMultiple(__items);
      FtsDao_Impl.getDb(__dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FtsDao_Impl.getDb(__dao).endTransaction();
    }
  }
}
