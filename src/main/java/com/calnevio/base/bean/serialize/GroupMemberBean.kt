/*
 * Holds one group-membership record and makes it Parcelable so it can move between Android
 * components; CREATOR rebuilds instances through the Parcel constructor.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class GroupMemberBean(
	var gid: Long = 0,
	var uid: Long = 0,
	var ctm: Long = 0,
	var mtm: Long = 0,
	var admin: Int = 0,
	var status: Long = 0,
	var score: Long = 0,

	var juid: Long = 0,
) : Parcelable {
	/**
	 * Reads fields in exactly writeToParcel's order and types, with admin as Int and the rest as
	 * Long; changing one side without the other misaligns every later field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readLong(),
		parcel.readLong(),
		parcel.readLong(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readLong(),
		parcel.readLong(),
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
