/*
 * Room entity for a group membership row that can also be passed between Android components as a
 * Parcelable. Each row is keyed by the pair of group and member ids, and group_id, member_id and
 * bat_id each get their own index. The Parcel constructor and writeToParcel must handle the
 * eighteen fields in the same order and with the same types. CREATOR rebuilds instances through
 * that constructor.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index

/**
 * The primary key is group_id plus member_id, so one member can have a row in several groups, but
 * a second row for the same pair conflicts. row_id is an ordinary column, not part of the key.
 */
@Entity(tableName = "group_member",
    primaryKeys = ["group_id","member_id"],
    indices = [
        Index("group_id"),
        Index("bat_id"),
        Index("member_id")
    ])
data class GroupMemberDatabase (
    @ColumnInfo(name = "row_id")
    var rowId:              Long    = 0,
    @ColumnInfo(name = "group_id")
    var groupId:            Long    = 0,
    @ColumnInfo(name = "bat_id")
    var batId:              String  = "",
    @ColumnInfo(name = "signature")
    var signature:          String  = "",
    @ColumnInfo(name = "birthday")
    var birthday:           Long    = -1,
    @ColumnInfo(name = "gender")
    var gender:             Int     = 0,
    @ColumnInfo(name = "member_id")
    var memberId:           Long    = 0,
    @ColumnInfo(name = "create_time")
    var createTime:         Long    = 0,
    @ColumnInfo(name = "modify_time")
    var modifyTime:         Long    = 0,
    @ColumnInfo(name = "admin")
    var admin:              Int     = 0,
    @ColumnInfo(name = "status")
    var status:             Long    = 0,
    @ColumnInfo(name = "score")
    var score:              Long    = 0,
    @ColumnInfo(name = "juid")
    var juid:               Long    = 0,
    @ColumnInfo(name = "show_name")
    var showName:           String  = "",
    @ColumnInfo(name = "alias")
    var alias:              String  = "",
    @ColumnInfo(name = "original_name")
    var originalName:       String  = "",
    @ColumnInfo(name = "avatar")
    var avatar:             String  = "",
    @ColumnInfo(name = "ban_end_time")
    var banEndTime:         Long    = 0
):Parcelable {
    // Marked @Ignore so Room builds rows through the primary constructor. A null string read from
    // the parcel becomes an empty string, which matches the field defaults.
    @Ignore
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

    // The write order is the contract with the Parcel constructor. Adding, removing or reordering
    // a field here without the same change there shifts every later read.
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

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMemberDatabase> {
        override fun createFromParcel(parcel: Parcel): GroupMemberDatabase {
            return GroupMemberDatabase(parcel)
        }

        override fun newArray(size: Int): Array<GroupMemberDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
