/*
 * Parcelable image reference with width and height, so Android can pass it between components in a
 * Parcel.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class VideoThumbnail(
    var image: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, string then two ints; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(image)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoThumbnail> {
        override fun createFromParcel(parcel: Parcel): VideoThumbnail {
            return VideoThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<VideoThumbnail?> {
            return arrayOfNulls(size)
        }
    }

}
