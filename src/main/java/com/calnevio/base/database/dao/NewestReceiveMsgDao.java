/*
 * Declares two lookups of a last_receive_msg_table_name row by uid, one blocking and one
 * suspending, on top of the operations inherited from BaseDao.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.NewestReceiveMsgTable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface NewestReceiveMsgDao extends BaseDao<NewestReceiveMsgTable> {
  /**
   * Marked for worker threads because it blocks the caller, and it returns null when no row
   * matches.
   */
  @Nullable
  @WorkerThread
  @Query(value = "SELECT * FROM last_receive_msg_table_name WHERE uid=:uid")
  NewestReceiveMsgTable getByUidBlocking(long uid);

  @Nullable
  @Query(value = "SELECT * FROM last_receive_msg_table_name WHERE uid=:uid")
  Object getByUid(long uid, @NotNull Continuation<? super NewestReceiveMsgTable> continuation);
}
