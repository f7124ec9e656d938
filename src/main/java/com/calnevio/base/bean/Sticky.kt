/*
 * Holds an id, a uid and text content, and writes them to a Parcel as two longs and then a string
 * so the Parcel constructor can rebuild them.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class Sticky(
    val id: Long,
    val uid: Long,
    val content:String
):Parcelable {
    /**
     * The order here must match writeToParcel, and a null content becomes an empty string.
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
