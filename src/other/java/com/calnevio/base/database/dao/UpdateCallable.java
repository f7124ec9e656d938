/*
 * Updates one RemindScheduleTable row, selected by its dbId, through the DAO's UPDATE OR ABORT
 * adapter in one transaction.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RemindScheduleTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   RemindScheduleTable entity;

   @Override
   public Unit call() throws Exception {
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getUpdateAdapter(dao).handle(entity);
         // Skipped if the update aborts, so endTransaction rolls back and the exception reaches
         // the caller.
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
