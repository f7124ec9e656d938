/*
 * Carries a group id and a single-chat flag across Parcel boundaries, writing and reading them as
 * a long followed by one byte.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class ChatGroupDetailParcelable(val id: Long, val isSingle: Boolean) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and any nonzero byte reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The boolean travels as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isSingle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatGroupDetailParcelable> {
        override fun createFromParcel(parcel: Parcel): ChatGroupDetailParcelable {
            return ChatGroupDetailParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ChatGroupDetailParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
