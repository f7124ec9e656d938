/*
 * Runs a batch update of the held entities through the DAO's update adapter inside one
 * transaction, so either every row update commits or none does, returning Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NoticeDao_Impl$11 implements Callable<Unit> {
  Collection entities;

  NoticeDao_Impl     dao;

  @Override
  public Unit call() throws Exception {
    NoticeDao_Impl.accessDatabase(dao).beginTransaction();
    try {
      NoticeDao_Impl.accessUpdateAdapter(dao).handleMultiple(entities);
      NoticeDao_Impl.accessDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NoticeDao_Impl.accessDatabase(dao).endTransaction();
    }
  }
}
