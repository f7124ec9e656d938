/*
 * Holds, for one gid, a serializable list of byte-array ranges, with Gson keys shortened to s, e,
 * sp, ep and hn. Range overrides equals and hashCode so that ranges compare by the contents of
 * their arrays rather than by array identity.
 */
package com.calnevio.base.database.entity

import com.google.gson.annotations.SerializedName

class LargeRangeDatabase(
        val gid: Long,
        val serialize: Serialize
) {
    data class Serialize(val ranges: ArrayList<Range> = arrayListOf())

    data class Range(@SerializedName("s") var start: ByteArray,
                     @SerializedName("e") var end: ByteArray,
                     @SerializedName("sp") var startPoint: ByteArray,
                     @SerializedName("ep") var endPoint: ByteArray,
                     @SerializedName("hn") var hashNext: Boolean = true) {
        /**
         * Passes the same array objects as both bounds and points, so an in-place change to start
         * also shows in startPoint until one is reassigned; hashNext keeps its default of true.
         */
        constructor(start: ByteArray, end: ByteArray) : this(start, end, start, end)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Range

            if (!start.contentEquals(other.start)) return false
            if (!end.contentEquals(other.end)) return false
            if (!startPoint.contentEquals(other.startPoint)) return false
            if (!endPoint.contentEquals(other.endPoint)) return false
            if (hashNext != other.hashNext) return false

            return true
        }

        /**
         * Folds each field's content hash with the factor 31, in the same fields equals checks, so
         * equal ranges hash alike in sets and maps.
         */
        override fun hashCode(): Int {
            var result = start.contentHashCode()
            result = 31 * result + end.contentHashCode()
            result = 31 * result + startPoint.contentHashCode()
            result = 31 * result + endPoint.contentHashCode()
            result = 31 * result + hashNext.hashCode()
            return result
        }
    }
}
