/*
 * Task carries four integer fields that Gson fills from JSON, with onceScore read from the "val"
 * key, and it can be passed between Android components as a Parcelable.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Task(
        val eid: Int,
        val pt: Int,
        val total: Int,
        @SerializedName("val")
        val onceScore: Int) : Parcelable {
    /**
     * Reads eid, pt, total and onceScore in the order writeToParcel writes them, so the two
     * methods must change together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eid)
        parcel.writeInt(pt)
        parcel.writeInt(total)
        parcel.writeInt(onceScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild Task instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
