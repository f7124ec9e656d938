/*
 * Carries an id and an isSingle flag through an Android Parcel. The secondary constructor must
 * read fields in the same order writeToParcel writes them, and CREATOR lets the framework rebuild
 * instances.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class ChatGroupDetailParcelable(val id: Long, val isSingle: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The flag is stored as one byte, 1 or 0; on reading, any nonzero byte becomes true.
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
