/*
 * Updates a collection of RemindScheduleTable rows by dbId through the DAO's update adapter, all
 * in one transaction.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateMultipleCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   Collection entities;

   @Override
   public Unit call() throws Exception {
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
         // Reached only if every update succeeds; otherwise endTransaction discards all of them
         // together.
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
