/*
 * Pairs an optional OfficialGroup with a mutable checked flag, which defaults to true, and writes
 * both to a Parcel.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class RecommendGroupWrapper(var isChecked: Boolean = true, val group: OfficialGroup? = null) :Parcelable {
    /**
     * The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back as
     * true; the group is read with OfficialGroup's class loader and may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(OfficialGroup::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
