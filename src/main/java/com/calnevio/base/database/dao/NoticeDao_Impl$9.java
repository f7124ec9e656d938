/*
 * Deletes a collection of records through the DAO's delete adapter in one transaction, matching
 * each by id; endTransaction in finally commits only if setTransactionSuccessful ran first.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NoticeDao_Impl$9 implements Callable<Unit> {
  Collection tables;

  NoticeDao_Impl     dao;

  @Override
  public Unit call() throws Exception {
    NoticeDao_Impl.accessDatabase(dao).beginTransaction();
    try {
      NoticeDao_Impl.accessDeleteAdapter(dao).handleMultiple(tables);
      NoticeDao_Impl.accessDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NoticeDao_Impl.accessDatabase(dao).endTransaction();
    }
  }
}
