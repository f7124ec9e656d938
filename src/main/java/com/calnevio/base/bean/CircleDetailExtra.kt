/*
 * Holds three Long ids (pid, ccid, uid) as a Parcelable so they can travel through a Parcel. The
 * CREATOR companion rebuilds each instance through the Parcel constructor.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class CircleDetailExtra(val pid: Long,val ccid: Long,val uid: Long) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong()) {
    }

    /**
     * The write order must match the read order in the Parcel constructor, because Parcel values
     * carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pid)
        parcel.writeLong(ccid)
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleDetailExtra> {
        override fun createFromParcel(parcel: Parcel): CircleDetailExtra {
            return CircleDetailExtra(parcel)
        }

        override fun newArray(size: Int): Array<CircleDetailExtra?> {
            return arrayOfNulls(size)
        }
    }
}
