/*
 * Reads and edits chat message rows in conversation_group, where gid selects a group and hash
 * orders its messages. Paged reads take a key hash and walk either older (hash below or up to the
 * key, newest first) or newer (hash above or at the key, oldest first), up to a limit. The visible
 * variants first drop four type values. Other queries search text, fetch rows by hash or group,
 * and set single columns on the row with a given hash. Blocking methods run on the calling thread,
 * and inserts follow the IGNORE rule from BaseIgnoreDao.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.ConversationGroupTable

/**
 * Data access object for group related chat messaging.
 */
@Dao
interface
ConversationGroupDao: BaseIgnoreDao<ConversationGroupTable> {

    // Returns the group's type 2 and type 3 rows, oldest hash first, with no limit. The type 4 and
    // type 7 queries below follow the same shape.
    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (gid = :gid) AND (type = 2 OR type = 3) ORDER BY hash ASC"
    )
    fun getTypeTwoOrThreeBlocking(gid: Long): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (gid = :gid) AND (type = 4) ORDER BY hash ASC"
    )
    fun getTypeFourMessagesBlocking(gid: Long): List<ConversationGroupTable>

    // Returns only the group's newest hash, or null for an empty group.
    // getLatestHashForGroupBlocking runs the same query.
    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun getLatestHashBlocking(gid: Long): Long?

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') " +
                " ORDER BY hash DESC LIMIT :limit"
    )
    // Searches type 1 rows in every group. SQLite's LIKE ignores ASCII case by default, so ABC
    // also matches abc, and % or _ inside the keyword act as wildcards. The limit caps the
    // newest-first result.
    fun searchTextLimitedBlocking(keywordUpper: String, limit: Int): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') " +
                " ORDER BY hash DESC"
    )
    // Same search as searchTextLimitedBlocking but without a cap, so every match is loaded at
    // once.
    fun searchTextAllBlocking(keywordUpper: String): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (gid = :gid) AND (type = 7) " +
                "ORDER BY hash ASC"
    )
    fun getType7MessagesBlocking(gid: Long): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "DELETE FROM conversation_group " +
                "WHERE hash = :midHash"
    )
    fun deleteByHashBlocking(midHash: Long)


    // Removes all of one member's messages in the group, whatever their hash.
    @WorkerThread
    @Query(
        "DELETE FROM conversation_group " +
                "WHERE gid = :gid AND fid = :uid"
    )
    fun deleteByGidAndUid(gid: Long, uid: Long)

    // Like deleteByGidAndUid but only up to hash, inclusive. With that member's hashes 10, 20 and
    // 30 and hash 20, only 30 remains.
    @WorkerThread
    @Query(
        "DELETE FROM conversation_group " +
                "WHERE gid = :gid AND fid = :uid AND hash <= :hash"
    )
    fun deleteByGidUidBefore(gid: Long, uid: Long, hash: Long)

    // Inclusive cut-off for the whole group. Nothing is returned, so callers cannot learn how many
    // rows were removed.
    @WorkerThread
    @Query(
        "DELETE FROM conversation_group " +
                "WHERE gid = :gid AND hash <= :hash"
    )
    fun deleteByGidBefore(gid: Long, hash: Long)

    @WorkerThread
    @Query(
        "DELETE FROM conversation_group " +
                "WHERE gid = :gid"
    )
    fun deleteByGidBlocking(gid: Long)

    // Returns one gid per message row, so groups repeat. Dedupe when distinct groups are needed.
    @WorkerThread
    @Query("SELECT gid FROM conversation_group")
    fun getAllGroupIdsBlocking(): List<Long>

    // Changes ayh and ayn in one statement. A nonzero anonymousHash also keeps the row out of
    // getMessagesBeforeInUser, which requires ayh = 0.
    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET ayh = :anonymousHash, " +
                "ayn = :anonymousName " +
                "WHERE hash = :midHash"
    )
    fun setAnonymousIdentity(midHash: Long, anonymousHash: Long, anonymousName: String)

    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET giftGetter = :giftGetter " +
                "WHERE hash = :midHash"
    )
    fun setGiftGetter(midHash: Long, giftGetter: Long)

    // file and pic are set by separate methods, and setting one leaves the other as stored.
    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET file = :path " +
                "WHERE hash = :hash"
    )
    fun setFilePath(hash: Long, path: String)

    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET pic = :path " +
                "WHERE hash = :hash"
    )
    fun setPicPath(hash: Long, path: String)

    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET receipt = :receipt " +
                "WHERE hash = :midHash"
    )
    fun setReceiptStatus(midHash: Long, receipt: Int)

    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET voice = 1 " +
                "WHERE hash = :midHash"
    )
    fun setVoiceFlag(midHash: Long)

    @WorkerThread
    @Query(
        "UPDATE conversation_group " +
                "SET receipt = 1 " +
                "WHERE hash = :midHash"
    )
    fun setReceiptFlag(midHash: Long)

    // Suspend and blocking forms of the same UPDATE of sent, chosen by the caller's context.
    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    suspend fun setSentStatusAsync(midHash: Long, status: Int)

    @WorkerThread
    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    fun setSentStatus(midHash: Long, status: Int)

    /**
     * Get paged conversation group
     */

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid = :gid AND hash < :key " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    // Older page. Hashes 10, 20, 30 and 40 with key 30 and limit 2 give 20 then 10. Pass the last
    // returned hash as the next key to keep going back.
    suspend fun getGroupMessagesBefore(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid = :gid AND hash > :key " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    // Newer page, oldest first, with the key row excluded: key 20 and limit 5 give 30 and 40.
    suspend fun getMessagesAfter(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid = :gid AND hash >= :key " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    // Same as getMessagesAfter but with the key included: key 20 and limit 2 give 20 and 30.
    suspend fun getMessagesFromKey(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid=:gid AND fid=:uid " +
                "AND hash<:hash AND ayh=0 " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    // One member's older messages: fid = uid, hash below the given hash, and ayh = 0, which leaves
    // out rows made anonymous by setAnonymousIdentity. Newest first.
    suspend fun getMessagesBeforeInUser(
        gid: Long,
        uid: Long,
        hash: Long,
        limit: Int,
    ): List<ConversationGroupTable>

    // Returns 0 when absent and otherwise the number of matching rows, so it works as an existence
    // check within the group. Rows with a NULL hash are not counted.
    @Query("SELECT COUNT(hash) FROM conversation_group WHERE gid = :gid AND hash = :hash")
    suspend fun countMessageByHash(gid: Long, hash: Long): Int

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash < :key " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    // Drops rows whose type is 50001, 50002, 48 or 50004, then pages older like
    // getGroupMessagesBefore. The filter applies before LIMIT, so a full page still holds limit
    // rows of the other types.
    suspend fun getVisibleMessagesBefore(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash <= :key " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    // Key-inclusive form of getVisibleMessagesBefore: over hashes 10 to 40, key 30 with limit 2
    // gives 30 then 20, provided neither row has a dropped type.
    suspend fun getVisibleMessagesUpTo(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT :limit")
    suspend fun getRecentMessages(gid: Long, limit: Int): List<ConversationGroupTable>

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    fun getByHashBlocking(key: Long): ConversationGroupTable?

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE hash IN (:keys)"
    )
    // Fetches rows matching any of the given hashes, across all groups, in no set order.
    suspend fun getMessagesByHashes(keys: Array<Long>): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash > :key " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    // Newer visible page, with the same type filter as getVisibleMessagesBefore, the key excluded
    // and the oldest first.
    suspend fun getVisibleMessagesAfter(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    @Query("UPDATE conversation_group SET rpStatus = :status WHERE hash = :midHash")
    suspend fun updateRpStatus(midHash: Long, status: Long)


    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE hash < :key " +
                "ORDER BY hash DESC"
    )
    // No gid filter and no limit: every group's rows below the key, newest first.
    suspend fun getAllMessagesBefore(key: Long): List<ConversationGroupTable>

    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC")
    suspend fun getAllGroupMessages(gid: Long): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type = 4097 AND shareId = 2) AND gid = :gid " +
                "ORDER BY hash DESC"
    )
    // Only rows with type 4097 and shareId 2, newest first, with no limit.
    suspend fun getSpecialShareMessages(gid: Long): List<ConversationGroupTable>

    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    suspend fun getLatestGroupMessage(gid: Long): ConversationGroupTable?

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') " +
                " ORDER BY hash DESC"
    )
    suspend fun searchTextAll(keywordUpper: String): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (gid = :gid) AND (type = 1) AND (text LIKE '%' || :keywordUpper || '%') " +
                "ORDER BY hash ASC"
    )
    // Per-group text search, oldest first, unlike the all-group searches, which return newest
    // first.
    fun searchGroupTextBlocking(gid: Long, keywordUpper: String): List<ConversationGroupTable>

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') " +
                " ORDER BY hash DESC LIMIT :limit"
    )
    suspend fun searchTextLimited(keywordUpper: String, limit: Int): List<ConversationGroupTable>

    // Returns the group's lowest-hash row. Together with getLatestGroupMessage, it gives both ends
    // of the stored range.
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash ASC LIMIT 1")
    suspend fun getFirstMessage(gid: Long): ConversationGroupTable?

    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun getLatestHashForGroupBlocking(gid: Long): Long?

    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid = :gid AND hash >= :midHash " +
                "ORDER BY hash ASC"
    )
    suspend fun getMessagesFrom(gid: Long, midHash: Long): List<ConversationGroupTable>

    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    suspend fun findByHash(key: Long): ConversationGroupTable?

    @Query("DELETE FROM conversation_group WHERE hash = :midHash")
    suspend fun deleteByHash(midHash: Long)

    @Query("DELETE FROM conversation_group")
    suspend fun clearGroupMessages()

    @Query("DELETE FROM conversation_group WHERE gid = :gid")
    suspend fun deleteByGid(gid: Long)

    @WorkerThread
    @Query("DELETE FROM conversation_group")
        fun clearGroupBlocking()

    // Rows with a non-null ats whose fid is not selfUid, across all groups, oldest first.
    // getMentionsAfterBlocking continues from a given hash.
    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE ats IS NOT NULL AND fid != :selfUid " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    fun getMentionsBlocking(selfUid: Long, limit: Int): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE ats IS NOT NULL AND hash > :hash AND fid != :selfUid " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    // Next batch after hash, exclusive: pass the last returned hash to walk forward without
    // repeats.
    fun getMentionsAfterBlocking(
        selfUid: Long,
        hash: Long,
        limit: Int
    ): List<ConversationGroupTable>


    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun getLatestGroupMessageBlocking(gid: Long): ConversationGroupTable?


    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    // First visible page with no key: the newest rows, up to the limit, outside the four dropped
    // types.
    suspend fun getVisibleMessages(gid: Long, limit: Int): List<ConversationGroupTable>

    @WorkerThread
    @Query(
        "SELECT * FROM conversation_group " +
                "WHERE gid IN (:gidList) " +
                "ORDER BY hash DESC"
    )
    // Messages of several groups in one list ordered by hash, so the groups interleave rather than
    // appearing in blocks.
    fun getByGidsBlocking(gidList: Array<Long>): List<ConversationGroupTable>

    companion object {
        private const val TABLE_NAME = "conversation_group"
    }
}
