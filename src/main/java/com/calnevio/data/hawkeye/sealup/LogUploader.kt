/*
 * Sends log records to the server, or holds them in memory while there is no internet access.
 * Callers pass records to upload or the cache methods, which drop any whose uniqueId is already
 * cached or already in a running request, then either cache them or build one Request per event id
 * and run it on HawkEye.executors. Each running request is kept in requestKV under a fresh package
 * id until its callback removes it, and only a fully successful response deletes its records from
 * LogDb. When the network comes back from NONE, both caches are drained and uploaded.
 */
package com.calnevio.data.hawkeye.sealup

import androidx.annotation.WorkerThread
import com.calnevio.data.hawkeye.Device
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.data.hawkeye.data.Request
import com.calnevio.data.hawkeye.data.UploadResponse
import com.calnevio.data.hawkeye.db.LogDb
import com.calnevio.data.hawkeye.db.table.LogTable
import com.calnevio.data.hawkeye.http.HttpClient
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.interfaces.NetworkMonitor
import com.calnevio.network.monitor.util.NetworkStateUtils
import com.calnevio.utils.expand.tryOr
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

internal class LogUploader private constructor() {
    companion object {
        @Volatile
        private var instance: LogUploader? = null
        private val gson by lazy {
            Gson()
        }
        private val packageIdGenerator by lazy {
            AtomicInteger()
        }
        /**
         * Package ids start at 1 and grow by one per call across all threads; they are the keys of
         * requestKV.
         */
        fun nextPackageId(): Int {
            return packageIdGenerator.addAndGet(1)
        }
        fun getInstance(): LogUploader {
            if (null == instance) {
                synchronized(LogUploader::class) {
                    if (null == instance) {
                        instance = LogUploader()
                        // Registration happens once, for the single instance, right after it is
                        // created.
                        NetworkMonitorManager.getInstance().register(instance)
                    }
                }
            }
            return checkNotNull(instance)
        }
    }

    /**
     * Last known state, written both by onNetworkChanged and by checkNetwork.
     */
    private var networkState: NetworkState = NetworkState.NONE

    /**
     * Events held while offline or while no device is available; uploadEvents with no arguments
     * drains them.
     */
    private val eventCaches: MutableList<LogTable> by lazy {
        Collections.synchronizedList(ArrayList())
    }

    /**
     * Actives (event 5) held the same way; uploadActives with no arguments drains them.
     */
    private val activeCaches: MutableList<LogTable> by lazy {
        Collections.synchronizedList(ArrayList())
    }

    /**
     * Records in flight keyed by package id; an entry lives from performUpload until its callback
     * finishes, and the cache methods use it to skip duplicates.
     */
    private val requestKV: MutableMap<Int, List<LogTable>> by lazy {
        Collections.synchronizedMap(mutableMapOf())
    }

    @NetworkMonitor
    fun onNetworkChanged(state: NetworkState) {
        val lastState = networkState
        networkState = state
        when (networkState) {
            NetworkState.NONE -> {
                Printer.verbose("==> 日志上传：网络断开。是否有事件日志缓存：${eventCaches.isNotEmpty()}，是否又启动存活：${activeCaches.isNotEmpty()}")
            }
            else -> {
                // only resume uploading when the network comes back after being disconnected
                if (lastState != NetworkState.NONE) return
                // Nothing cached, so nothing to resend.
                if (eventCaches.isEmpty() && activeCaches.isEmpty()) return
                // Called with no arguments, so each one drains its own cache.
                uploadEvents()
                uploadActives()
            }
        }
    }

    /**
     * Sends events (one request per event id), or keeps them while the network is down.
     */
    @WorkerThread
    fun upload(vararg events: LogTable) = cacheEvents(*events)

    /**
     * Sends session actives (event 5), or keeps them while the network is down.
     */
    @WorkerThread
    fun upload(actives: List<LogTable>) = cacheActives(actives)

