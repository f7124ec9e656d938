/*
 * Room queries for the conversation_single table: lookups, single-row updates and deletes keyed by
 * hash, and list queries scoped to one owner. Rows are ordered and paged by hash, and the largest
 * hash is read as the latest. Cursor methods take a hash bound and a limit. Two complementary
 * filters recur. The unburned filter keeps rows where mf & 2 is 0 and burn is at most 0; the
 * visible filter keeps rows where mf & 2 is nonzero or burn is above 0. With non-null mf and burn,
 * each row matches exactly one of them. @WorkerThread methods block, suspend ones run through
 * Room's coroutine support, and the last three members delegate to queries above.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ConversationSingleTable

/**
 * Room generates the implementation, and this interface also inherits whatever BaseIgnoreDao
 * declares, typed to ConversationSingleTable.
 */
@Dao
interface ConversationSingleDao : BaseIgnoreDao<ConversationSingleTable> {
    /**
     * Returns null when no row has this hash.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE hash = :key")
    fun getByHash(key: Long): ConversationSingleTable?

    
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun getLatestByOwner(owner: Long): ConversationSingleTable?

    @WorkerThread
    @Query("SELECT hash FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun getLatestHash(owner: Long): Long?

    @Query("SELECT hash FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun getLatestHashByOwner(owner: Long): Long?

    
    @WorkerThread
    @Query("SELECT owner FROM conversation_single")
    fun queryOwners(): List<Long>

    /**
     * Writes any status value without checking it; a hash with no row changes nothing and raises
     * no error.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET sent = :status WHERE hash = :midHash")
    fun updateSent(midHash: Long, status: Int)

    
    /**
     * Same statement as updateSent, but it suspends, so it can be called from a coroutine instead
     * of a worker thread.
     */
    @Query("UPDATE conversation_single SET sent = :status WHERE hash = :midHash")
    suspend fun updateSentSuspend(midHash: Long, status: Int)

    /**
     * Always writes the fixed value 1, so repeated calls leave the row as it is.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET voice = 1 WHERE hash = :midHash")
    fun updateVoice(midHash: Long)

    
    /**
     * Bulk update for one owner: rows at or below midHash whose fid differs from owner, with sent
     * 0 and type other than 50001, get receipt 2. The receipt != 2 guard skips rows already at 2.
     * Example: with hashes 5, 8 and 12 and midHash 10, only 5 and 8 are touched.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET receipt = 2 WHERE owner = :owner AND fid != :owner AND hash <= :midHash AND type != 50001 AND sent == 0 AND receipt != 2")
    fun markReceiptRead(owner: Long, midHash: Long)

    
    /**
     * Returns Room's count of updated rows, which is 0 when the hash is absent; markReceiptRead
     * can later overwrite this 1 with 2.
     */
    @Query("UPDATE conversation_single SET receipt = 1 WHERE hash = :midHash")
    fun markReceiptDelivered(midHash: Long): Int

    /**
     * General form of the two receipt writers above; it returns the number of rows changed.
     */
    @Query("UPDATE conversation_single SET receipt = :receipt WHERE hash = :midHash")
    fun updateReceipt(midHash: Long, receipt: Int): Int

    /**
     * Overwrites the file column of the matching row; an unknown hash is a no-op.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET file = :path WHERE hash = :hash")
    fun updateFilePath(hash: Long, path: String)

    /**
     * Suspend counterpart of deleteByHash further down.
     */
    @Query("DELETE FROM conversation_single WHERE hash = :midHash")
    suspend fun deleteByHashSuspend(midHash: Long)

    /**
     * Removes the owner's rows whether they are unburned or visible; deleteOlderThanByOwner is the
     * selective form.
     */
    @Query("DELETE FROM conversation_single WHERE owner = :owner")
    suspend fun deleteByOwnerSuspend(owner: Long)

    /**
     * Empties the table; it is the suspend form of deleteAll.
     */
    @Query("DELETE FROM conversation_single")
    suspend fun deleteAllSuspend()

    /**
     * Types 2 and 3 only, ascending by hash, so the newest row comes last.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 2 OR type = 3) ORDER BY hash ASC")
    fun queryChatByUid(uid: Long): List<ConversationSingleTable>

    /**
     * Ascending by hash, so the newest type 4 row comes last.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 4) ORDER BY hash ASC")
    fun queryByUidType4(uid: Long): List<ConversationSingleTable>

    /**
     * Ascending by hash, so the newest type 7 row comes last.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 7) ORDER BY hash ASC")
    fun queryByUidType7(uid: Long): List<ConversationSingleTable>

    
    /**
     * Both time bounds are inclusive: with start 100 and end 200, rows at time 100 and 200 are
     * returned and 201 is not. The four types come back together, ordered by hash rather than by
     * time.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (time >= :start) AND (time <= :end) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC")
    fun queryCallsInTimeRange(uid: Long, start: Long, end: Long): List<ConversationSingleTable>

    /**
     * Suspend single-row write keyed by hash; when no row matches, nothing changes.
     */
    @Query("UPDATE conversation_single SET rpStatus = :status WHERE hash = :midHash")
    suspend fun updateRpStatus(midHash: Long, status: Long)

