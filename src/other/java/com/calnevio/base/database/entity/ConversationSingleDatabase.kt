/*
 * Holds one stored single-chat message row, passes it between Android components as a Parcelable,
 * and turns it into a MessageContent for display. The secondary Parcel constructor and
 * writeToParcel must read and write the fields in exactly the same order, or every later field is
 * read from the wrong bytes. equals and hashCode are hand-written so that the byte arrays mid and
 * msgContent are compared by content rather than by reference. Sorting uses only key, while
 * equality checks every field.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessageDirection
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.user.UserInfoRepository
import com.calnevio.base.message.MessageMetaFactory
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.util.ByteUtils

/**
 * Most fields are var so callers can update the row in place. Defaults such as sendStatus -1,
 * voipStatus 101 and voipType 2 apply whenever a caller leaves them out.
 */
data class ConversationSingleDatabase(
    var id: Long = 0L,
    var key: Long,
    var mid: ByteArray,
    var owner: Long,
    val fromUid: Long,
    val toUid: Long,
    var mt: Int,
    var shareId: Int = 0,
    var giftGetter: Long = 0L,
    val type: Int,
    var decryptResult: Boolean = true,
    var decryptError: Int = -1,
    val msgInfo: Int = 0,
    var msgMeta: String = "",

    var picLocal: String = "",
    var fileLocal: String = "",
    var picIsOriginal: Boolean = false,

    var textContent: String = "",

    var msgContent: ByteArray? = null,

    var burn: Int = 0,
    var burnEnd: Long = 0L,
    var metaFlags: Int = 0,
    var timestamp: Long = 0L,
    var sendStatus: Int = -1,
    var receiptStatus: Int = 0,
    var recordRead: Boolean = false,
    // 电话状态
    var voipStatus: Int = 101,
    var voipType: Int = 2,
    var voipDuration: Int = 0,
    //消息引用
    var quoteList: QuoteList? = null,

    var bubbleId: Long = 0L

) : Parcelable, Comparable<ConversationSingleDatabase> {

    /**
     * Reads fields in the order writeToParcel writes them. A null mid becomes an empty array, null
     * strings become "", and each boolean is a byte where any non-zero value counts as true.
     * msgContent stays null when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray() ?: ByteUtils.emptyByteArray(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.createByteArray(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(QuoteList::class.java.classLoader),
        parcel.readLong()
    )

    /**
     * Gets content type, flag, media, share and sticker data from MessageMetaFactory, and copies
     * the remaining fields straight from this row. isReply is only passed through to the factory.
     */
    fun toMessageContent(isReply: Boolean = false): MessageContent {
        val meta = MessageMetaFactory.create(
            key,
            fromUid,
            sendStatus,
            1,
            type,
            shareId,
            msgMeta,
            msgContent,
            isReply
        )
        // Direction is SENT only when fromUid equals the current user's uid; otherwise it is
        // RECEIVED. For the path argument, type 2 takes picLocal and any other type takes
        // fileLocal, so type 2 with picLocal "a.jpg" yields "a.jpg". picLocal is also passed
        // separately.
        return MessageContent(
            fromUid, UserInfoRepository.getUserDatabase(fromUid), mid, key, decryptResult, decryptError,
            timestamp, meta.contentType,
            if (fromUid == ConversationHelper.getMyUid()) MessageDirection.SENT.ordinal else MessageDirection.RECEIVED.ordinal,
            meta.flag, receiptStatus, voipStatus, textContent, meta.mediaMeta,
            ConversationHelper.getNotificationContainer(type, msgContent),
            meta.shareContent,
            if (2 == type) picLocal else fileLocal,
            picLocal, burn, burnEnd, metaFlags, meta.stickerMeta, recordRead, giftGetter, voipType, voipDuration,
            null, 0L, "", ConversationHelper.getHtmlThumb(type, textContent),
            this.quoteList, this.msgContent, bubbleId = bubbleId
        )
    }

    /**
     * Compares every constructor field. The generated data-class equality would compare the
     * ByteArray fields by reference, so this version uses contentEquals instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationSingleDatabase

        if (id != other.id) return false
        if (key != other.key) return false
        if (!mid.contentEquals(other.mid)) return false
        if (owner != other.owner) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (mt != other.mt) return false
        if (shareId != other.shareId) return false
        if (giftGetter != other.giftGetter) return false
        if (type != other.type) return false
        if (decryptResult != other.decryptResult) return false
        if (decryptError != other.decryptError) return false
        if (msgInfo != other.msgInfo) return false
        if (msgMeta != other.msgMeta) return false
        if (picLocal != other.picLocal) return false
        if (fileLocal != other.fileLocal) return false
        if (picIsOriginal != other.picIsOriginal) return false
        if (textContent != other.textContent) return false
        // Two null msgContent values count as equal. A null on only one side makes the objects
        // unequal, and two non-null arrays must match byte for byte.
        if (msgContent != null) {
            if (other.msgContent == null) return false
            if (!msgContent.contentEquals(other.msgContent)) return false
        } else if (other.msgContent != null) return false
        if (burn != other.burn) return false
        if (burnEnd != other.burnEnd) return false
        if (metaFlags != other.metaFlags) return false
        if (timestamp != other.timestamp) return false
        if (sendStatus != other.sendStatus) return false
        if (receiptStatus != other.receiptStatus) return false
        if (recordRead != other.recordRead) return false
        if (voipStatus != other.voipStatus) return false
        if (voipType != other.voipType) return false
        if (voipDuration != other.voipDuration) return false
        // Relies on QuoteList's own equals, including the case where both values are null.
        if (quoteList != other.quoteList) return false
        if (bubbleId != other.bubbleId) return false

        return true
    }

    /**
     * Mixes the same fields as equals in the usual 31-multiplier chain, hashing arrays by content.
     * quoteList is left out, so rows that differ only in quoteList share a hash. Equal rows still
     * always hash the same, so the equals/hashCode contract holds.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + toUid.hashCode()
        result = 31 * result + mt
        result = 31 * result + shareId
        result = 31 * result + giftGetter.hashCode()
        result = 31 * result + type
        result = 31 * result + decryptResult.hashCode()
        result = 31 * result + decryptError
        result = 31 * result + msgInfo
        result = 31 * result + msgMeta.hashCode()
        result = 31 * result + picLocal.hashCode()
        result = 31 * result + fileLocal.hashCode()
        result = 31 * result + picIsOriginal.hashCode()
        result = 31 * result + textContent.hashCode()
        // A null msgContent contributes 0 to the hash.
        result = 31 * result + (msgContent?.contentHashCode() ?: 0)
        result = 31 * result + burn
        result = 31 * result + burnEnd.hashCode()
        result = 31 * result + metaFlags
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + sendStatus
        result = 31 * result + receiptStatus
        result = 31 * result + recordRead.hashCode()
        result = 31 * result + voipStatus
        result = 31 * result + voipType
        result = 31 * result + voipDuration
        result = 31 * result + bubbleId.hashCode()
        return result
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, because
     * the two methods share no field tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(key)
        parcel.writeByteArray(mid)
        parcel.writeLong(owner)
        parcel.writeLong(fromUid)
        parcel.writeLong(toUid)
        parcel.writeInt(mt)
        parcel.writeInt(shareId)
        parcel.writeLong(giftGetter)
        parcel.writeInt(type)
        parcel.writeByte(if (decryptResult) 1 else 0)
        parcel.writeInt(decryptError)
        parcel.writeInt(msgInfo)
        parcel.writeString(msgMeta)
        parcel.writeString(picLocal)
        parcel.writeString(fileLocal)
        parcel.writeByte(if (picIsOriginal) 1 else 0)
        parcel.writeString(textContent)
        parcel.writeByteArray(msgContent)
        parcel.writeInt(burn)
        parcel.writeLong(burnEnd)
        parcel.writeInt(metaFlags)
        parcel.writeLong(timestamp)
        parcel.writeInt(sendStatus)
        parcel.writeInt(receiptStatus)
        parcel.writeByte(if (recordRead) 1 else 0)
        parcel.writeInt(voipStatus)
        parcel.writeInt(voipType)
        parcel.writeInt(voipDuration)
        // Written with the caller's flags and read back with QuoteList's class loader. A null
        // quoteList round-trips as null.
        parcel.writeParcelable(quoteList, flags)
        parcel.writeLong(bubbleId)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Orders rows by key alone, ascending; keys 5 and 9 give -1. It returns -1, 0 or 1 through
     * direct comparison, so no Long difference is narrowed to Int. Two rows with the same key
     * compare as 0 even when equals returns false.
     */
    override fun compareTo(other: ConversationSingleDatabase): Int {
        return if (key < other.key)
            -1
        else if (key == other.key)
            0
        else
            1
    }

    /**
     * Android looks up this static CREATOR to rebuild rows from a Parcel. newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ConversationSingleDatabase> {
        override fun createFromParcel(parcel: Parcel): ConversationSingleDatabase {
            return ConversationSingleDatabase(parcel)
        }

        override fun newArray(size: Int): Array<ConversationSingleDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
