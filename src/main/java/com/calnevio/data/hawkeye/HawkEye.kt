/*
 * Collects device details once a client id is available, and records tracked events as log rows
 * that are stored in a local database and handed to an uploader. init stores the config and
 * context, registers the identifier library and subscribes a listener that, once a non-null Device
 * exists, drains events buffered before that point. Until then, Event.track only buffers rows in
 * caches. The shared state is the cached Device, the listener list and the buffer, and init must
 * run before context, config or buildDevice are used.
 */
package com.calnevio.data.hawkeye

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import com.calnevio.data.hawkeye.db.LogDb
import com.calnevio.data.hawkeye.db.table.LogTable
import com.calnevio.data.hawkeye.sealup.AppLifecycle
import com.calnevio.data.hawkeye.sealup.HEUtils
import com.calnevio.data.hawkeye.sealup.LogUploader
import com.calnevio.data.hawkeye.sealup.UpdateTimer
import com.calnevio.data.hawkeye.sealup.executeSafely
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.RomUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService

object HawkEye {

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    /* =========================
     * Init / Timing / State
     * ========================= */
    internal lateinit var config: Config
    private var sessionTimeoutMillis: Long = 0L
    private var sdkVersion: Int = 0
    private var reportIntervalMillis: Long = 0L

    @Volatile
    internal var startTimeMillis: Long = 0L

    /* =========================
     * Device / Client
     * ========================= */
    private var clientIdRequested = false

    @Volatile
    private var device: Device? = null

    /* =========================
     * Lazy infra
     * ========================= */
    private val listeners by lazy { Collections.synchronizedList(mutableListOf<OnDeviceListener>()) }

    val executors: ExecutorService by lazy { AsyncTaskExecutors.newCachedExecutor("HawkEye-Executors") }

    private val caches by lazy { Collections.synchronizedList(mutableListOf<LogTable>()) }


    /**
     * error() throws IllegalStateException when init has not stored an application context yet.
     */
    val context: Context get() = appContext ?: error("请初始化SDK")

    /* =========================
     * Config
     * ========================= */
    @JvmStatic
    fun setTimings(
        sessionTimeout: Long,
        sdkVer: Int,
        reportInterval: Long
    ) {
        sessionTimeoutMillis = sessionTimeout
        sdkVersion = sdkVer
        reportIntervalMillis = reportInterval
    }

    fun getConfig(): Config = config
    fun setStartTimeMillis(time: Long) {
        startTimeMillis = time
    }


    fun readReportInterval(): Long = reportIntervalMillis
    fun readSdkVersion(): Int = sdkVersion
    fun readSessionTimeout(): Long = sessionTimeoutMillis
    fun readStartTimeMillis(): Long = startTimeMillis

    @JvmStatic
    val currentDevice get() = device

    /* =========================
     * Public API
     * ========================= */
    @JvmStatic
    fun getDeviceInfo(callback: OnDeviceListener) {
        // The callback is registered before the device check, so a later buildDevice also reaches
        // it when no device exists yet.
        if (callback !in listeners) listeners.add(callback)

        // A cached device is sent to every registered listener, not only the new callback.
        device?.let {
            notifyListeners(it)
            return
        }

        val clientId = DeviceIdentifier.getClientId()
        // With no client id yet, the polling task is started at most once; its buildDevice later
        // notifies whoever is registered by then.
        if (clientId.isEmpty()) {
            if (!clientIdRequested) {
                clientIdRequested = true
                executors.execute(CheckClientIdTask())
            }
            return
        }
        buildDevice()
    }

    @JvmStatic
    fun setSessionTimeout(timeout: Long) {
        // Non-positive values leave the old timeout in place, but event 1 is still tracked either
        // way.
        if (timeout > 0) sessionTimeoutMillis = timeout
        Event.track(1L)
    }

    interface OnDeviceListener {
        fun onDeviceReady(device: Device?)
    }



    /* =========================
     * Init flow
     * ========================= */
    @JvmStatic
    fun init(context: Application, config: Config) {
        // A second init call is ignored, so the first config and context stay in force.
        if (appContext != null) return

        // validate() runs before the config is assigned, so any exception it throws leaves config
        // unset.
        this.config = config.apply { validate() }
        appContext = context
        startTimeMillis = System.currentTimeMillis()

        NetworkMonitorManager.getInstance().init(context)
        DeviceIdentifier.register(context)

        // This listener ignores null results and unregisters itself only on the first real device,
        // so the buffer is flushed once per successful build.
        getDeviceInfo(object : OnDeviceListener {
            override fun onDeviceReady(device: Device?) {
                if (device === null) return
                listeners.remove(this)
                flushInBackground()
            }
        })
    }

    /* =========================
     * Internal logic
     * ========================= */

