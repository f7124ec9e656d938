/*
 * Stores a single offline marker: the last mid and the time it was recorded. The update helper
 * writes the marker through AppDatabase's offlineDao, stamping it with ServerClock time.
 */
package com.calnevio.base.database.entity

import com.calnevio.base.database.AppDatabase
import com.calnevio.socket.client.common.ServerClock

data class OfflineDatabase(
    val id: Long = 0,
    var lastMid: ByteArray,
    var lastTime: Long
) {

    /**
     * lastMid is compared by content, and hashCode below hashes it the same way, keeping the two
     * overrides consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfflineDatabase

        if (id != other.id) return false
        if (!lastMid.contentEquals(other.lastMid)) return false
        return lastTime == other.lastTime
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lastMid.contentHashCode()
        result = 31 * result + lastTime.hashCode()
        return result
    }

    companion object {
        // Updates the stored offline marker, creating it on first use.
        fun update(mid: ByteArray) {
            val instance = AppDatabase.instance
            // If findLast returns a row, updateLast overwrites it; otherwise a new entity is
            // inserted with the default id 0. Each branch reads ServerClock.now() on its own.
            if (instance.offlineDao().findLast() != null) {
                instance.offlineDao().updateLast(mid, ServerClock.instance.now())
            } else {
                val entity = OfflineDatabase(lastMid = mid, lastTime = ServerClock.instance.now())
                instance.offlineDao().insert(entity)
            }
        }
    }
}
