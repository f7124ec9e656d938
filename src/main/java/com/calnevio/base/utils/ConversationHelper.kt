/*
 * Gathers the chat-message helpers in one place. They build protobuf message content with its meta
 * flags, and local database rows for recalls, notifications, score gifts and friend events. They
 * also produce the preview strings shown in the conversation list, place mention spans in message
 * text, choose media paths, and resolve display names inside groups. Most members are stateless,
 * but the object owns three in-memory caches: ignored users, a recommended encrypt type per
 * conversation checksum, and preview strings per message key. getEncryptType reads the first two,
 * so setIgnoreUser, loadAllIgnoreUser and saveRecommendEncryptType only affect results once they
 * have run. Conversation type 1 is private, 2 is the service chat and 3 is a group, and uid 200
 * stands for the service account throughout.
 */
package com.calnevio.base.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.LongSparseArray
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.WorkerThread
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.avatar.TextAvatarHelper
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.FriendAddedMeta
import com.calnevio.base.bean.serialize.FriendSayHiMeta
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.NotificationUserClickListener
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.RecallMessageMeta
import com.calnevio.base.bean.serialize.ScoreGiveMeta
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bean.serialize.toConversationContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.file.filehandler.BatFile
import com.calnevio.push.PushBusiness
import com.calnevio.roundedbackgroundtext.RoundBackgroundSpanUtils
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.expand.isEmptyBytes
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.qmuiteam.qmui.link.ITouchableSpan
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.MsgMeta
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.bean.serialize.MetaLocation
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.safeSubstring
import com.dorlarix.basic.ext.tryCatching
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.calnevio.utils.expand.bytesToInt
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import java.io.File
import java.io.Serializable
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * All state lives in the three lazy caches below, which are held only in memory and so start empty
 * in each process.
 */
object ConversationHelper {


    /** This object, for callers that write `ConversationHelper.instance`. */
    @JvmField
    val instance: ConversationHelper = this

