/*
 * Tag record that can be passed through an Android Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order, or values shift between fields.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class MomentTagBean(val id: Long, var tag: String, var flag: Int = 0, var totalCount: Int = 0) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: long, string, int, int. A null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(tag)
        parcel.writeInt(flag)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static factory.
     */
    companion object CREATOR : Parcelable.Creator<MomentTagBean> {
        override fun createFromParcel(parcel: Parcel): MomentTagBean {
            return MomentTagBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
