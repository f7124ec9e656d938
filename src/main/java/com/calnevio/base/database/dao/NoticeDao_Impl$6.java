/*
 * Inserts a single NoticeTable through the DAO's insert adapter within a transaction.
 * setTransactionSuccessful is reached only when insert returns, so a thrown exception rolls the
 * write back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NoticeTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NoticeDao_Impl$6 implements Callable<Unit> {
  NoticeTable table;

  NoticeDao_Impl      dao;

  @Override
  public Unit call() throws Exception {
    NoticeDao_Impl.accessDatabase(dao).beginTransaction();
    try {
      NoticeDao_Impl.accessInsertAdapter(dao).insert(table);
      NoticeDao_Impl.accessDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NoticeDao_Impl.accessDatabase(dao).endTransaction();
    }
  }
}
