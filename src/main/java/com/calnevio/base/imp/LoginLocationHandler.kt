/*
 * As a login handler, requests the device location and uploads it to the server at most once per
 * three-hour window of server time. handleLogin checks location permission and the last upload
 * time kept in SpHoldHelper, then starts a LocationPresenter whose result arrives through
 * onLocationResult. That callback releases the presenter and passes a Location protobuf to
 * PostTask on a bounded executor. PostTask calls the repository and saves the current server time
 * only when the reply reports success.
 */
package com.calnevio.base.imp

import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryOrDefaultLogged
import com.calnevio.base.http.repository.DeviceInfoRepository
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbTypes
import kotlin.math.abs

/**
 * Always returns false from handleLogin, so it never stops later login handlers.
 */
class LoginLocationHandler : LoginHandler, LocationPresenter.OnLocationListener {

    private var locationPresenter: LocationPresenter? = null
    private val repository by lazy { DeviceInfoRepository() }

    // 默认间隔 3 小时
    private fun isWithinWindow(oldTm: Long, newTm: Long, thanHours: Long = 10800000L): Boolean {
        // Example: old 1,000,000 and new 4,600,000 differ by 3,600,000 ms, which is under
        // 10,800,000, so the upload is skipped.
        return abs(newTm - oldTm) < thanHours
    }

    override fun handleLogin(response: MessageLite?, extra: Any?): Boolean {
        if (!PermissionHelper.hasLocationPermission()) {
            return false
        }
        val oldTm = SpHoldHelper.getPostLocation()
        val newTm = ServerSync.currentServerTime()
        // 距上次上传不足间隔时间则不再定位
        if (oldTm > 0 && newTm >= oldTm && isWithinWindow(oldTm, newTm)) {
            return false
        }
        // The presenter and its listener are created only when none is held, so a login arriving
        // while a request is still pending reuses the same presenter.
        if (locationPresenter == null) {
            locationPresenter = LocationPresenter(BatApplication.getInstance()).apply {
                setOnLocationListener(this@LoginLocationHandler)
            }
        }
        locationPresenter?.startLocation(null)
        return false
    }

    override fun onLocationResult(location: LocationPresenter.Location?) {
        // The presenter is released and cleared on every result, null included, so the next
        // qualifying login builds a new one.
        locationPresenter?.destroy()
        locationPresenter = null
        if (location == null) {
            return
        }
        postLocation(location)
    }

    // 上传地址到服务器
    private fun postLocation(location: LocationPresenter.Location) {
        val msg = PbTypes.Location.newBuilder().apply {
            setLatitude(location.latitude)
            setLongitude(location.longitude)
            setName(location.name)
            setAddr(location.locationAddress)
        }.build()
        // The network upload runs off the calling thread. The task gets the repository and message
        // directly, so it holds no reference to this handler.
        AsyncTaskExecutors.boundedExecutor.execute(PostTask(repository, msg))
    }

    private class PostTask(
        private val repository: DeviceInfoRepository,
        private val msg: PbTypes.Location
    ) : Runnable {

        override fun run() {
            tryOrDefaultLogged({
                val deData = repository.uploadGeoLocation(msg)
                if (200 == deData.code && deData.body != null) {
                    // Only a 200 reply whose body has n greater than 0 stores the new time. Any
                    // other outcome leaves the old time, so the next login outside the window
                    // tries again.
                    return@tryOrDefaultLogged if (checkNotNull(deData.body).n > 0) {
                        LogUtil.logInfo("==> Post location success.")
                        SpHoldHelper.setPostLocation(ServerSync.currentServerTime())
                    } else {
                        onPostFailed()
                    }
                } else {
                    onPostFailed()
                }
            }, {
                onPostFailed()
            })
        }

        private fun onPostFailed() {
        }

    }

}
