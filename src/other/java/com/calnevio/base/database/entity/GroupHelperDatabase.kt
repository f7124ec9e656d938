/*
 * Holds one group-helper row and compares rows field by field, with the mid byte array compared
 * and hashed by its contents. The companion lazily builds a constant mid from a fixed timestamp
 * through ConversationIdResolver, along with that mid's hash.
 */
package com.calnevio.base.database.entity

import com.calnevio.base.util.ConversationIdResolver

data class GroupHelperDatabase(
    val _id: Long = 0L,
    var mid: ByteArray,
    var hash: Long,
    var time: Long,
    var gid: Long,
    var uid: Long,
    var meta: String,
    var status: Int
) {
    // mid is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type returns false.
        if (javaClass != other?.javaClass) return false

        other as GroupHelperDatabase

        if (_id != other._id) return false
        if (!mid.contentEquals(other.mid)) return false
        if (hash != other.hash) return false
        if (time != other.time) return false
        if (gid != other.gid) return false
        if (uid != other.uid) return false
        if (meta != other.meta) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        // contentHashCode matches the contentEquals check in equals, so rows with equal mid bytes
        // hash alike.
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + gid.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + status
        return result
    }

    companion object {
        // Fixed timestamp from which the constant mid is derived
        private val constTimestamp = 1589360964000L
        val CONST_MID: ByteArray by lazy {
            ConversationIdResolver.timeToBytes(constTimestamp)
        }
        /**
         * Reading CONST_HASH first initializes CONST_MID, and each value is computed only once.
         */
        val CONST_HASH: Long by lazy {
            ConversationIdResolver.hash(CONST_MID)
        }
    }
}
