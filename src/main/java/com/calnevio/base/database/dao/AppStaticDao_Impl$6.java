package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.AppStaticTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one entity inside a transaction. The delete adapter binds only the entity's id, so the
 * row whose id matches is removed. If the delete throws, ending the transaction in finally rolls
 * it back.
 */
class AppStaticDao_Impl$6 implements Callable<Unit> {
  AppStaticTable entity;
  AppStaticDao_Impl dao;
  @Override
   public Unit call() throws Exception {
          AppStaticDao_Impl.getDatabase(dao).beginTransaction();
          try {
            AppStaticDao_Impl.getDeleteAdapter(dao).handle(entity);
            AppStaticDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            AppStaticDao_Impl.getDatabase(dao).endTransaction();
          }
        }
}
