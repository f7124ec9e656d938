/*
 * Room queries for conversation_single, all reading the table name from the private tableName
 * constant. Rows are keyed, ordered and paged by hash, and the largest hash is read as the latest.
 * Plain rows have mf & 2 equal to 0 and burn at most 0; visible rows have the opposite, so with
 * non-null mf and burn each row is exactly one of the two. Expiry is two steps: updateBurnEnd
 * stores a positive burnEnd, and the expired queries and deleteBurnExpired then pick rows whose
 * burnEnd has passed. Most operations exist as both blocking and suspend methods.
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
     * tableName is a compile-time constant, so the template is resolved inside the annotation;
     * changing it renames the table in every query here.
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET sent = :status WHERE hash = :midHash"
    )
    fun updateSentStatus(midHash: Long, status: Int)

    /**
     * Returns the number of rows changed, so 0 means no row has midHash.
     */
    @Query(
        "UPDATE $tableName SET receipt = :receipt WHERE hash = :midHash"
    )
    fun updateReceipt(midHash: Long, receipt: Int): Int

    /**
     * For one owner, sets receipt 2 on rows at or below midHash whose fid differs from owner, with
     * sent 0 and type other than 50001. The receipt != 2 guard leaves rows already at 2 alone.
     * Example: with hashes 5, 8 and 12 and midHash 10, only 5 and 8 change.
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET receipt = 2 WHERE owner = :owner AND fid != :owner " +
                "AND hash <= :midHash AND type != 50001 AND sent == 0 AND receipt != 2"
    )
    fun markReceiptReadUpTo(owner: Long, midHash: Long)

    /**
     * Returns the largest hash for owner, or null when the owner has no rows.
     */
    @Query("SELECT hash FROM $tableName WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun findLatestHash(owner: Long): Long?

    @WorkerThread
    @Query("SELECT hash FROM $tableName WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun findLatestHashBlocking(owner: Long): Long?

    @Query(
        "UPDATE $tableName SET receipt = 2 WHERE owner = :owner AND fid != :owner " +
                "AND hash <= :midHash AND type != 50001 AND sent == 0 AND receipt != 2"
    )
    /**
     * Suspend form; thanks to the receipt != 2 guard, its result counts only rows that actually
     * changed, so a repeat call returns 0.
     */
    suspend fun markReceiptReadUpToAsync(owner: Long, midHash: Long): Int

    /**
     * Sets receipt to 1 on one row, below the 2 that markReceiptReadUpTo writes, and returns the
     * changed-row count.
     */
    @Query(
        "UPDATE $tableName SET receipt = 1 WHERE hash = :midHash"
    )
    fun updateRead(midHash: Long): Int

    /**
     * Always writes the fixed value 1, so repeat calls leave the row as it is.
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET voice = 1 WHERE hash = :midHash"
    )
    fun updateVoiceRead(midHash: Long)

    /**
     * Suspend single-row write of rpStatus; an unknown hash changes nothing.
     */
    @Query(
        "UPDATE $tableName SET rpStatus = :status WHERE hash = :midHash"
    )
    suspend fun updateRedPacketStatusSuspend(midHash: Long, status: Long)

    /**
     * Overwrites giftGetter on the matching row.
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET giftGetter = :giftGetter WHERE hash = :midHash"
    )
    fun updateGiftGetter(midHash: Long, giftGetter: Long)

    /**
     * Writes the pic column; updateFilePath below writes the file column the same way.
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET pic = :path WHERE hash = :hash"
    )
    fun updatePicPath(hash: Long, path: String)

    @WorkerThread
    @Query(
        "UPDATE $tableName SET file = :path WHERE hash = :hash"
    )
    fun updateFilePath(hash: Long, path: String)

    /**
     * The time test is strict, so a row with time equal to latelyTm is skipped. Among rows
     * matching fid, call id and voipType, the largest hash wins; it returns null when none match.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE  time > :latelyTm AND fid = :fromId AND voipCallId = :voipCallId AND voipType = :voipType ORDER BY hash DESC LIMIT 1"
    )
    fun findLatestVoipCall(
        fromId: Long, latelyTm: Long, voipType: Int,
        voipCallId: String
    ): ConversationSingleTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE owner IN (:ownerList) ORDER BY hash DESC")
    fun listByOwners(ownerList: Array<Long>): List<ConversationSingleTable>


    //获取最近的消息
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    fun findLatestByOwnerBlocking(owner: Long): ConversationSingleTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE hash = :key")
    fun findByKey(key: Long): ConversationSingleTable?


    @Query(
        "SELECT * FROM $tableName WHERE (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash = :key "
    )
    /**
     * Returns null both when the hash is absent and when the row is plain or has type 50001, 48 or
     * 50004.
     */
    suspend fun findVisibleByKey(key: Long): ConversationSingleTable?


    @Query("SELECT * FROM $tableName WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    suspend fun findLatestByOwner(owner: Long): ConversationSingleTable?


    @Query("SELECT * FROM $tableName WHERE owner = :owner AND receipt= 2 ORDER BY hash DESC LIMIT 1")
    suspend fun findLatestReceiptRead(owner: Long): List<ConversationSingleTable>?

    @Query("SELECT * FROM $tableName WHERE owner = :owner AND fid = :owner ORDER BY hash DESC LIMIT 1")
    suspend fun findLatestByOwnerSelf(owner: Long): ConversationSingleTable?

    @Query("SELECT * FROM $tableName WHERE owner = :owner AND fid != :owner ORDER BY hash DESC LIMIT 1")
    suspend fun findLatestFromOthers(owner: Long): ConversationSingleTable?

    /**
     * 明文列表（mf无flag2，burn无效）
     */
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC"
    )
    /**
     * No limit, newest first; listPlainByOwnerLimit gives the capped first page.
     */
    suspend fun listPlainByOwner(owner: Long): List<ConversationSingleTable>

    /**
     * First page of plain rows; continue with listPlainBeforeHash, passing the smallest hash
     * returned.
     */
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC LIMIT :limit")
    suspend fun listPlainByOwnerLimit(owner: Long, limit: Int): List<ConversationSingleTable>

    /**
     * 明文分页（hash 游标）
     */
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash < :key ORDER BY hash DESC LIMIT :limit")
    suspend fun listPlainBeforeHash(
        owner: Long,
        key: Long,
        limit: Int
    ): List<ConversationSingleTable>


    // 按 hash 区间拉取（增量）
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    suspend fun listPlainFromHashAsync(owner: Long, midHash: Long): List<ConversationSingleTable>

    /**
     * Blocking twin of listVisibleFromHash: midHash itself is included and there is no limit.
     */
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= :midHash ORDER BY hash ASC")
    fun listVisibleFromHashBlocking(owner: Long, midHash: Long): List<ConversationSingleTable>


    /**
     * Returns the owner's entire visible history, newest first.
     */
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC")
    suspend fun listVisibleByOwner(owner: Long): List<ConversationSingleTable>

    /**
     * Capped first page for the visible filter, continued by listVisibleBeforeHash.
     */
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 != (mf & 2) OR burn > 0) " +
            "AND (type != 50001 AND type != 48  AND type != 50004) ORDER BY hash DESC LIMIT :limit")
    suspend fun listVisibleByOwnerLimit(owner: Long, limit: Int): List<ConversationSingleTable>

    // 按 hash 区间拉取（增量）
    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash >= :midHash ORDER BY hash ASC")
    suspend fun listVisibleFromHash(owner: Long, midHash: Long): List<ConversationSingleTable>

    /**
     * Exclusive cursor: with visible hashes 10, 20, 30 and 40, key 30 and limit 2 give 20 then 10.
     */
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash < :key " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    suspend fun listVisibleBeforeHash(
        owner: Long,
        key: Long,
        limit: Int
    ): List<ConversationSingleTable>

    /**
     * Filters on type only, so plain and visible rows both come back. The bound is inclusive,
     * while listVisibleAfterHash starts strictly above it, so the two pages meet at midHash
     * without overlap.
     */
    @Query(
        "SELECT * FROM $tableName WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash <= :midHash " +
                "ORDER BY hash DESC LIMIT :limit"
    )
    suspend fun listVisibleUpToHash(
        owner: Long,
        midHash: Long,
        limit: Int
    ): List<ConversationSingleTable>?


    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND hash < :key " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    /**
     * Ascending with a limit, so it returns the oldest rows below key, not the nearest ones:
     * hashes 10, 20, 30 and 40 with key 40 and limit 2 give 10 and 20.
     */
    suspend fun listBeforeHashAsc(
        owner: Long,
        key: Long,
        limit: Int
    ): List<ConversationSingleTable>

    /**
     * Exclusive lower bound, oldest first: with hashes 10, 20, 30 and 40, midHash 20 and limit 2
     * give 30 then 40.
     */
    @Query(
        "SELECT * FROM $tableName WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash > :midHash " +
                "ORDER BY hash ASC LIMIT :limit"
    )
    suspend fun listVisibleAfterHash(
        owner: Long,
        midHash: Long,
        limit: Int
    ): List<ConversationSingleTable>