    @WorkerThread
    fun cacheActives(actives: List<LogTable>) {
        // Works on a copy, so the caller's list is not changed by the duplicate removal below.
        val list = mutableListOf<LogTable>()
        if (actives.isNotEmpty()) {
            list.addAll(actives)
        } else {
            // With no actives given, one event-5 record with zero times and a fresh unique id is
            // sent; its startTime is 0, so buildRequest leaves it out of arrayDuration and the
            // request carries an empty duration array.
            LogTable(
                id = 0L,
                eventId = 5L,
                uniqueId = LogDb.nextUniqueId(),
                startTime = 0L,
                endTime = 0L,
                activeTime = 0L,
                dict = emptyMap(),
                uid = HawkEye.readSessionTimeout(),
                gender = HawkEye.readSdkVersion(),
                flag = HawkEye.readReportInterval()
            ).run {
                list.add(this)
            }
        }
        val itr = list.iterator()
        while (itr.hasNext()) {
            val e = itr.next()
            // 已经存在于活动日志缓存中的，剔除
            if (activeCaches.isNotEmpty() && synchronized(activeCaches) { activeCaches.any { it.uniqueId == e.uniqueId } }) {
                itr.remove()
                continue
            }
            // 已经存在于活动日志上传请求中的，剔除
            if (requestKV.isNotEmpty()) {
                // A synchronized map must be locked while it is iterated; the break only ends the
                // scan for the current record.
                synchronized(requestKV) {
                    for ((_, v) in requestKV) {
                        if (v.isNotEmpty() && v.any { it.uniqueId == e.uniqueId }) {
                            itr.remove()
                            break
                        }
                    }
                }
            }
        }
        // checkNetwork also refreshes networkState, so a later reconnect callback sees the change
        // from NONE and resumes from the cache.
        if (!checkNetwork()) {
            activeCaches.addAll(list)
        } else {
            uploadActives(*list.toTypedArray())
        }
    }

    @WorkerThread
    fun cacheEvents(vararg logs: LogTable) {
        // An empty call does nothing, unlike cacheActives.
        if (logs.isEmpty()) return
        val list = mutableListOf<LogTable>()
        list.addAll(logs)
        val itr = list.iterator()
        while (itr.hasNext()) {
            val e = itr.next()
            // 已经存在于事件日志缓存中的，剔除
            if (eventCaches.isNotEmpty() && synchronized(eventCaches) { eventCaches.any { it.uniqueId == e.uniqueId } }) {
                itr.remove()
                continue
            }
            // 已经存在于事件日志上传请求中的，剔除
            if (requestKV.isNotEmpty()) {
                synchronized(requestKV) {
                    for ((_, v) in requestKV) {
                        if (v.isNotEmpty() && v.any { it.uniqueId == e.uniqueId }) {
                            itr.remove()
                            break
                        }
                    }
                }
            }
        }
        if (!checkNetwork()) {
            eventCaches.addAll(list)
        } else {
            uploadEvents(*list.toTypedArray())
        }
    }

    private fun printEvents(events: List<LogTable>) {
        val sb = StringBuilder()
        events.forEachIndexed { index, table ->
            sb.append("${index + 1}. ").append("id:${table.eventId}, start:${table.startTime}, end:${table.endTime}\n")
        }
        Printer.info("==> upload events:\n$sb")
    }

    private fun buildRequest(device: Device, id: Long, list: List<LogTable>): Request {
        val deviceBasic = device.toBasic()
        // Only records with a nonzero startTime contribute, each with its activeTime: startTimes
        // 0, 10, 20 with activeTimes 5, 7, 9 give [7, 9].
        val actives = list.filter { it.startTime != 0L }.map { it.activeTime }.toTypedArray()
        actives.forEach {
            Printer.info("==> 事件ID: $id, 时间: $it")
        }
        return Request(
            appKey = HawkEye.config.appKey,
            eid = id.toInt(),
            base = deviceBasic,
            arrayDuration = actives
        )
    }

    /**
     * True only when NetworkStateUtils reports internet access; setting NONE here lets the next
     * non-NONE callback trigger a resend.
     */
    private fun checkNetwork(): Boolean {
        val networkStateUtils = NetworkStateUtils
        val context = HawkEye.context
        return if (!networkStateUtils.hasInternetAccess(context)) {
            networkState = NetworkState.NONE
            false
        } else {
            networkState = networkStateUtils.getNetworkState(context)
            true
        }
    }

