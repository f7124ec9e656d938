/*
 * Holds one bottle-list entry (ids, display name and avatar, last message and its type, unread
 * count, two timestamps and an optional Bottle) and makes it Parcelable so it can be passed
 * between Android components. writeToParcel flattens the fields in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.model.bean.serialize.Bottle

data class BottleListDatabase(
    var bid: Long,
    var isMe: Boolean = false,
    var uid: Long,
    var showName: String = "",
    var showAvatar: String = "",
    var lastMsg: String = "",
    var msgType: Int = 0,
    var unReadNum: Int = 0,
    var rtm: Long = 0L,
    var createdAt: Long = 0L,
    var bottle: Bottle? = null
): Parcelable {

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel. A
     * null string read back becomes an empty string, so the non-null String fields stay valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable(Bottle::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bid)
        // The Boolean is stored as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        parcel.writeByte(if (isMe) 1 else 0)
        parcel.writeLong(uid)
        parcel.writeString(showName)
        parcel.writeString(showAvatar)
        parcel.writeString(lastMsg)
        parcel.writeInt(msgType)
        parcel.writeInt(unReadNum)
        parcel.writeLong(rtm)
        parcel.writeLong(createdAt)
        // Written last, so a null bottle is read back as null.
        parcel.writeParcelable(bottle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottleListDatabase> {
        override fun createFromParcel(parcel: Parcel): BottleListDatabase {
            return BottleListDatabase(parcel)
        }

        override fun newArray(size: Int): Array<BottleListDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
