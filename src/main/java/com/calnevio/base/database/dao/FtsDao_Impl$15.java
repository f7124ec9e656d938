package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates every entity in __items in one transaction. One failure leaves all rows unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class UpdateFtsListCallable implements Callable<Unit> {
  Collection __items;
  FtsDao_Impl __dao;

  @Override
  public Unit call() throws java.lang.Exception {
    FtsDao_Impl.getDb(__dao).beginTransaction();
    try {
      FtsDao_Impl.getUpdateAdapter(__dao).handleMultiple(__items);
      FtsDao_Impl.getDb(__dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FtsDao_Impl.getDb(__dao).endTransaction();
    }
  }
}
