/*
 * RecordUpdater keeps the conversation list's in-memory payloads and the stored conversation-list
 * rows in step. loadAllPayloads collects payloads from the single-chat, group, group-helper,
 * announcement and news tables, and inserts conversation-list rows as it goes. mergePayload folds
 * a newer payload into one already on screen. updateRecordAsync moves work off the main thread,
 * through updateRecord, into syncRecordWithPayload, which writes the payload's changes back to the
 * stored row. The guide helpers map three fixed system conversations to an icon, text, title and
 * page. Every database call goes through a nullable Dao field, so when a DAO is null the step is
 * skipped and nothing is reported.
 */
package com.calnevio.conversation.conversation.impl

import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.bean.serialize.GmMeta
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.GroupHelperTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

object RecordUpdater {

    /** The object itself, for callers that write RecordUpdater.instance. */
    val instance: RecordUpdater = this

    /**
     * Builds a conversation-list row from the qid and the latest message content, stores it, and
     * then converts that same row into the payload returned to the caller.
     */
    @WorkerThread
    fun createRecordPayload(qid: Qid, content: MessageContent): RecordPayload {
        val table = ConversationListTable(
            id = qid.id, qid = qid.checksum, type = qid.type,
            lastTimestamp = content.time, lastFromId = content.uid
        )
        Dao.conversationListDao?.insert(table)
        return table.toPayload(content)
    }

    private fun updateRecord(table: ConversationListTable?, payload: RecordPayload) {
        // Uses the row passed in if there is one; otherwise it reads the stored row by checksum.
        // If neither exists, the call ends with no effect.
        val record = table ?: Dao.conversationListDao?.getConversationBlocking(payload.realQid.checksum) ?: return
        // Exceptions from the sync are logged and swallowed, so a failed write does not escape the
        // executor task.
        tryLogOnly { syncRecordWithPayload(record, payload) }
    }

    /**
     * Builds the fixed announcement entry of type 5 with id 15. It matches the row loadAllPayloads
     * inserts for it and always reports one unread item.
     */
    fun createPayloadByAnnouncement(db: AnnouncementTable): RecordPayload {
        val time = db.time
        val title = db.title
        return RecordPayload(
            type = 5, id = 15L, isMute = false, isTop = false, lastTime = time, lastFromId = 15L,
            count = 1, sentStatus = 0, lastDisplay = title, decryptResult = true, draft = "", newsInfoTable = null, message = null
        )
    }

    /**
     * Builds the fixed group-helper entry of type 4 with id 6001. Its preview text comes from the
     * helper's meta JSON; count and sentStatus keep the RecordPayload defaults.
     */
    fun createPayloadByGroupHelper(db: GroupHelperTable): RecordPayload {
        val time = db.time
        val title = GmMeta.serializeUiFromJson(db.meta)
        return RecordPayload(
            type = 4, id = 6001L, isMute = false, isTop = false, lastTime = time, lastFromId = 6001L,
            lastDisplay = title, decryptResult = true, draft = "", newsInfoTable = null, message = null
        )
    }

    /**
     * Builds a type 6 payload whose id and lastFromId are both the news record id. newsInfoTable
     * stays null when no info row matches or the DAO is missing.
     */
    suspend fun createPayloadByNews(table: NewsRecordsTable): RecordPayload {
        val newsInfoTable = Dao.newsInfoDao?.findByNoticeIdSuspend(table.id)
        val time = table.createTime
        return RecordPayload(
            type = 6, id = table.id, isMute = false, isTop = false, lastTime = time, lastFromId = table.id,
            lastDisplay = table.title, decryptResult = true, draft = "", newsInfoTable = newsInfoTable, message = null
        )
    }

    suspend fun deleteRecordByQid(qid: Qid) {
        Dao.conversationListDao?.deleteByQid(qid.checksum)
    }


