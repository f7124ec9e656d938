/*
 * Holds a tag name with its count and lets Android pass it between components by writing both
 * fields into a Parcel and rebuilding them from it.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class UserTagBean(
    val tagName: String = "",
    val tagCount:Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserTagBean> {
        override fun createFromParcel(parcel: Parcel): UserTagBean {
            return UserTagBean(parcel)
        }

        override fun newArray(size: Int): Array<UserTagBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null name into an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeInt(tagCount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
