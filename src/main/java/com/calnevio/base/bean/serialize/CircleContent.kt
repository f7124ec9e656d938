/*
 * Holds the fields of one circle entry and makes it Parcelable, so it can be passed between
 * Android components. It nests CircleMedia as its media field. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, must read them back in that
 * same order.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class CircleContent(
    var headImage: String = "",
    var username: String = "",
    var text: String = "",
    var media: CircleMedia? = null,
    var tm: Long = 0,
    var address: String = "",
    var anonymous: Boolean = false,
    var uid: Long = 0,
    var topicStr: String = "",
    var ipAddr: String = "",
    var visible: LongArray? = LongArray(0),
    var invisible: LongArray? = LongArray(0)
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Null strings come back as "", but
     * visible and invisible stay null if createLongArray returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(CircleMedia::class.java.classLoader),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createLongArray(),
        parcel.createLongArray()
    )

    /**
     * This sequence is the wire layout. Reordering, adding or dropping a write without the
     * matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImage)
        parcel.writeString(username)
        parcel.writeString(text)
        parcel.writeParcelable(media, flags)
        parcel.writeLong(tm)
        parcel.writeString(address)
        // The flag is written as byte 1 or 0. On reading, any nonzero byte becomes true.
        parcel.writeByte(if (anonymous) 1 else 0)
        parcel.writeLong(uid)
        parcel.writeString(topicStr)
        parcel.writeString(ipAddr)
        // A null array is written as a negative length, and createLongArray then returns null
        // instead of the empty default.
        parcel.writeLongArray(visible)
        parcel.writeLongArray(invisible)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleContent> {
        override fun createFromParcel(parcel: Parcel): CircleContent {
            return CircleContent(parcel)
        }

        override fun newArray(size: Int): Array<CircleContent?> {
            return arrayOfNulls(size)
        }
    }
}
