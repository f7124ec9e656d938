/*
 * File size, URL and name, mapped by Gson from one-letter keys and parcelable for Android. The
 * Parcel constructor reads one long and then two strings, the same order in which writeToParcel
 * writes them.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaFileInfo(
        @SerializedName("s")
        val size: Long = 0L,

        @SerializedName("u")
        var url: String = "",

        @SerializedName("n")
        val name: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(size)
        parcel.writeString(url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaFileInfo> {
        override fun createFromParcel(parcel: Parcel): MetaFileInfo {
            return MetaFileInfo(parcel)
        }

        override fun newArray(size: Int): Array<MetaFileInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Each call returns a new instance with size 0 and empty url and name.
         */
        fun asEmpty(): MetaFileInfo {
            return MetaFileInfo()
        }
    }
}
