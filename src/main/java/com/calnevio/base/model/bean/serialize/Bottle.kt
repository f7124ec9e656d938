/*
 * Parcelable record of a type code, nickName, avator, content, audio and audioTime, where every
 * field defaults to zero or an empty string, so Bottle() builds an empty one.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class Bottle(
    val type: Int = 0,
    val nickName: String = "",
    val avator: String = "",
    val content: String = "",
    val audio: String = "",
    val audioTime: Long = 0
) : Parcelable {
    /**
     * Reads an int, four strings, then a long, matching writeToParcel, so a change on one side
     * must be mirrored on the other, and null strings come back as empty ones.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(nickName)
        parcel.writeString(avator)
        parcel.writeString(content)
        parcel.writeString(audio)
        parcel.writeLong(audioTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bottle> {
        override fun createFromParcel(parcel: Parcel): Bottle {
            return Bottle(parcel)
        }

        override fun newArray(size: Int): Array<Bottle?> {
            return arrayOfNulls(size)
        }
    }
}
