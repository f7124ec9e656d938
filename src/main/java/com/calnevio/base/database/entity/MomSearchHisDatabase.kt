/*
 * Stores one search-history entry, a name plus a ctm Long, and makes it Parcelable. writeToParcel
 * writes hisName then ctm, and the Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable

data class MomSearchHisDatabase(
        var hisName: String = "",
        var ctm: Long = 0) : Parcelable {
    /**
     * A null string read from the parcel becomes the empty string, matching the default for
     * hisName.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readLong()) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MomSearchHisDatabase

        if (hisName != other.hisName) return false
        if (ctm != other.ctm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hisName.hashCode()
        result = 31 * result + ctm.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hisName)
        parcel.writeLong(ctm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MomSearchHisDatabase> {
        override fun createFromParcel(parcel: Parcel): MomSearchHisDatabase {
            return MomSearchHisDatabase(parcel)
        }

        override fun newArray(size: Int): Array<MomSearchHisDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
