/*
 * Applies the update adapter to each element of items within a single transaction, so a failing
 * row rolls back the updates already made in this call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NewsInfoDao_Impl$9 implements Callable<Unit> {
  Collection items;

  NewsInfoDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    NewsInfoDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      NewsInfoDao_Impl.getUpdateAdapter(daoImpl).handleMultiple(items);
      NewsInfoDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewsInfoDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
