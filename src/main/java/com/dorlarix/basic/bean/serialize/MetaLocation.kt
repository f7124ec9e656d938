/*
 * Holds a coordinate pair with a place name and address. Gson serializes it under the short keys
 * la, lo, n and a, and it is passed between Android components as a Parcelable.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MetaLocation(
        @SerializedName("la")
        val latitude: Double = 0.0,
        @SerializedName("lo")
        val longitude: Double = 0.0,
        @SerializedName("n")
        val name: String = "",
        @SerializedName("a")
        val addr: String = "") : Parcelable {
    /**
     * Reads two doubles and then two strings, in the order writeToParcel writes them. A null
     * string is read as "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    /**
     * The write order must match the Parcel constructor. Swapping any two writes on only one side
     * would load the values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(addr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through the companion named CREATOR, and it rebuilds
     * each instance with the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MetaLocation> {
        override fun createFromParcel(parcel: Parcel): MetaLocation {
            return MetaLocation(parcel)
        }

        override fun newArray(size: Int): Array<MetaLocation?> {
            return arrayOfNulls(size)
        }
    }
}
