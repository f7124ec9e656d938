/*
 * Carries five strings and a Boolean flag, all passed through a Parcel as the strings in
 * declaration order followed by one byte.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class ShareBatGameBean(
    var desc: String,
    var title: String,
    var url: String,
    var gameId: String = "",
    var icon: String = "",
    var isHorizontalScreen: Boolean = false
) :
    Parcelable {
    /**
     * A null string reads back as empty, so no field is null after a round trip. Any nonzero byte
     * counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(gameId)
        parcel.writeString(icon)
        // The flag is packed as one byte, 1 for true and 0 for false, which the != 0 check on read
        // turns back into a Boolean.
        parcel.writeByte(if (isHorizontalScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareBatGameBean> {
        override fun createFromParcel(parcel: Parcel): ShareBatGameBean {
            return ShareBatGameBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareBatGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
