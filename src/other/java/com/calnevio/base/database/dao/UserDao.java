/*
 * Declares Room queries over the user_info table, returning whole UserTable rows or single columns
 * looked up by uid or filtered by flags such as friend, secret, mute and bai. Methods marked
 * @WorkerThread block the calling thread. Methods taking a Continuation are Kotlin suspend
 * functions seen from Java, and their Object return carries either the result or a suspension
 * marker. Friend rows are marked by friend = 1, and every friend listing, search and count filters
 * on that column.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.UserTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserDao extends BaseDao<UserTable> {

    /**
     * Returns null when no row has this uid.
     */
    @WorkerThread
    @Query("SELECT * FROM user_info WHERE uid = :uid")
    @Nullable
    UserTable getUserById(long uid);

    /**
     * Room expands the IN list into one bound parameter per id, so a very long list can exceed
     * SQLite's parameter limit. Ids with no row are simply missing from the result, and no
     * ordering is requested.
     */
    @Query("SELECT * FROM user_info WHERE uid IN (:uids)")
    @Nullable
    Object getUsersByIds(@NotNull List<Long> uids, @NotNull Continuation<? super List<UserTable>> continuation);

    @WorkerThread
    @Query("SELECT * FROM user_info WHERE friend = 1")
    @NotNull
    List<UserTable> getFriends();

    @Query("SELECT * FROM user_info WHERE friend = 1 AND secret = 1")
    @Nullable
    Object listSecretFriends(@NotNull Continuation<? super List<UserTable>> continuation);

    @Query("SELECT * FROM user_info WHERE friend = 1 AND secret = 0")
    @Nullable
    Object listFriendsNotSecret(@NotNull Continuation<? super List<UserTable>> continuation);

    /**
     * Removes every friend row outright rather than clearing the flag, so later uid lookups for
     * those users return nothing.
     */
    @Query("DELETE FROM user_info WHERE friend = 1")
    @Nullable
    Object deleteFriends(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM user_info WHERE friend = 1")
    @Nullable
    Object countFriends(@NotNull Continuation<? super Integer> continuation);

    /**
     * Resets mute on every row in the table, not only on friends.
     */
    @Query("UPDATE user_info SET mute = 0")
    @Nullable
    Object clearMutes(@NotNull Continuation<? super Unit> continuation);

    /**
     * Returns null both when the uid has no row and when the column holds NULL, so callers cannot
     * tell those cases apart.
     */
    @WorkerThread
    @Query("SELECT ofc FROM user_info WHERE uid = :uid")
    @Nullable
    Long getOfc(long uid);

    @WorkerThread
    @Query("SELECT vip FROM user_info WHERE uid = :uid")
    @Nullable
    Long getVip(long uid);

    /**
     * Returns the raw sets blob unparsed; any interpretation is left to the caller.
     */
    @WorkerThread
    @Query("SELECT sets FROM user_info WHERE uid = :uid")
    @Nullable
    byte[] getVipBySets(long uid);

    @WorkerThread
    @Query("SELECT pretty_etm FROM user_info WHERE uid = :uid")
    @Nullable
    Long getPrettyEtm(long uid);

    /**
     * An UPDATE on a uid with no row changes nothing and raises no error.
     */
    @WorkerThread
    @Query("UPDATE user_info SET burn = :burnSeconds WHERE uid = :uid")
    void setBurn(long uid, int burnSeconds);

    @WorkerThread
    @Query("UPDATE user_info SET ti = :nowTime WHERE uid = :uid")
    void setTime(long uid, long nowTime);

    @Query("UPDATE user_info SET grade = :grade, region = :region WHERE uid = :uid")
    @Nullable
    Object setGradeAndRegion(long uid, long grade, @NotNull String region, @NotNull Continuation<? super Unit> continuation);

    /**
     * The friend column is read back as a Boolean, so any nonzero stored value maps to true.
     */
    @Query("SELECT friend FROM user_info WHERE uid = :uid")
    @Nullable
    Object isFriend(long uid, @NotNull Continuation<? super Boolean> continuation);

    /**
     * The mute flag is passed as an int, and getMutedUserIds later matches only the value 1.
     */
    @Query("UPDATE user_info SET mute = :on  WHERE uid = :uid")
    @Nullable
    Object setMute(long uid, int on, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM user_info WHERE uid = :uid")
    @Nullable
    Object getUserByIdAsync(long uid, @NotNull Continuation<? super UserTable> continuation);

    @Query("SELECT * FROM user_info WHERE friend = 1")
    @Nullable
    Object getFriendsAsync(@NotNull Continuation<? super List<UserTable>> continuation);

    @Query("SELECT uid FROM user_info WHERE friend = 1 AND secret = 1")
    @Nullable
    Object getSecretFriendIds(@NotNull Continuation<? super List<Long>> continuation);

    @Query("SELECT uid FROM user_info  WHERE mute = 1")
    @NotNull
    List<Long> getMutedUserIds();

    @Query("SELECT uid FROM user_info  WHERE mute = 1")
    @Nullable
    Object getMutedUserIdsAsync(@NotNull Continuation<? super List<Long>> continuation);

    @Query("SELECT * FROM user_info WHERE abs = :abs AND friend =1")
    @Nullable
    Object getFriendsByAbs(@NotNull String abs, @NotNull Continuation<? super List<UserTable>> continuation);

    @Query("SELECT * FROM user_info WHERE abi = :abi")
    @Nullable
    Object getByAbi(int abi, @NotNull Continuation<? super List<UserTable>> continuation);

    /**
     * In SQL, NULL != 1 is not true, so rows whose bai is NULL are excluded along with rows where
     * bai is 1.
     */
    @Query("SELECT * FROM user_info WHERE friend = 1 AND (bai != 1)")
    @Nullable
    Object listFriendsExcludingBai(@NotNull Continuation<? super List<UserTable>> continuation);

    @Query("SELECT * FROM user_info WHERE friend = 1 AND (bai != 1) AND status = 0")
    @Nullable
    Object listActiveFriendsExcludingBai(@NotNull Continuation<? super List<UserTable>> continuation);

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in any of the listed
     * columns; for example "an" matches a nick of "Dana". A % or _ inside the keyword acts as a
     * wildcard, and SQLite's default LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    @Nullable
    Object searchFriends(@NotNull String keywordUpper, @NotNull Continuation<? super List<UserTable>> continuation);

    @WorkerThread
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    @NotNull
    List<UserTable> searchFriendsExcludingBai(@NotNull String keywordUpper);

    /**
     * A negative limit means no upper bound in SQLite.
     */
    @WorkerThread
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%')) LIMIT :limit")
    @NotNull
    List<UserTable> searchFriendsExcludingBaiLimited(@NotNull String keywordUpper, int limit);

    @Query("SELECT * FROM user_info WHERE (friend = 1 AND secret = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    @Nullable
    Object searchFriendsSecret(@NotNull String keywordUpper, @NotNull Continuation<? super List<UserTable>> continuation);

    /**
     * Unlike the friend searches, uid is also matched through LIKE on its text form, so "12"
     * matches uid 5123.
     */
    @Query("SELECT * FROM user_info WHERE (abi =1) AND ((nick LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%') or (uid LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%'))")
    @Nullable
    Object searchAbiUsers(@NotNull String keywordUpper, @NotNull Continuation<? super List<UserTable>> continuation);

    /**
     * Holds only a single instance behind a private constructor and has no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
