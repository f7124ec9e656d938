/*
 * Carries a device and app snapshot across Android Parcel boundaries. writeToParcel writes the
 * nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must change together or fields will shift.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

/**
 * Device信息
 */
data class DeviceInfo(
    val vendor: String,
    val model: String,
    val osVersion: String,
    val isEmulator: Boolean,
    val isTablet: Boolean,
    val isRoot: Boolean,
    val appVersionCode: Int,
    val appVersionName: String,
    val net: String
) : Parcelable {

    /**
     * A null string reads back as an empty string, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendor)
        parcel.writeString(model)
        parcel.writeString(osVersion)
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isEmulator) 1 else 0)
        parcel.writeByte(if (isTablet) 1 else 0)
        parcel.writeByte(if (isRoot) 1 else 0)
        parcel.writeInt(appVersionCode)
        parcel.writeString(appVersionName)
        parcel.writeString(net)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        /**
         * Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
