/*
 * Inserts a collection of RemindScheduleTable rows through the DAO's insertion adapter in one
 * database transaction, and returns Kotlin's Unit once they are committed.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertMultipleCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   Collection entities;

   @Override
   public Unit call() throws Exception {
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getInsertionAdapter(dao).insert(entities);
         // Skipped when insert throws, so endTransaction rolls back every row of the batch rather
         // than keeping only part of it.
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
