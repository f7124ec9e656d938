/*
 * Pairs an image path with an optional CircleSize and moves both through a Parcel, path first and
 * then size. The constructor must read them in that same order.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class CirclePicture(
    val path: String,
    val size: CircleSize?
) : Parcelable {
    /**
     * A null path comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable(CircleSize::class.java.classLoader)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(size, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CirclePicture> {
        override fun createFromParcel(parcel: Parcel): CirclePicture {
            return CirclePicture(parcel)
        }

        override fun newArray(size: Int): Array<CirclePicture?> {
            return arrayOfNulls(size)
        }
    }
}
