/*
 * Stores one group-chat message as a Room row in table conversation_group and turns it into a
 * MessageContent for display. Two converters build the same MessageContent: a suspend one for the
 * main thread and a blocking one for worker threads. Each parses the stored meta through
 * ConversationDatabase, looks up the sender in UserCache, sets the direction against the own uid
 * from ConversationHelper, and fills displayContent. The class is also Parcelable, so
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 * equals and hashCode compare byte arrays by content, and compareTo orders rows by key alone.
 */
package com.calnevio.base.database.entity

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
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.AppointConverter
import com.calnevio.base.database.QuoteListConverter
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.bean.serialize.AtCollection

/**
 * 聊天文档
 *
 * @property gid Long
 * @property key Long
 * @property mid ByteArray
 * @property fromUid Long
 * @property mt Int
 * @property giftGetter Long
 * @property type Int
 * @property decryptResult Boolean
 * @property decryptError Int
 * @property msgInfo Int
 * @property metaFlags Int
 * @property msgMeta String
 * @property picLocal String
 * @property picIsOriginal Boolean
 * @property fileLocal String
 * @property textContent String
 * @property appoints AtCollection?
 * @property msgContent ByteArray?
 * @property timestamp Long
 * @property sendStatus Int
 * @property receiptStatus Int
 * @property voiceRead Boolean
 * @property anonymousHash Long
 * @property anonymousName String
 * @property quoteList QuoteList?
 * @property bubbleId Long
 * @property remindMe Boolean
 * @property userUploadTime Long
 * @property rpStatus Long
 * @property selfVote Long
 * @property voteId ByteArray?
 */
