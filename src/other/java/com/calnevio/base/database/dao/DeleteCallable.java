/*
 * Deletes one RemindScheduleTable row, matched by its dbId, inside a transaction on the DAO's
 * database; dao and entity must be set before call().
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RemindScheduleTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   RemindScheduleTable entity;

   @Override
   public Unit call() throws Exception {
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getDeleteAdapter(dao).handle(entity);
         // Skipped when the delete throws, so the exception propagates and nothing is committed.
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
