/*
 * Identifies one chat session by type and id, along with its unread count and message record
 * markers, and passes it between components as a Parcelable. The Parcel constructor reads in
 * exactly the order writeToParcel writes. qid, isValidType and isTemporary are recomputed from the
 * current type on every read, so they follow any change to type. equals and hashCode cover every
 * constructor property, so mutating record or unreadCount changes the hash of a Conversation held
 * in a hashed collection.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.Qid

/**
 * 唯一标识一个会话
 *
 * @property type 会话类型
 * @property id 群ID或者用户ID
 * @property unreadCount 未读消息数
 * @property isLargeGroup 是否大群
 * @property record 最近的消息记录
 * @property lastReadRecord 最后读取的消息记录
 * @property appointRecord 指定消息记录
 * @property firstUnreadMid 第一条未读消息
 */
data class Conversation(
    var type: Int,
    val id: Long,
    var unreadCount: Int = 0,
    val isLargeGroup: Boolean = false,
    var record: Long = -1,
    var lastReadRecord: Long = -1,
    var appointRecord: Long = -1,
    var shareFiles: ArrayList<String>? = null,
    val remindMid: Long = 0L,
    var firstUnreadMid: Long = 0L
) : Parcelable {
    /**
     * isLargeGroup travels as a byte where any non-zero value means true, and shareFiles comes
     * back null if it was written as null.
     */
    constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        id = parcel.readLong(),
        unreadCount = parcel.readInt(),
        isLargeGroup = parcel.readByte() != 0.toByte(),
        record = parcel.readLong(),
        lastReadRecord = parcel.readLong(),
        appointRecord = parcel.readLong(),
        shareFiles = parcel.createStringArrayList(),
        remindMid = parcel.readLong(),
        firstUnreadMid = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(id)
        parcel.writeInt(unreadCount)
        parcel.writeByte(if (isLargeGroup) 1 else 0)
        parcel.writeLong(record)
        parcel.writeLong(lastReadRecord)
        parcel.writeLong(appointRecord)
        parcel.writeStringList(shareFiles)
        parcel.writeLong(remindMid)
        parcel.writeLong(firstUnreadMid)
    }

    override fun describeContents(): Int = 0

    /**
     * Built anew from type and id on each access rather than cached.
     */
    val qid: Qid
        get() = Qid.create(type, id)

    /**
     * True only when ConversationHelper classes the type as a private chat.
     */
    val isValidType: Boolean
        get() = ConversationHelper.isPrivateChat(type)

    /**
     * True for every type but a group chat, whose settings are kept in group info.
     */
    val isTemporary: Boolean
        get() = !ConversationHelper.isGroupChat(type)

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
