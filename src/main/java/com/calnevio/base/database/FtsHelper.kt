/*
 * Keeps the single-chat and group-chat message tables in step with one shared full-text index.
 * Message inserts, updates and deletes are each followed by the matching index write, and an index
 * row always takes the message key as its row id. Whether a row is indexed is decided by
 * isSearchableSingle or isSearchableGroup, and toSingleFtsTable or toGroupFtsTable builds the
 * index row, which carries the conversation id under which it is filed. Blocking variants are for
 * worker threads and suspend variants are for coroutines; status and receipt updates touch only
 * the message tables. Every DAO call is null-safe, so a null DAO silently skips that step.
 */
package com.calnevio.base.database

import androidx.annotation.WorkerThread
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.Fts
import com.calnevio.base.database.entity.FtsTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.ext.isEmptyContent
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FTS helper.
 * Provides insert/delete/update operations with automatic FTS synchronization.
 */
object FtsHelper {

    // ---- Helpers --------------------------------------------

    @WorkerThread
    fun insertSingleConversation(db: ConversationSingleTable) {
        // The message row is stored first, and it gets an index entry only when it passes the
        // searchability test; rows with the wrong type, empty text or a burn flag stay out of
        // search.
        Dao.conversationSingleDao?.insert2(db)
        if (isSearchableSingle(db)) {
            val fts = toSingleFtsTable(db)
            Dao.ftsDao?.insert2(fts)
        }
    }

    /** Puts the stored single or group message row of [key] into the full-text index. */
    @WorkerThread
    fun indexKey(key: Long) {
        // The single table is tried first, and a hit returns from indexKey even when that row is
        // not searchable, so the group table is consulted only when no single row has this hash.
        Dao.conversationSingleDao?.getByHash(key)?.let {
            if (isSearchableSingle(it)) Dao.ftsDao?.insert2(toSingleFtsTable(it))
            return
        }
        // Only reached when no single row matched; a missing or unsearchable group row leaves the
        // index untouched.
        Dao.conversationGroupDao?.getByHash(key)?.let {
            if (isSearchableGroup(it)) Dao.ftsDao?.insert2(toGroupFtsTable(it))
        }
    }

    @WorkerThread
    fun deleteSingleConversation(key: Long) {
        // The index row id equals the message key, so one key removes both the message and its
        // index entry.
        Dao.conversationSingleDao?.deleteByHash(key)
        Dao.ftsDao?.deleteByRowId(key)
    }

    @WorkerThread
    fun updateSingleConversation(key: Long, db: ConversationSingleTable) {
        Dao.conversationSingleDao?.update(db)
        // The old index row is dropped whatever the new content is, and a fresh one is added only
        // if the row is still searchable. For example, an edit that empties textContent leaves no
        // index entry. key picks the row to drop, while the new entry takes its id from db.key.
        Dao.ftsDao?.deleteByRowId(key)
        if (isSearchableSingle(db)) {
            val fts = toSingleFtsTable(db)
            Dao.ftsDao?.insert2(fts)
        }
    }

    @WorkerThread
    fun singleConversationInsertRowsIoThread(dbs: Collection<ConversationSingleTable>) {
        // The whole batch goes into the message table, including unsearchable rows. Only the
        // filtered rows are mapped, and an empty list is passed on if none qualify.
        Dao.conversationSingleDao?.insertAll(dbs)
        val ftsEntities = dbs
            .asSequence()
            .filter { isSearchableSingle(it) }
            .map { toSingleFtsTable(it) }
            .toList()
        Dao.ftsDao?.insertAll(ftsEntities)
    }

    @WorkerThread
    fun insertGroupConversation(db: ConversationGroupTable) {
        // Group counterpart of insertSingleConversation; the group test has no burn check.
        Dao.conversationGroupDao?.insert2(db)
        if (isSearchableGroup(db)) {
            val fts = toGroupFtsTable(db)
            Dao.ftsDao?.insert2(fts)
        }
    }

    @WorkerThread
    fun deleteGroupConversation(key: Long) {
        // The same key removes both the group row and its index entry.
        Dao.conversationGroupDao?.deleteByHash(key)
        Dao.ftsDao?.deleteByRowId(key)
    }

