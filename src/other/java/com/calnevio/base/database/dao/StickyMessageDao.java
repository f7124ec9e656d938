/*
 * Declares two Room queries on sticky_message keyed by id: markClosed, a blocking worker-thread
 * call, sets closed to 1, and isClosed is a suspend call that delivers the closed value as a
 * nullable Boolean through its continuation.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.StickyMessageTable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StickyMessageDao extends BaseDao<StickyMessageTable> {

  /**
   * 标记关闭
   *
   * @param id ID
   */
  @WorkerThread
  @Query("UPDATE sticky_message SET closed = 1 WHERE id = :id")
  void markClosed(long id);

  /**
   * 是否已经关闭
   *
   * @param id ID
   * @return TRUE 已关闭
   */
  @Nullable
  @Query("SELECT closed FROM sticky_message WHERE id = :id")
  Object isClosed(long id, @NotNull Continuation<? super Boolean> $completion);
}
