/*
 * Holds one stored group-conversation message row and moves it between Android components as a
 * Parcelable. The secondary constructor and writeToParcel use one fixed field order, so the two
 * must be kept in step. Custom equals and hashCode compare the byte-array fields by content, while
 * compareTo orders rows by key alone. toMessageContent runs MessageMetaParser over the row's meta
 * and content bytes, then merges the parsed result with the row's own fields and helper lookups
 * into a MessageContent.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessageDirection
import com.calnevio.base.bean.serialize.AtCollection
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.message.MessageMetaParser
import com.calnevio.base.repository.UserInfoRepository
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.util.ByteUtils

/**
 * Because mid and msgContent are arrays, the generated data-class equality would compare them by
 * reference, which is why equals and hashCode are written out by hand below.
 */
data class ConversationGroupDatabase(
    var id: Long = 0,
    val gid: Long,
    var key: Long,
    var mid: ByteArray,
    val fromUid: Long,
    var mt: Int,
    var shareId: Int = 0,
    var giftGetter: Long = 0,
    var type: Int,
    var decryptResult: Boolean = true,
    var decryptError: Int = -1,
    val msgInfo: Int = 0,
    var metaFlags: Int = 0,
    var msgMeta: String = "",
    var picLocal: String = "",
    var picIsOriginal: Boolean = false,
    var fileLocal: String = "",
    var textContent: String = "",
    var appoints: AtCollection? = null,
    var msgContent: ByteArray? = null,
    var timestamp: Long = 0,
    var sendStatus: Int = -1,
    var receiptStatus: Int = 0,
    var voiceRead: Boolean = false,
    var anonymousHash: Long = 0,
    var anonymousName: String = "",
    var quoteList: QuoteList? = null,
    var bubbleId: Long = 0
) : Parcelable, Comparable<ConversationGroupDatabase> {

    /**
     * Reads values in exactly the order writeToParcel writes them, so any field added, removed or
     * reordered must change both. A null mid becomes an empty array, and null strings become "",
     * but msgContent, appoints and quoteList may stay null. Booleans come back true for any
     * nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray() ?: byteArrayOf(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(AtCollection::class.java.classLoader),
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readParcelable(QuoteList::class.java.classLoader),
        parcel.readLong()
    ) {
    }

    /**
     * Two rows are equal only when every constructor field matches except appoints, which is not
     * compared. mid is compared by content, so two rows with copies of the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationGroupDatabase

        if (id != other.id) return false
        if (gid != other.gid) return false
        if (key != other.key) return false
        if (!mid.contentEquals(other.mid)) return false
        if (fromUid != other.fromUid) return false
        if (mt != other.mt) return false
        if (shareId != other.shareId) return false
        if (giftGetter != other.giftGetter) return false
        if (type != other.type) return false
        if (decryptResult != other.decryptResult) return false
        if (decryptError != other.decryptError) return false
        if (msgInfo != other.msgInfo) return false
        if (metaFlags != other.metaFlags) return false
        if (msgMeta != other.msgMeta) return false
        if (picLocal != other.picLocal) return false
        if (picIsOriginal != other.picIsOriginal) return false
        if (fileLocal != other.fileLocal) return false
        if (textContent != other.textContent) return false
        // Both msgContent values null counts as a match, exactly one null is a mismatch, and two
        // non-null arrays must match byte for byte.
        if (msgContent != null) {
            if (other.msgContent == null) return false
            if (!msgContent.contentEquals(other.msgContent)) return false
        } else if (other.msgContent != null) return false
        if (timestamp != other.timestamp) return false
        if (sendStatus != other.sendStatus) return false
        if (receiptStatus != other.receiptStatus) return false
        if (voiceRead != other.voiceRead) return false
        if (anonymousHash != other.anonymousHash) return false
        if (anonymousName != other.anonymousName) return false
        // This uses QuoteList's own equals, and two null lists are equal.
        if (quoteList != other.quoteList) return false
        if (bubbleId != other.bubbleId) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal rows hash alike. Arrays use their
     * content hash, and null msgContent or quoteList add 0. Int fields are added directly without
     * a hashCode call.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + gid.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + mt
        result = 31 * result + shareId
        result = 31 * result + giftGetter.hashCode()
        result = 31 * result + type
        result = 31 * result + decryptResult.hashCode()
        result = 31 * result + decryptError
        result = 31 * result + msgInfo
        result = 31 * result + metaFlags
        result = 31 * result + msgMeta.hashCode()
        result = 31 * result + picLocal.hashCode()
        result = 31 * result + picIsOriginal.hashCode()
        result = 31 * result + fileLocal.hashCode()
        result = 31 * result + textContent.hashCode()
        result = 31 * result + (msgContent?.contentHashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + sendStatus
        result = 31 * result + receiptStatus
        result = 31 * result + voiceRead.hashCode()
        result = 31 * result + anonymousHash.hashCode()
        result = 31 * result + anonymousName.hashCode()
        result = 31 * result + (quoteList?.hashCode() ?: 0)
        result = 31 * result + bubbleId.hashCode()
        return result
    }

    /**
     * MessageMetaParser supplies the final messageType, status, media, share and sticker parts.
     * The detail flag is forwarded to it unchanged. The row itself supplies ids, text, timestamps,
     * local paths and the flags. The sender's user info is looked up through UserInfoRepository on
     * every call.
     */
    fun toMessageContent(detail: Boolean = false): MessageContent {
        var m = MessageMetaParser.parse(key, fromUid, sendStatus, 3, type, shareId, msgMeta, msgContent, detail)
        // message type 10 carries a note encoded in msgContent
        val note = when (10 == m.messageType && !ByteUtils.isEmpty(msgContent)) {
            // checkNotNull only narrows the type here. It would throw IllegalStateException if
            // msgContent were null at this point.
            true -> NoteMessageContent.CREATOR.fromProtocol(checkNotNull(msgContent))
            false -> null
        }
        return MessageContent(
            fromUid,
            UserInfoRepository.getUser(fromUid),
            mid,
            key,
            decryptResult,
            decryptError,
            timestamp,
            m.messageType,
            when (fromUid) {
                // Direction is the ordinal of SENT when the sender equals ConversationHelper.me
                // and of RECEIVED otherwise. For example, if me is 42, a row with fromUid 42 is
                // marked SENT.
                ConversationHelper.me -> MessageDirection.SENT.ordinal
                else -> MessageDirection.RECEIVED.ordinal
            },
            m.status,
            receiptStatus,
            0,
            textContent,
            m.mediaMeta,
            ConversationHelper.parseNotification(type, msgContent),
            m.shareContent,
            when (type) {
                // For type 2 the local path argument is picLocal, and every other type uses
                // fileLocal. picLocal is also passed on its own in the next argument, whatever the
                // type.
                2 -> picLocal
                else -> fileLocal
            },
            picLocal,
            0, 0,
            metaFlags,
            m.stickerMeta,
            voiceRead = voiceRead,
            giftGetter = giftGetter,
            appoints = appoints,
            anonymousHash = anonymousHash,
            anonymousName = anonymousName,
            thumb = ConversationHelper.parseHtmlThumb(type, textContent),
            quoteList = quoteList,
            note = note,
            messageProperties = msgContent,
            bubbleId = bubbleId
        )
    }

    /**
     * Each boolean is written as a byte of 1 or 0. Nullable parcelables and byte arrays are
     * written as they are, so the reading constructor must accept nulls for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(gid)
        parcel.writeLong(key)
        parcel.writeByteArray(mid)
        parcel.writeLong(fromUid)
        parcel.writeInt(mt)
        parcel.writeInt(shareId)
        parcel.writeLong(giftGetter)
        parcel.writeInt(type)
        parcel.writeByte(if (decryptResult) 1 else 0)
        parcel.writeInt(decryptError)
        parcel.writeInt(msgInfo)
        parcel.writeInt(metaFlags)
        parcel.writeString(msgMeta)
        parcel.writeString(picLocal)
        parcel.writeByte(if (picIsOriginal) 1 else 0)
        parcel.writeString(fileLocal)
        parcel.writeString(textContent)
        parcel.writeParcelable(appoints, flags)
        parcel.writeByteArray(msgContent)
        parcel.writeLong(timestamp)
        parcel.writeInt(sendStatus)
        parcel.writeInt(receiptStatus)
        parcel.writeByte(if (voiceRead) 1 else 0)
        parcel.writeLong(anonymousHash)
        parcel.writeString(anonymousName)
        parcel.writeParcelable(quoteList, flags)
        parcel.writeLong(bubbleId)
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ordering looks at key alone. Two rows with the same key compare as 0 even when equals is
     * false, so sorted collections that rely on compareTo treat them as duplicates. For example,
     * key 5 against key 9 gives -1.
     */
    override fun compareTo(other: ConversationGroupDatabase): Int {
        return when {
            key < other.key -> -1
            key == other.key -> 0
            else -> 1
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which is why the
     * companion object carries that name. newArray returns an array of nulls of the requested size
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConversationGroupDatabase> {
        override fun createFromParcel(parcel: Parcel): ConversationGroupDatabase {
            return ConversationGroupDatabase(parcel)
        }

        override fun newArray(size: Int): Array<ConversationGroupDatabase?> {
            return arrayOfNulls(size)
        }
    }

}
