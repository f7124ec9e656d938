/*
 * Deletes each entity in the collection by its gOrId through the DAO's deletion adapter, in one
 * transaction that rolls back if any delete throws; set dao and entities first.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GooglePayDao_Impl$8 implements Callable<Unit> {
  Collection entities;
  GooglePayDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    GooglePayDao_Impl.getDb(dao).beginTransaction();
    try {
      GooglePayDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
      GooglePayDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GooglePayDao_Impl.getDb(dao).endTransaction();
    }
  }
}
