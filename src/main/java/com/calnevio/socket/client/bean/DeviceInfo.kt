/*
 * Carries device and app details (vendor, model, OS version, emulator, tablet and root flags, app
 * version and a net string) between Android components through a Parcel. writeToParcel and the
 * Parcel constructor must handle fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.calnevio.socket.client.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val vendor: String = "", //品牌
    val model: String = "", //型号
    val osVersion: String = "", //安卓版本
    val isEmulator: Boolean = false, // 是否为模拟器
    val isTablet: Boolean = false, // 是否为平板
    val isRoot: Boolean = false, //是否为root
    val appVersionCode: Int = 1,
    val appVersionName: String = "",
    val net: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string becomes empty,
     * and any non-zero byte reads as true.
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
        // Each flag goes out as one byte, 1 or 0, matching the readByte checks above.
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

    /**
     * Android looks up a static CREATOR to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
