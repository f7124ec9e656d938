/*
 * Packs an appeal's picture strings and AppealVideo entries into a Parcel, and rebuilds them
 * through CREATOR in the same field order.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class AppealCreate(val picture: List<String>?, val video: List<AppealVideo>?) : Parcelable {
    /**
     * Reads pictures, then videos, matching writeToParcel; a null list read back becomes an empty
     * list, so null does not survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createTypedArrayList(AppealVideo.CREATOR) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(picture)
        parcel.writeTypedList(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppealCreate> {
        override fun createFromParcel(parcel: Parcel): AppealCreate {
            return AppealCreate(parcel)
        }

        override fun newArray(size: Int): Array<AppealCreate?> {
            return arrayOfNulls(size)
        }
    }
}
