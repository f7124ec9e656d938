/*
 * Stores one row per conversation in the conversation list and turns a row into a RecordPayload
 * for display. toPayload and toPayloadMainThread follow the same steps: the optional latest
 * MessageContent overrides the stored sender id and time, and top and mute flags are looked up by
 * qid. The draft is read by type and id, and a user, group, group member bundle or news card is
 * loaded depending on the conversation type. The stored hit bytes are then decoded. toPayload uses
 * blocking cache and DAO calls, while toPayloadMainThread uses suspending ones. toGuidePayload
 * uses only the stored fields.
 */
package com.calnevio.base.database.entity

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbHitNotify

/**
 * qid is both the primary key and uniquely indexed, so a second row with the same qid takes the
 * same key; type gets an index of its own.
 */
@Entity(
    tableName = "conversation_histories",
    indices = [Index("qid", unique = true), Index("type")]
)
data class ConversationListTable(
    // id
    val id: Long,
    // 唯一id
    @PrimaryKey var qid: Long,
    // 会话类型
    var type: Int,
    // 昵称
    var nickname: String = "",
    // 时间戳
    @ColumnInfo(name = "ts") var lastTimestamp: Long,
    @ColumnInfo(name = "top") var isTop: Boolean = false,
    @ColumnInfo(name = "at") var atHash: Long = 0,
    var draft: String = "",
    // 读列表(已读到哪个msgId)
    @ColumnInfo(name = "rom") var lastReadKey: Long = 0,

    @ColumnInfo(name = "lid") var lastMsgId: Long = 0,
    @ColumnInfo(name = "lfi") var lastFromId: Long = 0,
    @ColumnInfo(name = "lfn") var lastFromName: String = "", // 最后一条消息的from name
    @ColumnInfo(name = "decrypt") var decryptResult: Boolean = true,
    // 解码失败时的错误码, -1 无错误
    @ColumnInfo(name = "dt_error") var decryptError: Int = -1,
    // 该消息需要展示
    @ColumnInfo(name = "lmd") var lastMsgDisplay: String = "",
    // 发送状态
    @ColumnInfo(name = "sent") var sentStatus: Int = -1,
    @ColumnInfo(name = "receipt") var receiptStatus: Int = 0,
    var count: Int = 0,
    // 序列化的 PbHitNotify.HitNotify
    var hitByte: ByteArray? = null
) {

    @Ignore
    constructor() :
            this(0, 0, 0, "", 0, lastReadKey = 0, lastMsgId = 0, lastFromId = 0)

    /**
     * Gives a hit only when the type passes isType1002 and bytes are stored. A blob that cannot be
     * parsed becomes null through tryOrNull, so a bad value does not stop the payload from being
     * built.
     */
    private fun parseHit(bs: ByteArray?): PbHitNotify.HitNotify? {
        return if (ConversationHelper.isType1002(type) && bs != null) {
            tryOrNull {
                PbHitNotify.HitNotify.parseFrom(bs)
            }
        } else {
            null
        }
    }

    /**
     * Makes no cache or DAO calls and uses only this row. Top, mute, draft and time are fixed to
     * defaults, and lastFromId is set to the conversation id, not to the stored lastFromId.
     */
    fun toGuidePayload(): RecordPayload {
        return RecordPayload(
            type = type,
            id = id,
            qid = Qid(type, id),
            isTop = false,
            isMute = false,
            atHash = atHash,
            onlyRemindMe = false,
            draft = "",
            lastReadKey = lastReadKey,
            lastTime = 0,
            lastFromId = id,
            count = count,
            isChecked = false,
            sentStatus = sentStatus,
            lastDisplay = lastMsgDisplay,
            decryptResult = decryptResult,
            message = null,
            user = null,
            group = null,
            groupMember = null,
            newsInfoTable = null
        )
    }

    @WorkerThread
    fun toPayload(content: MessageContent?): RecordPayload {
        // The uid of the latest message wins over the stored sender: with a stored value of 7 and
        // content uid 42, the result is 42. This value also selects the group member bundle below.
        val finalLastFromId = content?.uid ?: lastFromId
        val sessionId = Qid(type, id)
        // Top and mute are keyed by the qid column, while the draft and the per-type lookups below
        // use type and id.
        val isTop = TopGetter.isTopById(qid)
        val isMuted = MuteConfigGetter.isMuted(qid)
        // A missing draft DAO or a null draft both end as an empty string through the elvis
        // operator.
        val draft = tryLogOrKeep("") {
            Dao.getDraftDao()?.getDraft(type, id)
        } ?: ""
        // As with the sender, a present message time replaces the stored lastTimestamp.
        val ts = content?.time ?: lastTimestamp
        val chatUser = if (ConversationHelper.isPrivateChat(type)) {
            UserCache.getUserSync(id)
        } else {
            null
        }
        val group = if (ConversationHelper.isGroupChat(type)) {
            GroupCache.getFromMemoryOrDiskSync(id)
        } else {
            null
        }
        // Loaded only for group chats, keyed by the group id together with the resolved sender id.
        val bundle = if (ConversationHelper.isGroupChat(type)) {
            GroupMemberCache.getBundleSync(id, finalLastFromId)
        } else {
            null
        }
        // For card-type conversations the news entry is found by using this conversation's id as
        // the notice id.
        val newsCard = if (ConversationHelper.isCardType(type)) {
            Dao.getNewsInfoDao()?.findByNoticeId(id)
        } else {
            null
        }
        val hit = parseHit(hitByte)
        return RecordPayload(
            type = type,
            id = id,
            qid = sessionId,
            isTop = isTop,
            isMute = isMuted,
            atHash = atHash,
            onlyRemindMe = false,
            draft = draft,
            lastReadKey = lastReadKey,
            lastTime = ts,
            lastFromId = finalLastFromId,
            count = count,
            isChecked = false,
            sentStatus = sentStatus,
            lastDisplay = lastMsgDisplay,
            decryptResult = decryptResult,
            message = content,
            user = chatUser,
            group = group,
            groupMember = bundle,
            newsInfoTable = newsCard,
            hit = hit
        )
    }

    /**
     * Suspending twin of toPayload that produces the same fields from suspending lookups, so both
     * methods need the same change whenever a payload field is added.
     */
    @MainThread
    suspend fun toPayloadMainThread(content: MessageContent?): RecordPayload {
        val finalLastFromId = content?.uid ?: lastFromId
        val sessionId = Qid(type, id)
        val isTop = TopGetter.isTopById(qid)
        val isMuted = MuteConfigGetter.isMuted(qid)
        // Any Exception thrown while reading the draft gives an empty string, and so does a
        // missing DAO or a null result.
        val draft = try {
            Dao.getDraftDao()?.getDraftSuspended(type, id)
        } catch (e: Exception) {
            ""
        } ?: ""
        val ts = content?.time ?: lastTimestamp
        val chatUser = if (ConversationHelper.isPrivateChat(type)) {
            // Uses getOrLoad here, while the blocking path uses getUserSync.
            UserCache.getOrLoad(id)
        } else null
        val group = if (ConversationHelper.isGroupChat(type)) {
            GroupCache.getFromDiskSuspend(id)
        } else {
            null
        }
        // Resolved through the non-blocking getBundle, which takes the same group id and sender id
        // as the blocking path.
        val bundle = if (ConversationHelper.isGroupChat(type)) {
            GroupMemberCache.getBundle(id, finalLastFromId)
        } else {
            null
        }
        val newsCard = if (ConversationHelper.isCardType(type)) {
            Dao.getNewsInfoDao()?.findByNoticeIdSuspend(id)
        } else {
            null
        }
        val hit = parseHit(hitByte)
        return RecordPayload(
            type = type,
            id = id,
            qid = sessionId,
            isTop = isTop,
            isMute = isMuted,
            atHash = atHash,
            onlyRemindMe = false,
            draft = draft,
            lastReadKey = lastReadKey,
            lastTime = ts,
            lastFromId = finalLastFromId,
            count = count,
            isChecked = false,
            sentStatus = sentStatus,
            lastDisplay = lastMsgDisplay,
            decryptResult = decryptResult,
            message = content,
            user = chatUser,
            group = group,
            groupMember = bundle,
            newsInfoTable = newsCard,
            hit = hit
        )
    }
}