    @WorkerThread
    fun updateGroupConversation(key: Long, db: ConversationGroupTable) {
        Dao.conversationGroupDao?.update(db)
        // The delete-then-reinsert order means an update never leaves two index rows for one
        // message.
        Dao.ftsDao?.deleteByRowId(key)
        if (isSearchableGroup(db)) {
            val fts = toGroupFtsTable(db)
            Dao.ftsDao?.insert2(fts)
        }
    }

    @WorkerThread
    fun groupConversationIoThreadInsertRows(dbs: Collection<ConversationGroupTable>) {
        // Group batch insert, with index entries only for the rows that pass isSearchableGroup.
        Dao.conversationGroupDao?.insertAll(dbs)
        val ftsEntities = dbs
            .asSequence()
            .filter { isSearchableGroup(it) }
            .map { toGroupFtsTable(it) }
            .toList()
        Dao.ftsDao?.insertAll(ftsEntities)
    }

    /**
     * Resets the in-memory message state and the unread count.
     */
    private fun clearCaches() {
        // Both callers run this on the main thread, through withContext(Dispatchers.Main) or
        // ThreadUtils.runOnUiThread.
        ConversationMessageProcessor.getInstance().clearCache()
        MsgUnreadCountBroadcaster.instance.setMsgUnreadCount(0)
    }

    /**
     * Only types 1 and 51 qualify, and the text must pass isEmptyContent and the row must not be
     * flagged by isBurnMessage. For example, a type 51 row with text and no burn flag is indexed,
     * while a type 2 row never is.
     */
    private fun isSearchableSingle(table: ConversationSingleTable) =
        (1 == table.type || 51 == table.type) &&
                !table.textContent.isEmptyContent() &&
                !ConversationHelper.isBurnMessage(table.metaFlags, table.burn)

    /**
     * rowId and midHash both hold table.key. qid comes from IdUtils.generateId(owner), the same
     * derivation singleConversationDeleteRowsByUid uses to remove all entries of one owner.
     */
    private fun toSingleFtsTable(table: ConversationSingleTable) =
        FtsTable(
            rowId = table.key,
            qid = IdUtils.generateId(table.owner),
            fromUid = table.fromUid,
            midHash = table.key,
            mt = table.mt,
            timestamp = table.timestamp,
            textContent = table.textContent,
        )

    /**
     * Same type and text rules as single chats, but with no burn check.
     */
    private fun isSearchableGroup(table: ConversationGroupTable) =
        (1 == table.type || 51 == table.type) && !table.textContent.isEmptyContent()

    /**
     * The entry is filed under the checksum of a type-three Qid built from the gid. Only group
     * entries carry anonymousHash and anonymousName.
     */
    private fun toGroupFtsTable(table: ConversationGroupTable) =
        FtsTable(
            rowId = table.key,
            qid = Qid.createTypeThree(table.gid).checksum,
            fromUid = table.fromUid,
            midHash = table.key,
            mt = table.mt,
            timestamp = table.timestamp,
            textContent = table.textContent,
            anonymousHash = table.anonymousHash,
            anonymousName = table.anonymousName,
        )

    // ---- Conversation Mutation (unified single + group) --------

    /**
     * Insert a single conversation row and sync FTS index.
     */
    suspend fun singleConversationInsertRow(table: ConversationSingleTable) {
        // Suspend version of insertSingleConversation, with the same order: message row first,
        // then the index entry if the row is searchable.
        Dao.conversationSingleDao?.insertSuspend(table)
        if (isSearchableSingle(table)) {
            val fts = toSingleFtsTable(table)
            Dao.ftsDao?.insertSuspend(fts)
        }
    }

    /**
     * Insert multiple single conversation rows and sync FTS index.
     */
    suspend fun singleConversationInsertRows(collection: Collection<ConversationSingleTable>) {
        Dao.conversationSingleDao?.insertAllSuspend(collection)
        // Unsearchable rows are dropped before mapping, so the index batch can be smaller than the
        // message batch or empty.
        val fts = collection.asSequence()
            .filter { isSearchableSingle(it) }
            .map { toSingleFtsTable(it) }.toList()
        Dao.ftsDao?.insertAllSuspend(fts)
    }