// 按 hash 区间拉取（增量）

    @Query("SELECT * FROM $tableName WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    fun listPlainFromHash(owner: Long, midHash: Long): List<ConversationSingleTable>

    /**
     * 阅后即焚：取所有 burnEnd <= now 的 hash（不要 limit）
     */
    @WorkerThread
    @Query(
        "SELECT hash FROM $tableName WHERE burn > 0 AND burnEnd > 0 AND burnEnd <= :now"
    )
    /**
     * now is compared inclusively, and a burnEnd of 0 is skipped, so rows whose end was never
     * written stay out. Example: now 1000 picks burnEnd 1000 but not 0 or 1001.
     */
    fun listExpiredBurnHashes(now: Long): List<Long>

    /**
     * Same expiry test as listExpiredBurnHashes, limited to one owner and returning whole rows.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND burn > 0 AND burnEnd > 0 AND burnEnd <= :now"
    )
    fun listExpiredBurnMessages(owner: Long, now: Long): List<ConversationSingleTable>

    /**
     * 更新 burnEnd
     */
    @WorkerThread
    @Query(
        "UPDATE $tableName SET burnEnd = :end WHERE hash = :midHash"
    )
    /**
     * Storing a positive value here makes a row with burn above 0 eligible for the expiry queries
     * and deleteBurnExpired; a value of 0 keeps it out.
     */
    fun updateBurnEnd(midHash: Long, end: Long)

    /**
     * 批量删除过期
     */
    @WorkerThread
    @Query(
        "DELETE FROM $tableName WHERE burn > 0 AND burnEnd > 0 AND burnEnd <= :now"
    )
    /**
     * Uses the same condition as listExpiredBurnHashes, so reading hashes first with the same now
     * and then calling this removes those rows, provided nothing changes in between.
     */
    fun deleteBurnExpired(now: Long)

    /**
     * 挂起版：返回需要通知的消息列表
     */
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND brStatus == 1  AND brKey IS NOT NULL ORDER BY hash DESC LIMIT :limitCount"
    )
    /**
     * limitCount defaults to Int.MAX_VALUE, which leaves the result effectively uncapped.
     */
    suspend fun queryBilateralRecallNeedNotice(
        owner: Long,
        limitCount: Int = Int.MAX_VALUE
    ): List<ConversationSingleTable>

    /**
     * Blocking twin of queryBilateralRecallNeedNotice, with the same SQL and default limit.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND brStatus == 1 AND brKey IS NOT NULL ORDER BY hash DESC LIMIT :limitCount"
    )
    fun queryBilateralRecallNeedNoticeIo(
        owner: Long,
        limitCount: Int = Int.MAX_VALUE
    ): List<ConversationSingleTable>


    /**
     * Selects by fid rather than owner, so it spans conversations, taking only type 50001 rows
     * with brStatus 100.
     */
    @Query(
        "SELECT * FROM $tableName WHERE fid = :fid AND type=50001 AND brStatus == 100 ORDER BY hash DESC LIMIT :limitCount"
    )
    suspend fun queryOpenBrRecallNeedNotice(
        fid: Long,
        limitCount: Int = Int.MAX_VALUE
    ): List<ConversationSingleTable>

    /**
     * Blocking twin of queryOpenBrRecallNeedNotice.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE fid = :fid AND type=50001 AND brStatus == 100 ORDER BY hash DESC LIMIT :limitCount"
    )
    fun queryOpenBrRecallNeedNoticeIO(
        fid: Long, limitCount: Int = Int.MAX_VALUE
    ): List<ConversationSingleTable>


    /**
     * Suspend form of updateRead, also writing receipt 1.
     */
    @Query("UPDATE $tableName SET receipt = 1 WHERE hash = :midHash")
    suspend fun updateReceiptReadAsync(midHash: Long): Int

    /**
     * 只统计可见消息数
     */
    @Query(
        "SELECT COUNT(hash) FROM $tableName WHERE owner == :owner AND (type != 50003) AND fid != :myUid AND (0 != (mf & 2) OR burn > 0)"
    )
    /**
     * Counts the owner's visible rows from any fid except myUid. Only type 50003 is excluded,
     * unlike the visible list queries.
     */
    suspend fun countVisibleByOwner(owner: Long, myUid: Long): Int

    /**
     * Has no receipt condition: returns every row of owner at or below key, newest first.
     */
    @Query(
        "SELECT * FROM $tableName WHERE owner = :owner AND hash <= :key ORDER BY hash DESC LIMIT :limit"
    )
    suspend fun getReadReceiptMsgs(owner: Long, key: Long, limit: Int): List<ConversationSingleTable>

    /**
     * Returns only rows with receipt 2, outside types 50001, 50002, 48 and 50004; it is the first
     * page for listReceiptReadBeforeHash.
     */
    @Query("SELECT * FROM $tableName WHERE (type != 50001 AND type != 50002 AND type != 48 AND receipt = 2" +
            " AND type != 50004) AND owner = :owner ORDER BY hash DESC LIMIT :limit")
    suspend fun listReceiptReadByOwner(owner: Long, limit: Int): List<ConversationSingleTable>

    /**
     * Exclusive cursor that continues listReceiptReadByOwner.
     */
    @Query("SELECT * FROM $tableName WHERE (type != 50001 AND type != 50002 AND type != 48 AND receipt = 2" +
            " AND type != 50004) AND owner = :owner AND hash < :key " +
           " ORDER BY hash DESC LIMIT :limit")
    suspend fun listReceiptReadBeforeHash(owner: Long, key: Long, limit: Int): List<ConversationSingleTable>

    /**
     * Suspend form of updateSentStatus.
     */
    @Query(
        "UPDATE $tableName SET sent = :status WHERE hash = :midHash"
    )
    suspend fun updateSentStatusAsync(midHash: Long, status: Int)
    
    /**
     * Suspend form of deleteByHash.
     */
    @Query(
        "DELETE FROM $tableName WHERE hash = :midHash"
    )
    suspend fun deleteByHashAsync(midHash: Long)

    /**
     * Deletes every row of owner with hash at or below the bound, plain and visible alike.
     */
    @Query(
        "DELETE FROM $tableName WHERE owner = :owner AND hash <= :hash"
    )
    fun deleteByOwnerUpTo(owner: Long, hash: Long)

    /**
     * Ascending by hash, so the newest type 4 row comes last.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (owner = :uid) AND (type = 4) ORDER BY hash ASC"
    )
    fun listType4ByUid(uid: Long): List<ConversationSingleTable>

    /**
     * Ascending by hash, so the newest type 7 row comes last.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (owner = :uid) AND (type = 7) ORDER BY hash ASC"
    )
    fun listType7ByUid(uid: Long): List<ConversationSingleTable>

    /**
     * Types 2 and 3 together, oldest hash first.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (owner = :uid) AND (type = 2 OR type = 3) ORDER BY hash ASC"
    )
    fun listType23ByUid(uid: Long): List<ConversationSingleTable>

    /**
     * Substring match, since the keyword is wrapped in % on both sides; SQLite LIKE ignores case
     * only for ASCII letters by default.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (owner = :uid) AND (type = 1) AND (text LIKE '%' || :keywordUpper || '%') ORDER BY hash ASC"
    )
    fun listTextByUid(uid: Long, keywordUpper: String): List<ConversationSingleTable>

    /**
     * Returns the newest limit matches across all owners.
     */
    @Query(
        "SELECT * FROM $tableName WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') ORDER BY hash DESC LIMIT :limit"
    )
    suspend fun searchTextLimit(
        keywordUpper: String,
        limit: Int
    ): List<ConversationSingleTable>?

    @Query(
        "SELECT * FROM $tableName WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') ORDER BY hash DESC"
    )
    /**
     * Returns every match across all owners, newest first, with no limit.
     */
    suspend fun searchTextAll(
        keywordUpper: String
    ): List<ConversationSingleTable>?

    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') ORDER BY hash DESC"
    )
    /**
     * Blocking form of searchTextAll.
     */
    fun searchText(keywordUpper: String): List<ConversationSingleTable>

    /**
     * Blocking form of searchTextLimit.
     */
    @WorkerThread
    @Query(
        "SELECT * FROM $tableName WHERE (type = 1) AND (text LIKE '%' || :keywordUpper || '%') ORDER BY hash DESC LIMIT :limit"
    )
    fun searchTextLimitBlocking(keywordUpper: String, limit: Int): List<ConversationSingleTable>


    /**
     * Without ORDER BY, rows come back in no guaranteed order. A key given twice still yields its
     * row once, and keys without a row are simply missing.
     */
    @Query("SELECT * FROM $tableName WHERE hash IN (:keys)")
    suspend fun listByHashes(keys: Array<Long>): List<ConversationSingleTable>?

    @Query("SELECT * FROM $tableName WHERE hash = :key AND (0 = (mf & 2) AND burn <= 0) ")
    suspend fun findPlainByHash(key: Long): ConversationSingleTable?

    @WorkerThread
    @Query(
        "DELETE FROM $tableName WHERE owner = :owner"
    )
    /**
     * Blocking form of deleteByOwnerAsync; unlike deleteByOwnerUpTo, it has no hash bound.
     */
    fun deleteByOwner(owner: Long)

    @Query(
        "DELETE FROM $tableName WHERE owner = :owner"
    )
    suspend fun deleteByOwnerAsync(owner: Long)

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE hash = :midHash")
    fun deleteByHash(midHash: Long)

    /**
     * Without DISTINCT, an owner appears once for each row it has.
     */
    @WorkerThread
    @Query("SELECT owner FROM $tableName")
    fun listOwners(): List<Long>

    //删除全部
    @WorkerThread
    @Query("DELETE FROM $tableName")
    fun deleteAll()

    /**
     * Suspend form of deleteAll.
     */
    @Query("DELETE FROM $tableName")
    suspend fun deleteAllAsync()

    /**
     * tableName is private and only feeds the query strings; DEFAULT_LIMIT is public, with value
     * 100.
     */
    companion object {
        private const val tableName = "conversation_single"
        const val DEFAULT_LIMIT = 100
    }
}
