package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the row for each entity's address in one transaction. Any failure rolls back every
 * delete.
 */
class DRIdentityDao_Impl$7 implements Callable<Unit> {
  Collection entities;

   DRIdentityDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    DRIdentityDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      DRIdentityDao_Impl.getDeletionAdapter(daoImpl).handleMultiple(entities);
      DRIdentityDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRIdentityDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
