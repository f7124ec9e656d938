/*
 * Holds one notice row as a Parcelable data class, so it can be passed between Android components
 * as well as compared. The secondary constructor and writeToParcel form a matched pair that must
 * read and write the same fields in the same order. The equals and hashCode overrides replace the
 * data-class defaults so that the two nullable byte arrays are compared by content.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeDatabase(
    val id: Long = 0,
    var fid: Long,
    var createTime: Long = 0L,
    var modifyTime: Long = 0L,
    var status: Int = 0,
    var sm: ByteArray? = null,
    var am: ByteArray? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; createByteArray yields null
     * when null was written, so sm and am keep their nullness across the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.createByteArray(),
        parcel.createByteArray()
    )

    /**
     * The data-class default would compare sm and am by reference; here two arrays with the same
     * bytes are equal, and a null array equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NoticeDatabase

        if (id != other.id) return false
        if (fid != other.fid) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (status != other.status) return false
        if (sm != null) {
            if (other.sm == null) return false
            if (!sm!!.contentEquals(other.sm!!)) return false
        } else if (other.sm != null) return false
        if (am != null) {
            if (other.am == null) return false
            if (!am!!.contentEquals(other.am!!)) return false
        } else if (other.am != null) return false

        return true
    }

    /**
     * Must stay consistent with equals: arrays are hashed by content and a null array adds 0, so
     * equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fid.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + status
        result = 31 * result + (sm?.contentHashCode() ?: 0)
        result = 31 * result + (am?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(fid)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        parcel.writeInt(status)
        parcel.writeByteArray(sm)
        parcel.writeByteArray(am)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeDatabase> {
        override fun createFromParcel(parcel: Parcel): NoticeDatabase {
            return NoticeDatabase(parcel)
        }

        override fun newArray(size: Int): Array<NoticeDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
