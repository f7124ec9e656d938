/*
 * Card fields that Gson maps from short JSON keys, and that Android can pass between components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same order: three longs,
 * three strings, then one int. A Parcel is read back in sequence without names, so reordering one
 * side alone shifts every later field. CREATOR rebuilds each instance through that constructor.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaCard(
        @SerializedName("u")
        val id: Long = 0,

        @SerializedName("su")
        val shareUid: Long = 0,

        @SerializedName("st")
        val shareTime: Long = 0,

        @SerializedName("b")
        val batId: String = "",

        @SerializedName("n")
        val name: String = "",

        @SerializedName("a")
        val avatar: String = "",

        @SerializedName("it")
        val idType: Int = 1
) : Parcelable {
    /**
     * Null strings from the parcel become empty strings, so the non-null properties still hold.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(shareUid)
        parcel.writeLong(shareTime)
        parcel.writeString(batId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(idType)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaCard> {
        override fun createFromParcel(parcel: Parcel): MetaCard {
            return MetaCard(parcel)
        }

        override fun newArray(size: Int): Array<MetaCard?> {
            return arrayOfNulls(size)
        }
    }
}
