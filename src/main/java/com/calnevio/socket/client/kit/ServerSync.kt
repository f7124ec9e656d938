package com.calnevio.socket.client.kit

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.google.protobuf.MessageLite

/**
 * Synchronize time with the server through posting http.
 */
object ServerSync {
    /**
     * The object itself, for callers that write ServerSync.instance.
     */
    @JvmField
    val instance = this


    /**
     * The time is stored as an offset so getServerTime keeps advancing with the local clock. For
     * example, server 1,000,500 at local 1,000,000 gives an offset of 500.
     */
    @Volatile
    private var serverTimeOffset = 0L

    @Volatile
    private var syncing: Boolean = false

    private var synced: Boolean = false

    @WorkerThread
    // 请求服务端的时间戳
    private fun requestServerTime(url: String, pack: MessageLite) {
        // This is set before the post so syncServerTime starts no second request while this one
        // runs.
        syncing = true
        val bs = pack.toByteArray()
        val response = HttpRequestHelper.post(url, bs, true)

        LogUtil.logInfo("==> Time query. code:${response.code}, msg:${response.message}")
        // A non-200 code or a null body leaves the previous offset and synced flag untouched.
        if (200L == response.code && response.response != null) {
            val serverTime = SocketApi.requireConfig().clientPackageProvider.parseCode(response.response)
            setServerTime(serverTime)
            syncing = false
        } else {
            syncing = false
        }
    }

    /**
     * Set the time of the server.
     * 设置服务端的时间戳
     *
     * @param serverTimestamp The time of the server.
     */
    @Synchronized
    fun setServerTime(serverTimestamp: Long) {
        // Non-positive timestamps are ignored, keeping the previous offset.
        if (serverTimestamp <= 0L) {
            return
        }
        serverTimeOffset = serverTimestamp - System.currentTimeMillis()
        synced = true
    }

    /**
     * Synchronize time with the server.
     *
     * When sync [mandatory]=false, if already synchronized, no re-synchronization will be done.
     *
     * @param mandatory Whether to forcefully perform time synchronization.
     */
    fun syncServerTime(mandatory: Boolean) {
        if (!mandatory && synced) {
            return
        }
        // A request is already in flight, even when mandatory is true.
        if (syncing) {
            return
        }
        val pp = SocketApi.requireConfig().clientPackageProvider.getHeartbeatProvider()
        val url = pp.url
        val message = pp.message
        // Without a URL and message nothing is scheduled and synced stays as it was.
        if (url.isNotEmpty() && message != null) {
            AsyncTaskExecutors.getUnboundedExecutor().execute {
                requestServerTime(url, message)
            }
        }
    }

    /**
     * Get server time
     *
     * Returns: The server time, if synchronized; otherwise, returns the current local time.
     */
    @Synchronized
    fun getServerTime(): Long {
        // Before any successful sync the offset is 0, so this returns local time.
        return System.currentTimeMillis() + serverTimeOffset
    }

    /**
     * The names other callers give getServerTime.
     */
    val serverTime: Long
        @JvmName("serverTimeValue") get() = getServerTime()

    fun currentServerTime(): Long = getServerTime()

    fun currentTime(): Long = getServerTime()

    val currentSyncTime: Long get() = getServerTime()

    fun getServerMillsTime(): Long = getServerTime()
}