    /**
     * Overwrites giftGetter on the matching row.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET giftGetter = :giftGetter WHERE hash = :midHash")
    fun updateGiftGetter(midHash: Long, giftGetter: Long)

    /**
     * Blocking form of deleteByOwnerSuspend.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_single WHERE owner = :owner")
    fun deleteByOwner(owner: Long)

    /**
     * Deletes only the owner's unburned rows with hash at or below the bound; visible rows
     * survive. Example: with bound 50, row 40 (mf 0, burn 0) is removed and row 45 (mf 2, so mf &
     * 2 is 2) is kept.
     */
    @Query("DELETE FROM conversation_single WHERE owner = :owner AND hash <=:hash AND (0 == (mf & 2) AND burn <= 0)")
    fun deleteOlderThanByOwner(owner: Long, hash: Long)

    /**
     * Blocking form of deleteAllSuspend.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_single")
    fun deleteAll()

    
    /**
     * Returns the newest limit rows of owner. Types 50002, 48 and 50004 are skipped but 50001 is
     * kept, and there is no mf or burn filter.
     */
    @Query("SELECT * FROM conversation_single WHERE (type != 50002 AND type != 48 AND type != 50004) AND owner = :owner ORDER BY hash DESC LIMIT :limit")
    suspend fun queryRecentMessages(owner: Long, limit: Int): List<ConversationSingleTable>

    
    /**
     * Cursor page of unburned rows with hash strictly below key, newest first. With hashes 10, 20,
     * 30 and 40, key 30 and limit 2 give 20 then 10; the smallest hash returned becomes the next
     * key.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash < :key ORDER BY hash DESC LIMIT :limit")
    suspend fun queryPageBeforeHash(owner: Long, key: Long, limit: Int): List<ConversationSingleTable>

    /**
     * The bound is inclusive, so the row at midHash is on this page. queryPageAfterHash starts
     * strictly above it, so the two pages meet at midHash without overlap. There is no mf or burn
     * filter.
     */
    @Query("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash <= :midHash ORDER BY hash DESC LIMIT :limit")
    suspend fun queryPageUpToHash(owner: Long, midHash: Long, limit: Int): List<ConversationSingleTable>

    /**
     * Visible-filter counterpart of queryPageBeforeHash, also with an exclusive key.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND hash < :key AND (0 != (mf & 2) OR burn > 0)ORDER BY hash DESC LIMIT :limit")
    suspend fun queryVisiblePageBefore(owner: Long, key: Long, limit: Int): List<ConversationSingleTable>

    /**
     * First page for the visible filter; continue with queryVisiblePageBefore, passing the
     * smallest hash returned.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC LIMIT :limit")
    suspend fun queryVisiblePage(owner: Long, limit: Int): List<ConversationSingleTable>

    
    /**
     * Ascending with an exclusive bound: with hashes 10, 20, 30 and 40, midHash 20 and limit 2
     * give 30 then 40, the nearest rows after the bound.
     */
    @Query("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash > :midHash ORDER BY hash ASC LIMIT :limit")
    suspend fun queryPageAfterHash(owner: Long, midHash: Long, limit: Int): List<ConversationSingleTable>

    /**
     * No limit: returns every visible row from midHash on, oldest first, including midHash itself.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= :midHash ORDER BY hash ASC")
    suspend fun queryVisibleFromHashSuspend(owner: Long, midHash: Long): List<ConversationSingleTable>

    /**
     * Returns the owner's whole visible history, newest first, with no limit.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC")
    suspend fun queryVisibleByOwner(owner: Long): List<ConversationSingleTable>

    
    /**
     * Counts the owner's visible rows whose fid is not myUid. Only type 50003 is excluded, unlike
     * the visible list queries.
     */
    @Query("SELECT COUNT(hash) FROM conversation_single WHERE owner == :owner AND (type != 50003) AND fid != :myUid AND (0 != (mf & 2) OR burn > 0)")
    suspend fun countVisibleFromOthers(owner: Long, myUid: Long): Int