    /**
     * Delete a single conversation row and its FTS entry.
     */
    suspend fun singleConversationDeleteRow(table: ConversationSingleTable) {
        Dao.conversationSingleDao?.deleteSuspend(table)
        // Only types 1 and 51 can have index rows, so other types skip the index delete.
        if (1 == table.type || 51 == table.type) {
            Dao.ftsDao?.deleteByRowIdSuspend(table.key)
        }
    }

    /**
     * Delete a single conversation row by rowid and its FTS entry.
     */
    suspend fun singleConversationDeleteRowByHash(key: Long) {
        // Both the message and index deletes are unconditional; the key is the shared row id.
        Dao.conversationSingleDao?.deleteByHashSuspend(key)
        Dao.ftsDao?.deleteByRowIdSuspend(key)
    }

    /**
     * Delete all single conversation rows for a given owner and their FTS entries.
     */
    suspend fun singleConversationDeleteRowsByUid(uid: Long) {
        Dao.conversationSingleDao?.deleteByOwnerSuspend(uid)
        // Uses the same owner-to-id derivation as toSingleFtsTable, so every index entry of that
        // owner is matched.
        val qid = IdUtils.generateId(uid)
        Dao.ftsDao?.deleteByQidSuspend(qid)
    }

    /**
     * Update a single conversation row and sync FTS index.
     */
    suspend fun singleConversationUpdateRow(key: Long, table: ConversationSingleTable) {
        // Suspend version of updateSingleConversation: drop the old index row, then reinsert it
        // only if the row is still searchable.
        Dao.conversationSingleDao?.updateSuspend(table)
        Dao.ftsDao?.deleteByRowIdSuspend(key)
        if (isSearchableSingle(table)) {
            val fts = toSingleFtsTable(table)
            Dao.ftsDao?.insertSuspend(fts)
        }
    }

    /** Insert a group conversation row and sync FTS index. */
    suspend fun groupConversationInsertRow(table: ConversationGroupTable) {
        // Suspend version of insertGroupConversation.
        Dao.conversationGroupDao?.insertSuspend(table)
        if (isSearchableGroup(table)) {
            val fts = toGroupFtsTable(table)
            Dao.ftsDao?.insertSuspend(fts)
        }
    }

    /** Insert multiple group conversation rows and sync FTS index. */
    suspend fun groupConversationInsertRows(collection: Collection<ConversationGroupTable>) {
        // Unsearchable group rows are stored but not indexed.
        Dao.conversationGroupDao?.insertAllSuspend(collection)
        val fts = collection.asSequence()
            .filter { isSearchableGroup(it) }
            .map { toGroupFtsTable(it) }.toList()
        Dao.ftsDao?.insertAllSuspend(fts)
    }

    /** Delete a group conversation row and its FTS entry. */
    suspend fun groupConversationDeleteRow(table: ConversationGroupTable) {
        Dao.conversationGroupDao?.deleteSuspend(table)
        // Same type gate as singleConversationDeleteRow, since only types 1 and 51 are ever
        // indexed.
        if (1 == table.type || 51 == table.type) {
            Dao.ftsDao?.deleteByRowIdSuspend(table.key)
        }
    }

    /** Delete a group conversation row by rowid and its FTS entry. */
    suspend fun groupConversationDeleteRowByHash(key: Long) {
        // The same key removes the group message and its index entry.
        Dao.conversationGroupDao?.deleteByHashAsync(key)
        Dao.ftsDao?.deleteByRowIdSuspend(key)
    }

    /** Delete all group conversation rows for a given group and their FTS entries. */
    suspend fun groupConversationDeleteRowsByGid(gid: Long) {
        Dao.conversationGroupDao?.deleteByGidAsync(gid)
        // The index qid is derived from the gid so that the index entries are removed by
        // conversation rather than one by one.
        val qid = IdUtils.typeThreeId(gid)
        Dao.ftsDao?.deleteByQidSuspend(qid)
    }

    /** Update a group conversation row and sync FTS index. */
    suspend fun groupConversationUpdateRow(key: Long, table: ConversationGroupTable) {
        // Suspend version of updateGroupConversation.
        Dao.conversationGroupDao?.updateSuspend(table)
        Dao.ftsDao?.deleteByRowIdSuspend(key)
        if (isSearchableGroup(table)) {
            val fts = toGroupFtsTable(table)
            Dao.ftsDao?.insertSuspend(fts)
        }
    }