    /**
     * A copy-on-write list, so getEncryptType can read it while loadAllIgnoreUser is adding to it.
     * Each uid is held at most once because setIgnoreUser adds with addIfAbsent.
     */
    private val ignoreUserList: CopyOnWriteArrayList<Long> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CopyOnWriteArrayList<Long>() }

    /**
     * Maps a conversation checksum to the encrypt type last saved by saveRecommendEncryptType.
     * getEncryptType reads it for private chats and falls back to its own default when there is no
     * entry.
     */
    private val recommendEncryptTypeCache: LongSparseArray<Int> by lazy { LongSparseArray<Int>() }

    /**
     * Maps a message key to its preview string. getMessageDisplay clears the whole cache once it
     * holds 512 entries rather than evicting entries one by one.
     */
    internal val messageDisplayCache: LongSparseArray<String> by lazy { LongSparseArray<String>() }

    /**
     * Shows a preview of a forwarded chat record in tvShow. When msg.src is set, the record body
     * lives in a separate file: a cached copy is parsed if it exists, and otherwise a download
     * starts and ForwardChatRecordDownloadListener takes over. Any exception, including a parse
     * error, shows the download-failure text.
     */
    fun forwardChatRecordShow(msg: PbMsg.MsgMessageForword, tvShow: TextView, retryCount: Int = 0) {
        // Each time an empty cached record is deleted, the method recurses with retryCount + 1.
        // Calls with retryCount 0 to 3 try again, and the call with retryCount 4 gives up. So a
        // record that keeps arriving empty ends on the failure text instead of looping.
        if (retryCount > 3) {
            tvShow.setText(R.string.download_fail)
            return
        }
        try {
            if (!msg.src.isEmptyStr()) {
                val path = FileApiUtil.getFileLocalPath(msg.src)
                val file = File(path)
                if (file.exists()) {
                    val realMsg = PbMsg.MsgMessageForword.parseFrom(file.readBytes())
                    if (realMsg.src.isEmptyStr() && realMsg.msgsList.isEmpty()) {
                        // broken cached record: delete it and fetch again
                        if (file.delete()) {
                            // The file is gone now, so the recursive call takes the download
                            // branch.
                            forwardChatRecordShow(msg, tvShow, retryCount + 1)
                        }
                    } else {
                        tvShow.text = EmotionUtils.toEmotionSpannable(tvShow.context, obtainForwardChatRecordContent(realMsg))
                    }
                } else {
                    DownloadUtil.startSimpleDownload(msg.src, path, ForwardChatRecordDownloadListener(tvShow, file))
                }
            } else {
                // Without src the messages are carried inline in msg itself, so nothing needs to
                // be read from disk.
                tvShow.text = EmotionUtils.toEmotionSpannable(tvShow.context, obtainForwardChatRecordContent(msg))
            }
        } catch (e: Exception) {
            tvShow.setText(R.string.download_fail)
        }
    }

    /** The image twin of [getVideoThumbPath]: "" for any type other than 2, or without media meta. */
    fun getImageThumbPath(content: MessageContent): String {
        if (content.type != 2) {
            return ""
        }
        content.mediaMeta?.media?.let { return getThumbPath(it) }
        return ""
    }

    /**
     * Returns "" for any type other than 3. Otherwise it defers to getThumbPath, which prefers a
     * valid local thumbnail over the remote one.
     */
    fun getVideoThumbPath(content: MessageContent): String {
        if (content.type != 3) {
            return ""
        }
        content.mediaMeta?.media?.let { return getThumbPath(it) }
        return ""
    }

    /**
     * Because adding uses addIfAbsent, a single remove is enough to clear the uid again.
     */
    fun setIgnoreUser(uid: Long, add: Boolean) {
        if (add) {
            ignoreUserList.addIfAbsent(uid)
        } else {
            ignoreUserList.remove(uid)
        }
    }

    /**
     * Loads every ignored-user row whose uid is positive and that IgnoreUserFilter accepts. A null
     * DAO makes this a no-op. It only adds: uids already in memory stay even if their row is
     * missing.
     */
    fun loadAllIgnoreUser() {
        Dao.getIgnoreUserDao()?.queryAll()?.asSequence()?.filter { it.uid > 0L && IgnoreUserFilter(it) }?.forEach {
            setIgnoreUser(it.uid, true)
        }
    }

    fun isIgnoredUser(uid: Long): Boolean = ignoreUserList.contains(uid)

    /**
     * The gender sent is the low byte of the stored gender value.
     */
    fun buildMsgMeta(): MsgMeta =
        MsgMeta(SpUserHelper.getLowByte(), SpUserHelper.getNickname(), PushBusiness.getPushToken())

    /**
     * Builds the per-message text used in forwarded-record previews. Text (type 1) is kept as is
     * unless it is being forwarded and is longer than 35 characters. For example, a forwarded
     * 40-character text becomes its first 35 characters plus "...", 38 characters in all. Types
     * 4097, 16 and 17 use resource strings. Every other type shows getTypeLabel wrapped in square
     * brackets.
     */
    fun truncateByType(mt: Int, displayText: String, isForward: Boolean): String {
        return when (mt) {
            1 -> {
                if (isForward && displayText.length > 35) {
                    // 0..34 is an inclusive range, so the cut keeps exactly 35 characters.
                    displayText.substring(0..34) + "..."
                } else displayText
            }
            4097 -> UiUtil.instance.getString2(R.string.message_type_horn)
            16, 17 -> UiUtil.instance.getString2(R.string.msg_share)
            else -> "[${getTypeLabel(mt)}]"
        }
    }

    /**
     * Maps a message type to a fixed label. Only 4097 comes from resources. Types 16, 17 and 4096
     * share one label, and any unlisted type falls to the else label.
     */
    fun getTypeLabel(i: Int): String = when (i) {
        10 -> "\u76d6\u697c"
        50003 -> "\u64a4\u56de\u6d88\u606f"
        16, 17, 4096 -> "\u5206\u4eab"
        51 -> "\u56de\u590d"
        52 -> "\u804a\u5929\u8bb0\u5f55"
        4097 -> UiUtil.instance.getString2(R.string.group_speaker)
        1 -> "\u6587\u672c"
        2 -> "\u56fe\u7247"
        3 -> "\u89c6\u9891"
        4 -> "\u8bed\u97f3"
        5 -> "\u5b9a\u4f4d"
        6 -> "\u540d\u7247"
        7 -> "\u6587\u4ef6"
        8 -> "\u8868\u60c5"
        else -> "\u672a\u77e5"
    }

    /**
     * A fixed list of message types, returned in the order written.
     */
    fun getDisplayableTypes(): List<Int> = listOf(1, 3, 4, 7, 2, 5, 52, 50004)

    /**
     * The result of parseRemind. content is the text with mentions rewritten and spanned.
     * hasRemind is true when the text mentions everyone or the current user. hasRoundBackground is
     * true once any mention got the rounded background.
     */
    data class RemindResult(
        val content: CharSequence,
        val hasRemind: Boolean,
        val clickableList: List<RemindClickableSpan>,
        var hasRoundBackground: Boolean = false,
    )

    /**
     * A foreground-colour span that also takes touches: onClick passes the mentioned user to the
     * listener, if one is set. The listener can be set after construction through
     * setClickListener. Being a data class, two spans are equal only when user, colour and
     * listener all match.
     */
    data class RemindClickableSpan(
        val user: NotificationUser,
        private val color: Int,
        private var listener: NotificationUserClickListener? = null,
    ) : ForegroundColorSpan(color), ITouchableSpan, Serializable {

        override fun onClick(widget: View) {
            listener?.onUserClicked(user)
        }

        fun setClickListener(listener: NotificationUserClickListener?) {
            this.listener = listener
        }

        // Left empty, so a pressed mention keeps its normal colour.
        override fun setPressed(pressed: Boolean) {}
    }

    fun getSelfUid(): Long = ApiDelegate.getUid()

    /**
     * Deduplicates by uid. A user mentioned twice gets one entry in the clickable list, although
     * parseRemind has already set a span on each matched range before calling this.
     */
    private fun addSpanIfAbsent(list: MutableList<RemindClickableSpan>, span: RemindClickableSpan) {
        if (list.firstOrNull { it.user.uid == span.user.uid } != null) {
            return
        }
        list.add(span)
    }

    /**
     * Finds the first literal occurrence of token; Pattern.quote stops characters in names from
     * acting as regex syntax. It then asks resolveMentionName for a better name for that range.
     * Only the first occurrence is considered. The returned Appoint is the resolved name, and it
     * is null when nothing was renamed.
     */
    private fun replaceMention(
        qid: Qid,
        spannable: Spannable,
        token: String,
        uid: Long,
        isBanned: Boolean,
        useGroupAlias: Boolean,
    ): Pair<Spannable, Appoint?> {
        // An empty token would match at position 0, so it is rejected before matching.
        if (TextUtils.isEmpty(token)) return Pair(spannable, null)
        val matcher = Pattern.compile(Pattern.quote(token)).matcher(spannable)
        if (!matcher.find()) return Pair(spannable, null)

        val start = matcher.start()
        val end = matcher.end()

        val resolved = resolveMentionName(spannable, qid, start, end, uid, useGroupAlias)
        // An Appoint built here always has its anonymous flag set to false.
        val appoint = if (resolved.second.isNotEmpty()) Appoint(resolved.second, uid, false) else null
        // resolveMentionName may return a plain StringBuilder, so a changed text is wrapped back
        // into a SpannableStringBuilder; parseRemind then sets spans on it. isBanned forces this
        // copy even when nothing changed.
        val resultSpannable = when {
            isBanned -> SpannableStringBuilder(resolved.first)
            resolved.first != spannable -> SpannableStringBuilder(resolved.first)
            else -> spannable
        }

        return Pair(resultSpannable, appoint)
    }

    fun resolveMentionName(spannable: Spannable, qid: Qid, start: Int, end: Int, uid: Long, resolve: Boolean): Pair<CharSequence, String> {
        var name = ""
        var text: CharSequence = spannable
        fun result(): Pair<CharSequence, String> = Pair(text, name)

        if (!resolve) {
            return result()
        }
        val user = UserCache.getUserFromMemory(uid)
        val nickname = user?.nickname
        val alias = user?.alias
        if (isPrivateChat(qid.type) && !alias.isNullOrEmpty()) {
            name = formatMention(alias)
            // replaceRange builds a new sequence and leaves the passed spannable untouched, which
            // is why the caller wraps the result.
            text = spannable.replaceRange(start, end, name)
            return result()
        }
        if (isPrivateChat(qid.type)) {
            return result()
        }
        if (isSelf(uid)) {
            val selfShowName = GroupMemberCache.getBundleFromMemory(qid.id, SpUserHelper.getUid())?.showName
            val mention = if (selfShowName.isNullOrEmpty()) {
                formatMention(SpUserHelper.getNickname())
            } else {
                formatMention(selfShowName)
            }
            name = mention
            text = spannable.replaceRange(start, end, mention)
            return result()
        }
        // In a member-help group, names are rewritten only for admins (the check below), so
        // non-admins keep the typed token.
        val memberHelp = GroupCache.getFromMemoryOrDiskSync(qid.id)?.isGroupMemberHelp() ?: false
        val isAdmin = GroupMemberCache.getBundleFromMemory(qid.id, SpUserHelper.getUid())?.isGroupAdmin ?: false
        if (memberHelp) {
            if (!isAdmin) {
                return result()
            }
            if (!alias.isNullOrEmpty()) {
                name = formatMention(alias)
                text = spannable.replaceRange(start, end, name)
                return result()
            }
            if (!nickname.isNullOrEmpty()) {
                name = formatMention(nickname)
                text = spannable.replaceRange(start, end, name)
                return result()
            }
            return result()
        }
        if (!alias.isNullOrEmpty()) {
            name = formatMention(alias)
            text = spannable.replaceRange(start, end, name)
            return result()
        }
        val showName = GroupMemberCache.getBundleFromMemory(qid.id, uid)?.showName
        if (!showName.isNullOrEmpty()) {
            name = formatMention(showName)
            text = spannable.replaceRange(start, end, name)
        }
        return result()
    }

    /**
     * The recall-all row is stored with receipt status -1 and the mid's own timestamp.
     */
    fun buildSingleRecallAllMessage(uid: Long, mid: Mid, meta: RecallAllMessageMeta): ConversationDatabase =
        ConversationDatabase(
            Qid(1, uid), mid.hash, mid.original, mid.fid, mid.tid, 50003, 50003,
            receiptStatus = -1,
            timestamp = mid.time,
            messageContent = meta.convertMeta().serialize().toByteArray(),
            sendStatus = 0,
        )

    /**
     * The same as buildSingleRecallAllMessage except for a group Qid (type 3). No tid is passed,
     * so that field takes ConversationDatabase's default.
     */
    fun buildGroupRecallAllMessage(gid: Long, mid: Mid, meta: RecallAllMessageMeta): ConversationDatabase =
        ConversationDatabase(
            Qid(3, gid), mid.hash, mid.original, mid.fid,
            type = 50003,
            mt = 50003,
            receiptStatus = -1,
            timestamp = mid.time,
            messageContent = meta.convertMeta().serialize().toByteArray(),
            sendStatus = 0,
        )

    /**
     * Prefers the original file's URL and falls back to the media path. Both are turned into full
     * URLs by FileApiUtil.resolvePathUrl. The result is "" when there is no media meta or both are
     * empty.
     */
    fun getMediaRemoteUrl(payload: MessagePayload): String {
        val media = payload.message.mediaMeta?.media ?: return ""
        if (media.original != null) {
            val url = media.original?.url
            if (url != null && !url.isEmptyStr()) {
                return FileApiUtil.resolvePathUrl(checkNotNull(media.original?.url))
            }
        }
        if (!media.media.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(media.media)
        }
        return ""
    }

    /**
     * Turns a single-chat row into the conversation-list entry for the service conversation (type
     * 2). An unknown user starts an async contact query; the entry then gets an empty name and is
     * not pinned until the list is rebuilt. A non-empty bas on the user makes the preview the
     * banned placeholder, and burn comes from isBurnMessage on the row's flags.
     */
    @WorkerThread
    fun toServiceConversation(db: ConversationSingleTable): ConversationListTable {
        val user = UserCache.getUserSync(db.owner)
        if (user == null) {
            ContactQuerier.enqueueUser(false, true, db.owner)
        }
        val content = getMessageDisplay(
            db.key, IdUtils.decodeMt(db.mt).msgType, !user?.bas.isNullOrEmpty(), isBurnMessage(db.metaFlags, db.burn),
            db.shareId, db.textContent, true, db.msgContent, db.voipType,
        )
        return ConversationListTable(
            db.owner, Qid.calcChecksum(2, db.owner), 2, user?.showName ?: "", db.timestamp, user?.top ?: false,
            lastFromId = db.fromUid,
            lastMsgDisplay = content,
            sentStatus = db.sendStatus,
            receiptStatus = db.receiptStatus,
        )
    }

    /**
     * Identical to toServiceConversation apart from using type 1 for both the checksum and the
     * entry type.
     */
    @WorkerThread
    fun toSingleConversation(db: ConversationSingleTable): ConversationListTable {
        val user = UserCache.getUserSync(db.owner)
        if (user == null) {
            ContactQuerier.enqueueUser(false, true, db.owner)
        }
        val content = getMessageDisplay(
            db.key, IdUtils.decodeMt(db.mt).msgType, !user?.bas.isNullOrEmpty(), isBurnMessage(db.metaFlags, db.burn),
            db.shareId, db.textContent, true, db.msgContent, db.voipType,
        )
        return ConversationListTable(
            db.owner, Qid.calcChecksum(1, db.owner), 1, user?.showName ?: "", db.timestamp, user?.top ?: false,
            lastFromId = db.fromUid,
            lastMsgDisplay = content,
            sentStatus = db.sendStatus,
            receiptStatus = db.receiptStatus,
        )
    }

    /**
     * Turns the latest group row into a conversation-list entry. A group missing from the cache is
     * queued for a fetch, and the entry then has an empty name and is not pinned. lastFromName is
     * the sender's show name in that group.
     */
    @WorkerThread
    fun toGroupConversation(item: ConversationGroupTable): ConversationListTable {
        val group = GroupCache.getFromMemoryOrDiskSync(item.gid)
        if (group == null) {
            ContactQuerier.enqueueGroup(item.gid)
        }
        // Group previews pass false for both banned and burn, so neither placeholder appears on
        // group rows. self keeps its default of true, so text is truncated at 200.
        val content = getMessageDisplay(
            item.key, IdUtils.decodeMt(item.mt).msgType, false, false, item.shareId, item.textContent,
            raw = item.msgContent,
        )
        return ConversationListTable(
            item.gid,
            Qid.calcChecksum(3, item.gid),
            3,
            group?.groupName ?: "",
            item.timestamp,
            group?.isTop ?: false,
            lastFromId = item.fromUid,
            lastFromName = GroupMemberCache.getBundleSync(item.gid, item.fromUid)?.showName ?: "",
            lastMsgDisplay = content,
            sentStatus = item.sendStatus,
            receiptStatus = item.receiptStatus,
        )
    }

    /**
     * Returns the local thumbnail when BatFile accepts the file, otherwise the remote thumbnail as
     * a full URL, otherwise "".
     */
    fun getThumbPath(meta: MetaMediaInfo): String {
        if (!meta.thumbLocal.isEmptyStr()) {
            val file = File(meta.thumbLocal)
            if (BatFile.isValidFile(file)) {
                return file.absolutePath
            }
        }
        if (!meta.thumb.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(meta.thumb)
        }
        return ""
    }

    /**
     * Builds up to max lines, each the sender's name, a separator and a short preview, joined by
     * newlines. Example: a record with 5 messages and the default max of 3 gives three lines and
     * two newlines. A name is masked when org.flags is 4 and that message is not anonymous.
     */
    fun obtainForwardChatRecordContent(msg: PbMsg.MsgMessageForword, max: Int = 3): StringBuilder {
        val builder = StringBuilder()
        for (index in 0 until msg.msgsList.size) {
            if (index >= max) break
            val content = msg.msgsList[index]
            val mt = IdUtils.decodeMt(content.msg.mt)
            if (index > 0) {
                builder.append("\n")
            }
            var isAnonymous = false
            // A meta that fails to parse leaves isAnonymous false, so such a message can still
            // have its name masked.
            tryLogOrNull { isAnonymous = PbMeta.MsgMetaInfo.parseFrom(content.msg.mm).hasAnonymous() }
            val name = if (!isAnonymous && msg.org.flags == 4) {
                maskName(content.name)
            } else {
                content.name
            }
            var type = mt.msgType
            // A type 17 share whose share id is 2 is previewed as type 4097.
            if (mt.msgType == 17) {
                if (parseShareContent(content.msg.mc.toByteArray()).id == 2) {
                    type = 4097
                }
            }
            builder.append(name)
            builder.append("\uff1a")
            // The content bytes are read as UTF-8. Only type 1 actually shows them; the other
            // types get a label from truncateByType.
            builder.append(truncateByType(type, content.msg.mc.toStringUtf8(), true))
        }
        return builder
    }

    /**
     * Opens the private chat whose peer is the current user, passing Conversation(1, own uid, 0)
     * through the ARouter route.
     */
    fun openSelfConversation() {
        val conversation = Conversation(1, ApiDelegate.getUid(), 0)
        ARouter.getInstance().build("/conversation/SingleConversationActivity").withParcelable("conversation", conversation)
            .navigation()
    }

    /**
     * An emoji sticker carries the emotion's name as its path under schema "emoji".
     */
    fun buildEmojiSticker(emotion: Emotion): PbMeta.MsgMetaContentStickers =
        PbMeta.MsgMetaContentStickers.newBuilder().setSchema("emoji").setPath(emotion.name).build()

    /**
     * A picture sticker uses schema "stickers" with the emotion's host and URL.
     * buildStickerMediaBundle later reads stickers with this scheme back.
     */
    fun buildPicSticker(emotion: PicEmotion): PbMeta.MsgMetaContentStickers =
        PbMeta.MsgMetaContentStickers.newBuilder().setHost(emotion.host).setSchema("stickers").setPath(emotion.url).build()

    /**
     * Builds outgoing message content. The packed type combines encryptType and msgType. The meta
     * flags set bit 1 for unified push, 2 for burn, 8 for rid-mass and 0x10 for mark. Example:
     * burn = Int.MAX_VALUE, unifiedPush and ridMass gives flags 1 | 2 | 8 = 11 and burn 30. Each
     * appoint becomes an at-entry. The user's bubble is attached only when getBubbleId reports a
     * valid id for a sendable type.
     */
    fun buildMessageContent(
        encryptType: Int,
        msgType: Int,
        msgContent: ByteArray,
        burn: Int = 0,
        anonymousInfo: PbMeta.AnonymousInfo? = null,
        appoints: List<Appoint>? = null,
        unifiedPush: Boolean = false,
        ridMass: Boolean = false,
        markFlag: Boolean = false,
    ): PbMsg.MsgMessageContent.Builder {
        val mt = IdUtils.packMt(encryptType, msgType)
        val builder = PbMeta.MsgMetaInfo.newBuilder()
        // Int.MAX_VALUE is a sentinel meaning "burn after reading". It sets flag 2 and replaces
        // the stored burn with 30, matching buildMessageRecord's burnSeconds.
        if (burn == Int.MAX_VALUE) {
            builder.setFlags((if (unifiedPush) 1 else 0) or 2)
            builder.setBurn(30)
        } else {
            builder.setBurn(burn)
            builder.setFlags(if (unifiedPush) 1 else 0)
        }
        // These bits are ORed onto whatever flags the branch above set, so burn and push bits
        // survive.
        if (ridMass) {
            builder.setFlags(builder.flags or 8)
        }
        if (markFlag) {
            builder.setFlags(builder.flags or 0x10)
        }
        if (anonymousInfo != null) {
            builder.setAnonymous(anonymousInfo)
        }
        if (appoints != null && appoints.isNotEmpty()) {
            for (appoint in appoints) {
                builder.addAts(
                    PbMeta.IdNameGroup.newBuilder().setId(appoint.uid).setName(appoint.name).setAnonymous(appoint.anonymous)
                )
            }
        }
        if (getBubbleId(msgType) > 0L && isSendableType(msgType)) {
            val bubble = SpUserHelper.bubble
            if (bubble != null) {
                builder.setBubble(bubble)
            }
        }
        builder.setMtm(SpUserHelper.dataModifyTm)
        // ByteString.copyFrom copies msgContent, so changing the array afterwards does not alter
        // the built message.
        return PbMsg.MsgMessageContent.newBuilder().setOs(18)
            .setMm(builder.build().toByteString()).setMc(ByteString.copyFrom(msgContent)).setMt(mt)
    }

    /**
     * Runs handleFriendRequest on the unbounded executor because it writes several database rows.
     * Note that the arguments are passed in a different order.
     */
    fun openConversationAsync(which: Long, content: String, mid: ByteArray, isFromContact: Boolean) {
        AsyncTaskExecutors.getUnboundedExecutor().execute {
            handleFriendRequest(content, mid, which, isFromContact)
        }
    }

    /**
     * Runs handleFriendAccept off the calling thread for the same reason.
     */
    fun postFriendAccept(uid: Long, content: String, mid: ByteArray) {
        AsyncTaskExecutors.getUnboundedExecutor().execute {
            handleFriendAccept(mid, content, uid)
        }
    }

    /**
     * Records a friend request sent by the current user as three rows a step apart in time, then
     * adds the conversation and notifies observers on the UI thread. The rows are the request
     * text, a say-hi notice at t + 1 and a friend-added notice at t + 2. Example: a mid time of
     * 1000 gives rows at 1000, 1001 and 1002, and the list entry at 1002, so the rows sort in this
     * order. An empty content falls back to the default request text.
     */
    private fun handleFriendRequest(content: String, mid: ByteArray, which: Long, isFromContact: Boolean) {
        val text = if (TextUtils.isEmpty(content)) {
            UiUtil.instance.getString2(R.string.request_to_add_as_a_friend)
        } else {
            content
        }
        val m = Mid.parse(mid)
        val timestamp = m.time
        // The fourth and fifth arguments make the current user the sender and which the receiver;
        // handleFriendAccept reverses them.
        ConversationDatabase(
            Qid(1, which), m.hash, mid, getSelfUid(), which, 1, 1,
            timestamp = timestamp,
            textContent = text,
            sendStatus = 0,
            receiptStatus = 2,
        ).save()

        val sayHiTime = timestamp + 1L
        buildNotificationMessage(which, FriendSayHiMeta().convertMeta(), sayHiTime).save()

        val user = UserCache.getUserSync(which)
        val displayName = NotificationUser(which, user?.nickname ?: "", user?.alias ?: "")

        val addedTime = sayHiTime + 1L
        buildNotificationMessage(which, FriendAddedMeta(displayName, true).convertMeta(), addedTime).save()

        // The list entry carries the friend-added time and count 1; handleFriendAccept leaves
        // count at its default.
        val entry = ConversationListTable(
            which, Qid(1, which).checksum, 1, displayName.name, addedTime,
            count = 1,
        )
        Dao.getConversationListDao()?.insert2(entry)

        ThreadUtils.runOnUiThread {
            // Observer 2 is used when the request came from contacts, otherwise 1; nothing is
            // called if no observer is registered there.
            ConversationMessageProcessor.instance.recordObservable.getObserver(if (isFromContact) 2 else 1)
                ?.onRecordStateChanged(Qid(1, which), true)
        }
    }

    /**
     * The mirror of handleFriendRequest for a request the current user accepted. The text row is
     * from the other user, FriendAddedMeta gets false, and the record observable itself is
     * notified.
     */
    private fun handleFriendAccept(mid: ByteArray, content: String, to: Long) {
        val m = Mid.parse(mid)
        val text = if (TextUtils.isEmpty(content)) {
            UiUtil.instance.getString2(R.string.request_to_add_as_a_friend)
        } else {
            content
        }
        val timestamp = m.time
        ConversationDatabase(
            Qid(1, to), m.hash, mid, to, getSelfUid(), 1, 1,
            timestamp = timestamp,
            textContent = text,
            sendStatus = 0,
            receiptStatus = 2,
        ).save()

        val sayHiTime = timestamp + 1L
        buildNotificationMessage(to, FriendSayHiMeta().convertMeta(), sayHiTime).save()

        val user = UserCache.getUserSync(to)
        val displayName = NotificationUser(to, user?.nickname ?: "", user?.alias ?: "")

        val addedTime = sayHiTime + 1L
        buildNotificationMessage(to, FriendAddedMeta(displayName, false).convertMeta(), addedTime).save()

        val entry = ConversationListTable(to, Qid(1, to).checksum, 1, displayName.name, addedTime)
        Dao.getConversationListDao()?.insert2(entry)

        ThreadUtils.runOnUiThread {
            ConversationMessageProcessor.instance.recordObservable.onRecordStateChanged(Qid(1, to), true)
        }
    }

    /**
     * Builds a type and mt 50001 notification row in the private chat with uid. The mid comes from
     * IdUtils.nextMidFrom(timestamp), and the row's timestamp is taken back from that mid.
     */
    private fun buildNotificationMessage(uid: Long, meta: NotificationMeta, timestamp: Long): ConversationDatabase {
        val mid = IdUtils.nextMidFrom(timestamp)
        return ConversationDatabase(
            Qid(1, uid), mid.hash, mid.original, getSelfUid(), uid, 50001, 50001,
            timestamp = mid.time,
            messageContent = meta.serialize().toByteArray(),
        )
    }

    /**
     * Returns "" for null or empty text. When truncate is set and the text is longer than
     * maxLength, it looks for "]" from index maxLength - 1 onwards. Example with maxLength 200 and
     * a maximum tag length of 10: a 250-character text with "]" at 203 keeps 204 characters plus a
     * suffix, because 203 - 200 is within 10. A "]" first found at 240 is too far, so the text is
     * cut at 200 and the suffix added.
     */
    private fun truncateContent(text: String?, truncate: Boolean, maxLength: Int = 200): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        if (truncate && text.length > maxLength) {
            val start = maxLength - 1
            val end = text.indexOf("]", start)
            // keep an emotion tag that straddles the cut whole
            return if (end > start && end - maxLength <= EmotionData.getMaxTagLength()) {
                var result = text.substring(0, end + 1)
                // The suffix is added only when text follows the kept bracket; a bracket at the
                // very end keeps the whole text.
                if (end < text.lastIndex) {
                    result += "\u2026"
                }
                result
            } else {
                text.safeSubstring(maxLength) + "\u2026"
            }
        }
        return text
    }

    /**
     * Gives the content bytes stored for forwarding or resending, by type. Types 10 and 52 return
     * the original bytes. Type 4097, and type 17 with share id 2, return the share meta or an
     * empty array; other type 17 shares return null. Auto-reply gets a bracketed label prefix.
     * Text and 51 return the text as bytes, 2 and 3 rebuild a media proto, 4 to 7 go through
     * ProtoConvert, and 8 goes through StickerMeta. Any other type returns null.
     */
    fun getMessageBytes(message: MessageContent): ByteArray? {
        val type = message.type
        val shareId = message.shareContent?.id ?: 0
        when (type) {
            10, 52 -> return message.originalContent
            17, 4097 -> {
                if (4097 == type || (17 == type && 2 == shareId)) {
                    return message.shareContent?.meta ?: ByteArray(0)
                }
                return null
            }
            50004 -> return ("[" + UiUtil.instance.getString2(R.string.automatic_response) + "]" + message.textMsgContent).toByteArray()
            1, 51 -> return message.textMsgContent.toByteArray()
            2, 3 -> {
                if (message.mediaMeta == null) {
                    return null
                }
                val media = message.mediaMeta?.media
                val builder = PbMeta.MsgMetaMediaInfo.newBuilder()
                    .setThumb(media?.thumb)
                    .setSrc(ProtoConvert.toPbFileInfo(media?.original))
                    .setWidth(media?.width ?: 0)
                    .setHeight(media?.height ?: 0)
                    .setDuration(media?.duration ?: 0)
                // Set only when present, because protobuf builder setters reject null.
                if (media?.media != null) {
                    builder.setMedia(media.media)
                }
                return PbMeta.MsgMetaContent.newBuilder().setMedia(builder).build().toByteArray()
            }
            4, 5, 6, 7 -> {
                val meta = message.mediaMeta ?: return null
                return ProtoConvert.toPbMetaContent(meta).toByteArray()
            }
            8 -> {
                val meta = message.sticker ?: return null
                return StickerMeta.asProtocol(meta).toByteArray()
            }
            else -> return null
        }
    }

    /**
     * Like getMessageBytes, but also picks the type to send, turning several types into plain text
     * (1). Audio becomes (1, the audio label), a card becomes (1, the card label), and 4096
     * becomes a bracketed coupon label. 4097 is sent as share type 17 using shareContentToMc.
     * 50003 becomes "[notice]:content" and 50004 "[auto-reply]:text". Unknown types return their
     * own type with null bytes.
     */
    fun getMessageTypeAndBytes(message: MessageContent): Pair<Int, ByteArray?> {
        val msgType = message.type
        // The burn check comes first, so a burn message of any type, media included, goes out only
        // as the burn placeholder text.
        if (isBurnMessage(message.metaFlag, message.burnSeconds)) {
            return Pair(1, UiUtil.instance.getString2(R.string.burn_after_reading_msg).toByteArray())
        }
        when (msgType) {
            10, 17, 51, 52, 8 -> return Pair(msgType, message.originalContent)
            4096 -> return Pair(1, ("[" + UiUtil.instance.getString2(R.string.message_type_coupons_) + "]").toByteArray())
            4097 -> return Pair(17, message.shareContent?.shareContentToMc())
            1 -> return Pair(msgType, message.textMsgContent.toByteArray())
            2, 3 -> {
                if (message.mediaMeta == null) {
                    return Pair(msgType, null)
                }
                val media = message.mediaMeta?.media
                val builder = PbMeta.MsgMetaMediaInfo.newBuilder()
                    .setThumb(media?.thumb)
                    .setSrc(ProtoConvert.toPbFileInfo(media?.original))
                    .setWidth(media?.width ?: 0)
                    .setHeight(media?.height ?: 0)
                    .setDuration(media?.duration ?: 0)
                if (media?.media != null) {
                    builder.setMedia(media.media)
                }
                return Pair(msgType, PbMeta.MsgMetaContent.newBuilder().setMedia(builder).build().toByteArray())
            }
            4 -> return Pair(1, UiUtil.instance.getString2(R.string.msg_audio).toByteArray())
            5, 7 -> {
                val meta = message.mediaMeta ?: return Pair(msgType, null)
                return Pair(msgType, ProtoConvert.toPbMetaContent(meta).toByteArray())
            }
            6 -> return Pair(1, UiUtil.instance.getString2(R.string.msg_card).toByteArray())
            50003 -> {
                val tag = UiUtil.instance.getString2(R.string.system_notify)
                val content = message.notification?.content ?: ""
                return Pair(1, "[$tag]:$content".toByteArray())
            }
            50004 -> {
                val tag = UiUtil.instance.getString2(R.string.automatic_response)
                return Pair(1, ("[" + tag + "]:" + message.textMsgContent).toByteArray())
            }
            else -> return Pair(msgType, null)
        }
    }

    /**
     * Returns a stored link preview only for a text message (type 1) whose trimmed content is an
     * http URL. The lookup goes through the suspending DAO, with no network call here. It returns
     * null for other types, non-URLs, a missing DAO or no stored row.
     */
    @WorkerThread
    suspend fun obtainUrlThumbIf(type: Int, url: String): HtmlUtil.HtmlThumb? {
        if (1 != type) {
            return null
        }
        val trimmed = url.trim()
        if (!HtmlUtil.isHttpUrl(trimmed)) {
            return null
        }
        val dao = Dao.getUrlThumbDao() ?: return null
        val table = dao.findByUrlSuspend(trimmed)
        return table?.let { HtmlUtil.toThumb(it) }
    }

    /**
     * The blocking twin of obtainUrlThumbIf, with the same rules but using the synchronous DAO
     * lookup.
     */
    @WorkerThread
    fun getUrlThumb(type: Int, url: String): HtmlUtil.HtmlThumb? {
        if (1 != type) {
            return null
        }
        val trimmed = url.trim()
        if (!HtmlUtil.isHttpUrl(trimmed)) {
            return null
        }
        return Dao.getUrlThumbDao()?.findByUrl(trimmed)?.let { HtmlUtil.toThumb(it) }
    }

    /**
     * The key is time-ordered (timestamp and mid's hash), as a message row's. Row type and mt are
     * both 50001 with no encrypt type packed in.
     */
    fun buildGroupNotificationTable(
        gid: Long,
        fromUid: Long,
        mid: ByteArray,
        timestamp: Long,
        notificationIml: NotificationContainer,
    ): ConversationGroupTable {
        val key = IdUtils.packKey(mid, timestamp)
        return ConversationGroupTable(
            gid = gid,
            key = key,
            mid = mid,
            fromUid = fromUid,
            mt = 50001,
            type = 50001,
            msgContent = notificationIml.serialize().toByteArray(),
            timestamp = timestamp,
        )
    }

    /**
     * For group types a role is required; checkNotNull throws IllegalStateException when it is
     * null. The name is masked only when memberType is 3 and the member is not a group admin.
     * Group info is fetched from the server (fromDb false). The row's fromUid is the role id in
     * groups and mid.fid otherwise.
     */
    fun buildRecallMessage(
        type: Int,
        id: Long,
        mid: Mid,
        timestamp: Long,
        role: PbTypes.GroupRole? = null,
        extraText: String = "",
    ): ConversationDatabase {
        // Only group recalls resolve a name and member type; private recalls use an empty name
        // with the sender's fid.
        val meta = if (isGroupChat(type)) {
            checkNotNull(role)
            val bundle = GroupMemberCache.getBundleSync(id, role.id)
            val memberType = GroupHelpUtils.getMemberType(role.roleValue, GroupMemberType.isSuperAdmin(role.admin.toInt()))
            val name = getGroupDisplayName(id, role.id, (bundle?.let { !it.isGroupAdmin } ?: true) && memberType == 3, false)
            val user = NotificationUser(role.id, name)
            RecallMessageMeta(id, true, user, mid.fid, memberType, extraText).convertMeta()
        } else {
            val user = NotificationUser(mid.fid, "", "")
            RecallMessageMeta(0L, false, user, mid.fid, extraText = extraText).convertMeta()
        }
        val qid = Qid(type, id)
        val fromUid = if (isGroupChat(type)) role?.id ?: 0L else mid.fid
        return ConversationDatabase(
            qid, mid.hash, mid.original, fromUid, mid.tid, 50003, IdUtils.packMt(0, 50003),
            timestamp = timestamp,
            messageContent = meta.serialize().toByteArray(),
            textContent = extraText,
        )
    }

    /**
     * Needs more than 4 bytes. Shorter input, or bytes that cannot be parsed, yields a default
     * ShareContent.
     */
    fun parseShareContent(mc: ByteArray): ShareContent {
        if (mc.isNotEmpty() && mc.size > 4) {
            // The reverse of ShareContent.shareContentToMc: a 4-byte id, then meta.
            return tryCatching({ ShareContent(mc.bytesToInt(), mc.copyOfRange(4, mc.size)) }) ?: ShareContent()
        }
        return ShareContent()
    }

    /**
     * A non-zero gid makes this a group score row (type 3), otherwise a private one. In groups,
     * each side's shown name is the member's group show name, else the user's alias, else "".
     * Private rows carry empty names. Type and mt are both 50001, with mt packed using encrypt
     * type 0.
     */
    suspend fun createScoreMessage(gid: Long, sid: PbTypes.IdName, tid: PbTypes.IdName, mid: Mid, score: Long): ConversationDatabase {
        val type = if (gid != 0L) 3 else 1
        val meta = if (!isGroupChat(type)) {
            val fromUser = NotificationUser(sid.id, "", "")
            val toUser = NotificationUser(tid.id, "", "")
            ScoreGiveMeta(type, fromUser, toUser, score).convertMeta()
        } else {
            val sender = GroupMemberCache.getBundle(gid, sid.id)?.showName
                ?: UserCache.getOrLoad(sid.id).let { if (it != null) it.alias else "" }
            val receipt = GroupMemberCache.getBundle(gid, tid.id)?.showName
                ?: UserCache.getOrLoad(tid.id)?.alias ?: ""
            val fromUser = NotificationUser(sid.id, sid.name, sender)
            val toUser = NotificationUser(tid.id, tid.name, receipt)
            ScoreGiveMeta(type, fromUser, toUser, score).convertMeta()
        }
        // A private chat is keyed by the other party. Example: the current user 5 gives to user 9,
        // giving Qid(1, 9); user 9 giving to 5 gives Qid(1, 9) as well.
        val qid = if (isGroupChat(type)) Qid(type, gid) else if (isSelf(sid.id)) Qid(type, tid.id) else Qid(type, sid.id)
        return ConversationDatabase(
            qid, mid.hash, mid.original, sid.id, tid.id, 50001, IdUtils.packMt(0, 50001),
            timestamp = mid.time,
            messageContent = meta.serialize().toByteArray(),
        )
    }

    /**
     * The tm field is stamped with the current server time, and the type is stored as its enum
     * number through setTypeValue.
     */
    fun buildScorePacketMeta(id: Long, gid: Long, type: Int, detail: String, score: Long, num: Long, etm: Long, uid: Long): PbMeta.MsgMetaContentScorePacket =
        PbMeta.MsgMetaContentScorePacket.newBuilder().setId(id).setGid(gid).setTypeValue(type).setScore(score).setNum(num).setUid(uid)
            .setDetail(detail).setEtm(etm).setTm(ServerSync.getServerTime()).build()

    /**
     * Returns 0 when the stored bubble id fails SpUserHelper.isBubbleIdValid. A null msgType
     * returns the id as is. Otherwise only sendable types (1, 51, 52 and 4) get it.
     */
    fun getBubbleId(msgType: Int?): Long {
        val bubbleId = SpUserHelper.bubbleId
        if (!SpUserHelper.isBubbleIdValid(bubbleId)) {
            return 0L
        }
        if (msgType == null) {
            return bubbleId
        }
        return if (!isSendableType(msgType)) 0L else bubbleId
    }

    /**
     * A fresh mid with uid 0 and type 50002, stamped with server time and already marked
     * received (receipt status 1); encrypted sets the encrypt bit (4) of the meta flags.
     */
    fun buildSystemPayload(type: Int, cid: Long, encrypted: Boolean = false): MessagePayload {
        val mid = IdUtils.nextMidBytes
        val content = MessageContent(
            uid = 0L,
            mid = mid,
            key = IdUtils.hash64(mid),
            receiptStatus = 1,
            time = ServerSync.getServerTime(),
            type = 50002,
            metaFlag = if (encrypted) 4 else 0,
        )
        return MessagePayload.create(type, cid, content)
    }

    /**
     * A hash of 0 means not anonymous and returns null. Both the hash and the name are taken from
     * AnonymousUtils' returned pair rather than from the argument, and a null pair also gives
     * null.
     */
    @WorkerThread
    fun getAnonymousInfo(anonymousHash: Long, uid: Long): PbMeta.AnonymousInfo? {
        if (0L == anonymousHash) {
            return null
        }
        val pair = AnonymousUtils.getAnonymousName(uid, anonymousHash) ?: return null
        return PbMeta.AnonymousInfo.newBuilder().setHash(pair.second).setName(pair.first).build()
    }

    /**
     * Sets or clears bit 1 of friendInfoFlags and saves the user. Example: flags 5 with open false
     * become 4, and open true on 4 gives 5. A user that cannot be fetched leaves everything
     * unchanged.
     */
    suspend fun updateFriendsBrRecallSwitch(uid: Long, open: Boolean) {
        val user = UserCache.getOrFetch(uid) ?: return
        user.friendInfoFlags = when {
            open -> user.friendInfoFlags or 1L
            user.friendInfoFlags != 0L -> user.friendInfoFlags and 1L.inv()
            else -> 0L
        }
        UserCache.saveUser(user.uid, user)
    }

    /**
     * Like getAnonymousInfo, but it trusts the given hash and name without any lookup; a hash of 0
     * still returns null.
     */
    fun buildAnonymousInfo(hash: Long, anonymousName: String): PbMeta.AnonymousInfo? {
        if (0L == hash) {
            return null
        }
        return PbMeta.AnonymousInfo.newBuilder().setHash(hash).setName(anonymousName).build()
    }

    /**
     * The non-suspending twin of updateFriendsBrRecallSwitch, using loadUser and putUser; a user
     * not found makes it a no-op.
     */
    fun updateFriendFlag(uid: Long, open: Boolean) {
        val user = UserCache.loadUser(uid) ?: return
        user.friendInfoFlags = when {
            open -> user.friendInfoFlags or 1L
            user.friendInfoFlags != 0L -> user.friendInfoFlags and 1L.inv()
            else -> 0L
        }
        UserCache.putUser(user.uid, user)
    }

    /**
     * Accepts a received bubble only for sendable types, and only when the bubble has both a
     * signature and data. The signature must verify against RsaUtil.publicKey, and the parsed info
     * must have a positive id and an expiry later than server time. Example: expire 1000 while
     * server time is 1200 gives 0. Any failed step returns 0.
     */
    fun getBubbleIdFromMeta(messageType: Int, metaInfo: PbMeta.MsgMetaInfo?): Long {
        if (!isSendableType(messageType)) return 0L

        val bubble = metaInfo?.bubble ?: return 0L
        val signature = bubble.sign
        val data = bubble.data

        if (!signature.isEmpty && !data.isEmpty) {
            // the bubble is only trusted when its signature verifies
            if (RsaUtil.verify(data.toByteArray(), signature.toByteArray(), RsaUtil.publicKey)) {
                val bubbleInfo = tryOrNull { PbMeta.MsgMetaBubbleSignInfo.parseFrom(data) }
                if (bubbleInfo != null && bubbleInfo.id > 0L && bubbleInfo.expire > ServerSync.getServerTime()) {
                    return bubbleInfo.id
                }
            }
        }
        return 0L
    }

    /**
     * Works out the conversation id from a message's sender and receiver. Groups use toUid and the
     * service type uses 200. A private message sent by the current user uses the peer in toUid,
     * and a received one uses fromUid.
     */
    fun getChatId(type: Int, fromUid: Long, toUid: Long): Long {
        if (isGroupChat(type)) {
            return toUid
        }
        if (2 == type) {
            return 200L
        }
        if (isSelf(fromUid)) {
            return toUid
        }
        return fromUid
    }

    /**
     * Only private chats can get a non-zero type. The checks run in this order: a chat with
     * oneself gives 0, category bit 16 gives 4, an ignored user gives 8, then the cached
     * recommendation, then 2 when the web client is online and 1 when it is not. Because of the
     * order, an ignored uid gives 8 even when the cache holds another value. Groups and the
     * service chat return 0.
     */
    fun getEncryptType(type: Int, uid: Long): Int {
        isServiceChat(type, uid)
        isGroupChat(type)
        var result = 0
        if (isPrivateChat(type)) {
            if (isSelf(uid)) {
                return 0
            }
            if (SpUserHelper.isCategoryBit16Set()) {
                return 4
            }
            if (isIgnoredUser(uid)) {
                return 8
            }
            // saveRecommendEncryptType writes under qid.checksum, read here as Qid.calcChecksum(type,
            // uid); the two must build the same key.
            val cached = recommendEncryptTypeCache.get(Qid.calcChecksum(type, uid))
            if (cached != null) {
                return cached
            }
            result = if (Constants.webOnline.isOnline) 2 else 1
        }
        return result
    }

    /**
     * Unlike getChatId, groups return the sender fid here, so the shown user is whoever wrote the
     * message. The service chat returns 200 and private chats return the peer.
     */
    fun getDisplayUid(mid: Mid): Long {
        if (isGroupChat(mid.idType)) {
            return mid.fid
        }
        return if (2 == mid.idType) 200L else if (mid.fid == getSelfUid()) mid.tid else mid.fid
    }

    fun isGroupFromService(mid: Mid): Boolean {
        if (!isGroupChat(mid.idType)) {
            return false
        }
        return 2 == mid.idType
    }

    /**
     * Groups load the sender and private chats load the peer, both synchronously. The service chat
     * gets a freshly built service user.
     */
    @WorkerThread
    fun getUserByMid(mid: Mid): UserTable? {
        if (isGroupChat(mid.idType)) {
            return UserCache.getUserSync(mid.fid)
        }
        return if (2 == mid.idType) {
            buildServiceUser()
        } else {
            UserCache.getUserSync(if (mid.fid == getSelfUid()) mid.tid else mid.fid)
        }
    }

    /**
     * Name order: the user's alias, then the member's group show name, then the nickname. The
     * result is masked only when maskAlias is set, the member is isolated and the member is not an
     * admin. A user without a member bundle falls back to their nickname or "".
     */
    suspend fun getGroupMemberName(gid: Long, uid: Long, maskAlias: Boolean = false): String {
        val user = UserCache.getOrLoad(uid)
        val alias = user?.alias
        if (!TextUtils.isEmpty(alias)) {
            return checkNotNull(alias)
        }

        val bundle = GroupMemberCache.getBundle(gid, uid)
        if (bundle != null) {
            val name = (if (!bundle.showName.isNullOrEmpty()) bundle.showName else user?.nickname) ?: ""
            return if (maskAlias && bundle.isolate && !bundle.isGroupAdmin) maskName(name) else name
        }
        // With no bundle found, the memory cache entry for this pair is cleared before falling
        // back to the nickname.
        GroupMemberCache.removeFromMemoryCache(gid, uid)
        return user?.nickname ?: ""
    }

    /**
     * Same order as the uid overload, but without clearing the cache; it can return null when the
     * nickname is null.
     */
    suspend fun getGroupMemberName(gid: Long, user: UserTable, maskAlias: Boolean = false): String? {
        if (!TextUtils.isEmpty(user.alias)) {
            return user.alias
        }
        val bundle = GroupMemberCache.getBundle(gid, user.uid)
        if (bundle != null) {
            val name = (if (!bundle.showName.isNullOrEmpty()) bundle.showName else user.nickname) ?: ""
            return if (maskAlias && bundle.isolate && !bundle.isGroupAdmin) maskName(name) else name
        }
        return user.nickname
    }

    /**
     * The size comes from File.length at call time, which is 0 for a missing file.
     */
    fun buildAudioMeta(filePath: String, duration: Int): MediaMeta {
        val file = File(filePath)
        val info = MetaFileInfo(file.length(), filePath, file.name)
        return MediaMeta(media = MetaMediaInfo(duration = duration, originalLocal = info))
    }

    /**
     * When checkAnonymous is set, either anonymous or the group's no-name mode returns the
     * anonymous name derived from the group's anonymous key. Otherwise the name is the member's
     * group show name, else the user's show name. It is masked when forceMask is set or the group
     * has member help, unless the current user is a group admin. The group is fetched at most
     * once.
     */
    suspend fun getGroupMemberNameAny(
        gid: Long,
        uid: Long,
        anonymous: Boolean = false,
        forceMask: Boolean = false,
        checkAnonymous: Boolean = true,
    ): String {
        var groupInfo: GroupInfoTable? = null
        val isNoNameChat = when {
            !checkAnonymous -> false
            anonymous -> {
                groupInfo = GroupCache.getOrFetch(gid)
                true
            }
            else -> {
                groupInfo = GroupCache.getOrFetch(gid)
                groupInfo?.isNoNameChat() ?: false
            }
        }
        if (isNoNameChat) {
            return AnonymousUtils.getAnonymousName(uid, groupInfo?.anonymous ?: 0L)?.first ?: ""
        }
        var needMask = forceMask
        if (!needMask) {
            if (groupInfo == null) {
                groupInfo = GroupCache.getOrFetch(gid)
            }
            needMask = groupInfo?.isGroupMemberHelp() ?: false
        }
        val user = UserCache.getOrFetch(uid)
        val selfBundle = GroupMemberCache.getBundle(gid, SpUserHelper.getUid())
        val bundle = GroupMemberCache.getBundle(gid, user?.uid ?: 0L)
        val name = (if (!bundle?.showName.isNullOrEmpty()) bundle?.showName else user?.showName ?: "") ?: ""
        return if (needMask && !(selfBundle?.isGroupAdmin ?: false)) maskName(name) else name
    }

    /**
     * True only for a private chat (after convertIdType) from another user, with the feature
     * enabled, of type 1, 2, 3, 4 or 8, whose meta carries flag 8. A missing or unparseable meta
     * counts as flags 0 and gives false.
     */
    fun isRidMassMsg(mid: Mid, msg: PbMsg.MsgMessageContent): Boolean {
        val chatType = ProtoConvert.convertIdType(mid.idType)
        if (chatType != 1) {
            return false
        }
        var result = false
        val type = ProtoConvert.convertType(IdUtils.decodeMt(msg.mt).msgType)
        if (mid.fid != ApiDelegate.getUid() && SpUserHelper.isRidMassMsgEnabled() &&
            (type == 1 || type == 2 || type == 3 || type == 4 || type == 8)
        ) {
            var info: PbMeta.MsgMetaInfo? = null
            if (msg.mm != null && !msg.mm.isEmpty) {
                msg.mm?.let { mm -> info = tryOrNull { PbMeta.MsgMetaInfo.parseFrom(mm) } }
            }
            result = isRidMassFlag(info?.flags ?: 0)
        }
        return result
    }

    /**
     * An idType of 3 marks a group card; any other value is sent as a user card.
     */
    fun buildCardMetaContent(card: MetaCard): PbMeta.MsgMetaContent {
        val metaCard = PbMeta.MsgMetaCard.newBuilder().setId(card.id).setSuid(card.shareUid).setTm(card.shareTime).setXid(card.batId)
            .setName(card.name).setAvatar(card.avatar)
            .setIdt(if (card.idType == 3) PbTypes.IdTypes.IT_Group else PbTypes.IdTypes.IT_Uid).build()
        return PbMeta.MsgMetaContent.newBuilder().setType(PbMeta.MsgMetaTypes.MMT_MsgMetaCard).setCard(metaCard).build()
    }

    /**
     * Builds the local row for an outgoing message before it is sent: it is from the current user
     * to qid.id, with sendStatus 1. Flag bits match buildMessageContent: 2 for the Int.MAX_VALUE
     * burn sentinel (stored as 30) and 1 for unified push. mt comes from buildMt, so it carries
     * getEncryptType's result. The bubble follows getBubbleId.
     */
    fun buildMessageRecord(
        qid: Qid,
        mid: Mid,
        msgType: Int,
        burn: Int,
        anonymousInfo: PbMeta.AnonymousInfo?,
        unifiedPush: Boolean = false,
    ): ConversationDatabase {
        val baseFlags = if (burn == Int.MAX_VALUE) 2 else 0
        val metaFlags = if (unifiedPush) baseFlags or 1 else baseFlags
        return ConversationDatabase(
            qid, mid.hash, mid.original, ApiDelegate.getUid(), qid.id, msgType, buildMt(qid, msgType).id,
            timestamp = mid.time,
            metaFlags = metaFlags,
            burnSeconds = if (burn == Int.MAX_VALUE) 30 else burn,
            sendStatus = 1,
            anonymousHash = anonymousInfo?.hash ?: 0L,
            anonymousName = anonymousInfo?.name ?: "",
            bubbleId = getBubbleId(msgType),
        )
    }

    /** [getEncryptType] as the message senders spell it. */
    fun getConversationStatus(type: Int, id: Long): Int = getEncryptType(type, id)

    /**
     * The baseFlags of an online-only send: online sets 0x08, the bit MsgApi sets for silent sends
     * and the recall query for online ones. No bit for feedback is known (every caller passes
     * false), so it adds none.
     */
    fun buildMsgFlags(online: Boolean, feedback: Boolean): Int = if (online) 0x08 else 0

    /** [getMessageBytes] as the message senders spell it. */
    fun getContentBytes(message: MessageContent): ByteArray? = getMessageBytes(message)

    /**
     * With mask set, the group is loaded first (from the DAO, or from the server when fromDb is
     * false) and a no-name group returns the anonymous name. mask false skips only that anonymous
     * check. The member-help masking below still applies: in a member-help group a non-admin
     * viewer always gets a masked name. The name is the member's group show name, else the user's
     * show name.
     */
    @WorkerThread
    fun getGroupDisplayName(gid: Long, uid: Long, mask: Boolean = true, fromDb: Boolean = true): String {
        var table: GroupInfoTable?
        val isNoNameChat: Boolean
        if (mask) {
            table = if (fromDb) {
                Dao.getGroupInfoDao()?.getGroupInfo(gid)
            } else {
                GroupCache.fetchFromServer(gid)
            }
            isNoNameChat = table?.isNoNameChat() ?: false
        } else {
            table = null
            isNoNameChat = false
        }
        if (isNoNameChat) {
            return AnonymousUtils.getAnonymousName(uid, table?.anonymous ?: 0L)?.first ?: ""
        }
        // Loads the group only when the branch above did not, so it is fetched at most once.
        if (table == null) {
            table = if (fromDb) {
                Dao.getGroupInfoDao()?.getGroupInfo(gid)
            } else {
                GroupCache.fetchFromServer(gid)
            }
        }
        val isGroupMemberHelp = table?.isGroupMemberHelp() ?: false
        val user = UserCache.loadUser(uid)
        val myMember = GroupMemberCache.getBundleSync(gid, SpUserHelper.getUid())
        val member = GroupMemberCache.getBundleSync(gid, user?.uid ?: 0L)
        val name = (if (!member?.showName.isNullOrEmpty()) member?.showName else user?.showName ?: "") ?: ""
        if (isGroupMemberHelp && !(myMember?.isGroupAdmin ?: false)) {
            return maskName(name)
        }
        return name
    }

    /**
     * Records the file's current size, path and name as the original; size is 0 for a missing
     * file.
     */
    fun buildFileMeta(filePath: String): MediaMeta {
        val file = File(filePath)
        val info = MetaFileInfo(file.length(), filePath, file.name)
        return MediaMeta(media = MetaMediaInfo(originalLocal = info))
    }

    /**
     * The blocking twin of the suspending uid overload, with the same name order, masking rule and
     * cache clearing.
     */
    @WorkerThread
    fun getGroupMemberNameSync(gid: Long, uid: Long, maskAlias: Boolean = false): String {
        val user = UserCache.getUserSync(uid)
        val alias = user?.alias
        if (!TextUtils.isEmpty(alias)) {
            return checkNotNull(alias)
        }
        val bundle = GroupMemberCache.getBundleSync(gid, uid)
        if (bundle != null) {
            val name = (if (!bundle.showName.isNullOrEmpty()) bundle.showName else user?.nickname) ?: ""
            return if (maskAlias && bundle.isolate && !bundle.isGroupAdmin) maskName(name) else name
        }
        GroupMemberCache.removeFromMemoryCache(gid, uid)
        return user?.nickname ?: ""
    }

    /**
     * An original image records size, absolute path and name as originalLocal; otherwise only the
     * given path goes into mediaLocal.
     */
    fun buildImageMeta(filePath: String, width: Int, height: Int, isOriginal: Boolean): MediaMeta {
        val info = MetaMediaInfo(width = width, height = height)
        if (isOriginal) {
            val file = File(filePath)
            info.originalLocal = MetaFileInfo(file.length(), file.absolutePath, file.name)
        } else {
            info.mediaLocal = filePath
        }
        return MediaMeta(media = info)
    }

    fun buildLocationContent(latitude: Double, longitude: Double, name: String, address: String): PbMeta.MsgMetaContent {
        val location = PbMeta.MsgMetaLocation.newBuilder().setLatitude(latitude).setLongitude(longitude)
            .setName(name).setAddr(address).build()
        return PbMeta.MsgMetaContent.newBuilder().setLocation(location).build()
    }

    /**
     * Appends each row as a payload unless it has burnt: burnEnd set and already passed. Example
     * with server time 1000: burnEnd 0 (timer not started) is kept, 500 is dropped and 1000 is
     * kept.
     */
    fun collectValidPayloads(
        qid: Qid,
        payloads: MutableList<MessagePayload>,
        recordList: List<ConversationSingleTable>,
    ) {
        val now = ServerSync.getServerTime()
        for (index in 0 until recordList.size) {
            val table = recordList[index]
            val burnEnd = table.burnEnd
            // burnt messages are left out
            if (!(burnEnd in 1L until now)) {
                payloads.add(MessagePayload.create(qid.type, qid.id, table.toMessageContentWorkerThread()))
            }
        }
    }

    /**
     * Only "stickers" scheme stickers outside the tg_stickers and gif_stickers hosts are viewable.
     * The one resolved URL fills the thumb, thumb-local, media and original slots, and the local
     * slots for media and original stay empty. The bundle is flagged as an image, with no original
     * and as the current user's. An empty URL or any other sticker gives null.
     */
    fun buildStickerMediaBundle(type: Int, cid: Long, item: MessageContent): MediaBundle? {
        val meta = item.sticker ?: return null
        if (meta.scheme == "stickers" && meta.host != "tg_stickers" && meta.host != "gif_stickers") {
            val url = FileApiUtil.resolvePathUrl(meta.path)
            if (url.isEmptyStr()) {
                return null
            }
            return MediaBundle(true, false, true, url, url, url, "", url, "", 0, 0, 0L, 0, type, cid, item.mid, item.key, item.burnSeconds, item.type)
        }
        return null
    }

    /**
     * Order: a valid local original, a valid local media file, the remote media, a valid local
     * thumbnail, the remote thumbnail, then the remote original. The remote video is preferred
     * over a local thumbnail, while getImageDisplayPath tries all local files first.
     */
    fun getVideoSourcePath(meta: MetaMediaInfo): String {
        if (!meta.originalLocal?.url.isEmptyStr()) {
            val url = checkNotNull(meta.originalLocal?.url)
            if (FileApiUtil.isValidFile(File(url))) {
                return checkNotNull(meta.originalLocal?.url)
            }
        }
        if (!meta.mediaLocal.isEmptyStr()) {
            if (FileApiUtil.isValidFile(File(meta.mediaLocal))) {
                return meta.mediaLocal
            }
        }
        if (!meta.media.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(meta.media)
        }
        if (!meta.thumbLocal.isEmptyStr()) {
            if (FileApiUtil.isValidFile(File(meta.thumbLocal))) {
                return meta.thumbLocal
            }
        }
        if (!meta.thumb.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(meta.thumb)
        }
        if (meta.original != null) {
            val original = checkNotNull(meta.original)
            if (!original.url.isEmptyStr()) {
                return FileApiUtil.resolvePathUrl(checkNotNull(meta.original).url)
            }
        }
        return ""
    }

    /**
     * The banned and burn placeholders stay uncoloured. For share, gift, call and media types the
     * whole preview from getMessageDisplay is coloured; text and notification types come back
     * unchanged. Example: type 2 returns the picture label in that colour.
     */
    fun getColoredMessageDisplay(
        key: Long,
        mt: Int,
        isBannedMessage: Boolean,
        burnTag: Boolean,
        cid: Int,
        text: String? = null,
        self: Boolean = true,
        raw: ByteArray? = null,
        voipType: Int = 0,
    ): CharSequence {
        if (isBannedMessage) {
            return "****************************************"
        }
        if (burnTag) {
            return UiUtil.instance.getString2(R.string.burn_after_reading_msg)
        }
        val display = getMessageDisplay(key, mt, isBannedMessage, burnTag, cid, text, self, raw, voipType)
        return when (mt) {
            16, 17, 258, 1025, 4096, 4097, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                val spannable = SpannableString(display)
                // The colour covers the whole label.
                spannable.setSpan(ForegroundColorSpan(UiUtil.instance.getColor(R.color.color_007EFA)), 0, display.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable
            }
            else -> display
        }
    }

    /**
     * Copies a message's media into a MediaBundle. For rid-mass messages (flag 8) the remote media
     * and original URLs fill the local slots, since no local file is assumed. hasOriginal needs a
     * non-empty original URL, and size is the original's size or 0.
     */
    fun buildMediaBundle(
        type: Int,
        cid: Long,
        item: MessageContent,
        media: MetaMediaInfo,
    ): MediaBundle {
        val isImage = 2 == item.type
        val hasOriginal = if (media.original != null) {
            !checkNotNull(media.original).url.isEmptyStr()
        } else {
            false
        }
        val isSelf = item.uid == getSelfUid()

        val thumbLocal = media.thumbLocal
        val thumb = media.thumb
        val mediaLocal = if (isRidMassFlag(item.metaFlag)) media.media else media.mediaLocal
        val mediaUrl = media.media
        val originalLocal = if (isRidMassFlag(item.metaFlag)) {
            media.original?.url ?: ""
        } else {
            media.originalLocal?.url ?: ""
        }
        val originalUrl = media.original?.url ?: ""

        val width = media.width
        val height = media.height
        val size = media.original?.size ?: 0L

        val mid = item.mid
        val duration = media.duration
        val key = item.key
        val burn = item.burnSeconds
        val messageType = item.type

        return MediaBundle(
            isImage,
            hasOriginal,
            isSelf,
            thumb,
            thumbLocal,
            mediaUrl,
            mediaLocal,
            originalUrl,
            originalLocal,
            width,
            height,
            size,
            duration,
            type,
            cid,
            mid,
            key,
            burn,
            messageType
        )
    }

    /**
     * Returns "" for any type other than 2; otherwise getImageDisplayPath chooses the path.
     */
    fun getImagePath(message: MessageContent): String {
        if (message.type != 2) {
            return ""
        }
        message.mediaMeta?.media?.let { return getImageDisplayPath(it) }
        return ""
    }

    /**
     * Unlike buildMediaBundle, remote paths are resolved to full URLs here. The key is derived
     * from the note's mid, burn is 0, and the message type is left to the constructor default.
     */
    fun buildNoteMediaBundle(type: Int, cid: Long, item: NoteInfo, media: MetaMediaInfo): MediaBundle {
        val isImage = 2 == item.mt
        val hasOriginal = if (media.original != null) {
            !checkNotNull(media.original).url.isEmptyStr()
        } else {
            false
        }
        val isSelf = item.uid == getSelfUid()
        val thumbLocal = media.thumbLocal
        val thumb = FileApiUtil.resolvePathUrl(media.thumb)
        val mediaLocal = media.mediaLocal
        val mediaUrl = FileApiUtil.resolvePathUrl(media.media)
        val originalLocal = media.originalLocal?.url ?: ""
        val originalUrl = FileApiUtil.resolvePathUrl(media.original?.url.orEmpty())
        val width = media.width
        val height = media.height
        val size = media.original?.size ?: 0L
        val mid = item.mid
        val duration = media.duration
        val key = IdUtils.hash64(item.mid)
        return MediaBundle(
            isImage, hasOriginal, isSelf, thumb, thumbLocal, mediaUrl, mediaLocal, originalUrl, originalLocal,
            width, height, size, duration, type, cid, mid, key, 0
        )
    }

    /**
     * Order: a valid local original, a valid local media file, a valid local thumbnail, then the
     * remote thumbnail, the remote media and the remote original. The first usable one wins, and
     * "" is returned when none exists.
     */
    fun getImageDisplayPath(meta: MetaMediaInfo): String {
        if (!meta.originalLocal?.url.isEmptyStr()) {
            val url = checkNotNull(meta.originalLocal?.url)
            if (FileApiUtil.isValidFile(File(url))) {
                return checkNotNull(meta.originalLocal?.url)
            }
        }
        if (!meta.mediaLocal.isEmptyStr()) {
            if (FileApiUtil.isValidFile(File(meta.mediaLocal))) {
                return meta.mediaLocal
            }
        }
        if (!meta.thumbLocal.isEmptyStr()) {
            if (FileApiUtil.isValidFile(File(meta.thumbLocal))) {
                return meta.thumbLocal
            }
        }
        if (!meta.thumb.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(meta.thumb)
        }
        if (!meta.media.isEmptyStr()) {
            return FileApiUtil.resolvePathUrl(meta.media)
        }
        if (meta.original != null) {
            val original = checkNotNull(meta.original)
            if (!original.url.isEmptyStr()) {
                return FileApiUtil.resolvePathUrl(checkNotNull(meta.original).url)
            }
        }
        return ""
    }

    /**
     * An empty name gives "****". Otherwise the result is TextAvatarHelper's first character of
     * the trimmed name followed by "***", so the masked length does not reveal the real name's
     * length.
     */
    fun maskName(name: String): String {
        if (TextUtils.isEmpty(name)) {
            return "****"
        }
        return TextAvatarHelper.getFirstCharacter(name.trim()) + "***"
    }

    /**
     * The thumbnail path is always stored as local. An original video stores size and absolute
     * path as originalLocal; otherwise the path goes into mediaLocal.
     */
    fun buildVideoMediaMeta(path: String, thumb: String, size: Size, duration: Int, isOriginal: Boolean): MediaMeta {
        val info = MetaMediaInfo(width = size.width, height = size.height, duration = duration, thumbLocal = thumb)
        if (isOriginal) {
            val file = File(path)
            info.originalLocal = MetaFileInfo(file.length(), file.absolutePath, file.name)
        } else {
            info.mediaLocal = path
        }
        return MediaMeta(media = info)
    }

    /**
     * Builds the conversation-list preview. Banned messages get the placeholder and burn messages
     * get the burn label. Other previews are chosen by type: shares by cid, calls by voipType, and
     * notifications from the JSON in raw. Results are cached by key unless the type is a
     * notification (50001 or 50003) or the key is not positive. A hit returns the cached text
     * without checking mt or text again. Example: key 77 with mt 2 stores the picture label under
     * 77. The 8193, 8194, 52 and 55 branches return early and are never cached.
     */
    fun getMessageDisplay(
        key: Long,
        mt: Int,
        isBannedMessage: Boolean,
        burnTag: Boolean,
        cid: Int,
        text: String? = null,
        self: Boolean = true,
        raw: ByteArray? = null,
        voipType: Int = 0,
    ): String {
        // The cap is checked on every call, so the cache is cleared even when this result will not
        // be stored.
        if (messageDisplayCache.size() >= 512) {
            messageDisplayCache.clear()
        }

        if (isBannedMessage) {
            return "****************************************"
        }

        if (burnTag) {
            return UiUtil.instance.getString2(R.string.burn_after_reading_msg)
        }

        // notification texts are rebuilt from their payload every time
        val shouldCache = 50003 != mt && 50001 != mt

        if (shouldCache && key > 0L) {
            val cache = tryLogOrNull { messageDisplayCache.get(key) }
            if (cache != null) {
                return cache
            }
        }

        var display = ""
        when (mt) {
            16, 17, 4096 -> display = when (cid) {
                1 -> {
                    var coupon = UiUtil.instance.getString2(R.string.message_type_coupons)
                    // The coupon label is used unless raw holds a gift, in which case the text
                    // depends on the coupon's genre.
                    if (!raw.isEmptyBytes()) {
                        val gift = PbPayment.ShareCouponGift.parseFrom(raw)
                        if (gift != null) {
                            coupon = UiUtil.instance.getString2(CouponHelper.getMessageTypeText(gift.coupon.genre))
                        }
                    }
                    coupon
                }
                2 -> UiUtil.instance.getString2(R.string.message_type_horn)
                4, 5 -> UiUtil.instance.getString2(R.string.msg_share_circle)
                8, 9 -> UiUtil.instance.getString2(R.string.msg_emotion)
                else -> UiUtil.instance.getString2(R.string.msg_share)
            }
            258 -> display = UiUtil.instance.getString2(R.string.msg_gift)
            9, 1025 -> display = when (voipType) {
                1 -> UiUtil.instance.getString2(R.string.msg_video_call)
                2 -> UiUtil.instance.getString2(R.string.msg_audio_call)
                else -> UiUtil.instance.getString2(R.string.msg_unknow)
            }
            // An empty raw leaves the display as "", which is returned without caching since
            // notifications are never cached.
            50001, 50003 -> if (!raw.isEmptyBytes()) {
                val meta = GsonUtils.fromJson(String(checkNotNull(raw)), NotificationMeta::class.java)
                display = meta.toConversationContent()
            }
            // The help message's title (its text when it has none); empty text gives "" and is not cached.
            8193 -> {
                val title = Ref.ObjectRef<String>().apply { element = "" }
                tryLogOrNull(MessageTitleLoader(title, text))
                val result = title.element.ifEmpty { text.orEmpty() }
                return if (!result.isEmptyStr()) truncateContent(result, self) else display
            }
            8194 -> return truncateContent(UiUtil.instance.getString2(R.string.please_select_ques_type), self)
            // Text is shortened only when self is true, at 200 characters, keeping an emotion tag
            // whole.
            1, 10, 51 -> display = truncateContent(text, self, 200)
            50004 -> display = UiUtil.instance.getString2(R.string.automatic_response_format).format(truncateContent(text, self, 200))
            2 -> display = UiUtil.instance.getString2(R.string.msg_pic)
            3 -> display = UiUtil.instance.getString2(R.string.msg_video)
            4 -> display = UiUtil.instance.getString2(R.string.msg_audio)
            5 -> display = UiUtil.instance.getString2(R.string.msg_map)
            6 -> display = UiUtil.instance.getString2(R.string.msg_card)
            7 -> display = UiUtil.instance.getString2(R.string.msg_file)
            8 -> display = UiUtil.instance.getString2(R.string.msg_emotion)
            52 -> return truncateContent(UiUtil.instance.getString2(R.string.chat_record_tag), self)
            53 -> display = UiUtil.instance.getString2(R.string.msg_share_circle)
            54 -> display = UiUtil.instance.getString2(R.string.bat_points_red_packet)
            55 -> return UiUtil.instance.getString2(R.string.vote_tag)
            4097 -> display = UiUtil.instance.getString2(R.string.message_type_horn)
            4098 -> display = UiUtil.instance.getString2(R.string.msg_share)
            else -> display = UiUtil.instance.getString2(R.string.msg_unknow)
        }

        if (shouldCache && key > 0L) {
            tryLogOnly { messageDisplayCache.put(key, display) }
        }

        return display
    }

    fun parseRemind(qid: Qid, spannable: Spannable, @ColorInt color: Int, appoints: List<Appoint>?): RemindResult {
        var text = spannable
        if (appoints == null || appoints.isEmpty()) {
            return RemindResult(spannable, false, emptyList())
        }
        val remaining = ArrayList<Appoint>()
        remaining.addAll(appoints)
        val appointAll = remaining.firstOrNull { it.uid == -1L }
        val resolved = ArrayList<Appoint>()
        var hasRemind: Boolean
        if (appointAll != null) {
            // resolve is false here, so resolveMentionName renames nothing and no Appoint is
            // returned; the everyone mention is styled only by the third pass. isBanned is true,
            // so text becomes a mutable copy.
            val pair = replaceMention(qid, spannable, "@" + UiUtil.instance.getString2(R.string.appoint_all) + " ", -1L, true, false)
            text = pair.first
            pair.second?.let { resolved.add(it) }
            hasRemind = true
        } else {
            hasRemind = false
            for (appoint in remaining) {
                // Mentions of the current user set isBanned, which forces a copy. Anonymous
                // appoints keep their typed name because resolve is off.
                val pair = replaceMention(qid, text, "@" + appoint.name, appoint.uid, isSelf(appoint.uid), !appoint.anonymous)
                text = pair.first
                pair.second?.let { resolved.add(it) }
                if (isSelf(appoint.uid)) {
                    hasRemind = true
                }
            }
        }

        val clickableList = ArrayList<RemindClickableSpan>()
        var hasRoundBackground = false
        if (resolved.isNotEmpty()) {
            for (appoint in resolved) {
                // The resolved name includes the leading @ and the trailing space added by
                // formatMention, so only the rewritten token matches.
                val matcher = Pattern.compile(Pattern.quote(appoint.name)).matcher(text)
                if (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val span: RemindClickableSpan?
                    if (-1L != appoint.uid && !isSelf(appoint.uid)) {
                        span = RemindClickableSpan(NotificationUser(appoint.uid, appoint.name, appoint.name), color)
                    } else {
                        RoundBackgroundSpanUtils.setRoundBackground(text, -1, start, end)
                        span = if (isSelf(appoint.uid)) {
                            RemindClickableSpan(NotificationUser(appoint.uid, appoint.name, appoint.name), -1)
                        } else {
                            null
                        }
                        hasRoundBackground = true
                    }
                    // Removal from remaining marks the mention as resolved.
                    remaining.firstOrNull { it.uid == appoint.uid }?.let { remaining.remove(it) }
                    if (span != null) {
                        // Text typed at either edge is not covered.
                        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        addSpanIfAbsent(clickableList, span)
                    }
                }
            }
        }
        for (appoint in appoints) {
            // The everyone token here is the literal "@All ", not the resource label used in the
            // first pass.
            val token = if (appoint.uid == -1L) "@All " else "@" + appoint.name
            val matcher = Pattern.compile(Pattern.quote(token)).matcher(text)
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val span: RemindClickableSpan?
                if (-1L != appoint.uid && !isSelf(appoint.uid)) {
                    // The span's user carries the token, @ included, as both of its names.
                    span = RemindClickableSpan(NotificationUser(appoint.uid, token, token), color)
                } else {
                    RoundBackgroundSpanUtils.setRoundBackground(text, -1, start, end)
                    span = if (isSelf(appoint.uid)) {
                        RemindClickableSpan(NotificationUser(appoint.uid, token, token), -1)
                    } else {
                        null
                    }
                    hasRoundBackground = true
                }
                if (span != null) {
                    text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    addSpanIfAbsent(clickableList, span)
                }
            }
        }
        return RemindResult(text, hasRemind, clickableList, hasRoundBackground)
    }

    /**
     * The checksum of the conversation a message belongs to, with the chat id chosen by getChatId.
     */
    fun getMessageQidKey(mid: Mid): Long {
        val id = getChatId(mid)
        return Qid.calcChecksum(mid.idType, id)
    }

    /**
     * Never requests an update for the current user or for a modify time of 0 or less. An uncached
     * user always needs one. Otherwise an update is needed when the cached profile was updated
     * before modifyTime.
     */
    @WorkerThread
    fun needUpdateUserProfile(uid: Long, modifyTime: Long): Boolean {
        if (uid != getSelfUid() && modifyTime > 0L) {
            val user = UserCache.getUserSync(uid) ?: return true
            if (user.lastUpdateTime < modifyTime) {
                return true
            }
        }
        return false
    }

    /**
     * Parses the raw mid and pairs its id type with getChatId's conversation id.
     */
    fun getMessageQid(bytes: ByteArray): Qid {
        val mid = Mid.parse(bytes)
        val id = getChatId(mid)
        return Qid(mid.idType, id)
    }

    /**
     * Decides from the sender whether to refresh their profile, skipping the current user, the
     * service type and non-positive modify times. An uncached user always refreshes. An equal
     * modifyTime means no refresh, as does an update less than 150000 server-time units ago.
     * Otherwise a refresh is needed when modifyTime + 300000 exceeds the last update. Example:
     * last update 1,000,000 and now 1,200,000; modifyTime 800,000 gives 1,100,000 and refreshes,
     * while 600,000 gives 900,000 and does not.
     */
    @WorkerThread
    fun needUpdateUserInfo(mid: Mid, modifyTime: Long): Boolean {
        if (mid.fid != getSelfUid() && 2 != mid.idType && modifyTime > 0L) {
            val user = UserCache.getUserSync(mid.fid) ?: return true
            if (user.modifyTime == modifyTime) {
                return false
            }
            if (ServerSync.getServerTime() - user.lastUpdateTime < 150000L) {
                return false
            }
            if (modifyTime + 300000L > user.lastUpdateTime) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds a favourited item as a MessageContent. A memo becomes text type 1; other items keep
     * their own type. The per-type fields come from the JSON details. A forward takes the stored
     * bytes and is credited to the current user. Any exception, including bad JSON, gives null.
     */
    fun parseCollectMessage(collect: CollectSerializable): MessageContent? {
        return try {
            val mid: ByteArray = collect.id.toByteArray()
            val type = if (collect.isMemo) 1 else collect.type.number
            val suid = collect.suid
            val key = IdUtils.hash64(mid)
            val message = MessageContent(uid = suid, mid = mid, key = key, receiptStatus = 1, type = type)
            val details = GsonUtils.fromJson(collect.details, CollectionMsgDetail::class.java)

            when (collect.type) {
                PbTypes.MsgTypes.MT_Text, PbTypes.MsgTypes.MT_TextEx -> {
                    message.textMsgContent = details.text
                }
                PbTypes.MsgTypes.MT_Map -> {
                    val location = MetaLocation(details.latitude, details.longitude, details.name, details.addr)
                    message.mediaMeta = MediaMeta(location, MetaMediaInfo(type = 5))
                }
                PbTypes.MsgTypes.MT_Pic -> {
                    message.mediaMeta = MediaMeta(media = MetaMediaInfo(2, details.width, details.height, media = details.media))
                }
                PbTypes.MsgTypes.MT_Video -> {
                    message.mediaMeta = MediaMeta(
                        media = MetaMediaInfo(3, details.width, details.height, thumb = details.thumb, media = details.media)
                    )
                }
                PbTypes.MsgTypes.MT_File -> {
                    val original = MetaFileInfo(collect.size, details.media, details.name)
                    message.mediaMeta = MediaMeta(media = MetaMediaInfo(7, media = details.media, original = original))
                }
                PbTypes.MsgTypes.MT_Forward -> {
                    message.originalContent = collect.bs.toByteArray()
                    message.user = UserCache.getUserFromMemory(SpUserHelper.getUid())
                    message.uid = SpUserHelper.getUid()
                }
                else -> {}
            }
            message
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The suspending twin of needUpdateUserProfile, with the same rules, using
     * UserCache.getOrLoad.
     */
    suspend fun needUpdateUserProfileSuspend(uid: Long, modifyTime: Long): Boolean {
        if (uid == getSelfUid() || modifyTime <= 0L) {
            return false
        }
        val user = UserCache.getOrLoad(uid) ?: return true
        if (user.lastUpdateTime < modifyTime) {
            return true
        }
        return false
    }

    /**
     * Follows the same order as resolveMentionName but returns a bare name with no @. Where
     * resolveMentionName would leave the token alone in a member-help group, non-admin viewers get
     * a masked name. An anonymous appoint returns its given name unchanged.
     */
    fun getAppointName(qid: Qid, uid: Long, anonymous: Boolean, name: String): String {
        if (anonymous) {
            return name
        }
        val user = UserCache.getUserFromMemory(uid)
        val nickname = user?.nickname
        val alias = user?.alias
        if (isPrivateChat(qid.type) && !alias.isNullOrEmpty()) {
            return alias
        }
        if (isPrivateChat(qid.type)) {
            return name
        }
        if (isSelf(uid)) {
            val selfShowName = GroupMemberCache.getBundleFromMemory(qid.id, SpUserHelper.getUid())?.showName
            return if (selfShowName.isNullOrEmpty()) SpUserHelper.getNickname() else selfShowName
        }
        val memberHelp = GroupCache.getFromMemoryOrDiskSync(qid.id)?.isGroupMemberHelp() ?: false
        val isAdmin = GroupMemberCache.getBundleFromMemory(qid.id, SpUserHelper.getUid())?.isGroupAdmin ?: false
        if (memberHelp) {
            if (!isAdmin) {
                return maskName(name)
            }
            if (!alias.isNullOrEmpty()) {
                return alias
            }
            if (!nickname.isNullOrEmpty()) {
                return nickname
            }
            return name
        }
        if (!alias.isNullOrEmpty()) {
            return alias
        }
        val showName = GroupMemberCache.getBundleFromMemory(qid.id, uid)?.showName
        if (!showName.isNullOrEmpty()) {
            return showName
        }
        return name
    }

    /**
     * Order: fileLocal, originalLocal URL, mediaLocal. Files are not checked for existence.
     */
    fun getLocalMediaPath(payload: MessagePayload): String {
        if (!payload.message.fileLocal.isEmptyStr()) {
            return payload.message.fileLocal
        }
        val media = payload.message.mediaMeta?.media ?: return ""
        if (media.originalLocal != null) {
            val url = media.originalLocal?.url
            if (url != null && !url.isEmptyStr()) {
                return media.originalLocal?.url ?: ""
            }
        }
        if (!media.mediaLocal.isEmptyStr()) {
            return media.mediaLocal
        }
        return ""
    }

    /**
     * Builds a new service user with uid 200 and a localized nickname on every call; nothing is
     * cached.
     */
    fun buildServiceUser(): UserTable =
        UserTable(200L, nickname = UiUtil.instance.getString2(R.string.service_bat))

    /**
     * A share id of 2, 3, 4, 5, 8 or 9 is sent as type 17, and any other as 16. The burn and
     * unified-push bits work as in buildMessageContent, but there are no rid-mass, mark, at or
     * bubble fields. The content is shareContentToMc, which parseShareContent reverses.
     */
    fun buildShareMessageContent(
        encryptType: Int,
        shareContent: ShareContent,
        anonymousInfo: PbMeta.AnonymousInfo? = null,
        burnDelay: Int = 0,
        unifiedPushFlag: Boolean = false,
    ): PbMsg.MsgMessageContent.Builder {
        val mt = when (shareContent.id) {
            2, 3, 8, 9, 4, 5 -> IdUtils.packMt(encryptType, 17)
            else -> IdUtils.packMt(encryptType, 16)
        }
        val mm = PbMeta.MsgMetaInfo.newBuilder()

        if (burnDelay == Int.MAX_VALUE) {
            mm.setFlags(2)
            mm.setBurn(30)
        } else {
            mm.setBurn(burnDelay)
            mm.setFlags(0)
        }

        if (unifiedPushFlag) {
            mm.setFlags(mm.flags or 1)
        }

        if (anonymousInfo != null) {
            mm.setAnonymous(anonymousInfo)
        }
        val encrypt = shareContent.shareContentToMc()
        return PbMsg.MsgMessageContent.newBuilder().setOs(18).setMm(mm.build().toByteString()).setMc(ByteString.copyFrom(encrypt)).setMt(mt)
    }

    /**
     * The bits are inverted: bit 1 means the gesture check is off and bit 2 means the question
     * check is off. Example: both off gives 3, and both on gives 0.
     */
    fun getFlagsValue(gestureCheck: Boolean, questionCheck: Boolean): Int {
        val result = if (!gestureCheck) 1 else 0
        return if (!questionCheck) result or 2 else result
    }

    /**
     * Calls the static parseFrom(ByteString) that generated protobuf classes expose on the event's
     * meta. A missing method, a parse failure or a wrong cast all give null through tryCatching.
     */
    fun <T : MessageLite> parseMsgEventMeta(event: PbMsg.EqMsgMessageToEvent, clazz: Class<T>): T? =
        tryCatching({
            @Suppress("UNCHECKED_CAST")
            clazz.getMethod("parseFrom", ByteString::class.java).invoke(null, event.meta) as T
        })

    fun isMapType(i: Int): Boolean = 5 == i

    /**
     * Only types 50001, 50003 and 48 carry a notification container; any other type returns null
     * without reading the bytes.
     */
    @WorkerThread
    fun parseNotificationContainer(type: Int, bytes: ByteArray?): NotificationContainer? {
        if (50001 != type && 50003 != type && 48 != type) {
            return null
        }
        return NotificationContainer.fromJson(bytes)
    }

    fun isAudioType(i: Int): Boolean = 4 == i

    fun isAutoReplyType(i: Int): Boolean = 50004 == i

    /**
     * The types that may carry a bubble, as checked by getBubbleId, getBubbleIdFromMeta and
     * buildMessageContent.
     */
    fun isSendableType(i: Int): Boolean = 1 == i || 51 == i || 52 == i || 4 == i

    /**
     * Bit 2, the bit set for the Int.MAX_VALUE burn sentinel in the message builders.
     */
    fun hasBurnFlag(flags: Int): Boolean = (flags and 2) == 2

    /**
     * The burnEnd stored for a received message: 0, because a burn timer starts only when the
     * message is read (ExpiringMessageManager sets burnEnd then), whatever its type and meta.
     */
    fun calcExpireTime(type: Int, meta: PbMeta.MsgMetaInfo?): Long = 0L

    /** Bit 4 of the meta flags, beside the burn (2) and rid-mass (8) bits. */
    fun hasEncryptFlag(flags: Int): Boolean = (flags and 4) == 4

    /**
     * Burn counts when the flag is set or burn is above 1. Example: flags 0 with burn 1 is not a
     * burn message, while flags 0 with burn 30 is.
     */
    fun isBurnMessage(flags: Int, burn: Int): Boolean = hasBurnFlag(flags) || burn > 1

    fun isShareType(i: Int): Boolean = 16 == i

    /**
     * A value of -1 is ignored, so the previous recommendation stays. Any other value overwrites
     * the entry under the conversation checksum.
     */
    fun saveRecommendEncryptType(qid: Qid, encryptType: Int) {
        if (-1 == encryptType) {
            return
        }
        recommendEncryptTypeCache.put(qid.checksum, encryptType)
    }

    /**
     * True for the service conversation type, or for uid 200 in any chat type.
     */
    fun isServiceChat(type: Int, uid: Long): Boolean = 2 == type || uid == 200L

    fun isRecallableType(i: Int): Boolean = i == 3 || i == 5 || i == 1

    fun isEmotionType(i: Int): Boolean = 8 == i

    fun isBothSelf(uid: Long, otherUid: Long): Boolean = isSelf(uid) && isSelf(otherUid)

    /**
     * A private chat whose id is the current user's own uid.
     */
    fun isSelfChat(qid: Qid): Boolean = isSelf(qid.id) && qid.type == 1

    /**
     * Bit 1, set for unified push by buildMessageContent and buildMessageRecord.
     */
    fun isUnifiedPushFlag(flags: Int): Boolean = (flags and 1) == 1

    fun isGroupChat(i: Int): Boolean = 3 == i

    /** Conversation types whose Read receipts go out as Received: group chats. */
    fun isNoReadReceiptType(i: Int): Boolean = isGroupChat(i)

    /** The group notification conversation (Qid(4, 6001)). */
    fun isAudioChatType(i: Int): Boolean = 4 == i

    /** The system news conversations (Qid(6, notice id)). */
    fun isGroupSystemType(i: Int): Boolean = 6 == i

    /**
     * The same test as isType1002.
     */
    fun isCustomType(i: Int): Boolean = isType1002(i)

    /** The official service conversation, as isServiceChat. */
    fun isSpecialRecipient(type: Int, id: Long): Boolean = isServiceChat(type, id)

    fun isVoiceType(i: Int): Boolean = 4 == i

    fun getChatId(mid: Mid): Long = getChatId(mid.idType, mid.fid, mid.tid)

    fun isType6000(i: Int): Boolean = 6000 == i

    fun isType1002(i: Int): Boolean = 1002 == i

    fun getEncryptType(qid: Qid): Int = getEncryptType(qid.type, qid.id)

    /**
     * Bit 8, set when ridMass is passed to buildMessageContent.
     */
    fun isRidMassFlag(flags: Int): Boolean = (flags and 8) > 0

    fun isMediaType(i: Int): Boolean = 2 == i || 3 == i || 4 == i || 5 == i || 6 == i || 7 == i

    /**
     * Returns 1 to 6, using a new Random on each call.
     */
    fun rollDice(): Int = Random().nextInt(6) + 1

    fun isTextType(i: Int): Boolean = i == 1

    fun isCardType(i: Int): Boolean = 6 == i

    /**
     * The trailing space is part of the token; parseRemind matches resolved names including it.
     */
    fun formatMention(name: String): String = String.format("@%s ", name)

    fun isNotificationType(i: Int): Boolean = 50001 == i

    fun isSelf(uid: Long): Boolean = getSelfUid() == uid

    /** The service account's uid 200, as [isServiceChat] counts it. */
    fun isSystemUid(uid: Long): Boolean = 200L == uid

    fun isPrivateChat(i: Int): Boolean = 1 == i

    fun isSingleType(i: Int): Boolean = 1 == i

    fun isVoipType(i: Int): Boolean = 9 == i

    /**
     * Packs the encrypt type getEncryptType picks for this conversation together with msgType.
     */
    fun buildPackedMt(type: Int, uid: Long, msgType: Int): Int = IdUtils.packMt(getEncryptType(type, uid), msgType)

    /**
     * The retry count starts at 1.
     */
    fun buildSendExtra(qid: Qid, mid: Mid, content: PbMsg.MsgMessageContent, sendTime: Long): SendExtra =
        SendExtra(qid, mid, content, retry = 1)

    /**
     * Like buildPackedMt, but returns the pair as an Mt instead of a packed int.
     */
    fun buildMt(qid: Qid, msgType: Int): Mt = Mt(getEncryptType(qid.type, qid.id), msgType)

    /**
     * Message types that can be forwarded and recalled; type 6 counts only when includeCard is
     * true.
     */
    fun isPreviewable(type: Int, includeCard: Boolean): Boolean {
        val supported = 1 == type || 2 == type || 8 == type || 3 == type || 5 == type || 7 == type ||
            4097 == type || 50004 == type || 10 == type || 51 == type
        return if (includeCard) {
            supported || 6 == type
        } else {
            supported
        }
    }

    /**
     * Always uses encrypt type 0, whatever the conversation.
     */
    fun buildPlainMt(msgType: Int): Mt = Mt(0, msgType)

    /**
     * buildPackedMt for a private chat with uid.
     */
    fun buildSinglePackedMt(uid: Long, msgType: Int): Int = buildPackedMt(1, uid, msgType)
}
