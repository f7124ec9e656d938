/*
 * Carries the setup for a call (target uid, call type, caller flag and two optional byte arrays)
 * between Android components as a Parcelable, written and read in one fixed field order.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class CallInitDataBean(var toUid: Long=0, var callType: Int=2, var isCaller: Boolean=false,
                            var contentMc: ByteArray?=null, var mid: ByteArray?=null) : Parcelable {
    /**
     * The Boolean comes back as a byte, with any non-zero value meaning true; createByteArray
     * gives null where a null array was written, so contentMc and mid keep their nullness.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createByteArray(),
        parcel.createByteArray()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(toUid)
        parcel.writeInt(callType)
        // Stores the flag as 1 or 0, matching the byte comparison in the Parcel constructor.
        parcel.writeByte(if (isCaller) 1 else 0)
        parcel.writeByteArray(contentMc)
        parcel.writeByteArray(mid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallInitDataBean> {
        override fun createFromParcel(parcel: Parcel): CallInitDataBean {
            return CallInitDataBean(parcel)
        }

        override fun newArray(size: Int): Array<CallInitDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
