/*
 * Room DAO contract for the group_info table. Most methods change one column of the row matching a
 * gid, and the others read muted groups, mini groups, all groups or groups matching a keyword.
 * Methods taking a Continuation are Kotlin suspend functions whose result arrives through it.
 * Those marked @WorkerThread run blocking and must be called off the main thread.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupInfoDao extends BaseDao<GroupInfoTable> {

    @Nullable
    @Query("UPDATE group_info SET mute = :state  WHERE gid = :gid")
    Object updateMute(long gid, int state, @NotNull Continuation<? super Unit> continuation);

    @WorkerThread
    @Query("UPDATE group_info SET mini = :isMini WHERE gid = :gid")
    void updateMini(long gid, boolean isMini);

    @Nullable
    @Query("UPDATE group_info SET mute = 0")
    Object clearMute(@NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE group_info SET anonymous = :anonymous WHERE gid = :gid")
    void updateAnonymous(long gid, long anonymous);

    @Nullable
    @Query("UPDATE group_info SET seti = :seti WHERE gid = :gid")
    Object updateSeti(long gid, int seti, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("UPDATE group_info SET rt = :riskTime  WHERE gid = :gid")
    Object updateRiskTime(long gid, long riskTime, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("UPDATE group_info SET level = :level WHERE gid = :gid")
    Object updateLevel(long gid, long level, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("UPDATE group_info SET owner = :owner WHERE gid = :gid")
    Object updateOwner(long gid, long owner, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("SELECT * FROM group_info  WHERE mute >= 1")
    Object getMutedGroups(@NotNull Continuation<? super List<GroupInfoTable>> continuation);

    @WorkerThread
    @Query("SELECT * FROM group_info  WHERE mute >= 1")
    @NotNull
    List<GroupInfoTable> getMutedGroupsBlocking();

    @Nullable
    @Query("SELECT * FROM group_info WHERE gid = :gid")
    Object loadGroupInfo(long gid, @NotNull Continuation<? super GroupInfoTable> continuation);

    @WorkerThread
    @Nullable
    @Query("SELECT * FROM group_info WHERE gid = :gid")
    GroupInfoTable getGroupInfo(long gid);

    @Nullable
    @Query("DELETE FROM group_info WHERE gid=:groupId")
    Object deleteGroup(long groupId, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    @WorkerThread
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') ")
    List<GroupInfoTable> findGroupsByKeyword(@NotNull String keywordUpper);

    @NotNull
    @WorkerThread
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') LIMIT :limit")
    List<GroupInfoTable> findGroupsByKeywordLimit(@NotNull String keywordUpper, int limit);

    /**
     * Differs from the keyword finders by also matching the xid column.
     */
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%')  or (xid LIKE '%' || :keywordUpper || '%') ")
    @Nullable
    Object searchGroups(@NotNull String keywordUpper, @NotNull Continuation<? super List<GroupInfoTable>> continuation);

    @NotNull
    @WorkerThread
    @Query("SELECT * FROM group_info")
    List<GroupInfoTable> getAllGroups();

    @Nullable
    @Query("SELECT * FROM group_info WHERE mini=1 AND status!=8")
    Object getMiniGroups(@NotNull Continuation<? super List<GroupInfoTable>> continuation);

    /**
     * Holds only the single INSTANCE, and its private constructor blocks any other instance.
     */
    final class Companion {

        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
