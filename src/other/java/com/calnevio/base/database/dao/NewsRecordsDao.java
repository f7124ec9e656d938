/*
 * Declares queries on notice_helper_table keyed by qid, where records are ordered by hash
 * descending, so the row with the highest hash counts as the latest. Reads return through a
 * suspend continuation, except findLatestByQidSync. Paging works by cursor: getRecordsByQid
 * fetches the first page, and each later page passes the smallest hash seen so far as lastHash to
 * getRecordsBeforeHash. Example: a first page of 3 with hashes 90, 80 and 70 gives lastHash 70, so
 * the next call returns only rows with a hash below 70. Deletes can remove one qid or the whole
 * table.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.NewsRecordsTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface NewsRecordsDao extends BaseIgnoreDao<NewsRecordsTable> {


    /**
     * Blocking twin of findLatestByQid; returns null when the qid has no records.
     */
    @WorkerThread
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    @Nullable
    NewsRecordsTable findLatestByQidSync(long qid);

    /**
     * Looks up by reportId instead of qid; the query has no ORDER BY, so if several rows share the
     * id, which one is returned is not fixed.
     */
    @Query("SELECT * FROM notice_helper_table WHERE reportId = :rId")
    @Nullable
    Object findByReportId(long rId, @NotNull Continuation<? super NewsRecordsTable> $completion);

    /**
     * 分页查询 (根据 hash 降序)
     * @param lastHash 游标，上一页最后一条的 hash
     */
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid AND hash < :lastHash ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getRecordsBeforeHash(
            long qid,
            long lastHash,
            int limit,
            @NotNull kotlin.coroutines.Continuation<? super List<NewsRecordsTable>> $completion
    );

    /**
     * 查询最新的一批记录
     */
    @Nullable
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT :limit")
    Object getRecordsByQid(long qid, int limit, @NotNull kotlin.coroutines.Continuation<? super List<NewsRecordsTable>> $completion);

    /**
     * Suspend form of findLatestByQidSync, using the same LIMIT 1 query.
     */
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    @Nullable
    Object findLatestByQid(long qid, @NotNull kotlin.coroutines.Continuation<? super NewsRecordsTable> $completion);

    /**
     * 删除某个 qid 的所有记录
     */
    @Query("DELETE FROM notice_helper_table WHERE qid = :qid")
    @Nullable
    Object deleteByQid(long qid, @NotNull kotlin.coroutines.Continuation<? super Unit> $completion);

    /**
     * 删除所有记录
     */
    @Query("DELETE FROM notice_helper_table")
    @Nullable
    Object deleteAll(@NotNull kotlin.coroutines.Continuation<? super Unit> $completion);

    /**
     * Runs the same statement as deleteAll, but blocking on the calling thread.
     */
    @Query("DELETE FROM notice_helper_table")
    void clearAll();

    /**
     * Holds only its singleton instance and has no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
