package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates the row with the entity's address. If that row is absent, nothing changes and nothing is
 * inserted.
 */
class DRIdentityDao_Impl$8 implements Callable<Unit> {
  DRIdentityTable entity;

   DRIdentityDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    DRIdentityDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      DRIdentityDao_Impl.getUpdateAdapter(daoImpl).handle(entity);
      DRIdentityDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRIdentityDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
