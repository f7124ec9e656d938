/*
 * Holds one chat message's state as a mutable data class and derives UI and permission checks from
 * it, mostly by passing type, metaFlag, uid and sendStatus to ConversationHelper or by decoding
 * shareContent's message. Instances move between Android components through Parcelable:
 * writeToParcel and the Parcel constructor must handle fields in the same order, and voteId and
 * voteContent are left out of both. equals and hashCode are written by hand so that byte arrays
 * compare by content, and both skip voteId and voteContent, which keeps them consistent with each
 * other.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.utils.expand.emptyByteArray
import com.dorlarix.basic.bean.serialize.AtCollection
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.MessageTypes
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbShare
import kotlin.math.pow

/**
 * The custom equals and hashCode replace the generated data-class versions, but copy and the
 * component functions still cover every constructor parameter, voteId and voteContent included.
 * direction is stored as a MsgDirection ordinal, so its stored numbers follow the enum's
 * declaration order.
 */
data class MessageContent(
    var uid: Long,
    var user: UserTable? = null,
    var mid: ByteArray,
    var key: Long,

    var decryptResult: Boolean = false,
    var decryptError: Int = -1,

    var time: Long = 0,
    var type: Int = 60000,
    val direction: Int = MsgDirection.SENT.ordinal,
    var sendStatus: Int = -1,
    var receiptStatus: Int = 0,
    var voipStatus: Int = 101,

    var textMsgContent: String = "",
    var mediaMeta: MediaMeta? = null,
    var notification: NotificationContainer? = null,
    var shareContent: ShareContent? = null,

    var fileLocal: String = "",
    var copyFile: String = "",

    var burnSeconds: Int = 0,
    var burnEnd: Long = 0,
    var metaFlag: Int = 0,
    var sticker: StickerMeta? = null,
    var recordRead: Boolean = true,
    var giftGetter: Long = 0L,

    var voipType: Int = 2,
    var voipDuration: Int = 0,

    var appoint: AtCollection? = null,
    var anonymousHash: Long = 0L,
    var anonymousName: String = "",
    var urlThumb: HtmlUtil.HtmlThumb? = null,
    var quoteList: QuoteList? = null,
    var originalContent: ByteArray? = emptyByteArray(),

    var noteMessageContent: NoteMessageContent? = null,
    var bubbleId: Long = 0, // 气泡消息id

    var displayContent: String = "",
    var remind: Boolean = false,
    var welcomeIsSecret: Boolean = false,

    var bilateralRecallStatus: Int = 0,
    var bilateralRecallKey: ByteArray? = null,
    var rpStatus: Long = 0L,
    var diceEnd: Boolean = true,
    var selfVote: Long = 0,
    var voteId: ByteArray? = null,
    var voteContent: PbRepost.GroupVoteContent? = null
) : Parcelable {

    // voteId、voteContent 不写入 Parcel
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.createByteArray() ?: emptyByteArray(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(MediaMeta::class.java.classLoader),
        parcel.readParcelable(NotificationContainer::class.java.classLoader),
        parcel.readParcelable(ShareContent::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readParcelable(StickerMeta::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(AtCollection::class.java.classLoader),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readParcelable(HtmlUtil.HtmlThumb::class.java.classLoader),
        parcel.readParcelable(QuoteList::class.java.classLoader),
        parcel.createByteArray() ?: emptyByteArray(),
        parcel.readParcelable(NoteMessageContent::class.java.classLoader),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    )

    // Either signal is enough: the burn bit in metaFlag, as ConversationHelper reads it, or a
    // positive burnSeconds. A message with burnSeconds 0 can still qualify through the flag alone.
    fun isBurnOrCalled(): Boolean {
        return ConversationHelper.hasBurnFlag(metaFlag) || burnSeconds > 0
    }

    /** A burn message is opened once its countdown has a start time in [burnEnd]. */
    val isBurnOpened: Boolean
        get() = burnEnd > 0

    fun hasEncryption(): Boolean {
        return ConversationHelper.hasEncryptFlag(metaFlag)
    }

    // anonymousName is a non-null String, so the check only tests for emptiness. A nonzero hash
    // with an empty name returns true, and so does a zero hash with a name.
    fun hasAnonymousInfo(): Boolean {
        return anonymousHash != 0L || !anonymousName.isNullOrEmpty()
    }

    // Type 4097 always qualifies, but type 17 qualifies only when shareContent's id is 2. A null
    // shareContent counts as id 0, so a type 17 message without one returns false.
    fun isTipMessage(): Boolean {
        return (4097 == type) ||
                (17 == type && 2 == (shareContent?.id ?: 0))
    }

    /** [recordRead] under the name other callers use. */
    var isRecordRead: Boolean
        get() = recordRead
        // JvmName gives Java callers setIsRecordRead. Reads and writes go straight to recordRead,
        // so both names always agree.
        @JvmName("setIsRecordRead") set(value) {
            recordRead = value
        }

    // IdUtils parses mid and the parsed id decides validity, so an empty mid array is judged by
    // that parser alone.
    fun isValidMid(): Boolean {
        return IdUtils.parseMid(mid).isValidTagged()
    }

    // 骰子、石头剪刀布、圈子分享以外的分享
    fun isNormalShare(): Boolean {
        // A null shareContent yields a null message here.
        val shareMsg = shareContent?.obtainMessage()
        // Null matches none of the three excluded types, so a message without shareContent counts
        // as a normal share and does not block canRecall.
        return !(shareMsg is PbShare.RGDice || shareMsg is PbShare.RGRockPaperScissors || shareMsg is PbShare.SECircleShare)
    }

    fun isRockPaperScissors(): Boolean {
        return (shareContent?.obtainMessage()) is PbShare.RGRockPaperScissors
    }

    // 非自己会话中的自定义贴纸
    fun isCustomSticker(): Boolean {
        // All four conditions must hold: an emotion type, a sticker present, a uid that
        // ConversationHelper does not call self, and a sticker URI check. For example, scheme
        // stickers with host tg_stickers gives false, while the same scheme with any other host
        // gives true.
        return ConversationHelper.isEmotionType(type) && sticker != null
                && !ConversationHelper.isSelf(uid)
                && sticker!!.let {
            // The !! is reached only after the sticker != null check above has passed. Scheme and
            // host are compared as exact strings, so any difference in letter case fails the
            // match.
            it.scheme == "stickers" && !(it.host == "tg_stickers" || it.host == "gif_stickers")
        }
    }

    // Decodes shareContent the same way isRockPaperScissors does, and a null shareContent gives
    // false.
    fun isDice(): Boolean {
        return shareContent?.obtainMessage() is com.dorlarix.im.PbShare.RGDice
    }

    //可扩展撤回判断
    fun canRecall(): Boolean {
        // The first clause is the same test as isSentOrReceived: a message from another uid passes
        // at once, while the user's own message must carry a sent code in sendStatus. After that,
        // decryption must have succeeded, burnSeconds must be 0 or less, the share must not be a
        // dice, rock-paper-scissors or circle share, and ConversationHelper must judge the type
        // previewable with false as its second argument.
        return (!ConversationHelper.isSelf(uid) || MsgStatus.SentStatus.isSentCode(sendStatus))
                && decryptResult && burnSeconds <= 0
                && isNormalShare()
                && ConversationHelper.isPreviewable(type, false)
    }

    // Only the size of votes matters, because the items themselves are never read. With four items
    // and selfVote 0b0101, the result is [0, 2].
    fun getVoteIndexes(votes: List<PbRepost.GroupVoteItem>): List<Int> {
        return votes.withIndex().filter { isVoteOptionSelected(it.index) }
            .map { it.index }
    }

    // selfVote 的第 index 位表示是否选了该选项
    fun isVoteOptionSelected(index: Int): Boolean {
        // The mask is 2 raised to the power index, converted to Long. For example, index 3 gives
        // 8, so selfVote 0b1010 marks options 1 and 3 as selected.
        return (selfVote and 2.0.pow(index).toLong()) > 0
    }

    // selfVote 的第 56 位
    fun isSelfVoteFlag(): Boolean {
        // Shifts right by 56 and keeps the lowest bit, so selfVote 1L shl 56 gives true. This is
        // the same bit that isVoteOptionSelected(56) tests.
        return ((selfVote shr 56) and 1L) > 0
    }

    fun isChatOfType(): Boolean {
        return ConversationHelper.isSendableType(type)
    }

    // Messages from other senders always pass. The current user's own messages pass only once
    // sendStatus holds a sent code according to MsgStatus.SentStatus.
    fun isSentOrReceived(): Boolean {
        return !ConversationHelper.isSelf(uid) || MsgStatus.SentStatus.isSentCode(sendStatus)
    }

    // Despite the name, this only reports whether MessageTypes treats type as a red-packet type;
    // mediaMeta is never consulted.
    fun isMediaMessage(): Boolean = MessageTypes.INSTANCE.isRedPacketType(type)

    /** The uid a click on this message opens: its sender's [uid]. */
    fun getTargetUid(): Long = uid

    // Only the rpStatus values 2 and 3 count as pending; any other value, including the default 0,
    // returns false.
    fun isRpPending(): Boolean {
        return rpStatus == 2L || rpStatus == 3L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which never matches this class, so equals(null)
        // returns false here.
        if (javaClass != other?.javaClass) return false

        other as MessageContent

        if (uid != other.uid) return false
        if (user != other.user) return false
        // Arrays are compared by content, because a plain != would compare references and make two
        // copies of the same message unequal.
        if (!mid.contentEquals(other.mid)) return false
        if (key != other.key) return false
        if (decryptResult != other.decryptResult) return false
        if (decryptError != other.decryptError) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (direction != other.direction) return false
        if (sendStatus != other.sendStatus) return false
        if (receiptStatus != other.receiptStatus) return false
        if (voipStatus != other.voipStatus) return false
        if (textMsgContent != other.textMsgContent) return false
        if (mediaMeta != other.mediaMeta) return false
        if (notification != other.notification) return false
        if (shareContent != other.shareContent) return false
        if (fileLocal != other.fileLocal) return false
        if (copyFile != other.copyFile) return false
        if (burnSeconds != other.burnSeconds) return false
        if (burnEnd != other.burnEnd) return false
        if (metaFlag != other.metaFlag) return false
        if (sticker != other.sticker) return false
        if (recordRead != other.recordRead) return false
        if (giftGetter != other.giftGetter) return false
        if (voipType != other.voipType) return false
        if (voipDuration != other.voipDuration) return false
        if (appoint != other.appoint) return false
        if (anonymousHash != other.anonymousHash) return false
        if (anonymousName != other.anonymousName) return false
        if (urlThumb != other.urlThumb) return false
        if (quoteList != other.quoteList) return false
        // originalContent and bilateralRecallKey are nullable. The null-accepting contentEquals
        // treats two nulls as equal but a null and an empty array as unequal.
        if (!originalContent.contentEquals(other.originalContent)) return false
        if (noteMessageContent != other.noteMessageContent) return false
        if (bubbleId != other.bubbleId) return false
        if (displayContent != other.displayContent) return false
        if (remind != other.remind) return false
        if (welcomeIsSecret != other.welcomeIsSecret) return false
        if (bilateralRecallStatus != other.bilateralRecallStatus) return false
        if (!bilateralRecallKey.contentEquals(other.bilateralRecallKey)) return false
        if (rpStatus != other.rpStatus) return false
        if (diceEnd != other.diceEnd) return false
        // selfVote is the last field compared; no vote field after it takes part in equality.
        return selfVote == other.selfVote
    }

    // Folds in the same fields that equals compares, multiplying by 31 at each step, so equal
    // messages always hash alike. Any field added to equals must also be added here.
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals used for mid, and a null array in the nullable
        // fields below hashes as 0.
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + decryptResult.hashCode()
        result = 31 * result + decryptError
        result = 31 * result + time.hashCode()
        result = 31 * result + type
        result = 31 * result + direction
        result = 31 * result + sendStatus
        result = 31 * result + receiptStatus
        result = 31 * result + voipStatus
        result = 31 * result + textMsgContent.hashCode()
        result = 31 * result + (mediaMeta?.hashCode() ?: 0)
        result = 31 * result + (notification?.hashCode() ?: 0)
        result = 31 * result + (shareContent?.hashCode() ?: 0)
        result = 31 * result + fileLocal.hashCode()
        result = 31 * result + copyFile.hashCode()
        result = 31 * result + burnSeconds
        result = 31 * result + burnEnd.hashCode()
        result = 31 * result + metaFlag
        result = 31 * result + (sticker?.hashCode() ?: 0)
        result = 31 * result + recordRead.hashCode()
        result = 31 * result + giftGetter.hashCode()
        result = 31 * result + voipType
        result = 31 * result + voipDuration
        result = 31 * result + (appoint?.hashCode() ?: 0)
        result = 31 * result + anonymousHash.hashCode()
        result = 31 * result + anonymousName.hashCode()
        result = 31 * result + (urlThumb?.hashCode() ?: 0)
        result = 31 * result + (quoteList?.hashCode() ?: 0)
        result = 31 * result + originalContent.contentHashCode()
        result = 31 * result + (noteMessageContent?.hashCode() ?: 0)
        result = 31 * result + bubbleId.hashCode()
        result = 31 * result + displayContent.hashCode()
        result = 31 * result + remind.hashCode()
        result = 31 * result + welcomeIsSecret.hashCode()
        result = 31 * result + bilateralRecallStatus
        result = 31 * result + bilateralRecallKey.contentHashCode()
        result = 31 * result + rpStatus.hashCode()
        result = 31 * result + diceEnd.hashCode()
        result = 31 * result + selfVote.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    // The write order is a contract with the Parcel constructor. Each value must sit at the same
    // position and width (Long, Int or byte) that the constructor reads, otherwise every later
    // field is read shifted.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(uid)
        writeParcelable(user, flags)
        // writeByteArray accepts null. The constructor turns a null mid or originalContent back
        // into an empty array, but leaves bilateralRecallKey null.
        writeByteArray(mid)
        writeLong(key)
        // Booleans travel as a single byte, 1 or 0, and the constructor reads any nonzero byte
        // back as true.
        writeByte(if (decryptResult) 1.toByte() else 0.toByte())
        writeInt(decryptError)
        writeLong(time)
        writeInt(type)
        writeInt(direction)
        writeInt(sendStatus)
        writeInt(receiptStatus)
        writeInt(voipStatus)
        // The constructor reads strings back with a fallback to empty for null, matching their
        // non-null types.
        writeString(textMsgContent)
        writeParcelable(mediaMeta, flags)
        writeParcelable(notification, flags)
        writeParcelable(shareContent, flags)
        writeString(fileLocal)
        writeString(copyFile)
        writeInt(burnSeconds)
        writeLong(burnEnd)
        writeInt(metaFlag)
        writeParcelable(sticker, flags)
        writeByte(if (recordRead) 1.toByte() else 0.toByte())
        writeLong(giftGetter)
        writeInt(voipType)
        writeInt(voipDuration)
        writeParcelable(appoint, flags)
        writeLong(anonymousHash)
        writeString(anonymousName)
        writeParcelable(urlThumb, flags)
        writeParcelable(quoteList, flags)
        writeByteArray(originalContent)
        writeParcelable(noteMessageContent, flags)
        writeLong(bubbleId)
        writeString(displayContent)
        writeByte(if (remind) 1.toByte() else 0.toByte())
        writeByte(if (welcomeIsSecret) 1.toByte() else 0.toByte())
        writeInt(bilateralRecallStatus)
        writeByteArray(bilateralRecallKey)
        writeLong(rpStatus)
        writeByte(if (diceEnd) 1.toByte() else 0.toByte())
        writeLong(selfVote)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android's
    // Parcelable unmarshalling looks up. createFromParcel simply runs the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<MessageContent> {
        override fun createFromParcel(parcel: Parcel): MessageContent {
            return MessageContent(parcel)
        }

        /**
         * The returned array starts with every slot null, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<MessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
