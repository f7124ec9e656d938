/*
 * Wraps a nullable list of Appoint so it can be passed through a Parcel, writing and reading it as
 * a typed list with Appoint's CREATOR.
 */
package com.fennenex.lib_ganghood.conversation.bean

import android.os.Parcel
import android.os.Parcelable
import com.fennenex.lib_ganghood.bean.Appoint

data class NAtCollection(val ats: ArrayList<Appoint>? = null) : Parcelable {
    /**
     * Reads back what writeToParcel wrote, so both must use the same typed-list format and order.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Appoint.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker and read back as null.
        parcel.writeTypedList(ats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NAtCollection> {
        override fun createFromParcel(parcel: Parcel): NAtCollection {
            return NAtCollection(parcel)
        }

        override fun newArray(size: Int): Array<NAtCollection?> {
            return arrayOfNulls(size)
        }
    }


}
