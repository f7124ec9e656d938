/*
 * Room entity for the bottle_histories table, also Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order; the bottle
 * column is converted by BottleConverter.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.BottleConverter
import com.calnevio.base.model.bean.serialize.Bottle

@Entity(tableName = "bottle_histories", indices = [Index(value = ["bid"], unique = true), Index(value = ["isMe"])])
data class BottleListTable(
    @PrimaryKey var bid: Long,
    var isMe: Boolean = false,
    var uid: Long,
    var showName: String = "",
    var showAvatar: String = "",
    var lastMsg: String = "",
    var msgType: Int = 0,
    var unReadNum: Int = 0,
    var rtm: Long = 0,
    var createdAt: Long = 0,

    @param:TypeConverters(BottleConverter::class) @field:ColumnInfo(name = "bottle") var bottle: Bottle? = null
) : Parcelable {
    @Ignore
    constructor() : this(0, false, 0)

    /**
     * The read order must match writeToParcel exactly, or fields shift. A null string is read back
     * as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable(Bottle::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(bid)
        // The Boolean is stored as one byte: true is 1 and false is 0. On reading, any nonzero
        // byte counts as true.
        writeByte(if (isMe) 1 else 0)
        writeLong(uid)
        writeString(showName)
        writeString(showAvatar)
        writeString(lastMsg)
        writeInt(msgType)
        writeInt(unReadNum)
        writeLong(rtm)
        writeLong(createdAt)
        // bottle may be null; readParcelable then gives null back.
        writeParcelable(bottle, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static field named CREATOR, so the companion object
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<BottleListTable> {
        override fun createFromParcel(parcel: Parcel) = BottleListTable(parcel)
        override fun newArray(size: Int): Array<BottleListTable?> = arrayOfNulls(size)
    }
}
