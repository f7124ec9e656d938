/*
 * Group member record passed between Android components as a Parcelable. Every field defaults to
 * zero, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

/**
 * 社群成员
 */
data class GroupMemberBean(
    var gid: Long = 0L,
    var uid: Long = 0L,
    var ctm: Long = 0L,
    var mtm: Long = 0L,
    var admin: Int = 0, //群成员类型
    var status: Long = 0L,
    var score: Long = 0L,
    var juid: Long = 0L,
) : Parcelable {

    /**
     * Reads seven longs and one int in the order writeToParcel writes them. admin is the only int
     * and comes fifth, so moving a field on one side alone shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gid)
        parcel.writeLong(uid)
        parcel.writeLong(ctm)
        parcel.writeLong(mtm)
        parcel.writeInt(admin)
        parcel.writeLong(status)
        parcel.writeLong(score)
        parcel.writeLong(juid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMemberBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberBean {
            return GroupMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
