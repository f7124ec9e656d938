/*
 * Immutable record of an id, a uid and text content that can travel in a Parcel. The parcel
 * constructor and writeToParcel must handle the fields in the same order: long, long, string.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

data class Sticky(
    val id: Long,
    val uid: Long,
    val content: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes empty content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(uid)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sticky> {
        override fun createFromParcel(parcel: Parcel): Sticky {
            return Sticky(parcel)
        }

        override fun newArray(size: Int): Array<Sticky?> {
            return arrayOfNulls(size)
        }
    }
}