    private fun uploadActives(vararg aLogs: LogTable) {
        val logs = mutableListOf<LogTable>()
        // Given records are sent as they are; otherwise the cache is copied and cleared, so one
        // drain takes each cached record.
        if (aLogs.isNotEmpty()) {
            logs.addAll(aLogs)
        } else {
            if (activeCaches.isEmpty()) return
            logs.addAll(activeCaches)
            activeCaches.clear()
        }
        if (logs.isEmpty()) return
        val device = HawkEye.currentDevice
        // Without a current device the records go back to the cache and wait for the next drain.
        if (null == device) {
            activeCaches.addAll(logs)
            return
        }
        val request = buildRequest(device, 5L, logs)
        startUpload(request, logs)
    }

    private fun uploadEvents(vararg uLogs: LogTable) {
        val logs = mutableListOf<LogTable>()
        if (uLogs.isNotEmpty()) {
            logs.addAll(uLogs)
        } else {
            if (eventCaches.isEmpty()) return
            logs.addAll(eventCaches)
            eventCaches.clear()
        }
        if (logs.isEmpty()) return
        val device = HawkEye.currentDevice
        if (null == device) {
            eventCaches.addAll(logs)
            return
        }
        // One request per event id: records with eventIds 1, 1, 3 give two requests, eid 1 with
        // two records and eid 3 with one.
        val map = logs.groupBy { it.eventId }
        map.forEach { (id, list) ->
            val request = buildRequest(device, id, list)
            startUpload(request, list)
        }
    }

    private fun startUpload(request: Request, list: List<LogTable>) {
        if (list.isEmpty()) return
        HawkEye.executors.execute {
            performUpload(list, request)
        }
    }

    private fun performUpload(events: List<LogTable>, request: Request) {
        val id = nextPackageId()
        // Registered before sending, so duplicates that arrive meanwhile are skipped.
        requestKV[id] = events
        printEvents(events)
        // A serialization exception yields an empty string; the records then leave requestKV and
        // are not put back in a cache.
        val json = tryOr("") {
            gson.toJson(request)
        }
        if (json.isEmpty()) {
            requestKV.remove(id)
            return
        }
        Printer.info("==> request:\n$json")
        val requestBody = json.toRequestBody()
        val call = HttpClient.api.uploadEvent(requestBody)
        call.enqueue(object : Callback<UploadResponse> {
            // On this and every other failure path the entry is removed and nothing is deleted
            // from LogDb.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                requestKV.remove(id)
                Printer.verbose("==> 日志上传失败。error：${t.message}")
            }
            override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                if (!response.isSuccessful) {
                    requestKV.remove(id)
                    Printer.verbose("==> 日志上传失败。response code：${response.code()}，error：${response.message()}")
                    return
                }
                if (null == response.body()) {
                    requestKV.remove(id)
                    Printer.verbose("==> 日志上传失败。response code：${response.code()}，error：Response body 为空。")
                    return
                }
                // A missing Code header counts as "200"; any other value is a failure, logged with
                // the Error header URL-decoded as UTF-8.
                val code = response.headers()["Code"] ?: "200"
                if ("200" != code) {
                    requestKV.remove(id)
                    val error = URLDecoder.decode((response.headers()["Error"] ?: ""), "UTF-8")
                    Printer.verbose("==> 日志上传失败。code：$code，error：$error")
                    return
                }
                Printer.info("==> 日志上传成功。code：$code")
                // If the entry is already gone, nothing is deleted.
                val originalEvents = requestKV[id] ?: return
                requestKV.remove(id)
                // Deletion by uniqueId runs on the executor, outside the HTTP callback.
                executeSafely(HawkEye.executors) {
                    originalEvents.forEach {
                        LogDb.getDatabase()?.run {
                            logDao?.deleteByUniqueId(it.uniqueId)
                        }
                    }
                }
            }
        })
    }
}
