/*
 * Updates the row whose noticeId matches table, rewriting all thirteen columns through daoImpl's
 * update adapter inside one transaction that commits only if handle returns normally.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewsInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewsInfoDao_Impl$8 implements Callable<Unit> {
  NewsInfoTable table;

  NewsInfoDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    NewsInfoDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      NewsInfoDao_Impl.getUpdateAdapter(daoImpl).handle(table);
      NewsInfoDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewsInfoDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