    // ---- Conversation Mutation -----------------------------------

    /** Delete all conversation data */
    suspend fun clearAllHistory() {
        // The tables are cleared on the caller's dispatcher. The in-memory caches are reset on
        // Main only after every delete has finished, so the UI never sees a zero unread count
        // while rows still exist.
        Dao.conversationSingleDao?.deleteAllSuspend()
        Dao.conversationGroupDao?.deleteAllAsync()
        Dao.ftsDao?.deleteAllSuspend()
        GroupHelpUtils.delAllGroupNotification()
        Dao.conversationListDao?.deleteAllConversations()
        Dao.remindDao?.deleteAllSuspend()
        Dao.announcementDao?.deleteAllSuspend()
        Dao.newsRecordsDao?.deleteAll()
        // withContext suspends until clearCaches has run, so clearAllHistory returns only after
        // the reset.
        withContext(Dispatchers.Main) {
            clearCaches()
        }
    }

    /**
     * Delete all conversation data synchronously, then reset the in-memory state on the UI thread.
     */
    @WorkerThread
    fun clearAll() {
        // Blocking counterpart of clearAllHistory. It must run off the main thread, and it hands
        // the cache reset to the UI thread afterwards.
        Dao.conversationSingleDao?.deleteAll()
        Dao.conversationGroupDao?.clearAll()
        Dao.ftsDao?.deleteAll()
        GroupHelpUtils.cleanExpiredHelpers()
        Dao.conversationListDao?.deleteAllConversationsBlocking()
        Dao.remindDao?.deleteAll()
        Dao.announcementDao?.deleteAll()
        Dao.newsRecordsDao?.clearAll()
        ThreadUtils.runOnUiThread(::clearCaches)
    }

    /** Delete a conversation and its FTS entries by Qid */
    @WorkerThread
    fun deleteConversation(qid: Qid) {
        // A type-three Qid selects the group tables, and reminders are cleared only for groups.
        // Both branches remove index entries by qid.checksum.
        if (qid.isTypeThree()) {
            Dao.conversationGroupDao?.deleteByGid(qid.id)
            Dao.ftsDao?.deleteByQid(qid.checksum)
            Dao.remindDao?.deleteByQid(qid.checksum)
        } else {
            Dao.conversationSingleDao?.deleteByOwner(qid.id)
            Dao.ftsDao?.deleteByQid(qid.checksum)
        }
    }

    /** Delete messages up to a specific hash by Qid */
    @WorkerThread
    fun deleteUpToHash(qid: Qid, hash: Long) {
        if (qid.isTypeThree()) {
            // The cutoff hash is passed unchanged to the message, index and reminder deletes, so
            // all three stores are trimmed to the same point.
            Dao.conversationGroupDao?.deleteUpToHash(qid.id, hash)
            Dao.ftsDao?.deleteByQidAndHash(qid.checksum, hash)
            // Group chats also drop their reminders up to the hash
            Dao.remindDao?.deleteByQidUpToHash(qid.checksum, hash)
        } else {
            // For single chats qid.id is used as the owner, and the index trim uses the same hash.
            Dao.conversationSingleDao?.deleteOlderThanByOwner(qid.id, hash)
            Dao.ftsDao?.deleteByQidAndHash(qid.checksum, hash)
        }
    }

    /** Delete user messages up to a boundary by group ID */
    @WorkerThread
    fun deleteUserMessagesUpTo(gid: Long, sendAt: Long, hash: Long) {
        // The checksum is computed once and shared by the index delete and the reminder delete.
        val qid = Qid.createTypeThree(gid).checksum
        Dao.conversationGroupDao?.deleteUserMessagesUpTo(gid, sendAt, hash)
        Dao.ftsDao?.deleteByQidAndHashCount(qid, sendAt, hash)
        Dao.remindDao?.deleteByQidUpToHash(qid, hash)
    }

    /** Delete a message row and its FTS entry by type and hash */
    @WorkerThread
    fun deleteRowByType(type: Int, id: Long) {
        // ConversationHelper.isGroupChat(type) picks the table, and the index entry is removed in
        // either branch.
        if (ConversationHelper.isGroupChat(type)) {
            deleteGroupConversation(id)
        } else {
            deleteSingleConversation(id)
        }
    }

