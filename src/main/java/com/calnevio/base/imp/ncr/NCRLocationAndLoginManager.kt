/*
 * Coordinates device location with NCR login when a user enters a nearby group or topic, and fans
 * the results out to registered listeners. enterGroupLocation reuses a location under 30 minutes
 * old, skips location for topics, or asks for permission and starts the LocationPresenter.
 * onLocationResult stores the fix and passes it to handleLocation, which reports it through
 * goLoginFirst when not yet logged in. Login outcomes come back through the NCRLoginCallback
 * methods. After each handled non-topic location, a CountDownTimer schedules a silent relocation
 * (locationOnly) that only checks the distance from the current group.
 */
package com.calnevio.base.imp.ncr

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.base.utils.LocationPresenter.Location
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import android.app.Activity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.direct.surface.NConnectListener
import com.calnevio.socket.direct.surface.NConnectSate
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBTopicInfo
import com.dorlarix.im.PbGroupNB.GroupNBTypes
import com.dorlarix.im.PbGroupNB.GroupNBTypes.GNBT_NearBy
import com.dorlarix.im.PbGroupNB.GroupNBTypes.GNBT_Topic
import java.util.Vector

object NCRLocationAndLoginManager : NCRLoginCallback, LocationPresenter.OnLocationListener {
    /**
     * 30 minutes is 1,800,000 ms; this sets both how long a cached location is reused and how long
     * the relocation timer runs.
     */
    private const val locationValidMillis = 30 * 60 * 1000L
    /**
     * 50 km in meters (50,000), compared with calcDistanceMeters.
     */
    private const val distanceThreshold = 50 * 1000

    /**
     * True during a timer-driven relocation; it suppresses listener notifications in
     * onLocationResult and handleLocation, and only requestPermissionAndLogin sets it back to
     * false.
     */
    private var locationOnly = false
    private var listeners = Vector<NCRLocationAndLoginListener>()
    var location: Location? = null
    /**
     * Server time of the last non-null fix; while 0, the cache check fails and
     * computeCountDownMillis returns 100.
     */
    private var lastLocationTime = 0L

    @SuppressLint("StaticFieldLeak")
    private var presenter: LocationPresenter? = null
    var groupInfo: GroupNBInfo? = null
    private var topicInfo: GroupNBTopicInfo? = null
    /**
     * Type from the last enterGroupLocation call; it decides whether the timer runs and is sent
     * with the login.
     */
    private var groupType: GroupNBTypes = GNBT_NearBy

    private val connectStateListener = object : NConnectListener {
        override fun onConnectStateChanged(state: NConnectSate?, retry: Int) {
            // 掉线时，groupInfo标记为null
            if (state === NConnectSate.DISCONNECTION) groupInfo = null
        }
    }

    private fun registerConnectStateListener() {
        NCRHelper.api.addConnectListener(connectStateListener)
    }

    private fun unregisterConnectStateListener() {
        NCRHelper.api.removeConnectListener(connectStateListener)
    }

    fun addLocationLoginListener(listener: NCRLocationAndLoginListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        tryOrNullLogged { NCRHelper.loginLogic.addLoginCallback(this) }
        registerConnectStateListener()
    }

    fun removeLocationLoginListener(listener: NCRLocationAndLoginListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
        // Removing any listener destroys the shared presenter, even if others remain;
        // startLocation builds a new one.
        presenter?.destroy()
        presenter = null
        // The login callback stays registered while at least one listener remains.
        tryOrNullLogged { if (listeners.isEmpty()) NCRHelper.loginLogic.removeLoginCallback(this) }
    }

    /**
     * 重置定位信息
     */
    fun reset() {
        // getLocationCountDown builds a timer if none exists, so this cancels whichever timer is
        // current.
        getLocationCountDown()?.cancel()
        countDownTimer = null
        presenter?.stopLocation()
        presenter = null
        NCRLocationAndLoginManager.groupInfo = null
        groupType = GNBT_NearBy
    }

    fun isNcrReady() = NCRHelper.api.isConnected() && NCRHelper.api.isLoggedIn

    /**
     * 点击进入群组/话题的定位缓存和权限检查处理
     * 群组 -> 检查缓存 -> 重新定位
     */
    fun enterGroupLocation(
        activity: Activity, type: GroupNBTypes, topicInfo: GroupNBTopicInfo?
    ) {
        if (groupType != type) {
            // Switching between nearby and topic clears the NCR state before the new type is
            // stored.
            NCRHelper.clearState(true)
        }
        groupType = type
        this.topicInfo = topicInfo
        if (type == GNBT_Topic) {
            // Topics need no location; if not logged in, reportLocation sends 0.0, 0.0.
            handleLocation(null, false) // 话题
            return
        } else {
            // 检查缓存
            if (ServerSync.currentServerTime() - lastLocationTime < locationValidMillis && location != null) {
                listeners.forEach { it?.onLocationReceived(location!!) }
                handleLocation(location, false) // 使用缓存
                return
            }
        }
        // 处理权限
        requestPermissionAndLogin()
    }

