package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.FtsTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Rewrites the row matching __item's rowid in its own transaction. A conflict aborts the update
 * and rolls it back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class UpdateFtsCallable implements Callable<Unit> {
  FtsTable __item;
  FtsDao_Impl __dao;

  @Override
  public Unit call() throws java.lang.Exception {
    FtsDao_Impl.getDb(__dao).beginTransaction();
    try {
      FtsDao_Impl.getUpdateAdapter(__dao).handle(__item);
      FtsDao_Impl.getDb(__dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FtsDao_Impl.getDb(__dao).endTransaction();
    }
  }
}
