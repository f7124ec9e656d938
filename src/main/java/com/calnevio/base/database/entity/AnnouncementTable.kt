package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.im.PbMoment

@Entity(tableName = "announcement_table")
data class AnnouncementTable(
    @PrimaryKey val hash: Long,
    val mid: ByteArray,
    val time: Long,
    val type: Int,
    val title: String,
    val content: String,
    val image: String,
    val url: String
) {

    // mid is an array, so equality and hashing compare its content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnnouncementTable

        if (hash != other.hash) return false
        if (!mid.contentEquals(other.mid)) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (image != other.image) return false
        if (url != other.url) return false

        return true
    }

    /**
     * This uses contentHashCode so it agrees with equals. Two entities with equal mid bytes hash
     * alike even when they are different arrays.
     */
    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + type
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    companion object {
        /**
         * The hash and the time come from mid through IdUtils.parseMid, not from the notice.
         * The type is stored as the enum's wire number, so values compare as plain Ints.
         */
        fun fromProtocol(mid: ByteArray, notice: PbMoment.MomentBroadCastNotice): AnnouncementTable {
            val entity = IdUtils.parseMid(mid)
            return AnnouncementTable(
                entity.hash,
                mid,
                entity.time,
                notice.type.number,
                notice.title,
                notice.content,
                notice.image,
                notice.url
            )
        }
    }
}