    private fun requestLocationOnly() {
        locationOnly = true
        if (PermissionHelper.hasLocationPermission()) {
            startLocation()
        } else {
            // A refusal here is silent: no listener is told, and no new timer starts.
            PermissionHelper.requestLocationPermission(granted = {
                startLocation()
            }, denied = {
                // 不授权
            })
        }
    }

    private fun requestPermissionAndLogin() {
        if (PermissionHelper.hasLocationPermission()) {
            locationOnly = false
            startLocation()
            // Listeners learn that a fix has begun; a refused permission sends onLocationStopped
            // instead.
            listeners.forEach { it?.startLocation() }
        } else {
            PermissionHelper.requestLocationPermission(granted = {
                locationOnly = false
                startLocation()
                listeners.forEach { it?.startLocation() }
            }, denied = {
                // 权限被拒绝
                listeners.forEach { it?.onLocationStopped() }
            })
        }
    }

    /**
     * 上报定位信息并登录
     */
    private fun reportLocation(location: Location?) {
        NCRHelper.loginLogic.goLoginFirst(
            location?.latitude ?: 0.0,
            location?.longitude ?: 0.0,
            groupType, topicInfo,
        )
    }

    override fun onLoginSuccess() {
        // Pending messages are flushed before listeners hear of the login.
        NCRMessageProcessor.getInstance().flushPending()
        listeners.forEach { it?.onLoginSuccess() }
    }

    override fun onLoginError(code: Int, errStr: String) {
        listeners.forEach { it?.onLocationError(code, errStr) }
    }

    /**
     * 定位回调
     */
    override fun onLocationResult(locationL: Location?) {
        if (locationL == null) {
            // A null result changes no state and does not restart the timer.
            if (!locationOnly) listeners.forEach { it?.onLocationTimeout() }
            return
        }
        if (locationOnly) {
            groupInfo?.let {
                val distance = SimpleUtils.calcDistanceMeters(
                    it.loc.latitude, it.loc.longitude, locationL.latitude, locationL.longitude
                ).toInt()
                // Example: a group 62,300 m away exceeds 50,000, so onDistanceExceeded gets the
                // group; nothing happens without groupInfo.
                if (distance > distanceThreshold) {
                    NCRMessageProcessor.getInstance().onDistanceExceeded(it)
                }
            }
        }
        // The cache updates in both modes, so a silent fix also renews the 30-minute window.
        NCRLocationAndLoginManager.location = locationL
        lastLocationTime = ServerSync.currentServerTime()
        if (!locationOnly) listeners.forEach { it?.onLocationReceived(locationL) } // 显示定位成功
        handleLocation(locationL, locationOnly) // 登录逻辑
    }

    /**
     * 处理定位信息，如果未登录，首先登录，同时主动上报定位信息
     */
    private fun handleLocation(loc: Location?, autoLocation: Boolean) {
        // Each handled location restarts the full countdown, so silent relocations repeat about
        // every 30 minutes.
        if (groupType != GNBT_Topic) restartCountDown() // 超过30分钟重新定位(话题不需要定位)
        if (isNcrReady()) { // 已登录
            // When already logged in, the new coordinates are not reported; listeners get
            // onLoginSuccess directly.
            if (!autoLocation) listeners.forEach { it?.onLoginSuccess() } // 自动定位时不通知
        } else // 未登录时上报定位并登录
            reportLocation(loc)
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * The duration is fixed when the timer is built, which is why restartCountDown clears it
     * first.
     */
    private fun getLocationCountDown(): CountDownTimer? {
        if (countDownTimer == null) {
            val ms = computeCountDownMillis()
            countDownTimer =
                object : CountDownTimer(ms, ms) {

                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // Its result comes back through onLocationResult with locationOnly set.
                        requestLocationOnly()
                    }
                }
        }
        return countDownTimer
    }

    private fun computeCountDownMillis(): Long {
        val elapsed = ServerSync.currentServerTime() - lastLocationTime
        // Examples: 20 minutes elapsed leaves 600,000 ms; 40 minutes elapsed gives 100 ms, an
        // almost immediate relocation.
        return if (elapsed > locationValidMillis) 100 else locationValidMillis - elapsed
    }

    private fun restartCountDown() {
        getLocationCountDown()?.cancel()
        countDownTimer = null
        getLocationCountDown()?.start()
    }

    private fun startLocation() {
        tryOrNullLogged {
            // One presenter is reused across calls; this object becomes its listener after start.
            if (presenter == null) presenter = LocationPresenter(UiUtil.context)
            presenter?.startLocation()
            presenter?.setOnLocationListener(this)
        }
    }
}
