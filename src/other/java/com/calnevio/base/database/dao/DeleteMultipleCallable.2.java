/*
 * Deletes each entity of a collection by dbId in a single transaction, so a failure part-way rolls
 * back the deletions already made.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteMultipleCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   Collection entities;

   @Override
   public Unit call() throws Exception {
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getDeleteAdapter(dao).handleMultiple(entities);
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         // Kotlin's Unit is returned because Callable needs a value.
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
