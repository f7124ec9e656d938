/*
 * A Parcelable picture entry with a path, an optional CircleSize and an in-memory bitmap.
 * CircleMedia writes and reads a list of these entries.
 */
package com.calnevio.base.bean.serialize

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class CirclePicture(
    val path: String,
    val size: CircleSize?,
    @Transient var bitmap: Bitmap? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable(CircleSize::class.java.classLoader),

    )

    /**
     * Only path and size are written. The bitmap is never parcelled, so an instance rebuilt
     * through CREATOR has a null bitmap.
     */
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
