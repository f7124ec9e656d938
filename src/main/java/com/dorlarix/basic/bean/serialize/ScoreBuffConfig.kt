/*
 * Holds a set of Double multipliers, one per tier, read from JSON by Gson and passed between
 * Android components as a Parcelable. The JSON keys "nxtm" and "gdvip" map to pretty and gdVip.
 * The Parcel constructor reads eight doubles by position only, so it must stay in step with
 * writeToParcel.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScoreBuffConfig(
    @SerializedName("nxtm")
    val pretty: Double,
    val vip: Double,
    val svip: Double = 0.5,
    val gvip: Double = 0.8,
    val pvip: Double = 1.2,
    val dvip: Double = 1.5,
    @SerializedName("gdvip")
    val gdVip: Double = 1.8,
    val bdVip: Double = 2.0
) :
    Parcelable {
    /**
     * Arguments are read in declaration order, so adding or reordering a field here without
     * changing writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * All fields are written, in the order the Parcel constructor reads them, so every
     * configured value survives a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(pretty)
        parcel.writeDouble(vip)
        parcel.writeDouble(svip)
        parcel.writeDouble(gvip)
        parcel.writeDouble(pvip)
        parcel.writeDouble(dvip)
        parcel.writeDouble(gdVip)
        parcel.writeDouble(bdVip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances. newArray returns nulls that the caller
     * fills.
     */
    companion object CREATOR : Parcelable.Creator<ScoreBuffConfig> {
        override fun createFromParcel(parcel: Parcel): ScoreBuffConfig {
            return ScoreBuffConfig(parcel)
        }

        override fun newArray(size: Int): Array<ScoreBuffConfig?> {
            return arrayOfNulls(size)
        }
    }
}
