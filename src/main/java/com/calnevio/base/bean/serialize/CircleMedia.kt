/*
 * Bundles a picture list, a video string and an optional thumbnail into one Parcelable value,
 * which CircleContent writes and reads as its media field.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.basic.bean.serialize.VideoThumbnail

data class CircleMedia(
    var pictures: MutableList<CirclePicture>? = ArrayList(),
    var video: String = "",
    var videoThumbnail: VideoThumbnail? = null
) : Parcelable {
    /**
     * createTypedArrayList uses the CirclePicture companion as its creator. A list written as null
     * is rebuilt as an empty ArrayList, so the value after unparcelling is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CirclePicture) ?: ArrayList(),
        parcel.readString() ?: "",
        parcel.readParcelable(VideoThumbnail::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(pictures)
        parcel.writeString(video)
        // The thumbnail is written last, so the constructor reads it last. A null thumbnail comes
        // back as null.
        parcel.writeParcelable(videoThumbnail, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleMedia> {
        override fun createFromParcel(parcel: Parcel): CircleMedia {
            return CircleMedia(parcel)
        }

        override fun newArray(size: Int): Array<CircleMedia?> {
            return arrayOfNulls(size)
        }
    }
}
