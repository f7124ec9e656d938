/*
 * Tag name and count pair that can travel in a Parcel. The parcel constructor reads the string and
 * then the int, matching the order in writeToParcel. A null string becomes an empty name.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

data class UserTagBean(val tagName: String = "", val tagCount: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeInt(tagCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTagBean> {
        override fun createFromParcel(parcel: Parcel): UserTagBean {
            return UserTagBean(parcel)
        }

        override fun newArray(size: Int): Array<UserTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
