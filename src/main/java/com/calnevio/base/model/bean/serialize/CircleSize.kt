/*
 * Holds image height h and width w as two ints, written to a Parcel h first.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

/**
 * IMG SIZE
 */
data class CircleSize(
    val h: Int,
    val w: Int
) : Parcelable {
    /**
     * Reads h before w, so swapping these reads would exchange the two: h=300, w=200 would come
     * back as h=200, w=300.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(h)
        parcel.writeInt(w)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleSize> {
        override fun createFromParcel(parcel: Parcel): CircleSize {
            return CircleSize(parcel)
        }

        override fun newArray(size: Int): Array<CircleSize?> {
            return arrayOfNulls(size)
        }
    }


}
