package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ConversationListTable

/**
 * The conversation list, one row per qid. Single-row writes are BaseDao's.
 */
@Dao
interface ConversationListDao : BaseDao<ConversationListTable> {

    @Query("DELETE FROM conversation_histories WHERE qid = :qid")
    suspend fun deleteByQid(qid: Long)

    @Query("DELETE FROM conversation_histories")
    suspend fun deleteAll()

    @Query("UPDATE conversation_histories SET lmd = '' WHERE qid = :qid")
    suspend fun clearDraft(qid: Long)

    /**
     * Adds count (one unless given) to the stored unread count and returns the number of rows
     * changed.
     */
    @Query("UPDATE conversation_histories SET count = (count + :count) WHERE qid = :qid")
    suspend fun updateUnreadCountIncrease(qid: Long, count: Int = 1): Int

    @WorkerThread
    @Query("UPDATE conversation_histories SET count = (count + :count) WHERE qid = :qid")
    fun updateUnreadCountIncreaseIoThread(qid: Long, count: Int = 1): Int

    @Query("UPDATE conversation_histories SET at = :at WHERE qid = :qid")
    suspend fun updateAtTime(qid: Long, at: Long)

    @Query("UPDATE conversation_histories SET at = 0, count = 0, rom = :readMarker WHERE qid = :qid")
    suspend fun resetAtCountRom(qid: Long, readMarker: Long)

    @Query("UPDATE conversation_histories SET count = 0 WHERE qid = :qid")
    suspend fun resetUnreadCount(qid: Long)

    @Query("UPDATE conversation_histories SET nickname = :nickname WHERE qid = :qid")
    suspend fun updateNickname(qid: Long, nickname: String)

    @Query("SELECT * FROM conversation_histories ORDER BY lid DESC")
    suspend fun getAllConversations(): List<ConversationListTable>

    @Query("SELECT * FROM conversation_histories WHERE top = 1 AND type = 1 ORDER BY lid DESC")
    suspend fun getTopConversations(): List<ConversationListTable>

    @Query("SELECT * FROM conversation_histories ORDER BY ts DESC LIMIT :limit")
    suspend fun getLatestConversations(limit: Int): List<ConversationListTable>

    @Query("SELECT * FROM conversation_histories WHERE type = 1 ORDER BY ts DESC LIMIT :limit")
    suspend fun getRecentPrivateConversations(limit: Int): List<ConversationListTable>

    @Query("SELECT count FROM conversation_histories WHERE qid = :qid")
    suspend fun getUnreadCount(qid: Long): Int?

    @WorkerThread
    @Query("SELECT count FROM conversation_histories WHERE qid = :qid")
    fun getUnreadCountBlocking(qid: Long): Int?

    @Query("SELECT rom FROM conversation_histories WHERE qid = :qid")
    suspend fun getReadMarker(qid: Long): Long?

    @WorkerThread
    @Query("SELECT rom FROM conversation_histories WHERE qid = :qid")
    fun getReadMarkerBlocking(qid: Long): Long?

    @WorkerThread
    @Query("UPDATE conversation_histories SET at = 0, count = 0, rom = :readMarker WHERE qid = :qid")
    fun markConversationReadBlocking(qid: Long, readMarker: Long)

    @Query("SELECT * FROM conversation_histories WHERE qid = :qid")
    suspend fun getConversation(qid: Long): ConversationListTable?

    @WorkerThread
    @Query("SELECT * FROM conversation_histories WHERE qid = :qid")
    fun getConversationBlocking(qid: Long): ConversationListTable?

    @WorkerThread
    @Query("SELECT qid FROM conversation_histories ORDER BY lid DESC")
    fun getAllConversationIds(): List<Long>

    @WorkerThread
    @Query("SELECT qid FROM conversation_histories WHERE top = 1")
    fun getTopConversationIds(): List<Long>

    @Query("SELECT qid FROM conversation_histories WHERE type = 3 OR type = 1 ORDER BY ts DESC")
    suspend fun getActiveConversationIds(): List<Long>

    @WorkerThread
    @Query("SELECT * FROM conversation_histories WHERE qid IN (:qids)")
    fun getConversationsByIds(qids: List<Long>): List<ConversationListTable>

    @WorkerThread
    @Query("DELETE FROM conversation_histories WHERE qid = :qid")
    fun deleteConversationBlocking(qid: Long)

    @WorkerThread
    @Query("DELETE FROM conversation_histories")
    fun deleteAllConversationsBlocking()

    @WorkerThread
    @Query("DELETE FROM conversation_histories WHERE qid IN (:qids)")
    fun deleteConversationsByIds(qids: List<Long>)

    @WorkerThread
    @Query("UPDATE conversation_histories SET count = 0 WHERE qid = :qid")
    fun resetUnreadCountBlocking(qid: Long)

    @WorkerThread
    @Query("UPDATE conversation_histories SET rom = :rom WHERE qid = :qid")
    fun updateReadMarker(qid: Long, rom: Long)

    @WorkerThread
    @Query("UPDATE conversation_histories SET lmd = '' WHERE qid = :qid")
    fun clearDraftBlocking(qid: Long)

    @WorkerThread
    @Query("UPDATE conversation_histories SET at = :at WHERE qid = :qid")
    fun updateAtTimeBlocking(qid: Long, at: Long)

    /**
     * Moves the read marker forward only; a rom at or past the stored one changes nothing.
     */
    @WorkerThread
    @Query("UPDATE conversation_histories SET rom = :rom WHERE qid = :qid AND rom < :rom")
    fun updateReadMarkerIfBehind(qid: Long, rom: Long)

    @WorkerThread
    @Query("SELECT ts FROM conversation_histories WHERE qid = :qid")
    fun querySortTime(qid: Long): Long?

    /**
     * The same queries under the names other callers use.
     */
    @WorkerThread
    fun queryCount(qid: Long): Int? = getUnreadCountBlocking(qid)

    @WorkerThread
    fun queryByChecksum(qid: Long): ConversationListTable? = getConversationBlocking(qid)

    @WorkerThread
    fun getByQid(qid: Long): ConversationListTable? = getConversationBlocking(qid)

    suspend fun deleteAllConversations() = deleteAll()

    suspend fun getByQidAsync(qid: Long): ConversationListTable? = getConversation(qid)

    suspend fun updateAtAsync(qid: Long, at: Long) = updateAtTime(qid, at)

    /** Raises the unread count by one. */
    @WorkerThread
    fun growUnreadNumber(qid: Long) {
        updateUnreadCountIncreaseIoThread(qid, 1)
    }

    @WorkerThread
    fun getTopQids(): List<Long> = getTopConversationIds()
}
