/*
 * Parcelable holder of one Long uid, which is written to and read back from a parcel as a single
 * long value.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class Uid(var uid: Long = 0) : Parcelable {
    /**
     * Reads the one long that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Uid> {
        override fun createFromParcel(parcel: Parcel): Uid {
            return Uid(parcel)
        }

        override fun newArray(size: Int): Array<Uid?> {
            return arrayOfNulls(size)
        }
    }
}
