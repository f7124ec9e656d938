/*
 * Reads and updates rows of user_info keyed by uid, choosing subsets with the friend, secret,
 * mute, bai and abi columns and searching text columns by substring. Blocking forms are meant for
 * worker threads, since Room refuses them on the main thread unless the database allows it, while
 * Room runs the suspend forms off the caller's thread. The bodied methods at the end add no SQL
 * and only forward to the annotated queries. Single-row reads give null for an unknown uid, and
 * list reads give an empty list.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.UserTable

@Dao
interface UserDao : BaseDao<UserTable> {
    /**
     * Returns null when no row has this uid.
     */
    @WorkerThread
    @Query("SELECT * FROM user_info WHERE uid = :uid")
    fun getUserById(uid: Long): UserTable?

    @Query("SELECT * FROM user_info WHERE uid IN (:uids)")
    suspend fun getUsersByIds(uids: List<Long>): List<UserTable>

    @WorkerThread
    @Query("SELECT * FROM user_info WHERE friend = 1")
    fun getFriends(): List<UserTable>

    @Query("SELECT * FROM user_info WHERE friend = 1 AND secret = 1")
    suspend fun listSecretFriends(): List<UserTable>

    @Query("SELECT * FROM user_info WHERE friend = 1 AND secret = 0")
    suspend fun listFriendsNotSecret(): List<UserTable>

    /**
     * Deletes only rows with friend = 1, so other users stay. clearAllSuspend empties the whole
     * table.
     */
    @Query("DELETE FROM user_info WHERE friend = 1")
    suspend fun deleteFriends()

    /**
     * COUNT always yields one row, so this returns 0 when there are no friends.
     */
    @Query("SELECT COUNT(*) FROM user_info WHERE friend = 1")
    suspend fun countFriends(): Int

    /**
     * Clears mute on every row in one statement, so getMutedUserIds returns an empty list
     * afterwards.
     */
    @Query("UPDATE user_info SET mute = 0")
    suspend fun clearMutes()

    /**
     * These single-column reads return null both when the uid has no row and when the column holds
     * NULL.
     */
    @WorkerThread
    @Query("SELECT ofc FROM user_info WHERE uid = :uid")
    fun getOfc(uid: Long): Long?

    @WorkerThread
    @Query("SELECT vip FROM user_info WHERE uid = :uid")
    fun getVip(uid: Long): Long?

    @WorkerThread
    @Query("SELECT sets FROM user_info WHERE uid = :uid")
    fun getVipBySets(uid: Long): ByteArray?

    @WorkerThread
    @Query("SELECT pretty_etm FROM user_info WHERE uid = :uid")
    fun getPrettyEtm(uid: Long): Long?

    @WorkerThread
    @Query("UPDATE user_info SET burn = :burnSeconds WHERE uid = :uid")
    fun setBurn(uid: Long, burnSeconds: Int)

    /**
     * The given nowTime is stored as is, because this query does not read the clock.
     */
    @WorkerThread
    @Query("UPDATE user_info SET ti = :nowTime WHERE uid = :uid")
    fun setTime(uid: Long, nowTime: Long)

    /**
     * Grade and region are written in one statement, so they change together. An unknown uid
     * updates nothing.
     */
    @Query("UPDATE user_info SET grade = :grade, region = :region WHERE uid = :uid")
    suspend fun setGradeAndRegion(uid: Long, grade: Long, region: String)

    /**
     * Room maps the stored integer to Boolean, with 0 as false, and returns null when no row has
     * the uid.
     */
    @Query("SELECT friend FROM user_info WHERE uid = :uid")
    suspend fun isFriend(uid: Long): Boolean?

    @Query("UPDATE user_info SET mute = :on  WHERE uid = :uid")
    suspend fun setMute(uid: Long, on: Int)

    /**
     * This suspend form of getUserById can be called from a coroutine on any thread.
     */
    @Query("SELECT * FROM user_info WHERE uid = :uid")
    suspend fun getUserByIdAsync(uid: Long): UserTable?

    @Query("SELECT * FROM user_info WHERE friend = 1")
    suspend fun getFriendsAsync(): List<UserTable>

    /**
     * Selects only uid, which is lighter than loading full rows of secret friends.
     */
    @Query("SELECT uid FROM user_info WHERE friend = 1 AND secret = 1")
    suspend fun getSecretFriendIds(): List<Long>

    @Query("SELECT uid FROM user_info  WHERE mute = 1")
    fun getMutedUserIds(): List<Long>

    @Query("SELECT uid FROM user_info  WHERE mute = 1")
    suspend fun getMutedUserIdsAsync(): List<Long>

    /**
     * Matches abs exactly and keeps only friends.
     */
    @Query("SELECT * FROM user_info WHERE abs = :abs AND friend =1")
    suspend fun getFriendsByAbs(abs: String): List<UserTable>

    @Query("SELECT * FROM user_info WHERE abi = :abi")
    suspend fun getByAbi(abi: Int): List<UserTable>

    /**
     * bai != 1 also drops rows whose bai is NULL, because a comparison with NULL is never true in
     * SQL.
     */
    @Query("SELECT * FROM user_info WHERE friend = 1 AND (bai != 1)")
    suspend fun listFriendsExcludingBai(): List<UserTable>

    /**
     * Adds status = 0 to the filter of listFriendsExcludingBai.
     */
    @Query("SELECT * FROM user_info WHERE friend = 1 AND (bai != 1) AND status = 0")
    suspend fun listActiveFriendsExcludingBai(): List<UserTable>

    /**
     * Each LIKE puts % around the keyword, so it matches anywhere in nick, npy, alias, apy or
     * bat_id, and "li" matches a nick of "Alice". SQLite LIKE ignores case only for ASCII letters,
     * and a % or _ inside the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchFriends(keywordUpper: String): List<UserTable>

    @WorkerThread
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    fun searchFriendsExcludingBai(keywordUpper: String): List<UserTable>

    /**
     * LIMIT caps the result, 0 returns nothing and SQLite treats a negative limit as no limit.
     * With no ORDER BY, which rows fill the limit is unspecified.
     */
    @WorkerThread
    @Query("SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%')) LIMIT :limit")
    fun searchFriendsExcludingBaiLimited(keywordUpper: String, limit: Int): List<UserTable>

    /**
     * Uses the same substring match, limited to friends with secret = 1.
     */
    @Query("SELECT * FROM user_info WHERE (friend = 1 AND secret = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchFriendsSecret(keywordUpper: String): List<UserTable>

    /**
     * Filters on abi = 1 instead of friend and also matches uid, which is compared as text, so
     * keyword 12 matches uid 3124.
     */
    @Query("SELECT * FROM user_info WHERE (abi =1) AND ((nick LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%') or (uid LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchAbiUsers(keywordUpper: String): List<UserTable>

    /**
     * Loads every row with no filter.
     */
    @Query("SELECT * FROM user_info")
    suspend fun getAllSuspend(): List<UserTable>

    /**
     * Empties the whole user table, friends or not.
     */
    @Query("DELETE FROM user_info")
    suspend fun clearAllSuspend()

    /**
     * The same queries under the names other callers use.
     */
    @WorkerThread
    fun getByUid(uid: Long): UserTable? = getUserById(uid)

    @WorkerThread
    fun getUserByUid(uid: Long): UserTable? = getUserById(uid)

    @WorkerThread
    fun loadUserById(uid: Long): UserTable? = getUserById(uid)

    @WorkerThread
    fun queryUserById(uid: Long): UserTable? = getUserById(uid)

    suspend fun getUserByIdSuspend(uid: Long): UserTable? = getUserByIdAsync(uid)

    suspend fun getByUidSuspend(uid: Long): UserTable? = getUserByIdAsync(uid)

    suspend fun listByIds(uids: List<Long>): List<UserTable> = getUsersByIds(uids)

    @WorkerThread
    fun listFriends(): List<UserTable> = getFriends()

    /**
     * The Int grade is widened to Long to match setGradeAndRegion.
     */
    suspend fun updateGradeRegion(uid: Long, grade: Int, region: String) = setGradeAndRegion(uid, grade.toLong(), region)

    suspend fun clearFriendsSuspend() = deleteFriends()

    suspend fun deleteFriendsSuspend() = deleteFriends()

    /**
     * This and updateMuteLevel both write the given value into mute through setMute.
     */
    suspend fun updateQuietState(uid: Long, on: Int) = setMute(uid, on)

    suspend fun updateMuteLevel(uid: Long, on: Int) = setMute(uid, on)

    suspend fun clearMuteLevel() = clearMutes()

    @WorkerThread
    fun queryMutedUserIds(): List<Long> = getMutedUserIds()

    /**
     * Delegates to getFriendsAsync, so it returns only rows with friend = 1.
     */
    suspend fun queryAllUsers(): List<UserTable> = getFriendsAsync()
}
