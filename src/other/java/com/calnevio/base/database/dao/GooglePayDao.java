/*
 * Declares a Room DAO for the google_pay_order table with a single suspend query that returns the
 * rows whose state is 1 or 2; inserts, updates and deletes come from BaseDao.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.GooglePayTable;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface GooglePayDao extends BaseDao<GooglePayTable> {
  /**
   * Resolves to an empty list, not null, when no row has state 1 or 2.
   */
  @Nullable
  @Query("SELECT * FROM google_pay_order WHERE state=1 or state=2")
  public abstract Object getPendingOrders(@NotNull Continuation<? super List<GooglePayTable>>
      continuation);
}