    private fun buildDevice() {
        // The id is read again here because the polling task calls this later from the UI thread.
        val did = DeviceIdentifier.getClientId()
        if (did.isEmpty()) {
            notifyListeners(null)
            return
        }

        val romInfo = RomUtils.getRomInfo()
        // device is assigned before listeners are notified, so a flush triggered by that
        // notification sees a non-null device. Event.track then stops buffering before the drain
        // runs.
        device = Device(
            uniqueId = did.uppercase(Locale.CHINA),
            appKey = config.appKey,
            appVersionName = HEUtils.getVersionName(),
            appVersionCode = HEUtils.getVersionCode(),
            channelId = HEUtils.getMetaData(config.channelKey),
            manufacturer = HEUtils.getManufacturer(),
            phoneModel = HEUtils.getTrimmedModel(),
            romSystem = romInfo.name,
            romVersion = romInfo.version,
            systemVersion = Build.VERSION.RELEASE,
            systemVersionCode = Build.VERSION.SDK_INT,
            network = HEUtils.getNetworkType(),
            service = HEUtils.getCarrierName(),
            isSimulator = HEUtils.isEmulator(),
            isRoot = HEUtils.isRooted(),
            isPad = HEUtils.isTablet()
        )

        notifyListeners(device)
    }

    private fun notifyListeners(device: Device?) {
        // Iterating a snapshot lets a listener remove itself inside onDeviceReady, as init's
        // listener does, without modifying the list being walked.
        val copy = listeners.toList()
        if (copy.isEmpty()) return
        copy.forEach { it.onDeviceReady(device) }
    }

    private fun flushInBackground() {
        executors.execute { flushCaches() }
    }

    private fun flushCaches() {
        // LogTable.startup() runs before any buffered row is inserted.
        LogTable.startup()

        // Copying and clearing under the same lock that recordEvent uses means each buffered event
        // is drained exactly once.
        val pending = synchronized(caches) { caches.toList().also { caches.clear() } }
        if (pending.isNotEmpty()) {
            val toUpload = mutableListOf<LogTable>()
            for (item in pending) {
                // A missing database or dao yields 0, so that row counts as not stored and is not
                // uploaded.
                val row = LogDb.getDatabase()?.logDao?.insert(item) ?: 0L
                // Rows with event id 5 are stored but never uploaded here. recordEvent already
                // drops id 5 before buffering, so this only matters for rows already in the
                // buffer.
                if (row > 0 && 5L != item.eventId) {
                    toUpload += item
                }
            }
            if (toUpload.isNotEmpty()) {
                LogUploader.getInstance().upload(*toUpload.toTypedArray())
            }
        }

        // The timer and lifecycle check start on the UI thread only after the flush, even when
        // nothing was buffered.
        ThreadUtils.postToUiThread { startBackgroundWork() }
    }

    private fun startBackgroundWork() {
        UpdateTimer.obtainInstance().startTimer()
        AppLifecycle.isForeground()
    }

    /* =========================
     * Background client id task
     * ========================= */
    private class CheckClientIdTask : Runnable {
        override fun run() {
            // Poll until the client id becomes available
            while (DeviceIdentifier.getClientId().isEmpty()) {
                Thread.sleep(150)
            }
            ThreadUtils.postToUiThread { onClientIdReady() }
        }

        private fun onClientIdReady() {
            buildDevice()
        }
    }

    /* =========================
     * Event API
     * ========================= */
    object Event {

        /**
         * 事件上报接口
         * @param eventId 事件ID
         * @param keyValues 键值对参数
         */
        @JvmStatic
        fun track(eventId: Long, keyValues: Map<String, String> = emptyMap()) {
            // Recording runs on the shared executor through executeSafely, so the caller's thread
            // never touches the database.
            executeSafely(executors) {
                recordEvent(eventId, keyValues)
            }
        }

        private fun recordEvent(eventId: Long, keyValues: Map<String, String>) {
            if (5L == eventId) return

            val currentTimeMillis = System.currentTimeMillis()

            // id 0 is passed for the primary key. The uid, gender and flag columns take the
            // current session timeout, sdk version and report interval.
            val event = LogTable(
                id = 0L,
                uniqueId = LogDb.nextUniqueId(),
                eventId = eventId,
                startTime = currentTimeMillis,
                endTime = currentTimeMillis,

                activeTime = 0L,
                uid = sessionTimeoutMillis,
                gender = sdkVersion,
                flag = reportIntervalMillis,

                dict = keyValues
            )

            // Device not ready => buffer only
            synchronized(caches) {
                // Checking device and buffering under the caches lock keeps this add from slipping
                // in after flushCaches has copied the buffer.
                if (device == null) {
                    caches.add(event)
                    return
                }
            }

            val id = LogDb.getDatabase()?.logDao?.insert(event) ?: 0L
            // Only rows the dao reports as inserted with a positive id are passed to the uploader.
            if (id <= 0) return

            LogUploader.getInstance().upload(event)
        }
    }
}
