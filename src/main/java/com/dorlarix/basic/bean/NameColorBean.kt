/*
 * Carries a colour name, its packed colour int and a checked flag, and can be passed through a
 * Parcel as a Parcelable. The Parcel constructor must read fields in the order writeToParcel
 * writes them. CREATOR rebuilds instances from a Parcel.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

class NameColorBean(val colorName: String, @ColorInt val colorInt: Int, var isCheck: Boolean = false) :
    Parcelable {
    /**
     * A null string read back becomes empty, and the flag travels as one byte where any non-zero
     * value means checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorName)
        parcel.writeInt(colorInt)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameColorBean) return false

        if (colorName != other.colorName) return false
        if (colorInt != other.colorInt) return false
        if (isCheck != other.isCheck) return false

        return true
    }

    /**
     * isCheck is mutable yet feeds equals and hashCode, so toggling it while the bean is a set
     * member or map key leaves it filed under the old hash.
     */
    override fun hashCode(): Int {
        var result = colorName.hashCode()
        result = 31 * result + colorInt
        result = 31 * result + (if (isCheck) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NameColorBean(colorName=$colorName, colorInt=$colorInt, isCheck=$isCheck)"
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
