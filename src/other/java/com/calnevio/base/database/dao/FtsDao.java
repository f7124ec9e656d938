/*
 * Declares Room queries over the message_fts full-text table. The queries cover keyword searches
 * with MATCH, optionally narrowed by one qid, a list of qids or a time range, plus lookups by qid
 * and time and deletions by qid, hash bound, rowid or all rows. Methods marked WorkerThread block
 * and return their result directly, while those taking a Continuation are the suspend forms. Write
 * operations for FtsTable rows come from BaseDao.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.Fts;
import com.calnevio.base.database.entity.FtsTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface FtsDao extends BaseDao<FtsTable> {
  /**
   * keywords goes to MATCH, so it is read as a full-text query expression, not a plain substring;
   * a malformed expression makes SQLite raise an error.
   */
  @WorkerThread
  @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (text MATCH :keywords)")
  @NotNull
  public abstract List<Fts> searchByQidAndKeywords(long qid, @NotNull String keywords);

  @WorkerThread
  @Query("SELECT * FROM message_fts WHERE text MATCH :keywords")
  @NotNull
  public abstract List<Fts> searchByKeywords(@NotNull String keywords);

  /**
   * Both time bounds are inclusive: with start 100 and end 200, rows at time 100 and 200 are
   * returned; a start above end returns an empty list.
   */
  @WorkerThread
  @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (text MATCH :keywords) AND (time >= :start) AND (time <= :end)")
  @NotNull
  public abstract List<Fts> searchByQidKeywordsAndTimeRange(long qid, @NotNull String keywords,
      long start, long end);

  @WorkerThread
  @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (time >= :start) AND (time <= :end)")
  @NotNull
  public abstract List<Fts> findByQidAndTimeRange(long qid, long start, long end);

  /**
   * Removes the rows of one qid whose hash is at or below the given bound and returns how many
   * were deleted.
   */
  @WorkerThread
  @Query("DELETE FROM message_fts WHERE qid = :qid AND hash <= :hash")
  public abstract int deleteByQidAndHash(long qid, long hash);

  /**
   * Same bound as deleteByQidAndHash but also limited to rows whose fid equals fromId; returns the
   * deleted row count.
   */
  @WorkerThread
  @Query("DELETE FROM message_fts WHERE qid = :qid AND fid = :fromId AND hash <= :hash")
  public abstract int deleteByQidAndHashCount(long qid, long fromId, long hash);

  @WorkerThread
  @Query("DELETE FROM message_fts WHERE qid = :qid")
  public abstract void deleteByQid(long qid);

  @WorkerThread
  @Query("DELETE FROM message_fts WHERE rowid = :rowId")
  public abstract void deleteByRowId(long rowId);

  @WorkerThread
  @Query("DELETE FROM message_fts")
  public abstract void deleteAll();

  /**
   * Room expands qidList into one placeholder per element; an empty list leaves IN with nothing to
   * match, so no rows come back.
   */
  @Nullable
  @Query("SELECT * FROM message_fts WHERE qid IN (:qidList) AND text MATCH :keywords")
  public abstract Object searchByQidListAndKeywords(@NotNull List<Long> qidList,
      @NotNull String keywords, @NotNull Continuation<? super List<Fts>> continuation);

  @Nullable
  @Query("DELETE FROM message_fts WHERE qid = :qid")
  public abstract Object deleteByQidSuspend(long qid, @NotNull Continuation<? super Unit>
      continuation);

  @Nullable
  @Query("DELETE FROM message_fts WHERE rowid = :rowId")
  public abstract Object deleteByRowIdSuspend(long rowId,
      @NotNull Continuation<? super Unit> continuation);

  @Nullable
  @Query("DELETE FROM message_fts")
  public abstract Object deleteAllSuspend(@NotNull Continuation<? super Unit> continuation);

  /**
   * Holds only its singleton instance and adds no members to the interface.
   */
  public static final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
