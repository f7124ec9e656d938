/*
 * Describes a selectable status option with a name, a drawable resource and a checked flag, and
 * makes it Parcelable so Android can pass it between components. The Parcel constructor must read
 * the five fields in the same order that writeToParcel writes them.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class UserStatusBean(
    val name: String,
    @DrawableRes val imgRes: Int,
    var type: Int = 0,
    var isChecked: Boolean = false,  //是否选中
    var hint: Int = 0  //说明
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(imgRes)
        parcel.writeInt(type)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeInt(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatusBean> {
        override fun createFromParcel(parcel: Parcel): UserStatusBean {
            return UserStatusBean(parcel)
        }

        override fun newArray(size: Int): Array<UserStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
