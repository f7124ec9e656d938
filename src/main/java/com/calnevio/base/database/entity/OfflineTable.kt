/*
 * Room entity for the offline_msg table, holding a message id's bytes, its hash and the server
 * time of the last update. The companion keeps one progress row up to date: update moves the write
 * off the main thread, and executeUpdate either changes the existing row or inserts the first one.
 * query reads lastMid back without switching threads. equals and hashCode compare lastMid by
 * content.
 */
package com.calnevio.base.database.entity

import androidx.annotation.WorkerThread
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calnevio.base.database.Dao
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.Mid

@Entity(tableName = "offline_msg")
data class OfflineTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var lastMid: ByteArray,
    val hash: Long,
    var lastTime: Long,
) {
    /**
     * Room skips this constructor; it fills in an empty lastMid and zeros for the other fields.
     */
    @Ignore
    constructor() : this(0, byteArrayOf(), 0, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfflineTable

        if (id != other.id) return false
        if (!lastMid.contentEquals(other.lastMid)) return false
        if (lastTime != other.lastTime) return false
        return hash == other.hash
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lastMid.contentHashCode()
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    companion object {
        @WorkerThread
        private fun executeUpdate(mid: Mid) {
            // Updates the progress row if one exists and otherwise inserts one with id 0, so that
            // Room generates the key. If offlineDao is null, neither branch writes anything.
            if (Dao.offlineDao?.getOfflineMsg() != null) {
                Dao.offlineDao?.updateProgress(
                    mid.original,
                    mid.hash,
                    ServerSync.instance.getServerTime()
                )
            } else {
                val insert = OfflineTable(
                    0, mid.original,
                    mid.hash, ServerSync.instance.getServerTime()
                )
                Dao.offlineDao?.insert2(insert)
            }
        }

        fun update(mid: Mid) {
            // Both paths pass executeUpdate the value from copy(), taken on the calling thread
            // before any hand-off.
            val copy = mid.copy()
            // On the main thread the write is queued to a worker because executeUpdate is marked
            // @WorkerThread. On any other thread it runs inline, so the call finishes
            // synchronously.
            if (ThreadUtils.instance.isMainThread()) {
                ThreadUtils.instance.runOnWorkerThread {
                    executeUpdate(copy)
                }
            } else {
                executeUpdate(copy)
            }
        }

        /**
         * Returns null when offlineDao is null or no row exists yet. It does not switch threads
         * itself.
         */
        fun query(): ByteArray? {
            return Dao.offlineDao?.getOfflineMsg()?.lastMid
        }
    }
}
