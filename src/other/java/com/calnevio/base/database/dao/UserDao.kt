/*
 * Reads and updates rows of user_info by uid, with the friend, secret, mute, black, bai and abi
 * columns choosing subsets and text columns searched by substring. Blocking methods are meant for
 * worker threads, since Room refuses them on the main thread unless the database allows it, while
 * Room runs suspend methods off the caller's thread. Every query names the table through the
 * private constant. Single-row reads return null for an unknown uid, and list queries return an
 * empty list when nothing matches.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.UserTable

/**
 * Room DAO for the user table.
 */
@Dao
interface UserDao : BaseDao<UserTable> {
    /** Get a user by UID. */
    @WorkerThread
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getByUid(uid: Long): UserTable?

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun getByUidSuspend(uid: Long): UserTable?

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE uid IN (:uids)")
    suspend fun getByUidsSuspend(uids: List<Long>): List<UserTable>?

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE abi = :abi")
    suspend fun getByAbiSuspend(abi: Int): List<UserTable>?

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE abs = :abs AND friend =1")
    suspend fun getByAbsSuspend(abs: String): List<UserTable>?

    /** Get burn-after-reading setting by UID. */
    @WorkerThread
    @Query("SELECT burn FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getBurn(uid: Long): Int

    /**
     * Returns null both for an unknown uid and for a NULL burn value.
     */
    @Query("SELECT burn FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun getBurnSuspend(uid: Long): Int?

    @Query("SELECT burn FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun getBurnSecondsSuspend(uid: Long): Int?

    @WorkerThread
    @Query("SELECT pretty_etm FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getPrettyEtm(uid: Long): Long?

    @Query("SELECT pretty_etm FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun getPrettyEtmSuspend(uid: Long): Long?

    @WorkerThread
    @Query("SELECT background FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getBackground(uid: Long): String?

    @Query("SELECT uid FROM $USER_TABLE_NAME  WHERE mute = 1")
    fun getMutedUids(): List<Long>

    /**
     * A suspend form of getMutedUids that leaves out rows whose mute is anything other than 1.
     */
    @Query("SELECT uid FROM $USER_TABLE_NAME  WHERE mute = 1")
    suspend fun getMutedUidsSuspend(): List<Long>

    /**
     * Selects only uid, which is lighter than loading full rows of secret friends.
     */
    @Query("SELECT uid FROM $USER_TABLE_NAME WHERE friend = 1 AND secret = 1")
    suspend fun getSecretFriendUidsSuspend(): List<Long>

    /**
     * Writes orValue into category as given, replacing the stored value. An unknown uid updates
     * nothing.
     */
    @Query("UPDATE $USER_TABLE_NAME SET category = :orValue WHERE uid = :uid")
    suspend fun updateCategorySuspend(uid: Long, orValue: Int)

    /**
     * Stores on unchanged in mute, and only rows where it equals 1 count as muted for
     * getMutedUids.
     */
    @Query("UPDATE $USER_TABLE_NAME SET mute = :on  WHERE uid = :uid")
    suspend fun updateMuteSuspend(uid: Long, on: Int)

    /**
     * Clears mute on every row in one statement.
     */
    @Query("UPDATE $USER_TABLE_NAME SET mute = 0")
    suspend fun unmuteAllSuspend()

    /**
     * COUNT always yields one row, so this returns 0 when there are no friends.
     */
    @Query("SELECT COUNT(*) FROM $USER_TABLE_NAME WHERE friend = 1")
    suspend fun countFriendsSuspend(): Int

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE friend = 1")
    suspend fun getFriendsSuspend(): List<UserTable>

    /**
     * Each LIKE puts % around the keyword, so it matches anywhere in nick, npy, alias, apy or
     * bat_id, and "li" matches a nick of "Alice". SQLite LIKE ignores case only for ASCII letters,
     * and a % or _ in the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (friend = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchFriendsSuspend(keywordUpper: String): List<UserTable>

    /**
     * secret = 0 and secret = 1 split the friends, and a friend whose secret is NULL falls in
     * neither.
     */
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE friend = 1 AND secret = 0")
    suspend fun getNonSecretFriendsSuspend(): List<UserTable>

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE friend = 1 AND secret = 1")
    suspend fun getSecretFriendsSuspend(): List<UserTable>

    /**
     * Uses the same substring match as searchFriendsSuspend, limited to friends with secret = 1.
     */
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (friend = 1 AND secret = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchSecretFriendsSuspend(keywordUpper: String): List<UserTable>

    /**
     * Runs the same SQL as searchFriendsSuspend.
     */
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (friend = 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchFriendsByKeywordSuspend(keywordUpper: String): List<UserTable>

    @Query("SELECT * FROM $USER_TABLE_NAME")
    suspend fun getAllSuspend(): List<UserTable>

    /**
     * Returns rows with black = 1, whether they are friends or not.
     */
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE black = 1")
    suspend fun getBlacklistSuspend(): List<UserTable>

    /**
     * Removes friends only, so other users stay.
     */
    @Query("DELETE FROM $USER_TABLE_NAME WHERE friend = 1")
    suspend fun deleteFriendsSuspend()

    /**
     * Room maps the stored integer to Boolean and returns null when no row has the uid.
     */
    @Query("SELECT friend FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun isFriendSuspend(uid: Long): Boolean?

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (abi =1) AND ((nick LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%') or (uid LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%'))")
    suspend fun searchActiveUsersSuspend(keywordUpper: String): List<UserTable>

    /**
     * MAX over zero rows gives one NULL row, which COALESCE turns into 0. An unknown uid or a NULL
     * vip both return 0, never null.
     */
    @Query("SELECT COALESCE(MAX(vip), 0) FROM $USER_TABLE_NAME WHERE uid = :uid")
    suspend fun getVipSuspend(uid: Long): Long

    /**
     * Update the stored time for a user.
     *
     * @param uid User id to update.
     * @param nowTime timestamp to store.
     */
    @WorkerThread
    @Query("UPDATE $USER_TABLE_NAME SET ti = :nowTime WHERE uid = :uid")
    fun updateTime(uid: Long, nowTime: Long)

    /**
     * Update burn-after-reading time for a user.
     *
     * @param uid User id to update.
     * @param burnSeconds seconds to store.
     */
    @WorkerThread
    @Query("UPDATE $USER_TABLE_NAME SET burn = :burnSeconds WHERE uid = :uid")
    fun updateBurn(uid: Long, burnSeconds: Int)

    /**
     * Update top flag for a user.
     *
     * @param uid User id to update.
     * @param isTop top flag value.
     */
    @WorkerThread
    @Query("UPDATE $USER_TABLE_NAME SET top = :isTop WHERE uid = :uid")
    fun updateTop(uid: Long, isTop: Boolean)

    /**
     * A blocking form of getFriendsSuspend.
     */
    @WorkerThread
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE friend = 1")
    fun getFriends(): List<UserTable>

    /**
     * Get VIP value by UID.
     *
     * @param uid User id to query.
     * @return VIP value, or null.
     */
    @WorkerThread
    @Query("SELECT vip FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getVip(uid: Long): Long?

    @WorkerThread
    @Query("SELECT ofc FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getOfc(uid: Long): Long?

    @WorkerThread
    @Query("SELECT sets FROM $USER_TABLE_NAME WHERE uid = :uid")
    fun getSets(uid: Long): ByteArray?

    /** Get all secret friends. */
    @WorkerThread
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE friend = 1 AND secret = 1")
    fun getSecretFriends(): List<UserTable>

    /**
     * A blocking form of getSecretFriendUidsSuspend.
     */
    @WorkerThread
    @Query("SELECT uid FROM $USER_TABLE_NAME WHERE friend = 1 AND secret = 1")
    fun getSecretFriendUids(): List<Long>

    /**
     * bai != 1 also drops rows whose bai is NULL, because a comparison with NULL never matches.
     */
    @WorkerThread
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%'))")
    fun searchNonBlockedFriends(keywordUpper: String): List<UserTable>

    /**
     * Adds LIMIT to the searchNonBlockedFriends filter, where 0 returns nothing and SQLite treats
     * a negative limit as no limit. With no ORDER BY, which rows fill the limit is unspecified.
     */
    @WorkerThread
    @Query("SELECT * FROM $USER_TABLE_NAME WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || :keywordUpper || '%') or (npy LIKE '%' || :keywordUpper || '%') or (alias LIKE '%' || :keywordUpper || '%') or (apy LIKE '%' || :keywordUpper || '%') or (bat_id LIKE '%' || :keywordUpper || '%')) LIMIT :limit")
    fun searchFriendsLimit(keywordUpper: String, limit: Int): List<UserTable>

    /**
     * Writes alias and apy in one statement so they change together. An unknown uid updates
     * nothing.
     */
    @WorkerThread
    @Query("UPDATE $USER_TABLE_NAME SET alias = :alias, apy = :aliasPinyin  WHERE uid = :uid")
    fun updateAlias(uid: Long, alias: String, aliasPinyin: String)
    companion object {
        private const val USER_TABLE_NAME = "user_info"
    }
}
