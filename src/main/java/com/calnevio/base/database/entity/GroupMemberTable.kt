package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on gid and mid makes a second row with the same group and member violate the
 * constraint; how that is handled depends on the DAO's insert strategy.
 */
@Entity(
    tableName = "group_member_info",
    indices = [Index(value = ["gid", "mid"], unique = true)]
)
data class GroupMemberTable(

    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0,

    @ColumnInfo(name = "gid")
    var groupId: Long = 0,

    @ColumnInfo(name = "bid")
    var batId: String = "",

    @ColumnInfo(name = "signature")
    var signature: String = "",

    var birthday: Long = -1,

    @ColumnInfo(name = "gender")
    var gender: Int = 0,

    @ColumnInfo(name = "mid")
    var memberId: Long = 0,

    @ColumnInfo(name = "ctm")
    var createTime: Long = 0,

    @ColumnInfo(name = "mtm")
    var modifyTime: Long = 0,

    @ColumnInfo(name = "admin")
    var admin: Int = 0,

    @ColumnInfo(name = "status")
    var status: Long = 0,

    @ColumnInfo(name = "score")
    var score: Long = 0,

    @ColumnInfo(name = "juid")
    var juid: Long = 0,

    @ColumnInfo(name = "name")
    var showName: String = "",

    @ColumnInfo(name = "alias")
    var alias: String = "",

    @ColumnInfo(name = "original_name")
    var originalName: String = "",

    @ColumnInfo(name = "avatar")
    var avatar: String = "",

    @ColumnInfo(name = "ban_tm_end")
    var banEndTime: Long = 0
) : Parcelable {

    /**
     * Room ignores this no-arg constructor and uses the primary one; here rowId is 0 and every
     * other field keeps its default.
     */
    @Ignore
    constructor() : this(0L)

    /**
     * Each read must match the type and position of the write in writeToParcel, or later fields
     * get misaligned values; a null string read back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeLong(groupId)
        parcel.writeString(batId)
        parcel.writeString(signature)
        parcel.writeLong(birthday)
        parcel.writeInt(gender)
        parcel.writeLong(memberId)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        parcel.writeInt(admin)
        parcel.writeLong(status)
        parcel.writeLong(score)
        parcel.writeLong(juid)
        parcel.writeString(showName)
        parcel.writeString(alias)
        parcel.writeString(originalName)
        parcel.writeString(avatar)
        parcel.writeLong(banEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<GroupMemberTable> {
        override fun createFromParcel(parcel: Parcel): GroupMemberTable {
            return GroupMemberTable(parcel)
        }

        override fun newArray(size: Int): Array<GroupMemberTable?> {
            // The array comes back filled with nulls, sized for the caller to fill.
            return arrayOfNulls(size)
        }
    }

}
