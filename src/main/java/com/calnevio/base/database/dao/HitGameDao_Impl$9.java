/*
 * Updates every entity in tables within a single transaction when call() runs. If any update
 * aborts, the whole batch is rolled back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class HitGameDao_Impl$9 implements Callable<Unit> {
  Collection tables;
  HitGameDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    HitGameDao_Impl.getDb(impl).beginTransaction();
    try {
      HitGameDao_Impl.getUpdateAdapter(impl).handleMultiple(tables);
      HitGameDao_Impl.getDb(impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Reached on success and on exception, so the transaction never stays open.
      HitGameDao_Impl.getDb(impl).endTransaction();
    }
  }
}
