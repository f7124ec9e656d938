package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes each entity in the collection inside one transaction, so either all matching rows are
 * removed or, if any delete throws, none are.
 */
class AppStaticDao_Impl$7 implements Callable<Unit> {
  Collection entities;
  AppStaticDao_Impl dao;
  @Override
   public Unit call() throws Exception {
          AppStaticDao_Impl.getDatabase(dao).beginTransaction();
          try {
            AppStaticDao_Impl.getDeleteAdapter(dao).handleMultiple(entities);
            AppStaticDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            AppStaticDao_Impl.getDatabase(dao).endTransaction();
          }
        }
}
