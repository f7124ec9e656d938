/*
 * Updates a collection of session entities in one transaction via handleMultiple, so the updates
 * commit together, or if one throws, endTransaction in finally rolls back the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSessionDao_Impl$11 implements Callable<Unit> {
  Collection entities;
  DRSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSessionDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      DRSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
