/*
 * Deletes the row matching table's noticeId in one transaction through daoImpl's deletion adapter;
 * if handle throws, success is never marked and endTransaction rolls the delete back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewsInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewsInfoDao_Impl$6 implements Callable<Unit> {
  NewsInfoTable table;

  NewsInfoDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    NewsInfoDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      NewsInfoDao_Impl.getDeletionAdapter(daoImpl).handle(table);
      NewsInfoDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewsInfoDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
