/*
 * Carries an entry type, a text string and three Long ids between Android components as a
 * Parcelable. The secondary constructor must read the fields in exactly the order writeToParcel
 * writes them (Int, String, then three Longs); otherwise values land in the wrong fields.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class EditSendEnterData(
    var enterType: Int = 0,
    var etStr: String = "",
    var gid: Long = 0L,
    var ownerId: Long = 0L,
    var msgId: Long = 0,
) : Parcelable {

    /**
     * Mirrors writeToParcel's order; a null string read back becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enterType)
        parcel.writeString(etStr)
        parcel.writeLong(gid)
        parcel.writeLong(ownerId)
        parcel.writeLong(msgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditSendEnterData> {
        override fun createFromParcel(parcel: Parcel): EditSendEnterData = EditSendEnterData(parcel)

        override fun newArray(size: Int): Array<EditSendEnterData?> = arrayOfNulls(size)
    }
}
