package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.AppStaticTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one entity through the update adapter inside a transaction. The row is matched by id,
 * and an entity whose id has no row changes nothing. If the update throws, ending the transaction
 * in finally rolls it back.
 */
class AppStaticDao_Impl$8 implements Callable<Unit> {
  AppStaticTable entity;
  AppStaticDao_Impl dao;
  @Override
   public Unit call() throws Exception {
          AppStaticDao_Impl.getDatabase(dao).beginTransaction();
          try {
            AppStaticDao_Impl.getUpdateAdapter(dao).handle(entity);
            AppStaticDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            AppStaticDao_Impl.getDatabase(dao).endTransaction();
          }
        }
}
