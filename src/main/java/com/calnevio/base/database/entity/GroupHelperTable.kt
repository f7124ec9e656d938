/*
 * Defines the Room table row for a group helper record. The property executed is stored in the uid
 * column, and delStatus is stored in ds. equals and hashCode are written by hand because mid is a
 * ByteArray. The companion supplies a fixed mid and its hash, both computed lazily.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dorlarix.basic.utils.IdUtils

/**
 * The unique key spans three columns, so one hash may repeat across groups or users but not for
 * the same gid and uid pair.
 */
@Entity(
    tableName = "group_helper",
    indices = [Index(value = ["hash", "gid", "uid"], unique = true)]
)
data class GroupHelperTable(
    @PrimaryKey(autoGenerate = true) val _id: Long = 0,
    var mid: ByteArray,
    var hash: Long,
    var time: Long,//时间
    var gid: Long,//记录组id
    @ColumnInfo(name = "uid") var executed: Long,
    var meta: String,
    var status: Int,
    @ColumnInfo(name = "ds") var delStatus: Int = 0
) {

    /**
     * Room skips this constructor. It fills an empty mid, zero numbers and an empty meta, and
     * leaves delStatus at its default of 0.
     */
    @Ignore
    constructor() : this(0, byteArrayOf(), 0, 0, 0, 0, "", 0)

    // mid is an array, so compare and hash its contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupHelperTable

        if (_id != other._id) return false
        // Two rows holding equal bytes in different array objects still count as equal here.
        if (!mid.contentEquals(other.mid)) return false
        if (hash != other.hash) return false
        if (time != other.time) return false
        if (gid != other.gid) return false
        if (executed != other.executed) return false
        if (meta != other.meta) return false
        if (status != other.status) return false
        return delStatus == other.delStatus
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        // Hashing the array contents keeps hashCode consistent with the contentEquals check in
        // equals.
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + gid.hashCode()
        result = 31 * result + executed.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + status
        result = 31 * result + delStatus
        return result
    }

    companion object {
        private val constTimestamp: Long = 1589360964000L
        /**
         * The first access computes the value and caches it. Reading CONST_HASH first forces
         * CONST_MID to be encoded.
         */
        val CONST_MID: ByteArray by lazy { IdUtils.encodeShortMid(constTimestamp) }
        val CONST_HASH: Long by lazy { IdUtils.hash64(CONST_MID) }
    }
}
