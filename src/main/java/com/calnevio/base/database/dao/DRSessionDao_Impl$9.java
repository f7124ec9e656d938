/*
 * Deletes a collection of session entities in one transaction through handleMultiple, matching
 * each by address and device; a throw partway means endTransaction rolls back every deletion.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSessionDao_Impl$9 implements Callable<Unit> {
  Collection entities;
  DRSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSessionDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
      DRSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
