/*
 * Parcelable value that holds six group fields, written to and read back from a Parcel in one
 * fixed order.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class OfficialGroup(
    val avatar: String = "",
    val name: String = "",
    val xid: String = "",
    val gid: Long = 0,
    val jt: Long = 0,
    val genre: Int = 0
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null string comes back as an
     * empty string, so a round trip never yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(xid)
        parcel.writeLong(gid)
        parcel.writeLong(jt)
        parcel.writeInt(genre)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the creator field. newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<OfficialGroup> {
        override fun createFromParcel(parcel: Parcel): OfficialGroup {
            return OfficialGroup(parcel)
        }

        override fun newArray(size: Int): Array<OfficialGroup?> {
            return arrayOfNulls(size)
        }
    }
}
