/*
 * Pairs an optional LocationItem with an image path as a Parcelable data class. The data class
 * supplies equals, hashCode, copy and toString, while the parcel order is hand-written.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareLocation constructor(val item: LocationItem? = null, val imgPath: String = ""): Parcelable {
    /**
     * Reads the item and then the path, the order writeToParcel uses. LocationItem's class loader
     * lets the item be rebuilt, and a null path becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(LocationItem::class.java.classLoader), parcel.readString() ?: "") {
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
