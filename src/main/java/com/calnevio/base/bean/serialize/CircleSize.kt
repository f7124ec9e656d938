/*
 * A Parcelable height and width pair that CirclePicture nests as its size.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class CircleSize(val h: Int, val w: Int) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt()
    )

    /**
     * Height is written before width, and the constructor reads them in that order. If the two
     * sides disagreed, h=100 and w=50 would come back as h=50 and w=100.
     */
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
