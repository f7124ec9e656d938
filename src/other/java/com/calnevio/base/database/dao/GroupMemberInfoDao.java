/*
 * Declares Room queries over group_member_info, keyed by group (gid) and member (mid), for
 * lookups, keyword search, counts, deletes and field updates. Most methods are suspending: they
 * take a Continuation and return Object. The Blocking variants are marked @WorkerThread and return
 * their result directly. DefaultImpls supplies default arguments for three queries, using a
 * bitmask to choose which arguments to replace before it delegates to the DAO method.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.GroupMemberTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupMemberInfoDao extends BaseDao<GroupMemberTable> {

    /**
     * Matches on both ids; queryMemberBlocking below runs the same SQL synchronously.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    @Nullable
    Object queryMember(long groupId, long memberId, @NotNull Continuation<? super GroupMemberTable> $completion);

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    @Nullable
    @WorkerThread
    GroupMemberTable queryMemberBlocking(long groupId, long memberId);

    /**
     * Selects the member whose admin value is exactly 15. If several rows match, the single-entity
     * result takes the first one.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND admin = 15")
    @Nullable
    Object queryOwner(long groupId, @NotNull Continuation<? super GroupMemberTable> $completion);

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND admin = 15")
    @Nullable
    @WorkerThread
    GroupMemberTable queryOwnerBlocking(long groupId);

    /**
     * Reads only the admin column of one member, delivered as an Integer.
     */
    @Query("SELECT admin FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    @Nullable
    Object queryAdminLevel(long groupId, long memberId, @NotNull Continuation<? super Integer> $completion);

    /**
     * Orders oldest first by ctm and caps the list at limiter rows. The defaults helper below uses
     * 100000 when no limit is given.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId ORDER BY ctm ASC LIMIT :limiter")
    @Nullable
    Object queryGroupMemberList(long groupId, int limiter, @NotNull Continuation<? super List<GroupMemberTable>> $completion);


    /**
     * The keyword is bound as a parameter and wrapped as '%keyword%', then matched against name,
     * alias, original_name and bid. A row matching any one of these is returned. A % or _ inside
     * the keyword still acts as a LIKE wildcard, and a NULL column never matches.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND ((name LIKE '%' || :keyword || '%') or (alias LIKE '%' || :keyword || '%') or (original_name LIKE '%' || :keyword || '%') or (bid LIKE '%' || :keyword || '%'))")
    @Nullable
    Object searchMembers(long groupId, @NotNull String keyword, @NotNull Continuation<? super List<GroupMemberTable>> $completion);

    @Query("DELETE FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    @Nullable
    Object deleteMember(long groupId, long memberId, @NotNull Continuation<? super Unit> $completion);

    /**
     * Runs the same delete as deleteByGroupId below, but synchronously, so it must be called off
     * the main thread.
     */
    @WorkerThread
    @Query("DELETE FROM group_member_info WHERE gid = :groupId")
    void deleteGroupMembersBlocking(long groupId);

    @Query("DELETE FROM group_member_info WHERE gid = :groupId")
    @Nullable
    Object deleteByGroupId(long groupId, @NotNull Continuation<? super Unit> $completion);

    /**
     * Highest admin value comes first; rows with equal admin values have no defined order.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :gid ORDER BY admin DESC")
    @Nullable
    Object queryMembersOrderByAdmin(long gid, @NotNull Continuation<? super List<GroupMemberTable>> $completion);

    /**
     * Both bounds are exclusive. With the defaults 7 and 15, this counts members whose admin value
     * is 8 through 14.
     */
    @Query("SELECT COUNT(mid) FROM group_member_info WHERE gid = :gid AND admin > :min AND admin<:max")
    @Nullable
    Object queryAdminCount(long gid, int min, int max, @NotNull Continuation<? super Integer> $completion);

    @Query("SELECT COUNT(mid) FROM group_member_info WHERE gid = :gid")
    @Nullable
    Object queryMemberCount(long gid, @NotNull Continuation<? super Integer> $completion);


    /**
     * Uses the same exclusive range as queryAdminCount, so this list's size matches that count for
     * equal arguments.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :gid AND admin > :min AND admin<:max")
    @Nullable
    Object queryAllAdmin(long gid, int min, int max, @NotNull Continuation<? super List<GroupMemberTable>> $completion);

    /**
     * If no row matches the gid and uid pair, nothing changes and no error is raised.
     */
    @Query("UPDATE group_member_info SET admin = :admin WHERE gid= :gid AND mid = :uid")
    @Nullable
    Object updateAdmin(long gid, long uid, int admin, @NotNull Continuation<? super Unit> $completion);

    /**
     * Writes the silent value into ban_tm_end for one member of one group.
     */
    @Query("UPDATE group_member_info SET ban_tm_end = :silent WHERE gid= :gid AND mid = :uid")
    @Nullable
    Object updateBanTimeEnd(long gid, long uid, long silent, @NotNull Continuation<? super Unit> $completion);


    /**
     * Static helpers that apply default arguments. Mask bit 2 marks the first defaultable argument
     * as omitted, and bit 4 marks the second.
     */
    public final class DefaultImpls {

        public static Object queryAllAdminWithDefaults(GroupMemberInfoDao dao,
                                                       long gid,
                                                       int min,
                                                       int max,
                                                       Continuation continuation,
                                                       int mask,
                                                       Object superCall) {
            // Any non-null superCall throws before a query runs.
            if (superCall != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: queryAllAdmin");
            } else {
                // Example: mask 6 replaces both values, so the call becomes queryAllAdmin(gid, 7,
                // 15, continuation). Mask 0 passes min and max through unchanged.
                if ((mask & 2) != 0) {
                    min = 7;
                }

                if ((mask & 4) != 0) {
                    max = 15;
                }
                return dao.queryAllAdmin(gid, min, max, continuation);
            }
        }

        public static Object queryGroupMemberListWithDefaults(GroupMemberInfoDao dao,
                                                              long groupId,
                                                              int limiter,
                                                              Continuation continuation,
                                                              int mask,
                                                              Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: queryGroupMemberList");
            } else {
                // Only bit 2 matters here. When it is set, limiter becomes 100000 whatever value
                // was passed.
                if ((mask & 2) != 0) {
                    limiter = 100000;
                }
                return dao.queryGroupMemberList(groupId, limiter, continuation);
            }
        }

        public static Object queryAdminCountWithDefaults(GroupMemberInfoDao dao,
                                                         long gid,
                                                         int min,
                                                         int max,
                                                         Continuation continuation,
                                                         int mask,
                                                         Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: queryAdminCount");
            } else {
                // Uses the same defaults as queryAllAdminWithDefaults, so the count and the list
                // cover the same default range.
                if ((mask & 2) != 0) {
                    min = 7;
                }

                if ((mask & 4) != 0) {
                    max = 15;
                }
                return dao.queryAdminCount(gid, min, max, continuation);
            }
        }
    }

    /**
     * Holds one instance created at class load. The private constructor prevents any other
     * instance, and the class has no other members.
     */
    public final class Companion {

        static final Companion instance = new Companion();

        private Companion() {}
    }
}