    /** Delete a conversation row and its FTS entry by type and hash. */
    @WorkerThread
    fun deleteByIdAndType(type: Int, id: Long) {
        // Behaves the same as deleteRowByType.
        if (ConversationHelper.isGroupChat(type)) {
            deleteGroupConversation(id)
        } else {
            deleteSingleConversation(id)
        }
    }

    /** Update delivery status by type and sendAt. */
    @WorkerThread
    fun updateSentByType(type: Int, sendAt: Long, status: Int) {
        // Only the message tables change here; the index is not touched.
        if (ConversationHelper.isGroupChat(type)) {
            Dao.conversationGroupDao?.updateSentStatus(sendAt, status)
        } else {
            Dao.conversationSingleDao?.updateSent(sendAt, status)
        }
    }

    /** Update read status by type and sendAt. */
    @WorkerThread
    fun updateReceiptByType(type: Int, sendAt: Long, status: Int) {
        if (ConversationHelper.isGroupChat(type)) {
            Dao.conversationGroupDao?.updateReceipt(sendAt, status)
        } else {
            Dao.conversationSingleDao?.updateReceipt(sendAt, status)
        }
    }

    /** Mark a message's receipt by type and sendAt. */
    @WorkerThread
    fun markReceiptByType(type: Int, sendAt: Long) {
        // Group rows are marked read, while single rows are marked delivered.
        if (ConversationHelper.isGroupChat(type)) {
            Dao.conversationGroupDao?.markReceiptRead(sendAt)
        } else {
            Dao.conversationSingleDao?.markReceiptDelivered(sendAt)
        }
    }

    // ---- FTS (Full-Text Search) Operations --------------------------

    /**
     * Full-text search across all conversations.
     */
    @WorkerThread
    fun searchByKeywords(keywords: String): List<Fts> {
        // A null DAO yields an empty list instead of null.
        return Dao.ftsDao?.searchByKeywords(keywords) ?: ArrayList()
    }

    /**
     * Search within a specific conversation.
     */
    @WorkerThread
    fun searchFts(gid: Long, keywords: String, reuseFirstCount: Long, reuseSecondCount: Long): List<Fts> {
        val ftsDao = Dao.ftsDao
        // There are four cases. The time range is used only when both bounds are non-zero. For
        // example, keywords "abc" with bounds (100, 0) fall back to a keyword-only search, and
        // empty keywords with either bound zero return an empty list without querying. The gid is
        // passed to the DAO as the conversation id.
        return if (keywords.isNotEmpty()) {
            if ((reuseFirstCount != 0L && reuseSecondCount != 0L)) {
                ftsDao?.searchByQidKeywordsAndTimeRange(
                    gid,
                    keywords,
                    reuseFirstCount,
                    reuseSecondCount
                ) ?: ArrayList()
            } else {
                ftsDao?.searchByQidAndKeywords(gid, keywords) ?: ArrayList()
            }
        } else {
            if ((reuseFirstCount != 0L && reuseSecondCount != 0L)) {
                ftsDao?.findByQidAndTimeRange(
                    gid,
                    reuseFirstCount,
                    reuseSecondCount
                ) ?: ArrayList()
            } else ArrayList()

        }
    }

    /**
     * Remove all FTS entries for a conversation.
     */
    @WorkerThread
    fun deleteFtsByQid(qid: Qid) {
        // Only index entries are removed; the message rows stay.
        Dao.ftsDao?.deleteByQid(qid.checksum)
    }

    // ---- The same operations under the names other callers use ----

    @WorkerThread
    fun insertSingle(db: ConversationSingleTable) = insertSingleConversation(db)

    /**
     * The same as insertSingleConversation.
     */
    @WorkerThread
    fun saveSingleMessage(db: ConversationSingleTable) = insertSingleConversation(db)

    /**
     * The same as insertSingleConversation: it also stores the message row, not just the index
     * entry.
     */
    @WorkerThread
    fun indexSingle(db: ConversationSingleTable) = insertSingleConversation(db)

    @WorkerThread
    fun insertGroup(db: ConversationGroupTable) = insertGroupConversation(db)

    /**
     * The same as insertGroupConversation.
     */
    @WorkerThread
    fun saveGroupMessage(db: ConversationGroupTable) = insertGroupConversation(db)

