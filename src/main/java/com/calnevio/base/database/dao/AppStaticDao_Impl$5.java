/*
 * Inserts every entity in the collection through the DAO's insert adapter inside one transaction.
 * If the insert throws, success is never marked, so ending the transaction in finally rolls back
 * the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AppStaticDao_Impl$5 implements Callable<Unit> {
  /**
   * Both fields must be set before call runs, because call reads them without any null check.
   */
  AppStaticDao_Impl dao;
  Collection entities;
  @Override
   public Unit call() throws Exception {
          AppStaticDao_Impl.getDatabase(dao).beginTransaction();
          try {
            AppStaticDao_Impl.getInsertAdapter(dao).insert(entities);
            AppStaticDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            AppStaticDao_Impl.getDatabase(dao).endTransaction();
          }
        }
}
