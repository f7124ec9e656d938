/*
 * Named colour that can be passed through a Parcel. colorInt is a packed colour int, as its
 * ColorInt annotation says, and isCheck is the only mutable field.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class NameColorBean(val colorName:String, @param:ColorInt val colorInt:Int, var isCheck:Boolean = false) : Parcelable {

    /**
     * Reads in write order: string, int, then a byte where any non-zero value means true. A null
     * name becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt(), parcel.readByte() != 0.toByte())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(colorName)
            writeInt(colorInt)
            // The boolean is stored as one byte, 1 or 0, to match the byte read in the Parcel
            // constructor.
            writeByte((if (isCheck)1 else 0).toByte())
        }
    }

    companion object CREATOR : Parcelable.Creator<NameColorBean> {
        override fun createFromParcel(parcel: Parcel): NameColorBean {
            return NameColorBean(parcel)
        }

        override fun newArray(size: Int): Array<NameColorBean?> {
            return arrayOfNulls(size)
        }
    }
}
