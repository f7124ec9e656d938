/*
 * Room entity holding search-history entries keyed by the his_name column, with a ctm long, and
 * also Parcelable. writeToParcel writes hisName then ctm, and the Parcel constructor reads them
 * back in that same order, so both must change together.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "mom_search_his_table_name")
data class MomSearchHisTable(
    @ColumnInfo(name = "his_name")
    @PrimaryKey(autoGenerate = false) var hisName: String = "",
    @ColumnInfo(name = "ctm") var ctm: Long = 0
) : Parcelable {
    @Ignore
    constructor() : this("", 0L)

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong()
    ) {
    }

    // Equality requires the exact same runtime class, not just an instance of it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MomSearchHisTable

        // Both fields must match, so equal names with different ctm values are unequal.
        if (hisName != other.hisName) return false
        if (ctm != other.ctm) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hisName)
        parcel.writeLong(ctm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR field when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<MomSearchHisTable> {
        override fun createFromParcel(parcel: Parcel): MomSearchHisTable {
            return MomSearchHisTable(parcel)
        }

        override fun newArray(size: Int): Array<MomSearchHisTable?> {
            return arrayOfNulls(size)
        }
    }


}
