/*
 * Defines the Room table row for a group circle and lets the same object travel inside an Android
 * Parcel. Each field maps to a column, and some fields take renamed columns through @ColumnInfo.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together. getSetiNameResId turns the numeric seti setting into a string resource for
 * display.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dorlarix.basic.R

/**
 * The unique index on gid allows at most one row per group, so inserting a second row with an
 * existing gid violates the constraint.
 */
@Entity(
    tableName = "group_circle_info_table_name",
    indices = [Index(value = ["gid"], unique = true)]
)
data class GroupCircleInfoTable(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var gid: Long = 0,
    var name: String = "",
    var avatar: String = "",
    var intro: String = "",
    var seti: Int = 0,//圈内权限设置，对应文案见 getSetiNameResId
    var ownerId: Long = 0,
    @ColumnInfo(name = "admin") var myAdmin: Int = 0,//我的身份
    @ColumnInfo(name = "nick_name") var rootName: String = "",//群主昵称
    @ColumnInfo(name = "ctm") var seenLastTm: Long = 0,//打开看最后时间
    @ColumnInfo(name = "cache") var circleCache: String = "",
    @ColumnInfo(name = "q_la_tm") var queryLastTm: Long = 0,//查询圈子的最后时间
    @ColumnInfo(name = "audit") var isAudit: Boolean = false,
) : Parcelable {

    /**
     * Room skips this constructor. It passes id 0 and leaves every other field at its default
     * value.
     */
    @Ignore
    constructor() : this(0)

    /**
     * A null string read from the parcel becomes an empty string, which keeps the non-null
     * properties valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(gid)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(intro)
        parcel.writeInt(seti)
        parcel.writeLong(ownerId)
        parcel.writeInt(myAdmin)
        parcel.writeString(rootName)
        parcel.writeLong(seenLastTm)
        parcel.writeString(circleCache)
        parcel.writeLong(queryLastTm)
        // The Boolean is stored as one byte, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (isAudit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, seti 2 gives the admin/root text, while 0 or any value outside 1..3 gives
     * not_set.
     */
    fun getSetiNameResId() = when (seti) {
        1 -> R.string.group_circle_setting_permission_all
        2 -> R.string.group_circle_setting_permission_admin_root
        3 -> R.string.group_circle_setting_permission_admin
        else -> R.string.not_set
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GroupCircleInfoTable> {
        override fun createFromParcel(parcel: Parcel): GroupCircleInfoTable {
            return GroupCircleInfoTable(parcel)
        }

        override fun newArray(size: Int): Array<GroupCircleInfoTable?> {
            return arrayOfNulls(size)
        }
    }
}
