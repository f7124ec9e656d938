/*
 * Carries a group's avatar, name, xid, gid, jt and genre as an Android Parcelable, so it can be
 * nested in other parcels, as RecommendGroupWrapper does.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class OfficialGroup(
    val avatar: String = "",
    val name: String = "",
    val xid: String = "",
    val gid: Long = 0L,
    val jt: Long = 0,
    val genre: Int = 0
) : Parcelable {


    /**
     * Reads three strings, two longs, then an int, matching the order in writeToParcel; any null
     * string is read back as an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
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

    companion object CREATOR : Parcelable.Creator<OfficialGroup> {
        override fun createFromParcel(parcel: Parcel): OfficialGroup {
            return OfficialGroup(parcel)
        }

        override fun newArray(size: Int): Array<OfficialGroup?> {
            return arrayOfNulls(size)
        }
    }
}
