/*
 * Parcelable value holding a capture result: a type code, an optional file URL, dimensions and
 * duration, with equality and hashing over all five fields.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

class CameraResult(
    val type: Int,
    val fileUrl: String? = null,
    val width:Int = 0,
    val height:Int = 0,
    var duration:Int = 0,
) : Parcelable {
    /**
     * Reads type, fileUrl, width, height and duration in the same order writeToParcel writes them;
     * swapping any two int reads would silently mix up values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),

        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(fileUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraResult) return false
        if (type != other.type) return false
        if (fileUrl != other.fileUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * A null fileUrl contributes 0; duration is a var, so changing it alters the hash code.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "CameraResult(type=$type, fileUrl=$fileUrl, width=$width, height=$height, duration=$duration)"
    }

    /**
     * Exposed as the CREATOR field Android needs; newArray only allocates a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<CameraResult> {
        override fun createFromParcel(parcel: Parcel): CameraResult {
            return CameraResult(parcel)
        }

        override fun newArray(size: Int): Array<CameraResult?> {
            return arrayOfNulls(size)
        }
    }

}
