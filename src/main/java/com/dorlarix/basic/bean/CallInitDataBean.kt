/*
 * Carries a call's start data across Parcel boundaries; the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and equality compares the two byte arrays by
 * content.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

class CallInitDataBean(
    val callId: String,
    val toUid: Long = 0,
    var callType: Int = 2,
    val isCaller: Boolean = false,
    val contentMc: ByteArray? = null,
    val mid: ByteArray? = null,
) : Parcelable {
    /**
     * callId becomes an empty string if the parcel holds null; a null array written by
     * writeByteArray comes back as null from createByteArray.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createByteArray(),
        parcel.createByteArray()
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CallInitDataBean
        if (toUid != other.toUid) return false
        if (callType != other.callType) return false
        if (isCaller != other.isCaller) return false
        if (!contentMc.contentEquals(other.contentMc)) return false
        if (!mid.contentEquals(other.mid)) return false
        return true
    }

    /**
     * Null arrays hash as 0 and arrays with equal content hash alike, matching the contentEquals
     * checks in equals.
     */
    override fun hashCode(): Int {
        var result = toUid.hashCode()
        result = 31 * result + callType
        result = 31 * result + isCaller.hashCode()
        result = 31 * result + contentMc.contentHashCode()
        result = 31 * result + mid.contentHashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callId)
        parcel.writeLong(toUid)
        parcel.writeInt(callType)
        // isCaller travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isCaller) 1 else 0)
        parcel.writeByteArray(contentMc)
        parcel.writeByteArray(mid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CallInitDataBean(callId=$callId, toUid=$toUid, callType=$callType, isCaller=$isCaller, contentMc=${contentMc.contentToString()}, mid=${mid.contentToString()})"
    }

    /**
     * Named CREATOR so Android can find the static creator field that rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CallInitDataBean> {
        override fun createFromParcel(parcel: Parcel): CallInitDataBean {
            return CallInitDataBean(parcel)
        }

        override fun newArray(size: Int): Array<CallInitDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
