/*
 * Room DAO of suspend queries over group_circle_info_table_name keyed by gid, added to the
 * inherited BaseDao operations; Room generates each method from its @Query text.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.GroupCircleInfoTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupCircleInfoDao extends BaseDao<GroupCircleInfoTable> {
    /**
     * Holds only a singleton instance behind a private constructor and declares no other members.
     */
    final class Companion {
        static final GroupCircleInfoDao.Companion INSTANCE = new GroupCircleInfoDao.Companion();

        private Companion() {
        }
    }

    @Nullable
    @Query("SELECT * FROM group_circle_info_table_name WHERE gid = :gid")
    Object getByGid(long gid, @NotNull Continuation<? super GroupCircleInfoTable> continuation);

    @org.jetbrains.annotations.Nullable
    @Query("DELETE FROM group_circle_info_table_name WHERE gid = :gid")
    Object deleteByGid(long gid, @NotNull Continuation<? super Unit> continuation);
    /**
     * Returns the rows among the given gids whose seti is 0 and whose q_la_tm is strictly below
     * queryTm; with queryTm 1000, a q_la_tm of 999 matches but 1000 does not.
     */
    @Nullable
    @Query("SELECT * FROM group_circle_info_table_name WHERE gid IN (:gids) AND seti = 0 AND q_la_tm < :queryTm")
    Object getStaleCircleInfos(@NotNull List<Long> gids, long queryTm, @NotNull Continuation<? super List<GroupCircleInfoTable>> continuation);

    @Nullable
    @Query("SELECT admin FROM group_circle_info_table_name WHERE gid = :gid")
    Object getAdminFlag(long gid, @NotNull Continuation<? super Integer> continuation);

    @Nullable
    @Query("SELECT ownerId FROM group_circle_info_table_name WHERE gid = :gid")
    Object getOwnerId(long gid, @NotNull Continuation<? super Long> continuation);

    /**
     * Rows with a positive seti, newest ctm first.
     */
    @Query("SELECT * FROM group_circle_info_table_name WHERE seti > 0 ORDER BY ctm DESC")
    @Nullable
    Object getPendingCircleInfos(@NotNull Continuation<? super List<GroupCircleInfoTable>> continuation);
}
