/*
 * Gets a single position fix from the AMap location SDK and passes it to an OnLocationListener.
 * startLocation checks or requests permission, and requestLocation arms an optional timeout
 * TimerTask and starts a client that reports continuously. Whichever of the first
 * onLocationChanged and the timeout takes the presenter's lock first stops everything and reports
 * a Location or null. The stopped flag, set by stopLocation and cleared by each request, lets only
 * that first one report.
 */
package com.dorlarix.basic.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class LocationPresenter constructor(private var context: Context?) : AMapLocationListener {
    /**
     * Built on first use in requestLocation. Building it also sets the location protocol
     * class-wide through the static setter.
     */
    private val clientOption: AMapLocationClientOption by lazy { buildClientOption() }

    private var locationClient: AMapLocationClient? = null

    private var listener: OnLocationListener? = null

    private var timer: Timer? = null

    private var timeoutTask: TimerTask? = null

    private var stopped: Boolean = false

    private fun buildClientOption(): AMapLocationClientOption {
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)//可选，设置定位协议为HTTPS，默认为HTTP。
        val clientOption = AMapLocationClientOption()
        clientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        clientOption.isGpsFirst = false//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        clientOption.httpTimeOut = 30000 //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        clientOption.interval = 2000//可选，设置定位间隔。默认为2秒
        clientOption.isNeedAddress = true//可选，设置是否返回地址信息
        // Continuous mode with the 2 s interval above. onLocationChanged stops the client after
        // the first callback, and any later update is dropped at the stopped check.
        clientOption.isOnceLocation = false//可选，设置是否单次定位。默认是false
        clientOption.isOnceLocationLatest =
            false//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        clientOption.isSensorEnable =
            false//可选，设置是否使用传感器。默认是false
        clientOption.isWifiScan = true//可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        clientOption.isMockEnable = true
        return clientOption
    }

    private fun requestLocation(timeoutMillis: Long) {
        // Without a context the result is null straight away. Unlike startLocation, this path
        // still calls the listener.
        if (context == null) {
            listener?.onLocationResult(null)
        } else {
            stopped = false
            // Cancels the previous request's timeout. When timeoutMillis is 0 or less no new one
            // is armed, so only a fix or stopLocation ends the request.
            tryLogOnly { timeoutTask?.cancel() }
            timeoutTask = null
            if (timeoutMillis > 0) {
                if (timer == null) {
                    // Rebuilt here because stopLocation cancels the Timer and sets it to null, and
                    // a cancelled java.util.Timer cannot schedule again.
                    timer = Timer()
                }
                val task = TimeoutTask(this)
                timeoutTask = task
                timer?.schedule(task, timeoutMillis)
            }
            if (locationClient == null) {
                // Privacy consent is declared just before the first client is built. That client
                // is then reused across requests, with this presenter as its listener.
                AMapLocationClient.updatePrivacyShow(context, true, true)
                AMapLocationClient.updatePrivacyAgree(context, true)
                locationClient = AMapLocationClient(checkNotNull(context)).apply {
                    this.setLocationOption(clientOption)
                    this.setLocationListener(this@LocationPresenter)
                }
            }
            checkNotNull(locationClient).setLocationOption(clientOption)
            checkNotNull(locationClient).startLocation()
        }
    }

    fun destroy() {
        locationClient?.unRegisterLocationListener(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        context = null
        // A timeout still pending after this finds listener null, so the former listener hears
        // nothing more.
        listener = null
    }

    /**
     * A null or empty rejectedTip falls back to the has_not_location_permission string. Without a
     * context this returns with no callback. A denied request reports null, and a granted one runs
     * requestLocation with the same timeout.
     */
    fun startLocation(rejectedTip: String? = null, timeoutMillis: Long = 0L) {
        if (context == null) {
            return
        }

        if (PermissionHelper.isLocationGranted()) {
            requestLocation(timeoutMillis)
            return
        }

        PermissionHelper.requestLocationPermission(rejectedTip?.takeIf { it.isNotEmpty() }
            ?: UiUtil.getString2(R.string.has_not_location_permission), true, {
            requestLocation(timeoutMillis)
        }, {
            listener?.onLocationResult(null)
        })

    }

    fun stopLocation() {
        // This is also how onLocationChanged and TimeoutTask end a request. Once stopped is true,
        // both return without reporting.
        stopped = true
        locationClient?.stopLocation()
        tryLogOnly {
            timeoutTask?.cancel()
            timeoutTask = null
            timer?.cancel()
            timer = null
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null callback is ignored and leaves the request running.
        aMapLocation ?: return
        // The check and the stop share one lock with TimeoutTask, so of a fix and a timeout only
        // the first reports. The listener itself is called outside the lock.
        synchronized(this) {
            if (stopped) {
                return
            }
            stopLocation()
        }
        if (aMapLocation.errorCode == 0) {
            //可在其中解析amapLocation获取相应内容。
            val location = Location(
                aMapLocation.latitude,
                aMapLocation.longitude,
                aMapLocation.cityCode,
                aMapLocation.aoiName,
                aMapLocation.address,
                aMapLocation.city,
                aMapLocation.country,
                aMapLocation.province,
                aMapLocation.district,
                aMapLocation.adCode
            )
            // The coordinates are saved only on success, before the listener runs.
            SpHoldHelper.userLatitude = aMapLocation.latitude
            SpHoldHelper.userLongitude = aMapLocation.longitude
            listener?.onLocationResult(location)
        } else {
            listener?.onLocationResult(null)
        }
    }

    data class Location(
        val latitude: Double,//纬度
        val longitude: Double,//经度
        val cityCode: String,//城市码
        val name: String,//名称
        val locationAddress: String,//地址
        val cityName: String,//城市名称
        val countryName: String,//国家名称
        val provinceName: String,//省份名称
        val district: String, //区
        val adCode: String
    )

    fun setOnLocationListener(onLocationListener: OnLocationListener) {
        this.listener = onLocationListener
    }

    /**
     * Receives null for a missing context, a denied permission, a non-zero error code or a
     * timeout.
     */
    interface OnLocationListener {
        /**
         * @param location 返回值。失败会返回null
         */
        fun onLocationResult(location: Location?)
    }

    private class TimeoutTask(presenter: LocationPresenter) : TimerTask() {
        /**
         * Held weakly so a pending timer does not keep the presenter alive. Once the presenter is
         * collected, the task does nothing.
         */
        private val presenterRef: WeakReference<LocationPresenter> =
            WeakReference(presenter)

        override fun run() {
            // Runs on the Timer thread: stopLocation and the null result both run on the UI
            // thread, and only while this task is still the pending timeout.
            UiUtil.postTask {
                val presenter = presenterRef.get() ?: return@postTask
                synchronized(presenter) {
                    if (presenter.stopped || presenter.timeoutTask !== this@TimeoutTask) {
                        return@postTask
                    }
                    presenter.stopLocation()
                }
                presenter.listener?.onLocationResult(null)
            }
        }
    }
}
