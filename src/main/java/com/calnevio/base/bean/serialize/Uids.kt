/*
 * Parcelable wrapper for an optional list of Uid, flattened with Android's typed-list calls, which
 * pass each element through Uid.CREATOR.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class Uids(val uidList: List<Uid>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Uid.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null uidList is written as a negative length, which createTypedArrayList in the parcel
        // constructor turns back into null.
        parcel.writeTypedList(uidList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Uids> {
        override fun createFromParcel(parcel: Parcel): Uids {
            return Uids(parcel)
        }

        override fun newArray(size: Int): Array<Uids?> {
            return arrayOfNulls(size)
        }
    }
}
