/*
 * Carries a device and app description between Android components as a Parcelable. writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val vendor: String,
    val model: String,
    val osVersion: String,
    val isEmulator: Boolean,
    val isTablet: Boolean,
    val isRoot: Boolean,
    val appVersionCode: Int, // app版本号
    val appVersionName: String, // app工程版本号
    val net: String,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string read back
     * becomes "", and any nonzero byte becomes true.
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
        // Each boolean travels as a single byte, 1 or 0, because the Parcel constructor reads it
        // back with readByte.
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

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
