/*
 * Reads and edits chat message rows in conversation_group, where gid selects a group and hash
 * orders its messages. Paged reads take a key hash and walk either older (hash below the key,
 * newest first) or newer (hash above or at the key, oldest first), up to a limit. The UPDATE and
 * DELETE-by-hash queries match on hash alone, with no gid. Blocking methods run on the calling
 * thread and suspend ones run in coroutines. Inserts inherit the IGNORE rule from BaseIgnoreDao.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ConversationGroupTable

@Dao
interface ConversationGroupDao : BaseIgnoreDao<ConversationGroupTable> {
    /**
     * Returns the row with the highest hash in the group, or null when the group has no rows.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun getLatestMessage(gid: Long): ConversationGroupTable?

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE gid IN (:gidList) ORDER BY hash DESC")
    fun getByGids(gidList: Array<Long>): List<ConversationGroupTable>

    /**
     * Returns one entry per stored message, not one per group: a group with 3 messages appears 3
     * times, so callers wanting distinct groups must dedupe.
     */
    @WorkerThread
    @Query("SELECT gid FROM conversation_group")
    fun getAllGids(): List<Long>

    /**
     * Returns the number of rows removed. With hashes 10, 20 and 30 and hash 20, rows 10 and 20
     * are deleted and the result is 2.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid AND hash <= :hash")
    fun deleteUpToHash(gid: Long, hash: Long): Int

    /**
     * Like deleteUpToHash but limited to rows whose fid equals uid. The returned count covers only
     * those rows.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid AND fid = :uid AND hash <= :hash")
    fun deleteUserMessagesUpTo(gid: Long, uid: Long, hash: Long): Int

    /**
     * Selects only the hash column, so no full row is loaded. Returns null for an empty group.
     */
    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun getLatestHash(gid: Long): Long?

    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE hash = :midHash")
    fun deleteByHash(midHash: Long)

    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid")
    fun deleteByGid(gid: Long)

    /**
     * Removes the messages of every group, not just one group.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group")
    fun clearAll()

    /**
     * Runs the same query as getLatestHash.
     */
    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    fun findLatestHash(gid: Long): Long?

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    fun getByHash(key: Long): ConversationGroupTable?

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (time >= :start) AND (time <= :end) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC")
    fun getByTimeRange(gid: Long, start: Long, end: Long): List<ConversationGroupTable>

    /**
     * Returns the group's type 2 and type 3 rows in ascending hash order, with no limit.
     * getType4Messages and getType7Messages do the same for one type each.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 2 OR type = 3) ORDER BY hash ASC")
    fun getByGidAndTypes23(gid: Long): List<ConversationGroupTable>

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 4) ORDER BY hash ASC")
    fun getType4Messages(gid: Long): List<ConversationGroupTable>

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 7) ORDER BY hash ASC")
    fun getType7Messages(gid: Long): List<ConversationGroupTable>

    /**
     * Sets receipt to any given value. markReceiptRead is the fixed case of receipt = 1.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET receipt = :receipt WHERE hash = :midHash")
    fun updateReceipt(midHash: Long, receipt: Int)

    @WorkerThread
    @Query("UPDATE conversation_group SET receipt = 1 WHERE hash = :midHash")
    fun markReceiptRead(midHash: Long)

    /**
     * Matches on hash only, so the change is not limited to one gid.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET file = :path WHERE hash = :hash")
    fun updateFilePath(hash: Long, path: String)

    /**
     * Blocking form. updateSentStatusAsync issues the same UPDATE from a coroutine.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    fun updateSentStatus(midHash: Long, status: Int)

    @WorkerThread
    @Query("UPDATE conversation_group SET voice = 1 WHERE hash = :midHash")
    fun markVoicePlayed(midHash: Long)

    /**
     * Writes ayh and ayn in one statement, so both change together. A nonzero anonymousHash also
     * keeps the row out of getPageBeforeHashForUser, which requires ayh = 0.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET ayh = :anonymousHash, ayn = :anonymousName WHERE hash = :midHash")
    fun updateAnonymousIdentity(midHash: Long, anonymousHash: Long, anonymousName: String)

    @WorkerThread
    @Query("UPDATE conversation_group SET giftGetter = :giftGetter WHERE hash = :midHash")
    fun updateGiftGetter(midHash: Long, giftGetter: Long)

    /**
     * Older page. With hashes 10, 20, 30 and 40, key 30 and limit 2, it returns 20 then 10, newest
     * first, and the caller passes 10 as the next key.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash < :key ORDER BY hash DESC LIMIT :limit")
    suspend fun getPageBeforeHash(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    /**
     * Newer page. With the same hashes, key 20 and limit 5, it returns 30 then 40 in ascending
     * order, and the key row itself is left out.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash > :key ORDER BY hash ASC LIMIT :limit")
    suspend fun getNewerPageForGid(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    /**
     * Includes the row at midHash and every newer row in the group, with no limit.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash >= :midHash ORDER BY hash ASC")
    suspend fun getFromHash(gid: Long, midHash: Long): List<ConversationGroupTable>

    /**
     * Like getNewerPageForGid but includes the key row: key 20 with limit 2 gives 20 and 30.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash >= :key ORDER BY hash ASC LIMIT :limit")
    suspend fun getFromHashPage(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    /**
     * First page when no key is known: the newest rows up to the limit, newest first.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT :limit")
    suspend fun getLatestPage(gid: Long, limit: Int): List<ConversationGroupTable>

    @Query("DELETE FROM conversation_group WHERE gid = :gid")
    suspend fun deleteByGidAsync(gid: Long)

    @Query("UPDATE conversation_group SET rpStatus = :status WHERE hash = :midHash")
    suspend fun updateRpStatus(midHash: Long, status: Long)

    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    suspend fun updateSentStatusAsync(midHash: Long, status: Int)

    @Query("DELETE FROM conversation_group WHERE hash = :midHash")
    suspend fun deleteByHashAsync(midHash: Long)

    @Query("DELETE FROM conversation_group")
    suspend fun deleteAllAsync()

    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    suspend fun getByHashAsync(key: Long): ConversationGroupTable?

    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    suspend fun getLatestMessageAsync(gid: Long): ConversationGroupTable?

    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid ORDER BY hash DESC LIMIT :limit")
    suspend fun queryLatestPage(gid: Long, limit: Int): List<ConversationGroupTable>

    // 加载更旧的消息（向上翻页）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash < :key ORDER BY hash DESC LIMIT :limit")
    suspend fun getOlderPageExcludingSystem(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    // 加载更新的消息（向下翻页）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash > :key ORDER BY hash ASC LIMIT :limit")
    suspend fun getNewerPageExcludingSystem(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    // 加载到指定锚点（含锚点）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash <= :key ORDER BY hash DESC LIMIT :limit")
    suspend fun getPageUpToHash(gid: Long, key: Long, limit: Int): List<ConversationGroupTable>

    /**
     * Only rows with both type 4097 and shareId 2, newest first, with no limit.
     */
    @Query("SELECT * FROM conversation_group WHERE (type = 4097 AND shareId = 2) AND gid = :gid ORDER BY hash DESC")
    suspend fun getSharedMessages(gid: Long): List<ConversationGroupTable>

    // 投票：获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 ORDER BY hash ASC")
    suspend fun getVotes(gid: Long): List<ConversationGroupTable>

    // 投票：按 voteId 获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 AND voteId=:voteId ORDER BY id DESC LIMIT :limit ")
    suspend fun queryVotes(gid: Long, voteId: ByteArray, limit: Int): List<ConversationGroupTable>

    // 投票：按 voteId 获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 AND voteId=:voteId ORDER BY id DESC LIMIT :limit")
    fun queryVotesIO(gid: Long, voteId: ByteArray, limit: Int): List<ConversationGroupTable>

    // 投票：删除某个会话下与 voteId 相关的所有消息记录
    @Query("DELETE FROM conversation_group WHERE gid=:gid AND voteId=:voteId")
    suspend fun deleteVotes(gid: Long, voteId: ByteArray)

    /**
     * Older page of one member's messages: fid must equal uid and ayh must be 0, so rows given a
     * nonzero ayh by updateAnonymousIdentity are left out. Ordered newest first, like
     * getPageBeforeHash.
     */
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND fid=:uid AND hash<:hash AND ayh=0 ORDER BY hash DESC LIMIT :limit")
    suspend fun getPageBeforeHashForUser(gid: Long, uid: Long, hash: Long, limit: Int): List<ConversationGroupTable>

    /**
     * The same writes under the names other callers use.
     */
    @WorkerThread
    fun setAnonymousIdentity(midHash: Long, anonymousHash: Long, anonymousName: String) =
        updateAnonymousIdentity(midHash, anonymousHash, anonymousName)

    /** The IGNORE insert of BaseIgnoreDao: a row whose key is already stored is kept. */
    @WorkerThread
    fun insertOrIgnore(row: ConversationGroupTable) = insertBlocking(row)
}
