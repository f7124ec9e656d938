/*
 * Stores one message of a one-to-one conversation as a Room row, and can be passed in a Parcel and
 * sorted by its key. Two conversion methods turn a row into a MessageContent with the same steps.
 * Each one finds the chat partner, parses metadata through ConversationDatabase, looks up users in
 * UserCache, and builds the content positionally. It then may decode note content and finally
 * computes the display text. The suspend variant uses async and load-on-demand lookups, and the
 * worker variant uses blocking ones. The Parcel constructor and writeToParcel share one field
 * order, and equals and hashCode compare byte arrays by content.
 */
package com.calnevio.base.database.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.QuoteListConverter
import com.calnevio.base.message.ConversationDatabase.Companion.checkSendStatusAndParseMeta
import com.calnevio.base.message.ConversationDatabase.Companion.checkSendStatusAndParseMetaAsync
import com.calnevio.base.utils.ConversationHelper.getMessageDisplay
import com.calnevio.base.utils.ConversationHelper.getSelfUid
import com.calnevio.base.utils.ConversationHelper.getUrlThumb
import com.calnevio.base.utils.ConversationHelper.hasBurnFlag
import com.calnevio.base.utils.ConversationHelper.isSelf
import com.calnevio.base.utils.ConversationHelper.obtainUrlThumbIf
import com.calnevio.base.utils.ConversationHelper.parseNotificationContainer
import com.calnevio.utils.expand.emptyByteArray
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.ext.tryLogOrNull

/**
 * The "hash" column, which maps to the key property, carries a unique index, so a second row with
 * the same key value breaks that index. What happens then depends on the conflict strategy of the
 * insert call. The owner, fid and type columns are indexed only for lookups.
 */
@Entity(
    tableName = "conversation_single", indices = [
        Index(value = ["hash"], unique = true),
        Index(value = ["owner"]),
        Index(value = ["fid"]),
        Index(value = ["type"]),
    ]
)
/**
 * Primary constructor parameters are positional in the Parcel constructor below. Inserting,
 * removing or reordering one means updating that constructor, writeToParcel, equals and hashCode
 * together.
 */
