/*
 * Holds a coupon's type, discount, name and description, and lets it pass through an Android
 * Parcel by writing and reading the four fields in one fixed order.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

//折扣
data class BottleCoupon(val type: Int=0,//1total 2week 3exchange
                        val discount: Int=0,
                        val name: String="",
                        val des:String="") : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string becomes an empty
     * string, so name and des are never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()?:"",
            parcel.readString()?:"")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeInt(discount)
            parcel.writeString(name)
        parcel.writeString(des)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BottleCoupon> {
        override fun createFromParcel(parcel: Parcel): BottleCoupon {
            return BottleCoupon(parcel)
        }

        override fun newArray(size: Int): Array<BottleCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