    /**
     * Builds the list in a fixed section order: single chats, groups, group helper, announcement,
     * then news. The result is not sorted by time.
     */
    @WorkerThread
    suspend fun loadAllPayloads(): List<RecordPayload> {
        val payloads = mutableListOf<RecordPayload>()

        // The takeIf guards skip the batch query when there are no owners at all.
        Dao.conversationSingleDao?.queryOwners()?.takeIf { it.isNotEmpty() }?.let { owners ->
            Dao.conversationSingleDao?.queryByOwnerList(owners.toTypedArray())?.forEach { table ->
                val qid = Qid.create(1, table.owner)
                val content = table.toMessageContentWorkerThread()
                // A conversation not yet in the conversation list table is inserted there as a side
                // effect of building its payload; a stored one keeps its row (unread count, read key).
                payloads.add(Dao.conversationListDao?.getConversationBlocking(qid.checksum)?.toPayload(content) ?: createRecordPayload(qid, content))
            }
        }

        // Groups follow the same pattern as single chats, with the qid built from the group id.
        Dao.conversationGroupDao?.getAllGids()?.takeIf { it.isNotEmpty() }?.let { gids ->
            Dao.conversationGroupDao?.getByGids(gids.toTypedArray())?.forEach { table ->
                val qid = Qid.createTypeThree(table.gid)
                val content = table.toMessageContentWorkerThread()
                payloads.add(Dao.conversationListDao?.getConversationBlocking(qid.checksum)?.toPayload(content) ?: createRecordPayload(qid, content))
            }
        }

        // Group helper entry: fixed conversation of type 4 with id 6001
        Dao.groupHelperDao?.getLatestPendingNow()?.let { table ->
            val checksum = Qid.create(4, 6001L).checksum
            val time = table.time
            val title = GmMeta.serializeUiFromJson(table.meta)
            // Each load rewrites the helper's row with the latest pending item's time and title.
            val record = ConversationListTable(
                6001L, checksum, 4,
                lastTimestamp = time, lastMsgDisplay = title, lastFromId = 6001L,
                decryptResult = true
            )
            Dao.conversationListDao?.insert(record)
            payloads.add(createPayloadByGroupHelper(table))
        }

        // Announcement entry: fixed conversation of type 5 with id 15
        Dao.announcementDao?.getLatestBlocking()?.let { table ->
            val qid = Qid.create(5, 15L)
            val time = table.time
            val title = table.title
            val record = ConversationListTable(
                qid.id, qid.checksum, qid.type,
                lastTimestamp = time, lastMsgDisplay = title, lastFromId = 15L,
                decryptResult = true
            )
            Dao.conversationListDao?.insert(record)
            payloads.add(createPayloadByAnnouncement(table))
        }

        // System news entries: a conversation of type 6 for each news sender, with its latest notice
        Dao.conversationListDao?.getAllConversationIds()?.takeIf { it.isNotEmpty() }?.let { qids ->
            Dao.conversationListDao?.getConversationsByIds(qids)?.filter { it.type == 6 }?.forEach { row ->
                Dao.newsRecordsDao?.findLatestByQidSync(row.qid)?.let { payloads.add(createPayloadByNews(it)) }
            }
        }

        // The list holds the payloads in section order and may be empty when every table is empty
        // or its DAO is null.
        return payloads
    }


    @WorkerThread
    fun updateLastTimestamp(qid: Qid, time: Long) {
        // Only the identity fields and the timestamp are set here; every other column takes the
        // ConversationListTable constructor defaults.
        val table = ConversationListTable(
            id = qid.id, qid = qid.checksum, type = qid.type,
            lastTimestamp = time
        )
        Dao.conversationListDao?.insert(table)
    }


    fun openGuidePage(qid: Qid) {
        // The guide checks run in order. A qid that matches none of them opens nothing.
        when {
            isAddFriendGuide(qid) -> ArouterUtils.openGuideHome(true)
            isSetPersonGuide(qid) -> ArouterUtils.openUserSetting()
            isSetSafeGuide(qid) -> {
                // A login password and a security question must both be set before the
                // unlock-password check matters. If either is missing, the account page opens.
                if (SpUserHelper.isSetLoginPwd2 && SpUserHelper.isSetSecurityQues2) {
                    if (SpUserHelper.isSetUnlockPwd2) {
                        ARouter.getInstance().build("/user/SetAccountActivity").navigation()
                    } else {
                        ARouter.getInstance().build("/user/SecurityActivity").navigation()
                    }
                } else {
                    ARouter.getInstance().build("/user/SetAccountActivity").navigation()
                }
            }
        }
    }

    @DrawableRes
    fun getGuideIcon(qid: Qid): Int = when {
        isAddFriendGuide(qid) -> R.mipmap.add_f
        isSetPersonGuide(qid) -> R.mipmap.set_person
        isSetSafeGuide(qid) -> R.mipmap.set_safe
        else -> R.mipmap.icon_news_notice_def
    }


    fun getGuideText(qid: Qid): String = when {
        isAddFriendGuide(qid) -> UiUtil.getString2(R.string.chat_guide_add_friend)
        isSetPersonGuide(qid) -> UiUtil.getString2(R.string.chat_guide_set_person)
        isSetSafeGuide(qid) -> UiUtil.getString2(R.string.chat_guide_set_safe)
        else -> ""
    }


    fun getGuideTitle(qid: Qid): String = when {
        isAddFriendGuide(qid) -> UiUtil.getString2(R.string.search_user)
        isSetPersonGuide(qid) -> UiUtil.getString2(R.string.personage_setting)
        isSetSafeGuide(qid) -> UiUtil.getString2(R.string.chat_set_safe)
        else -> ""
    }


    /**
     * Despite its name, this resets the unread count and does not delete the row.
     */
    suspend fun removeRecordById(checksum: Long) {
        Dao.conversationListDao?.resetUnreadCount(checksum)
    }


    suspend fun updateRecordState(checksum: Long, lastReadKey: Long) {
        Dao.conversationListDao?.markConversationReadBlocking(checksum, lastReadKey)
    }


