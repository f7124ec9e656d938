/*
 * Room entity holding, for each group id, a list of byte-array ranges that LargeRangeConverter
 * stores in a single column, with a unique index on gid. Range overrides equals and hashCode
 * because the data class defaults would compare its ByteArray fields by reference rather than by
 * content.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.LargeRangeConverter
import com.google.gson.annotations.SerializedName

@Entity(tableName = "large_range_table_name",
    indices = [Index(value = ["gid"], unique = true)]
)
class LargeRangeTable
    (
    @PrimaryKey
    val gid : Long,

    @TypeConverters(LargeRangeConverter::class)
    val serialize : Serialize
) {
    // Marked @Ignore so Room uses the primary constructor; this one gives gid 0 and an empty range
    // list.
    @Ignore
    constructor() : this(0, Serialize())

    data class Serialize(

        val ranges : ArrayList<Range> = arrayListOf()
    )

    // The SerializedName annotations give Gson the short keys s, e, sp, ep and hn.
    data class Range(
        @SerializedName("s")
        var start: ByteArray,
        @SerializedName("e")
        var end: ByteArray,
        @SerializedName("sp")
        var startPoint: ByteArray,
        @SerializedName("ep")
        var endPoint: ByteArray,
        @SerializedName("hn")
        var hashNext: Boolean = true,
    ) {
        // startPoint and endPoint receive the same array objects as start and end, so changing an
        // element of one also changes the other.
        constructor(start: ByteArray, end: ByteArray) : this(start, end, start, end)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false

            // Compares element by element, so two separately built arrays with equal bytes match.
            if (!start.contentEquals(other.start)) return false
            if (!end.contentEquals(other.end)) return false
            if (!startPoint.contentEquals(other.startPoint)) return false
            if (!endPoint.contentEquals(other.endPoint)) return false
            if (hashNext != other.hashNext) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same five fields as equals, so ranges that are equal by content always
            // produce the same hash.
            var result = start.contentHashCode()
            result = 31 * result + end.contentHashCode()
            result = 31 * result + startPoint.contentHashCode()
            result = 31 * result + endPoint.contentHashCode()
            result = 31 * result + hashNext.hashCode()
            return result
        }
    }

}
