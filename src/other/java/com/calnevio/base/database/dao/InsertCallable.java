/*
 * Inserts one RemindScheduleTable through the DAO's INSERT OR REPLACE adapter inside a
 * transaction, and commits only when the insert returns normally.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RemindScheduleTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCallable implements Callable<Unit> {
   RemindScheduleDao_Impl dao;

   RemindScheduleTable entity;

   @Override
   public Unit call() throws Exception {
      // dao must be assigned first; every step reaches the database through the DAO's static
      // getters.
      RemindScheduleDao_Impl.getDatabase(dao).beginTransaction();
      try {
         RemindScheduleDao_Impl.getInsertionAdapter(dao).insert(entity);
         RemindScheduleDao_Impl.getDatabase(dao).setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         RemindScheduleDao_Impl.getDatabase(dao).endTransaction();
      }
   }
}
