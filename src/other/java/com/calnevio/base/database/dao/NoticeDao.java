/*
 * Declares suspend queries on notice_friend_apply rows keyed by fid, covering lookups, deletes and
 * offset-based paging; each method returns its result through the continuation. In getApplyPage, a
 * page is taken after skipping offset rows in order of mtm descending. Example: limit 20 with
 * offset 40 skips the 40 most recently modified rows and returns the next 20.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.NoticeTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface NoticeDao extends BaseDao<NoticeTable> {

    /**
     * Pending means status 0 with a positive fid; rows with fid 0 or below are left out even when
     * their status is 0.
     */
    @Query("SELECT * FROM notice_friend_apply WHERE status = 0 AND fid > 0")
    @Nullable
    Object getPendingFriendApplies(@NotNull Continuation<? super List<NoticeTable>> $completion);

    /**
     * Removes every row with that fid, not only the first one.
     */
    @Query("DELETE FROM notice_friend_apply WHERE fid = :fid")
    @Nullable
    Object deleteByFid(long fid, @NotNull Continuation<? super Unit> $completion);

    // 查询分页 (按 mtm 降序)
    @Query("SELECT * FROM notice_friend_apply ORDER BY mtm DESC LIMIT :limit OFFSET :offset")
    @Nullable
    Object getApplyPage(int limit, int offset, @NotNull Continuation<? super List<NoticeTable>> $completion);

    // 清空所有
    @Query("DELETE FROM notice_friend_apply")
    @Nullable
    Object deleteAllApplies(@NotNull Continuation<? super Unit> $completion);

    /**
     * $completion receives null when no row has that fid; the query has no ORDER BY, so if several
     * rows share the fid, which one comes back is not fixed.
     */
    @Nullable
    @Query("SELECT * FROM notice_friend_apply WHERE fid = :fid")
    Object findByFid(long fid, @NotNull Continuation<? super NoticeTable> $completion);


    /**
     * Holds only its singleton instance and has no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
