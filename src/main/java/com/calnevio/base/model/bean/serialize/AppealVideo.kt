/*
 * Parcelable pair of videoImage and videoUrl strings, written and read in that fixed order.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class AppealVideo(
    val videoImage: String,
    val videoUrl: String
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, and turns a null string that
     * is read back into an empty one.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoImage)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppealVideo> {
        override fun createFromParcel(parcel: Parcel): AppealVideo {
            return AppealVideo(parcel)
        }

        override fun newArray(size: Int): Array<AppealVideo?> {
            return arrayOfNulls(size)
        }
    }
}
