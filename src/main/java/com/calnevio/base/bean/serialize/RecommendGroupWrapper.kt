/*
 * Pairs an optional OfficialGroup with a selection flag, checked by default, and makes the pair
 * Parcelable.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class RecommendGroupWrapper(
    var isChecked: Boolean = true,
    val group: OfficialGroup? = null
):Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them, flag byte then group; changing one
     * order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(OfficialGroup::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any non-zero byte reads back as true.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeParcelable(group, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendGroupWrapper> {
        override fun createFromParcel(parcel: Parcel): RecommendGroupWrapper {
            return RecommendGroupWrapper(parcel)
        }

        override fun newArray(size: Int): Array<RecommendGroupWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