@Entity(
    tableName = "conversation_group",
    indices = [
        Index(value = ["gid"]),
        Index(value = ["hash"], unique = true),
        Index(value = ["fid"]),
        Index(value = ["type"])
    ]
)
data class ConversationGroupTable(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "gid")
    val gid: Long,

    @ColumnInfo(name = "hash")
    var key: Long,//唯一Id,默认为collectId，撤回消息时候，为撤回id
    var mid: ByteArray,//服务端消息id，用于撤回消息
    @ColumnInfo(name = "fid")
    val fromUid: Long,//消息发送方id
    @ColumnInfo(name = "mt")
    var mt: Int,//发送类型属性，取值于Group_Info_MessageType
    var shareId: Int = 0, //分享消息类型，取值于Info_9
    var giftGetter: Long = 0,//红包领取人，取值于is_packet为1时有效
    @ColumnInfo(name = "type")
    var type: Int,//消息内容接收类型
    @ColumnInfo(name = "decrypt")
    var decryptResult: Boolean = true,//解密结果，false失败
    @ColumnInfo(name = "dt_error")
    var decryptError: Int = -1,//解密失败错误码，取值于【MessageDecryptErrorCode】, decryptResult为true时无视
    @ColumnInfo(name = "info")
    val msgInfo: Int = 0,//服务端消息信息标志 ，取值于Info_8|Info_9
    /**
     * 消息源信息，用于确定手机类型//是否Spam
     */
    @ColumnInfo(name = "mf")
    var metaFlags: Int = 0,
    @ColumnInfo(name = "meta")
    var msgMeta: String = "",//特殊类型消息的辅助信息，可是typeMessageParam的简化版本, Gent Json.ObjectType
    @ColumnInfo(name = "pic")
    var picLocal: String = "",
    @ColumnInfo(name = "original")
    var picIsOriginal: Boolean = false,
    @ColumnInfo(name = "file")
    var fileLocal: String = "",
    @ColumnInfo(name = "text")
    var textContent: String = "",
    @ColumnInfo(name = "ats")
    @TypeConverters(AppointConverter::class)
    var appoints: AtCollection? = null,
    /**
     * 系统通知消息内容
     */
    @ColumnInfo(name = "mc")
    var msgContent: ByteArray? = null,//类型为type为系统通知消息时，其中包含NotificationContainer
    @ColumnInfo(name = "time")
    var timestamp: Long = 0L, //接收到消息时间或者主动发出时间
    @ColumnInfo(name = "sent")
    var sendStatus: Int = -1,//消息发送状态
    @ColumnInfo(name = "receipt")
    var receiptStatus: Int = 0,//消息收据状态
    @ColumnInfo(name = "voice")
    var voiceRead: Boolean = false,//语音消息是否已经被阅读
    @ColumnInfo(name = "ayh")
    var anonymousHash: Long = 0,//匿名消息id
    @ColumnInfo(name = "ayn")
    var anonymousName: String = "",//匿名消息名称
    @TypeConverters(QuoteListConverter::class)
    var quoteList: QuoteList? = null,//引用消息
    var bubbleId: Long = 0,
    var display: String = "",
    var remindMe: Boolean = false,//是否选择了消息提醒, false表示未设置，也未取消提醒
    var userUploadTime: Long = 0,
    var rpStatus: Long = 0,//0/1/2: 普通消息/拼手气/普通, type百分比
    var selfVote: Long = 0,//0/1/2: 普通消息/单选/多选, type百分比
    var voteId: ByteArray? = null
) : Parcelable, Comparable<ConversationGroupTable> {
    //构造空对象
    @Ignore
    constructor() : this(0, 0, 0, ByteArray(0), 0, 0, 0, 0, 0)

    // Reads the fields in exactly the order writeToParcel writes them, and passes them by position
    // in primary-constructor order, so adding or moving a field means changing all three places
    // together. Null strings become "" and a null mid becomes an empty array, but msgContent and
    // voteId stay null.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray() ?: ByteArray(0),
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
        parcel.readParcelable(
            AtCollection::class.java.classLoader
        ),
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readParcelable(
            QuoteList::class.java.classLoader
        ),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray()
    )

    /**
     * 主线程，会取本地联系人数据
     * @return MessageContent
     */
    @MainThread
    suspend fun toMessageContentMainThread(
        isScreenshot: Boolean = false,
    ): MessageContent {
        // The parsed contentMeta supplies messageType, sendStatus, meta, shareContent and
        // stickerMeta for MessageContent, so those values come from this parse rather than
        // straight from the row's sendStatus and type.
        val contentMeta = ConversationDatabase.checkSendStatusAndParseMetaAsync(
            key,
            fromUid,
            sendStatus,
            3,
            type,
            shareId,
            msgMeta,
            msgContent,
            isScreenshot
        )
        // A note is only decoded when the parsed messageType, not the raw type column, is 10 and
        // msgContent has bytes; in every other case noteContent is null. checkNotNull throws
        // IllegalStateException if msgContent is null at that point.
        val noteContent = if (10 == contentMeta.messageType && !msgContent.isNullOrEmpty())
            NoteMessageContent.CREATOR.fromProtocol(checkNotNull(msgContent)) else null

        // getOrLoad is awaited inside this suspend function, while the worker variant calls
        // getUserSync instead.
        val userInfo = UserCache.getOrLoad(fromUid)
        // Only the ordinal of the direction is passed on, so reordering MsgDirection changes the
        // stored int.
        val direction = (if (fromUid == ConversationHelper.getSelfUid()) MsgDirection.SENT else MsgDirection.RECEIVED)
        val notificationContainer = ConversationHelper.parseNotificationContainer(type, msgContent)
        val urlIfThumb = ConversationHelper.obtainUrlThumbIf(type, textContent)
        // This local shadows the fileLocal property. For type 2 the file path becomes picLocal:
        // with type 2, picLocal "a.jpg" and fileLocal "", both path arguments below carry "a.jpg".
        val fileLocal = if (2 == this.type) picLocal else this.fileLocal

        // The literal zeros are fixed by this converter, not read from the row. The argument
        // layout matches the worker variant exactly, except for the thumb URL source.
        val messageContent = MessageContent(
            fromUid, userInfo, mid,
            key, decryptResult, decryptError, timestamp, contentMeta.messageType,
            direction.ordinal, contentMeta.sendStatus, receiptStatus, 0,
            textContent, contentMeta.meta,
            notificationContainer, contentMeta.shareContent, fileLocal, picLocal,
            0, 0, metaFlags,
            contentMeta.stickerMeta, voiceRead, giftGetter, 0, 0, appoints, anonymousHash,
            anonymousName, urlIfThumb, quoteList, msgContent, noteContent, bubbleId = bubbleId,
            remind = remindMe, rpStatus = rpStatus, selfVote = selfVote, voteId = voteId
        )
        // Display text is requested as neither banned nor burn, with voipType 0.
        messageContent.displayContent = ConversationHelper.getMessageDisplay(
            key, type, false, false, shareId, textContent, true, msgContent, 0
        )
        return messageContent
    }

    /**
     * 子线程，同步读取用户缓存信息
     * @param isScreenshot Boolean
     * @return MessageContent
     */
    @WorkerThread
    fun toMessageContentWorkerThread(isScreenshot: Boolean = false): MessageContent {
        // This is the blocking form of the parse used by the main-thread variant, with the same
        // arguments, including the fixed 3.
        val contentMeta = ConversationDatabase.checkSendStatusAndParseMeta(
            key, fromUid,
            sendStatus, 3, type,
            shareId, msgMeta, msgContent, isScreenshot
        )
        // Same rule as the main-thread variant: a note is decoded only for parsed messageType 10
        // with a non-empty msgContent.
        val noteContent = if (10 == contentMeta.messageType && !msgContent.isNullOrEmpty())
            NoteMessageContent.CREATOR.fromProtocol(checkNotNull(msgContent)) else null

        // This reads the user cache synchronously, which is why the method is marked
        // @WorkerThread.
        val userInfo = UserCache.getUserSync(fromUid)
        val direction = (if (fromUid == ConversationHelper.getSelfUid()) MsgDirection.SENT else MsgDirection.RECEIVED)
        val notificationContainer = ConversationHelper.parseNotificationContainer(type, msgContent)
        val fileLocal = if (2 == this.type) picLocal else this.fileLocal
        // The thumb URL here comes from getUrlThumb, while the main-thread variant uses
        // obtainUrlThumbIf.
        val urlThumb = ConversationHelper.getUrlThumb(type, textContent)

        val messageContent = MessageContent(
            fromUid, userInfo, mid,
            key, decryptResult, decryptError, timestamp, contentMeta.messageType,
            direction.ordinal, contentMeta.sendStatus, receiptStatus, 0,
            textContent, contentMeta.meta,
            notificationContainer, contentMeta.shareContent, fileLocal, picLocal,
            0, 0, metaFlags,
            contentMeta.stickerMeta, voiceRead, giftGetter, 0, 0, appoints, anonymousHash,
            anonymousName, urlThumb, quoteList, msgContent, noteContent, bubbleId = bubbleId,
            remind = remindMe, rpStatus = rpStatus, selfVote = selfVote, voteId = voteId
        )
        // Passes the same fixed arguments as the main-thread variant, so both converters ask for
        // display text in the same way.
        messageContent.displayContent = ConversationHelper.getMessageDisplay(
            key, type, false, false, shareId, textContent, true, msgContent, 0
        )
        return messageContent
    }

    // The write order is the wire format read back by the Parcel constructor. Every field is
    // written, including display, userUploadTime and voteId.
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(id)
        p.writeLong(gid)
        p.writeLong(key)
        p.writeByteArray(mid)
        p.writeLong(fromUid)
        p.writeInt(mt)
        p.writeInt(shareId)
        p.writeLong(giftGetter)
        p.writeInt(type)
        // Booleans go out as a single byte, 1 or 0. The reader treats any non-zero byte as true.
        p.writeByte((if (decryptResult) 1 else 0).toByte())
        p.writeInt(decryptError)
        p.writeInt(msgInfo)
        p.writeInt(metaFlags)
        p.writeString(msgMeta)
        p.writeString(picLocal)
        p.writeByte((if (picIsOriginal) 1 else 0).toByte())
        p.writeString(fileLocal)
        p.writeString(textContent)
        // The flags are passed through to the nested parcelables. A null appoints or quoteList is
        // read back as null by readParcelable.
        p.writeParcelable(appoints, flags)
        p.writeByteArray(msgContent)
        p.writeLong(timestamp)
        p.writeInt(sendStatus)
        p.writeInt(receiptStatus)
        p.writeByte((if (voiceRead) 1 else 0).toByte())
        p.writeLong(anonymousHash)
        p.writeString(anonymousName)
        p.writeParcelable(quoteList, flags)
        p.writeLong(bubbleId)
        p.writeString(display)
        p.writeByte((if (remindMe) 1 else 0).toByte())
        p.writeLong(userUploadTime)
        p.writeLong(rpStatus)
        p.writeLong(selfVote)
        p.writeByteArray(voteId)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rows are ordered by key alone, so sorting puts key 5 before key 9. Two rows with the same
    // key compare as 0 even when other fields differ and equals returns false.
    override fun compareTo(other: ConversationGroupTable): Int =
        this.key.compareTo(other.key)

    //数组按内容比较；appoints 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of any other class is never equal.
        if (javaClass != other?.javaClass) return false

        other as ConversationGroupTable

        if (id != other.id) return false
        if (gid != other.gid) return false
        if (key != other.key) return false
        // contentEquals compares the bytes of mid. Without it, arrays would be compared by
        // reference and two rows read separately would never be equal.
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
        // Two null msgContent arrays count as equal. One null and one non-null are not equal, and
        // two non-null arrays are compared byte by byte.
        if (msgContent != null) {
            if (other.msgContent == null) return false
            if (!msgContent!!.contentEquals(other.msgContent!!)) return false
        } else if (other.msgContent != null) return false
        if (timestamp != other.timestamp) return false
        if (sendStatus != other.sendStatus) return false
        if (receiptStatus != other.receiptStatus) return false
        if (voiceRead != other.voiceRead) return false
        if (anonymousHash != other.anonymousHash) return false
        if (anonymousName != other.anonymousName) return false
        // This comparison relies on QuoteList's own equals.
        if (quoteList != other.quoteList) return false
        if (bubbleId != other.bubbleId) return false
        if (display != other.display) return false
        if (remindMe != other.remindMe) return false
        if (userUploadTime != other.userUploadTime) return false
        if (rpStatus != other.rpStatus) return false
        if (selfVote != other.selfVote) return false
        // voteId follows the same null and content rules as msgContent.
        if (voteId != null) {
            if (other.voteId == null) return false
            if (!voteId!!.contentEquals(other.voteId!!)) return false
        } else if (other.voteId != null) return false

        return true
    }

    //appoints 与 selfVote 不参与哈希
    override fun hashCode(): Int {
        // Combines the fields in the usual multiply-by-31 way. Every field hashed here is also
        // checked in equals, so equal rows always get the same hash; Int fields are added directly
        // without calling hashCode.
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
        // A null array contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (msgContent?.contentHashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + sendStatus
        result = 31 * result + receiptStatus
        result = 31 * result + voiceRead.hashCode()
        result = 31 * result + anonymousHash.hashCode()
        result = 31 * result + anonymousName.hashCode()
        result = 31 * result + (quoteList?.hashCode() ?: 0)
        result = 31 * result + bubbleId.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + remindMe.hashCode()
        result = 31 * result + userUploadTime.hashCode()
        result = 31 * result + rpStatus.hashCode()
        result = 31 * result + (voteId?.contentHashCode() ?: 0)
        return result
    }

    // The companion object is named CREATOR, which is the name the Parcelable machinery looks up
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<ConversationGroupTable> {
        override fun createFromParcel(parcel: Parcel): ConversationGroupTable {
            // This delegates to the Parcel constructor, which reads the fields back in
            // writeToParcel order.
            return ConversationGroupTable(parcel)
        }

        override fun newArray(size: Int): Array<ConversationGroupTable?> {
            // Returns an array of the requested size with every slot set to null.
            return arrayOfNulls(size)
        }
    }
}
