/*
 * Declares Room queries on draft_box, where a draft is found by type and id. findDraft returns the
 * whole row, deleteDraft removes it, and getDraft returns only the draft text, or null when
 * nothing matches. getDraftSuspended runs the same text query as a coroutine, handing its String
 * result to the continuation.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.DraftTable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface DraftDao extends BaseDao<DraftTable>
{
  @WorkerThread
  @Query("SELECT * FROM draft_box WHERE type = :type AND id = :id")
  @Nullable
  public abstract DraftTable findDraft(int type, long id);

  @WorkerThread
  @Query("DELETE FROM draft_box WHERE type = :type AND id = :id")
  public abstract void deleteDraft(int type, long id);

  @WorkerThread
  @Query("SELECT draft FROM draft_box WHERE type = :type AND id = :id")
  @Nullable
  public abstract String getDraft(int type, long id);

  @Query("SELECT draft FROM draft_box WHERE type = :type AND id = :id")
  @Nullable
  public abstract Object getDraftSuspended(int type, long id, @NotNull Continuation<? super String> continuation);

  /**
   * An empty singleton with a private constructor, so INSTANCE is the only instance.
   */
  public static final class Companion
  {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
