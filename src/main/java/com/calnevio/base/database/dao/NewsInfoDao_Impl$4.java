/*
 * Inserts or replaces the single NewsInfoTable in table as one transaction, using the database and
 * insertion adapter taken from daoImpl; both fields must be set before call runs.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewsInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewsInfoDao_Impl$4 implements Callable<Unit> {
  NewsInfoTable table;

  NewsInfoDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    NewsInfoDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      NewsInfoDao_Impl.getInsertionAdapter(daoImpl).insert(table);
      NewsInfoDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewsInfoDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
