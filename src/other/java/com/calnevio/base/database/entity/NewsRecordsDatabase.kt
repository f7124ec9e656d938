/*
 * Describes one stored news or moment record and lets it travel through a Parcel. The Parcel
 * constructor and writeToParcel mirror each other field for field, with nulls read back as empty
 * strings or an empty array, since every property is non-null. The equals and hashCode overrides
 * compare mid by content rather than by reference. CREATOR.of builds a record from a mid, its
 * MidEntity and a broadcast notice, deriving qid and hash from those inputs.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.common.ConversationIdResolver
import com.calnevio.base.common.ConversationItem
import com.calnevio.base.common.MidEntity
import com.calnevio.socket.client.common.ByteUtils
import com.dorlarix.im.PbMoment

data class NewsRecordsDatabase(
    val rowId: Long = 0L,

    val qid: Long,
    val idt: Int,
    val id: Long,

    val type: Int,
    val title: String,
    val content: String,
    val image: String,
    val width: Int,
    val height: Int,
    val url: String,
    val createTime: Long,

    val mid: ByteArray,
    val hash: Long,
    val flag: Int

) : Parcelable {
    /**
     * Each null read falls back to a non-null value: strings become "" and a null mid becomes
     * ByteUtils.emptyByteArray(). A record therefore never holds null after unparcelling, even if
     * null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.createByteArray() ?: ByteUtils.emptyByteArray(),
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * Compares every field; mid uses contentEquals so two records built from equal mid bytes
     * match, while strings compare by value as usual.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewsRecordsDatabase

        if (rowId != other.rowId) return false
        if (qid != other.qid) return false
        if (idt != other.idt) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (image != other.image) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (url != other.url) return false
        if (createTime != other.createTime) return false
        if (!mid.contentEquals(other.mid)) return false
        if (hash != other.hash) return false
        return flag == other.flag
    }

    /**
     * Follows the same field order as equals and hashes mid with contentHashCode, so records that
     * are equal by content always hash alike.
     */
    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + qid.hashCode()
        result = 31 * result + idt
        result = 31 * result + id.hashCode()
        result = 31 * result + type
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + url.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + flag
        return result
    }

    /**
     * The order here must match the Parcel constructor exactly; mixing up a writeInt and a
     * writeLong would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeLong(qid)
        parcel.writeInt(idt)
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(image)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeLong(createTime)
        parcel.writeByteArray(mid)
        parcel.writeLong(hash)
        parcel.writeInt(flag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsRecordsDatabase> {
        override fun createFromParcel(parcel: Parcel): NewsRecordsDatabase {
            return NewsRecordsDatabase(parcel)
        }

        override fun newArray(size: Int): Array<NewsRecordsDatabase?> {
            return arrayOfNulls(size)
        }

        /**
         * rowId is 0L, idt is fixed at 6, and that same 6 is passed to ConversationItem.makeQid,
         * so idt and qid agree. For midEntity.id = 42 the result has id 42, idt 6 and qid =
         * makeQid(6, 42). createTime comes from midEntity, not from the notice, and hash is
         * ConversationIdResolver.hashOf(mid).
         */
        fun of(mid: ByteArray, midEntity: MidEntity, notice: PbMoment.MomentBroadCastNotice): NewsRecordsDatabase {
            return NewsRecordsDatabase(
                0L, ConversationItem.makeQid(6, midEntity.id), 6, midEntity.id,
                notice.type.number, notice.title, notice.content, notice.image, notice.width.toInt(), notice.height.toInt(),
                notice.url, midEntity.createTime, mid, ConversationIdResolver.hashOf(mid), notice.flags
            )
        }
    }
}
