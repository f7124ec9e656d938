/*
 * Parcelable report record with a group id, report type, target id, reported user id and text; all
 * fields are private, so outside code sees them only through toString, equality or a Parcel round
 * trip.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

class CircleReport(
    private var groupId:Long,
    private var reportType:Int,
    private var targetId:Long,
    private var reportedUid:Long,
    private var content:String,
) : Parcelable {
    /**
     * Field order must match writeToParcel: long, int, long, long, string; a null string becomes
     * empty content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeInt(reportType)
        parcel.writeLong(targetId)
        parcel.writeLong(reportedUid)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleReport) return false

        if (groupId != other.groupId) return false
        if (reportType != other.reportType) return false
        if (targetId != other.targetId) return false
        if (reportedUid != other.reportedUid) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Long fields go through hashCode while reportType is added directly as an int, each step
     * multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + reportType
        result = 31 * result + targetId.hashCode()
        result = 31 * result + reportedUid.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Uses the short labels gid, type, id and rUid instead of the field names.
     */
    override fun toString(): String {
        return "CircleReport(gid=$groupId, type=$reportType, id=$targetId, rUid=$reportedUid, content=$content)"
    }

    /**
     * Lets Android rebuild a CircleReport from a Parcel by calling the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CircleReport> {
        override fun createFromParcel(parcel: Parcel): CircleReport {
            return CircleReport(parcel)
        }

        override fun newArray(size: Int): Array<CircleReport?> {
            return arrayOfNulls(size)
        }
    }
}
