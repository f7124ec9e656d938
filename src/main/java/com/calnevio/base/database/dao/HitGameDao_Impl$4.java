/*
 * Inserts one HitGameTable row inside its own database transaction when call() runs. Both fields
 * must be set first, since the database and adapter are reached through impl.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.HitGameTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class HitGameDao_Impl$4 implements Callable<Unit> {
  HitGameTable table;
  HitGameDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    HitGameDao_Impl.getDb(impl).beginTransaction();
    try {
      HitGameDao_Impl.getInsertionAdapter(impl).insert(table);
      HitGameDao_Impl.getDb(impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs even when the insert throws, so the transaction always closes and an unfinished
      // insert is rolled back.
      HitGameDao_Impl.getDb(impl).endTransaction();
    }
  }
}
