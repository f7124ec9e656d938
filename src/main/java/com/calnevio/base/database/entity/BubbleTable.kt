/*
 * Describes one chat bubble style as a Room row in "bubble_table": its colours, grade, coupon
 * flag, tag, price and four nine-patch image paths, stored under short column names. It is also
 * Parcelable, so it can be passed between Android components. The parcel round trip works only
 * because writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "bubble_table")
data class BubbleTable(
    @PrimaryKey
    var id: Long = 0,
    var name: String = "",
    var backColor: Int = 0,
    var fontColor: Int = 0,
    var useGrade: Int = 0,
    var canUseCoupon: Boolean = false,
    var tag: String = "",
    var tagId: Long = 0,
    var pid: String = "",
    @ColumnInfo(name = "rr_path")
    var remoteReceiveNinePatchPath: String = "",
    @ColumnInfo(name = "lr_path")
    var localReceiveNinePatchPath: String = "",
    @ColumnInfo(name = "rs_path")
    var remoteSendNinePatchPath: String = "",
    @ColumnInfo(name = "ls_path")
    var localSendNinePatchPath: String = "",
    var price: Long,
) : Parcelable {
    /**
     * Room ignores this no-argument constructor and builds rows with the primary one; price is
     * passed explicitly because it is the only parameter without a default.
     */
    @Ignore
    constructor() : this(0, price = 0)

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
     * field means changing both places. A null string read from the parcel becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), // id
        parcel.readString() ?: "", // name
        parcel.readInt(), // backColor
        parcel.readInt(), // fontColor
        parcel.readInt(), // useGrade
        parcel.readByte() != 0.toByte(), // canUseCoupon
        parcel.readString() ?: "", // tag
        parcel.readLong(), // tagId
        parcel.readString() ?: "", // pid
        parcel.readString() ?: "", // remoteReceiveNinePatchPath
        parcel.readString() ?: "", // localReceiveNinePatchPath
        parcel.readString() ?: "", // remoteSendNinePatchPath
        parcel.readString() ?: "", // localSendNinePatchPath
        parcel.readLong() // price
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(backColor)
        parcel.writeInt(fontColor)
        parcel.writeInt(useGrade)
        // The Boolean is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (canUseCoupon) 1 else 0)
        parcel.writeString(tag)
        parcel.writeLong(tagId)
        parcel.writeString(pid)
        parcel.writeString(remoteReceiveNinePatchPath)
        parcel.writeString(localReceiveNinePatchPath)
        parcel.writeString(remoteSendNinePatchPath)
        parcel.writeString(localSendNinePatchPath)
        parcel.writeLong(price)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<BubbleTable> {
        override fun createFromParcel(parcel: Parcel): BubbleTable {
            return BubbleTable(parcel)
        }

        override fun newArray(size: Int): Array<BubbleTable?> {
            return arrayOfNulls(size)
        }
    }
}
