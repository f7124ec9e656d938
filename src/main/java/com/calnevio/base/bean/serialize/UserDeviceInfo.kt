/*
 * Parcelable record of two Long fields (ctm, ltm), devid and ip strings, and an optional nested
 * DeviceInfo, which must itself be Parcelable for writeParcelable to accept it.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class UserDeviceInfo(
    var ctm: Long = 0,
    var ltm: Long = 0,
    var devid: String = "",
    var ip: String = "",
    var deviceInfo: DeviceInfo? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string read back becomes
     * empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(DeviceInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ctm)
        parcel.writeLong(ltm)
        parcel.writeString(devid)
        parcel.writeString(ip)
        // Written last, so the constructor reads it with DeviceInfo's class loader after both
        // strings; a null deviceInfo comes back as null.
        parcel.writeParcelable(deviceInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): UserDeviceInfo {
            return UserDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