data class ConversationSingleTable(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    @ColumnInfo(name = "hash")
    var key: Long,

    var mid: ByteArray,

    var owner: Long,

    @ColumnInfo(name = "fid") val fromUid: Long,

    val toUid: Long,

    @ColumnInfo(name = "mt")
    var mt: Int,

    /**
     * 分享id
     */
    var shareId: Int = 0,

    var giftGetter: Long = 0,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "decrypt")
    var decryptResult: Boolean = true,

    @ColumnInfo(name = "dt_error")
    var decryptError: Int = -1,


    @ColumnInfo(name = "info")
    val msgInfo: Int = 0,

    /**
     * 元数据
     */
    @ColumnInfo(name = "meta")
    var msgMeta: String = "",

    /**
     * 图片本地地址
     */
    @ColumnInfo(name = "pic")
    var picLocal: String = "",

    /**
     * 大文件本地地址
     */
    @ColumnInfo(name = "file")
    var fileLocal: String = "",

    /**
     * 原图
     */
    @ColumnInfo(name = "original")
    var picIsOriginal: Boolean = false,


    /**
     * 文本消息
     */
    @ColumnInfo(name = "text")
    var textContent: String = "",

    /**
     * 消息体
     */
    @ColumnInfo(name = "mc")
    var msgContent: ByteArray? = null,

    /**
     * 销毁类型
     */
    var burn: Int = 0,

    /**
     * 本地销毁结束时间
     */
    var burnEnd: Long = 0,

    /**
     * 消息额外类型
     */
    @ColumnInfo(name = "mf")
    var metaFlags: Int = 0,

    @ColumnInfo(name = "time")
    var timestamp: Long = 0,


    @ColumnInfo(name = "sent")
    var sendStatus: Int = -1,

    @ColumnInfo(name = "receipt")
    var receiptStatus: Int = 0,

    /**
     * 语音消息 读取标志
     */
    @ColumnInfo(name = "voice")
    var recordRead: Boolean = false,


    @ColumnInfo(name = "voipStatus")
    var voipStatus: Int = 101,

    @ColumnInfo(name = "voipType")
    var voipType: Int = 2,

    var voipDuration: Int = 0,


    /**
     * 引用列表
     */
    @TypeConverters(QuoteListConverter::class)
    var quoteList: QuoteList? = null,

    var bubbleId: Long = 0L,

    var display: String = "",

    var voipCallId: String = "",

    var userUploadTime: Long = 0L,


    /**
     * 双方撤回状态
     */
    @ColumnInfo(name = "brStatus")
    var bilateralRecallStatus: Int = 0,

    /**
     * 双方撤回key
     */
    @ColumnInfo(name = "brKey")
    var bilateralRecallKey: ByteArray? = null,

    var rpStatus: Long = 0L,

) : Parcelable, Comparable<ConversationSingleTable> {

    // @Ignore keeps Room on the primary constructor. This one builds a placeholder row with zero
    // ids, an empty mid and every other field at its declared default.
    @Ignore
    constructor() : this(key = 0L, mid = ByteArray(0), owner = 0L, fromUid = 0L, toUid = 0L, mt = 0, type = 0)

    // The generated data-class equals would compare the ByteArray fields by reference. This
    // override instead requires the same runtime class and then checks every property in
    // declaration order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationSingleTable

        if (id != other.id) return false
        if (key != other.key) return false
        // mid is compared with contentEquals, so two rows loaded separately with the same bytes
        // count as equal.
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
        // Nullable arrays are equal when both are null or both hold the same bytes; one null and
        // one non-null is unequal.
        if (msgContent != null) {
            if (other.msgContent == null) return false
            if (!msgContent!!.contentEquals(other.msgContent!!)) return false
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
        if (quoteList != other.quoteList) return false
        if (bubbleId != other.bubbleId) return false
        if (display != other.display) return false
        if (voipCallId != other.voipCallId) return false
        if (userUploadTime != other.userUploadTime) return false
        if (bilateralRecallStatus != other.bilateralRecallStatus) return false
        if (bilateralRecallKey != null) {
            if (other.bilateralRecallKey == null) return false
            if (!bilateralRecallKey!!.contentEquals(other.bilateralRecallKey!!)) return false
        } else if (other.bilateralRecallKey != null) return false
        return rpStatus == other.rpStatus
    }

    // quoteList is compared in equals but left out of the hash
    override fun hashCode(): Int {
        // Fields are folded with the usual multiply-by-31 scheme in equals order. Arrays use
        // contentHashCode so the hash agrees with contentEquals, and a null array adds 0.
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
        result = 31 * result + display.hashCode()
        result = 31 * result + voipCallId.hashCode()
        result = 31 * result + userUploadTime.hashCode()
        result = 31 * result + bilateralRecallStatus
        result = 31 * result + (bilateralRecallKey?.contentHashCode() ?: 0)
        result = 31 * result + rpStatus.hashCode()
        return result
    }

    // This is a suspend variant for callers on the main thread. The WrongThread suppression
    // silences the lint thread check for the calls made inside it.
    @SuppressLint("WrongThread")
    @MainThread
    suspend fun toMessageContentMainThread(request: Boolean = false): MessageContent {

        // The chat partner is whichever side is not the current user. For example, fromUid = self
        // and toUid = 42 gives 42, and fromUid = 42 also gives 42.
        val chat = if (isSelf(fromUid)) toUid else fromUid

        // Everything is passed through unchanged except the literal 1. The returned messageType,
        // sendStatus, meta, shareContent and stickerMeta are what go into MessageContent, so the
        // row's own sendStatus is not used directly.
        val meta = checkSendStatusAndParseMetaAsync(
            key,
            fromUid,
            sendStatus,
            1,
            type,
            shareId,
            msgMeta,
            msgContent,
            request
        )

        val friend = UserCache.getOrLoad(fromUid)
        // Only the enum ordinal reaches MessageContent, so reordering MsgDirection changes the
        // number passed.
        var fromSelf = if (fromUid == getSelfUid()) MsgDirection.SENT else MsgDirection.RECEIVED

        var notificationContainer: NotificationContainer? = parseNotificationContainer(type,msgContent)
        // Type 2 takes picLocal as the path and every other type takes fileLocal. picLocal is also
        // passed separately further down.
        val path = if (2 == type) picLocal else fileLocal
        // This variant uses obtainUrlThumbIf, while the worker variant calls getUrlThumb with the
        // same arguments.
        val url = obtainUrlThumbIf(type, textContent)

        // Arguments are positional and must follow MessageContent's constructor order. Several
        // slots are filled with fixed null, 0L, "" or false values rather than row data.
        val content = MessageContent(
            fromUid,
            friend,
            mid,
            key,
            decryptResult,
            decryptError,
            timestamp,
            meta.messageType,
            fromSelf.ordinal,
            meta.sendStatus,
            receiptStatus,
            voipStatus,
            textContent,
            meta.meta,
            notificationContainer,
            meta.shareContent,
            path,
            picLocal,
            burn,
            burnEnd,
            metaFlags,
            meta.stickerMeta,
            recordRead,
            giftGetter,
            voipType,
            voipDuration,
            null,
            0L,
            "",
            url,
            quoteList,
            msgContent,
            null,
            bubbleId,
            "",
            false,
            false,
            bilateralRecallStatus,
            bilateralRecallKey,
            rpStatus
        )

        // Note content is decoded only when the parsed messageType is 10 and msgContent has bytes.
        // A decoding failure is caught by tryLogOrNull, which leaves noteMessageContent as it was.
        if (10 == meta.messageType && !msgContent.isNullOrEmpty()) {
            tryLogOrNull { content.noteMessageContent = NoteMessageContent.CREATOR.fromProtocol(msgContent!!) }
        }
        // The partner, not the sender, is looked up here. legal is true when that user's bas field
        // is non-empty.
        val conversation = UserCache.getOrLoad(chat)
        val legal =!(conversation?.bas.isNullOrEmpty())
        // The burn argument is true when metaFlags carries the burn flag or burn exceeds 1. For
        // example, burn = 1 with no flag gives false, and burn = 2 gives true.
        content.displayContent = getMessageDisplay(key, type, legal, hasBurnFlag(metaFlags) || burn > 1, shareId, textContent, true, msgContent, voipType)
        return content
    }

    // This blocking twin follows the same steps using checkSendStatusAndParseMeta and
    // UserCache.getUserSync, and is meant for worker threads.
    @WorkerThread
    fun toMessageContentWorkerThread(request: Boolean = false): MessageContent {

        val chat = if (isSelf(fromUid)) toUid else fromUid

        val meta = checkSendStatusAndParseMeta(
            key, fromUid, sendStatus, 1, type, shareId, msgMeta, msgContent, request
        )

        val friend = UserCache.getUserSync(fromUid)
        val fromSelf = if (fromUid == getSelfUid()) MsgDirection.SENT else MsgDirection.RECEIVED

        val notificationContainer: NotificationContainer? = parseNotificationContainer(type, msgContent)
        val path = if (2 == type) picLocal else fileLocal
        val url = getUrlThumb(type, textContent)

        val content = MessageContent(
            fromUid,
            friend,
            mid,
            key,
            decryptResult,
            decryptError,
            timestamp,
            meta.messageType,
            fromSelf.ordinal,
            meta.sendStatus,
            receiptStatus,
            voipStatus,
            textContent,
            meta.meta,
            notificationContainer,
            meta.shareContent,
            path,
            picLocal,
            burn,
            burnEnd,
            metaFlags,
            meta.stickerMeta,
            recordRead,
            giftGetter,
            voipType,
            voipDuration,
            null,
            0L,
            "",
            url,
            quoteList,
            msgContent,
            null,
            bubbleId,
            "",
            false,
            false,
            bilateralRecallStatus,
            bilateralRecallKey,
            rpStatus
        )

        if (10 == meta.messageType && !msgContent.isNullOrEmpty()) {
            tryLogOrNull { content.noteMessageContent = NoteMessageContent.CREATOR.fromProtocol(msgContent!!) }
        }
        // The burn state is computed as in the main-thread variant: the flag in metaFlags or burn
        // > 1.
        val hasBurn = hasBurnFlag(metaFlags) || burn > 1
        val conversation = UserCache.getUserSync(chat)
        val legal = !(conversation?.bas.isNullOrEmpty())
        content.displayContent = getMessageDisplay(key, type, legal, hasBurn, shareId, textContent, true, msgContent, voipType)
        return content
    }

    // Values are read in exactly the order writeToParcel writes them. A null mid becomes an empty
    // array and null strings become "", while msgContent and bilateralRecallKey may stay null.
    // Each Boolean is a byte where any non-zero value reads as true.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray() ?: emptyByteArray(),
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
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.createByteArray(),
        parcel.readLong(),
    ) {

    }

    // The write order here fixes the read order in the Parcel constructor, and any mismatch shifts
    // every later value.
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
        // quoteList is written as a nested Parcelable, and the reader loads it with QuoteList's
        // class loader.
        parcel.writeParcelable(quoteList, flags)
        parcel.writeLong(bubbleId)
        parcel.writeString(display)
        parcel.writeString(voipCallId)
        parcel.writeLong(userUploadTime)
        parcel.writeInt(bilateralRecallStatus)
        parcel.writeByteArray(bilateralRecallKey)
        parcel.writeLong(rpStatus)
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Rows are ordered by key alone, so two rows with the same key compare as 0 even when other
    // fields differ.
    override fun compareTo(other: ConversationSingleTable): Int = key.compareTo(other.key)

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // machinery looks up.
    companion object CREATOR : Parcelable.Creator<ConversationSingleTable> {
        override fun createFromParcel(parcel: Parcel): ConversationSingleTable {
            return ConversationSingleTable(parcel)
        }

        // Returns an array of nulls that the Parcel machinery fills.
        override fun newArray(size: Int): Array<ConversationSingleTable?> {
            return arrayOfNulls(size)
        }
    }

}
