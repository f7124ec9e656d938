/*
 * Carries an appeal's picture strings and videos through an Android Parcel, writing the picture
 * list and then the video list, and reading them back in that same order.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class AppealCreate(
    val picture: MutableList<String>?,
    val video: MutableList<AppealVideo>?
) : Parcelable {
    /**
     * A null list written to the parcel reads back as an empty mutable list, so null does not
     * survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() ?: mutableListOf(),
        parcel.createTypedArrayList(AppealVideo) ?: mutableListOf()
    ) {
    }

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
