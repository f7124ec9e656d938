/*
 * Holds one row of a notice list in a Room table and lets that row travel through an Android
 * Parcel. The three companion factories build a row from one of three sources: a broadcast notice
 * plus an existing message id, a broadcast notice with a freshly generated id, or a reminder
 * schedule. The Parcel constructor has to read the fields in exactly the order that writeToParcel
 * writes them. equals and hashCode compare the byte-array fields by content.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calnevio.base.message.remind.RemindSchedule
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMoment

/**
 * The unique index on hash means the table can hold at most one row per hash value, so every
 * factory must give each row a distinct hash.
 */
@Entity(tableName = "notice_helper_table", indices = [Index(value = ["hash"], unique = true)])
data class NewsRecordsTable(
        @PrimaryKey(autoGenerate = true)
        val rowId: Long = 0,

        val qid: Long,
        val idt: Int,
        val id: Long,

        val type: Int,

        var title: String,
        var content: String,
        val image: String,
        val width: Int,
        val height: Int,
        val url: String,
        val createTime: Long,

        val mid: ByteArray,
        /** 广播的mid */
        val hash: Long,

        val flag: Int,

        /** Remind类型 */
        val taskType: Int,
        /** Remind到期时间 */
        val expireTime: Long,

        val taskMid: ByteArray? = null,

        var detail: String = "",

        var name: String = "",

        var reason: String = "",

        var reportId: Long = 0,

        ) : Parcelable {

    /**
     * Room ignores this constructor, so it only serves hand-built empty rows: all numbers 0, all
     * strings empty, and mid set to a zero-length array. The omitted trailing parameters take
     * their defaults, so taskMid is null here and reportId is 0.
     */
    @Ignore
    constructor() : this(0, 0, 0, 0, 0, "", "",
            "", 0, 0, "", 0,
            ByteArray(0), 0, 0, 0, 0)

    /**
     * Tests only the bit with value 2. For example, flag 3 (binary 11) gives true and flag 5
     * (binary 101) gives false.
     */
    val isBeReportNews get() = (flag and 2) > 0

    /**
     * A case-sensitive substring match anywhere in url, so an empty url, as in reminder rows,
     * yields false.
     */
    val isNormalType get() = url.contains("Limit://recommend") || url.contains("Web://recommend")

    /**
     * Prints the array contents with contentToString so two dumps can be compared by their bytes
     * rather than by array identity.
     */
    override fun toString(): String {
        return "NewsRecordsTable(" +
                "rowId=$rowId, qid=$qid, idt=$idt, id=$id, type=$type" +
                ", title=$title, content=$content, image=$image, width=$width, height=$height" +
                ", url=$url, createTime=$createTime, mid=${mid.contentToString()}, hash=$hash" +
                ", flag=$flag, taskType=$taskType, expireTime=$expireTime, taskMid=${taskMid?.contentToString()}" +
                ", detail=$detail, name=$name, reason=$reason, reportId=$reportId" +
                ")"
    }

    /**
     * Reads values positionally, in the same order as writeToParcel. A null string comes back as
     * "" and a null array as emptyBytes(), so a row whose taskMid was null returns from a round
     * trip with an empty array instead.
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
            parcel.createByteArray() ?: emptyBytes(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.createByteArray() ?: emptyBytes(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong()
    )

    /**
     * Each write must sit at the same position as its read in the Parcel constructor. Adding or
     * reordering a field means changing both places identically, or every later field reads the
     * wrong bytes.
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
        parcel.writeInt(taskType)
        parcel.writeLong(expireTime)
        parcel.writeByteArray(taskMid)
        parcel.writeString(detail)
        parcel.writeString(name)
        parcel.writeString(reason)
        parcel.writeLong(reportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written by hand because the data-class default would compare mid and taskMid by reference,
     * so two rows with identical bytes would not be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewsRecordsTable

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
        if (flag != other.flag) return false
        if (taskType != other.taskType) return false
        if (expireTime != other.expireTime) return false
        // A null taskMid matches only another null. An empty array and null count as different.
        if (taskMid != null) {
            if (other.taskMid == null) return false
            if (!taskMid.contentEquals(other.taskMid)) return false
        } else if (other.taskMid != null) return false
        if (detail != other.detail) return false
        if (name != other.name) return false
        if (reason != other.reason) return false
        if (reportId != other.reportId) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for the arrays, so rows that are equal
     * always produce the same hash code.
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
        result = 31 * result + taskType
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + (taskMid?.contentHashCode() ?: 0)
        result = 31 * result + detail.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + reportId.hashCode()
        return result
    }

    /**
     * The Parcelable machinery locates this companion object, named CREATOR, in order to rebuild
     * rows and arrays.
     */
    companion object CREATOR : Parcelable.Creator<NewsRecordsTable> {

        /**
         * Keeps the caller's mid bytes and derives hash from them with IdUtils.readLong. It takes
         * id and createTime from midEntity, fixes idt to 6 and builds qid from 6 and fid. The
         * reminder fields stay zero or empty and reportId is 0.
         */
        fun of(mid: ByteArray, midEntity: Mid, notice: PbMoment.MomentBroadCastNotice): NewsRecordsTable {
            return NewsRecordsTable(0,
                    qid = Qid.calcChecksum(6, midEntity.fid),
                    idt = 6,
                    id = midEntity.fid,

                    type = notice.type.number,

                    title = notice.title,
                    content = notice.content,
                    image = notice.image,
                    width = notice.width.toInt(),
                    height = notice.height.toInt(),
                    url = notice.url,
                    createTime = midEntity.time,

                    mid = mid,
                    hash = IdUtils.readLong(mid),
                    flag = notice.flags,

                    taskType = 0,
                    expireTime = 0,
                    taskMid = emptyBytes(),

                    detail = notice.detail,
                    name = notice.name,
                    reason = notice.reason,
                    reportId = 0L
            )
        }

        /**
         * Creates a new mid, so repeated calls yield distinct hash values under the unique index.
         * id is fixed to 2L and createTime is set to the current time plus 1000 ms. The optional
         * timeWhen is stored in reportId and defaults to 0.
         */
        fun of(notice: PbMoment.MomentBroadCastNotice, timeWhen: Long = 0): NewsRecordsTable {
            val mid = IdUtils.nextMid

            return NewsRecordsTable(0,
                    qid = Qid.calcChecksum(6, 2L),
                    idt = 6,
                    id = 2L,

                    type = notice.type.number,

                    title = notice.title,
                    content = notice.content,
                    image = notice.image,
                    width = notice.width.toInt(),
                    height = notice.height.toInt(),
                    url = notice.url,
                    createTime = System.currentTimeMillis() + 1000,

                    mid = mid.original,
                    hash = mid.hash,
                    flag = notice.flags,

                    taskType = 0,
                    expireTime = 0,
                    taskMid = emptyBytes(),

                    detail = notice.detail,
                    name = notice.name,
                    reason = notice.reason,
                    reportId = timeWhen
            )
        }

        /**
         * Creates a new mid for the row and stores the reminder's own mid in taskMid, along with
         * its type and expiry. Because flag is 0 and url is empty, both isBeReportNews and
         * isNormalType are false for these rows.
         */
        fun of(remind: RemindSchedule): NewsRecordsTable {
            val mid = IdUtils.nextMid

            return NewsRecordsTable(0,
                    qid = Qid.calcChecksum(6, 2L),
                    idt = 6,
                    id = 2L,

                    type = TYPE_TASK,

                    title = UiUtil.instance.getString(R.string.bat_remind),
                    content = remind.record.remindContent,
                    image = "",
                    width = 0,
                    height = 0,
                    url = "",
                    createTime = System.currentTimeMillis() + 1000,

                    mid = mid.original,
                    hash = mid.hash,
                    flag = 0,

                    taskType = remind.remindType,
                    expireTime = remind.expireTime,
                    taskMid = remind.mid.original,

                    detail = "",
                    name = "",
                    reason = "",
                    reportId = 0
            )
        }

        /**
         * Used as type only by of(remind), so it marks reminder rows as opposed to broadcast
         * notices.
         */
        const val TYPE_TASK = 999999
        /**
         * Delegates to the Parcel constructor, which restores the fields in write order.
         */
        override fun createFromParcel(parcel: Parcel): NewsRecordsTable = NewsRecordsTable(parcel)

        /**
         * Returns an array filled with nulls for the framework to fill in.
         */
        override fun newArray(size: Int): Array<NewsRecordsTable?> = arrayOfNulls(size)
    }

}
