/*
 * Declares the noticeId lookup on notice_info_table in two forms: a blocking one for worker
 * threads and a suspend one whose result arrives through the continuation. Both yield null when no
 * row has that id.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.NewsInfoTable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface NewsInfoDao extends BaseDao<NewsInfoTable> {

    /**
     * 根据 noticeId 查询
     */
    @WorkerThread
    @Query("SELECT * FROM notice_info_table WHERE noticeId = :id")
    @Nullable
    NewsInfoTable findByNoticeId(long id);

    /**
     * Runs the same query as findByNoticeId; $completion receives the entity or null.
     */
    @Query("SELECT * FROM notice_info_table WHERE noticeId = :id")
    @Nullable
    Object findByNoticeIdSuspend(long id, @NotNull Continuation<? super NewsInfoTable> $completion);

    /**
     * Holds only its singleton instance and has no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
