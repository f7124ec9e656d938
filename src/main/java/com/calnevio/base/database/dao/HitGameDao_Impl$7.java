/*
 * Deletes each entity in tables by id within one transaction when call() runs. The rows are
 * removed together or, if one step throws, not at all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class HitGameDao_Impl$7 implements Callable<Unit> {
  Collection tables;
  HitGameDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    HitGameDao_Impl.getDb(impl).beginTransaction();
    try {
      HitGameDao_Impl.getDeletionAdapter(impl).handleMultiple(tables);
      HitGameDao_Impl.getDb(impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Without setTransactionSuccessful having run, this rolls back every delete in the batch.
      HitGameDao_Impl.getDb(impl).endTransaction();
    }
  }
}
