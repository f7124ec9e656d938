/*
 * Bundles a picture list, a video string and an optional VideoThumbnail for Parcel transfer. The
 * pictures travel as a typed list through CirclePicture.CREATOR, so CirclePicture's own Parcel
 * constructor rebuilds each entry.
 */
package com.calnevio.base.model.bean.serialize

import com.dorlarix.basic.bean.serialize.VideoThumbnail
import android.os.Parcel
import android.os.Parcelable

data class CircleMedia(
    var pictures: List<CirclePicture>? = arrayListOf(),
    var video: String = "",
    var videoThumbnail: VideoThumbnail? = null
) : Parcelable {
    /**
     * A null pictures list written by writeTypedList reads back as null, which becomes an empty
     * list here.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CirclePicture.CREATOR) ?: arrayListOf(),
        parcel.readString() ?: "",
        parcel.readParcelable(VideoThumbnail::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(pictures)
        parcel.writeString(video)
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
