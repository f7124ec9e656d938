/*
 * Runs a batch update of the GooglePayTable rows in entities through the DAO's update adapter
 * inside one transaction; dao and entities must be set before call().
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GooglePayDao_Impl$10 implements Callable<Unit> {
  Collection entities;
  GooglePayDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    GooglePayDao_Impl.getDb(dao).beginTransaction();
    try {
      GooglePayDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      GooglePayDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GooglePayDao_Impl.getDb(dao).endTransaction();
    }
  }
}
