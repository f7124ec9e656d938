/*
 * Pairs an optional LocationItem with an image path and implements Parcelable, writing the item as
 * a nested Parcelable before the path string.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareLocation(
    val item: LocationItem? = null,
    val imgPath: String = "",
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel, using LocationItem's class loader for the nested
     * item; a null path becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<LocationItem>(LocationItem::class.java.classLoader),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(item, flags)
        parcel.writeString(imgPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareLocation> {
        override fun createFromParcel(parcel: Parcel): ShareLocation {
            return ShareLocation(parcel)
        }

        override fun newArray(size: Int): Array<ShareLocation?> {
            return arrayOfNulls(size)
        }
    }
}
