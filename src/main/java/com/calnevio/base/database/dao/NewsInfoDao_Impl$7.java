/*
 * Deletes every element of items by noticeId within one transaction, so either all matching rows
 * go or, if the adapter throws partway, none do.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NewsInfoDao_Impl$7 implements Callable<Unit> {
  Collection items;

  NewsInfoDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    NewsInfoDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      NewsInfoDao_Impl.getDeletionAdapter(daoImpl).handleMultiple(items);
      NewsInfoDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewsInfoDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