    /**
     * Reads the current mute and pin settings and overwrites the payload's flags with them.
     * mergePayload never touches these two flags.
     */
    fun applyMuteAndTop(payload: RecordPayload) {
        payload.isMute = MuteConfigGetter.isMutedById(payload.realQid.checksum)
        payload.isTop = TopGetter.isTop(payload.realQid)
    }


    /**
     * Folds incoming into existing in place. lastTime, atHash and lastReadKey only move forward. A
     * count of 0 in incoming is ignored: with existing 3, incoming 0 keeps 3, while incoming 5
     * sets 5.
     */
    suspend fun mergePayload(existing: RecordPayload, incoming: RecordPayload) {
        if (incoming.lastTime > existing.lastTime) existing.lastTime = incoming.lastTime
        if (incoming.isDecrypted != existing.isDecrypted) existing.decryptResult = incoming.isDecrypted
        if (incoming.displayText != existing.displayText) existing.lastDisplay = incoming.displayText
        if (incoming.draft != existing.draft) existing.draft = incoming.draft
        if (incoming.atHash > existing.atHash) existing.atHash = incoming.atHash
        val senderChanged = incoming.lastFromId != existing.lastFromId
        if (senderChanged) existing.lastFromId = incoming.lastFromId
        if (incoming.count != 0 && incoming.count != existing.count) existing.count = incoming.count
        if (incoming.lastReadKey != 0L && incoming.lastReadKey > existing.lastReadKey) existing.lastReadKey = incoming.lastReadKey

        // For a label conversation that arrives without a user, the user is reloaded through
        // UserCache by the conversation id.
        if (incoming.user != null) {
            existing.user = incoming.user
        } else if (existing.isLabelConversation && incoming.user == null) {
            existing.user = UserCache.getOrLoad(existing.id)
        }

        if (incoming.group != null) existing.group = incoming.group

        if (incoming.groupMember != null) {
            existing.groupMember = incoming.groupMember
        } else if (incoming.isGroupConversation && senderChanged) {
            existing.groupMember = GroupMemberCache.getBundle(existing.id, incoming.lastFromId)
            incoming.message?.let { msg ->
                if (msg.user == null) {
                    msg.user = UserCache.getOrLoad(incoming.lastFromId)
                }
            }
        }

        if (incoming.newsInfoTable != null) existing.newsInfoTable = incoming.newsInfoTable
        // A sentStatus of -1 in incoming means keep the existing status.
        if (-1 != incoming.sentStatus) existing.sentStatus = incoming.sentStatus

        // The message is always replaced, even by null.
        existing.message = incoming.message
    }


    @WorkerThread
    fun syncRecordWithPayload(record: ConversationListTable, payload: RecordPayload) {
        // With no message, the payload's preview is blanked and the stored draft is cleared. No
        // other column is written.
        if (payload.message == null) {
            payload.lastDisplay = ""
            Dao.conversationListDao?.clearDraftBlocking(record.qid)
            return
        }

        // Changes are collected first, so at most one update is issued, and none when the row
        // already matches.
        var modified = false
        if (record.lastTimestamp < payload.lastTime) {
            record.lastTimestamp = payload.lastTime
            modified = true
        }
        if (record.lastFromId != payload.lastFromId) {
            record.lastFromId = payload.lastFromId
            modified = true
        }
        if (record.lastMsgDisplay != payload.displayText) {
            record.lastMsgDisplay = payload.displayText
            modified = true
        }
        // A negative count in the payload is ignored. For example, a stored count of 4 with a
        // payload count of -1 stays 4.
        if (record.count != payload.count && payload.count >= 0) {
            record.count = payload.count
            modified = true
        }
        if (record.lastReadKey < payload.lastReadKey) {
            record.lastReadKey = payload.lastReadKey
            modified = true
        }

        if (modified) Dao.conversationListDao?.update(record)
    }

    /**
     * The three guide conversations are system-type qids with ids 1, 2 and 3.
     */
    fun isAddFriendGuide(qid: Qid) = ConversationHelper.isGroupSystemType(qid.type) && 1L == qid.id

    fun isSetPersonGuide(qid: Qid) = ConversationHelper.isGroupSystemType(qid.type) && 2L == qid.id

    fun isSetSafeGuide(qid: Qid) = ConversationHelper.isGroupSystemType(qid.type) && 3L == qid.id

    @WorkerThread
    fun deleteRecordById(checksum: Long) {
        Dao.conversationListDao?.resetUnreadCountBlocking(checksum)
    }


    @WorkerThread
    fun updateRecordCounters(checksum: Long, lastReadKey: Long) {
        Dao.conversationListDao?.markConversationReadBlocking(checksum, lastReadKey)
    }


    @MainThread
    fun updateRecordAsync(table: ConversationListTable?, payload: RecordPayload) {
        AsyncTaskExecutors.getUnboundedExecutor().execute { updateRecord(table, payload) }
    }
}
