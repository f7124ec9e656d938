/*
 * Wraps the AMap location client so that each start gives one result. startLocation checks the
 * location permission and asks for it if needed. initLocation then creates or reuses the client
 * and may arm a timeout. The first non-null fix in onLocationChanged, or the TimeoutTask, takes
 * the presenter lock, finds stopped still false and calls stopLocation, so the other path then
 * returns without reporting. The listener gets a Location, or null on error, timeout, denied
 * permission or missing context. destroy releases the client and clears context, so later starts
 * return at once.
 */
package com.calnevio.base.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.calnevio.base.R
import com.calnevio.base.ext.tryLogged
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class LocationPresenter(private var context: Context?) : AMapLocationListener {
    private val clientOption by lazy { createOption() }
    private var listener: OnLocationListener? = null
    private var client: AMapLocationClient? = null
    private var timeoutTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Set by stopLocation and cleared by initLocation; onLocationChanged and TimeoutTask.run read
     * it under the presenter lock so only the first of them reports.
     */
    private var stopped = false
    private fun createOption(): AMapLocationClientOption {
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        val option = AMapLocationClientOption()
        //高精度模式,需要修改时要重新权衡 精度和耗电量
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isGpsFirst = false
        option.httpTimeOut = 30000
        option.interval = 2000 //持续定位模式单次定位间隔时间
        option.isNeedAddress = true
        // Continuous mode with the 2000 ms interval above; the single-result behaviour comes from
        // onLocationChanged stopping the client after the first fix.
        option.isOnceLocation = false
        option.isOnceLocationLatest = false
        option.isSensorEnable = false
        option.isWifiScan = true
        option.isMockEnable = true
        return option
    }

    private fun initLocation(timeout: Long) {
        if (context == null) {
            // startLocation already returns on a null context, so this is reached when a
            // permission grant arrives after destroy has cleared context.
            listener?.onLocationResult(null)
            return
        }
        stopped = false
        // A task left by an earlier start is cancelled first, so it cannot end this start early.
        tryLogged {
            timeoutTask?.cancel()
        }
        // A timeout of 0 or less arms no timer; with timeout = 10000, null is reported after ten
        // seconds unless a fix arrives first.
        if (timeout > 0) {
            // stopLocation cancels and drops the Timer, and a cancelled java.util.Timer cannot
            // schedule again, so a fresh one is made here.
            if (timer == null) {
                timer = Timer()
            }
            val task = TimeoutTask(this)
            timeoutTask = task
            timer?.schedule(task, timeout)
        }
        if (client == null) {
            // The client is kept after stopLocation, so a later start reuses it. Privacy consent
            // is reported first, as the location SDK requires it.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            client = AMapLocationClient(checkNotNull(context)).apply {
                setLocationOption(clientOption)
                setLocationListener(this@LocationPresenter)
            }
        }
        checkNotNull(client).setLocationOption(clientOption)
        checkNotNull(client).startLocation()
    }

    /**
     * timeout is in milliseconds, as passed to Timer.schedule. A null or empty noticeStr falls
     * back to the has_not_location_permission string, and a denied request reports null.
     */
    fun startLocation(noticeStr: String? = null, timeout: Long = 0) {
        if (context == null) {
            return
        }
        if (PermissionHelper.hasLocationPermission()) {
            initLocation(timeout)
            return
        }
        val notice =
                if (noticeStr.isNullOrEmpty()) UiUtil.instance.getString2(R.string.has_not_location_permission) else noticeStr
        PermissionHelper.requestLocationPermission(notice, true,
                { initLocation(timeout) }
        ) {
            listener?.onLocationResult(null)
        }
    }

    /**
     * Unregisters before stopping so no further fix reaches this presenter.
     */
    fun destroy() {
        client?.let {
            it.unRegisterLocationListener(this)
            it.stopLocation()
            it.onDestroy()
        }
        client = null
        context = null
        listener = null
    }

    /**
     * Keeps the client for the next initLocation to reuse, but discards the Timer along with the
     * pending task.
     */
    fun stopLocation() {
        stopped = true
        client?.let {
            it.stopLocation()
        }
        tryLogged {
            timeoutTask?.cancel()
            timeoutTask = null
            timer?.cancel()
            timer = null
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            return
        }
        // The lock is shared with TimeoutTask.run; the listener is called after it is released.
        // errorCode 0 is treated as success, and any other code reports null.
        synchronized(this) {
            if (stopped) {
                return
            }
            stopLocation()
        }
        if (aMapLocation.errorCode == 0) {
            val location = Location(aMapLocation.latitude,
                    aMapLocation.longitude,
                    aMapLocation.cityCode,
                    aMapLocation.aoiName,
                    aMapLocation.address,
                    aMapLocation.city,
                    aMapLocation.country,
                    aMapLocation.province,
                    aMapLocation.district)
            listener?.onLocationResult(location)
        } else {
            listener?.onLocationResult(null)
        }
    }

    fun setOnLocationListener(onLocationListener: OnLocationListener) {
        this.listener = onLocationListener
    }

    /**
     * Holds the presenter weakly so a pending timer does not keep it alive; run executes on the
     * Timer thread and passes the null result to UiUtil.runOnSingleThread.
     */
    private class TimeoutTask(presenter: LocationPresenter) : TimerTask() {
        private val presenterRef: WeakReference<LocationPresenter?> = WeakReference(presenter)
        private fun onTimeout() {
            presenterRef.get()?.let {
                it.listener?.onLocationResult(null)
            }
        }

        override fun run() {
            val presenter = presenterRef.get() ?: return
            synchronized(presenter) {
                if (presenter.stopped) {
                    return
                }
                presenter.stopLocation()
            }
            UiUtil.instance.runOnSingleThread(this@TimeoutTask::onTimeout)
        }

    }

    /**
     * Receives one result per start: a Location on success, null on SDK error, timeout, denied
     * permission or missing context.
     */
    interface OnLocationListener {
        /**
         * 获取用户位置
         * @param location 经纬度信息
         */
        fun onLocationResult(location: Location?)
    }

    data class Location(val latitude: Double, val longitude: Double,
                        //城市编码
                        val cityCode: String,
                        // 区域名称
                        val name: String,
                        // 地址
                        val locationAddress: String,
                        // 城市名称
                        val cityName: String,
                        //国家名称
                        val countryName: String,
                        // 省份名称
                        val provinceName: String,
                        // 区、县
                        val district: String)
}
