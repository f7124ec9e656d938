package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index makes a second row with the same fid violate the constraint instead of adding a
 * duplicate.
 */
@Entity(
    tableName = "notice_friend_apply",
    indices = [Index(value = ["fid"], unique = true)]
)
data class NoticeTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "fid")
    var fid: Long,
    @ColumnInfo(name = "ctm")
    var createTime: Long = 0,
    @ColumnInfo(name = "mtm")
    var modifyTime: Long = 0,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "sm")
    var sm: ByteArray? = null,
    @ColumnInfo(name = "am")
    var am: ByteArray? = null,
    var flag: Long = 0,
) : Parcelable {

    /**
     * Room skips this constructor; it sets id, fid, createTime and modifyTime to 0 and leaves the
     * other fields at their defaults.
     */
    @Ignore
    constructor() : this(0, 0, 0, 0)

    /**
     * Fields must be read in exactly the order writeToParcel writes them; changing one order
     * without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.readLong()
    )

    /**
     * Tests only the lowest bit of flag, so flag 3 gives 3 and 1 = 1, which is true, while flag 2
     * gives 0, which is false.
     */
    val isSecondApply; get() = flag and 1L > 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps equality symmetric by rejecting other types, including
        // subclasses.
        if (javaClass != other?.javaClass) return false

        other as NoticeTable

        if (id != other.id) return false
        if (fid != other.fid) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (status != other.status) return false
        // When both arrays are null they count as equal, when only one is null they are unequal,
        // and otherwise they are compared by content.
        if (sm != null) {
            if (other.sm == null) return false
            if (!sm!!.contentEquals(other.sm!!)) return false
        } else if (other.sm != null) return false
        if (am != null) {
            if (other.am == null) return false
            if (!am!!.contentEquals(other.am!!)) return false
        } else if (other.am != null) return false
        return flag == other.flag
    }

    /**
     * Uses contentHashCode for the arrays so that objects equal under equals also get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fid.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + status
        result = 31 * result + (sm?.contentHashCode() ?: 0)
        result = 31 * result + (am?.contentHashCode() ?: 0)
        result = 31 * result + flag.hashCode()
        return result
    }

    /**
     * The write order here must match the Parcel constructor's read order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(fid)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        parcel.writeInt(status)
        parcel.writeByteArray(sm)
        parcel.writeByteArray(am)
        parcel.writeLong(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<NoticeTable> {
        override fun createFromParcel(parcel: Parcel): NoticeTable {
            return NoticeTable(parcel)
        }

        override fun newArray(size: Int): Array<NoticeTable?> {
            return arrayOfNulls(size)
        }
    }
}
