package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the row matching the entity's address. An absent address deletes nothing.
 */
class DRIdentityDao_Impl$6 implements Callable<Unit> {
  DRIdentityTable entity;

   DRIdentityDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    DRIdentityDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      DRIdentityDao_Impl.getDeletionAdapter(daoImpl).handle(entity);
      DRIdentityDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRIdentityDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