    /**
     * Blocking twin of queryVisibleFromHashSuspend, with the same SQL.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= :midHash ORDER BY hash ASC")
    fun queryBurnOrSecretFromHash(owner: Long, midHash: Long): List<ConversationSingleTable>

    
    /**
     * Returns null both when the hash is absent and when the row fails the visible or type filter,
     * so callers cannot tell these cases apart.
     */
    @Query("SELECT * FROM conversation_single WHERE (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash = :key ")
    suspend fun getVisibleByHash(key: Long): ConversationSingleTable?

    @Query("SELECT * FROM conversation_single WHERE hash = :key AND (0 = (mf & 2) AND burn <= 0)")
    suspend fun getUnburnedByHash(key: Long): ConversationSingleTable?

    
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND brStatus == 1 "
            + " AND brKey IS NOT NULL"
            + " ORDER BY hash DESC LIMIT :limitCount")
    /**
     * Returns rows with brStatus 1 and a non-null brKey, newest first; limitCount caps how many
     * come back.
     */
    suspend fun queryBrRecallPending(owner: Long, limitCount: Int): List<ConversationSingleTable>

    
    /**
     * Selects by fid rather than owner, so it spans conversations, taking only type 50001 with
     * brStatus 100. Its Int.MAX_VALUE default leaves the result effectively uncapped.
     */
    @Query("SELECT * FROM conversation_single WHERE fid = :fid AND type=50001 AND brStatus == 100"
            + " ORDER BY hash DESC LIMIT :limitCount")
    suspend fun queryOpenBrRecallNeedNotice(fid: Long, limitCount: Int = Int.MAX_VALUE): List<ConversationSingleTable>

    /**
     * Blocking form of queryBrRecallPending, with an effectively uncapped default limit.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND brStatus == 1 AND brKey IS NOT NULL ORDER BY hash DESC LIMIT :limitCount")
    fun queryBilateralRecallNeedNoticeIo(owner: Long, limitCount: Int = Int.MAX_VALUE): List<ConversationSingleTable>

    
    /**
     * First page for the unburned filter; continue with queryPageBeforeHash.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC LIMIT :limit")
    suspend fun queryUnburnedPage(owner: Long, limit: Int): List<ConversationSingleTable>

    /**
     * Returns all of the owner's unburned rows, newest first, with no limit.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC")
    suspend fun queryUnburnedByOwner(owner: Long): List<ConversationSingleTable>

    /**
     * Single-row write of burnEnd, keyed by hash like the other updates.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET burnEnd = :end WHERE hash = :midHash")
    fun updateBurnEnd(midHash: Long, end: Long)

    /**
     * Blocking form of deleteByHashSuspend.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_single WHERE hash = :midHash")
    fun deleteByHash(midHash: Long)

    /**
     * Suspend form of getLatestByOwner; it returns null for an owner with no rows.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    suspend fun getLatestByOwnerSuspend(owner: Long): ConversationSingleTable?

    
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE voipCallId = :voipCallId ORDER BY hash DESC LIMIT 1")
    fun getByVoipCallId(voipCallId: String): ConversationSingleTable?

    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner IN (:ownerList) ORDER BY hash DESC")
    fun queryByOwnerList(ownerList: Array<Long>): List<ConversationSingleTable>

    /**
     * Blocking twin of queryUnburnedFromHashSuspend: rows from midHash inclusive, oldest first,
     * with no limit.
     */
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    fun queryUnburnedFromHash(owner: Long, midHash: Long): List<ConversationSingleTable>

    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    suspend fun queryUnburnedFromHashSuspend(owner: Long, midHash: Long): List<ConversationSingleTable>

    /**
     * The time test is strict, so a row whose time equals latelyTm is skipped. Among rows matching
     * fid, call id and voipType, the largest hash wins; it returns null when none match.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE  time > :latelyTm AND fid = :fromId AND voipCallId = :voipCallId AND voipType = :voipType ORDER BY hash DESC LIMIT 1")
    fun findLatestVoipCall(fromId: Long, latelyTm: Long, voipType: Int, voipCallId: String): ConversationSingleTable?

    /**
     * The same queries under the names other callers use.
     */
    @WorkerThread
    fun updateSentStatus(midHash: Long, status: Int) = updateSent(midHash, status)

    /**
     * Delegates to updateVoice and blocks like it.
     */
    @WorkerThread
    fun updateVoiceRead(midHash: Long) = updateVoice(midHash)

    /**
     * A suspend alias only; it returns null under the same conditions as getUnburnedByHash.
     */
    suspend fun getUnburnedByHashAsync(key: Long): ConversationSingleTable? = getUnburnedByHash(key)
}