    /**
     * Suspend aliases that forward to singleConversationInsertRow and groupConversationInsertRow.
     */
    suspend fun insertSingleSuspend(table: ConversationSingleTable) = singleConversationInsertRow(table)

    suspend fun insertGroupSuspend(table: ConversationGroupTable) = groupConversationInsertRow(table)

    @WorkerThread
    fun insertSingleRowsIoThread(dbs: Collection<ConversationSingleTable>) = singleConversationInsertRowsIoThread(dbs)

    @WorkerThread
    fun insertGroupRowsIoThread(dbs: Collection<ConversationGroupTable>) = groupConversationIoThreadInsertRows(dbs)

    /**
     * Takes group rows only and forwards to the group batch insert.
     */
    @WorkerThread
    fun insertList(dbs: Collection<ConversationGroupTable>) = groupConversationIoThreadInsertRows(dbs)

    /**
     * Despite the name, this stores the group rows as well as indexing them.
     */
    @WorkerThread
    fun indexMessages(dbs: Collection<ConversationGroupTable>) = groupConversationIoThreadInsertRows(dbs)

    /**
     * This and the next two forward to updateSingleConversation.
     */
    @WorkerThread
    fun updateSingleIndex(key: Long, db: ConversationSingleTable) = updateSingleConversation(key, db)

    @WorkerThread
    fun updateSingleFts(key: Long, db: ConversationSingleTable) = updateSingleConversation(key, db)

    @WorkerThread
    fun updateSingleTable(key: Long, db: ConversationSingleTable) = updateSingleConversation(key, db)

    /**
     * This and the next three forward to updateGroupConversation.
     */
    @WorkerThread
    fun updateGroupIndex(key: Long, db: ConversationGroupTable) = updateGroupConversation(key, db)

    @WorkerThread
    fun updateGroupFts(key: Long, db: ConversationGroupTable) = updateGroupConversation(key, db)

    @WorkerThread
    fun updateGroupTable(key: Long, db: ConversationGroupTable) = updateGroupConversation(key, db)

    @WorkerThread
    fun updateMessage(key: Long, db: ConversationGroupTable) = updateGroupConversation(key, db)

    /**
     * Deletes the single message row as well as its index entry.
     */
    @WorkerThread
    fun removeFtsEntry(key: Long) = deleteSingleConversation(key)

    /**
     * Deletes the group message row as well as its index entry.
     */
    @WorkerThread
    fun removeFts(key: Long) = deleteGroupConversation(key)

    /**
     * The same as deleteRowByType, dispatching on isGroupChat.
     */
    @WorkerThread
    fun removeMessage(type: Int, id: Long) = deleteRowByType(type, id)

    /**
     * Updates only the sent status in the message tables; the index is untouched.
     */
    @WorkerThread
    fun updateFtsStatus(type: Int, sendAt: Long, status: Int) = updateSentByType(type, sendAt, status)

    @WorkerThread
    fun updateStatus(type: Int, sendAt: Long, status: Int) = updateSentByType(type, sendAt, status)

    /**
     * Marks group rows read and single rows delivered, as in markReceiptByType.
     */
    @WorkerThread
    fun updateReceived(type: Int, sendAt: Long) = markReceiptByType(type, sendAt)

    /**
     * The same as deleteUpToHash.
     */
    @WorkerThread
    fun deleteIndex(qid: Qid, hash: Long) = deleteUpToHash(qid, hash)

    /**
     * Forwards its three arguments in order to deleteUserMessagesUpTo.
     */
    @WorkerThread
    fun deleteSenderIndex(gid: Long, uid: Long, hash: Long) = deleteUserMessagesUpTo(gid, uid, hash)

    @WorkerThread
    fun deleteForUser(gid: Long, uid: Long, hash: Long) = deleteUserMessagesUpTo(gid, uid, hash)

    /**
     * Removes only the conversation's index entries.
     */
    @WorkerThread
    fun removeFromIndex(qid: Qid) = deleteFtsByQid(qid)

    /**
     * Removes the conversation's message rows, its index entries and, for groups, its reminders.
     */
    @WorkerThread
    fun clearRecords(qid: Qid) = deleteConversation(qid)
}
