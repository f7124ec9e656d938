/*
 * QuoteList wraps a nullable list of Quote so it can travel through a Parcel, and it uses Quote's
 * CREATOR for each element. A null list is written as a typed list and read back as null.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class QuoteList(val quoteList: ArrayList<Quote>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Quote))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(quoteList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuoteList> {
        override fun createFromParcel(parcel: Parcel): QuoteList {
            return QuoteList(parcel)
        }

        override fun newArray(size: Int): Array<QuoteList?> {
            return arrayOfNulls(size)
        }
    }
}
