/*
 * Carries nine post fields, including an optional nested CircleMedia, through an Android Parcel.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. Any mismatch
 * would shift every later field, and CREATOR hands both directions to the platform.
 */
package com.calnevio.base.model.bean.serialize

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
    var topicStr:String = ""
) : Parcelable {
    /**
     * A null string is read back as an empty string, so a round trip never gives null text, while
     * a null media stays null.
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
        parcel.readString() ?: ""
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImage)
        parcel.writeString(username)
        parcel.writeString(text)
        parcel.writeParcelable(media, flags)
        parcel.writeLong(tm)
        parcel.writeString(address)
        // The Boolean is stored as one byte, 1 or 0, and the constructor treats any non-zero byte
        // as true.
        parcel.writeByte(if (anonymous) 1 else 0)
        parcel.writeLong(uid)
        parcel.writeString(topicStr)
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
