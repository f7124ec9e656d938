/*
 * Registers the device with the vendor push service that matches its ROM (Huawei/Honor, Xiaomi,
 * Vivo or the OPPO family) and passes the resulting token to an OnPushTokenListener. A caller must
 * call init on the singleton before register. register then listens for a token broadcast and
 * starts the vendor SDK, but only in the main process. Tokens come straight from the Huawei or
 * Vivo SDK or arrive through TokenReceiver. The Vivo and broadcast paths keep the token in
 * cachedToken and in SharedPreferences, and getPushToken reads it back from there.
 */
package com.calnevio.push

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calnevio.logger.LogUtil
import com.calnevio.push.oppo.OppoPushCallback
import com.calnevio.utils.expand.tryOr
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException
import com.xiaomi.mipush.sdk.MiPushClient

class PushBusiness private constructor() {

    companion object {
        private val tag: String = PushBusiness::class.java.simpleName
        private var instance: PushBusiness? = null
        private var notificationParser: PushNotificationParser? = null
        private var receiverClass: Class<out BroadcastReceiver>? = null
        private var tokenExtraKey = "EXTRA_PUSH_TOKEN"
        /**
         * Holds the last token from Vivo or the broadcast in memory. It is empty until one
         * arrives, and after that getPushToken prefers it over the stored value.
         */
        private var cachedToken: String = ""

        fun getInstance(): PushBusiness {
            if (instance == null) {
                synchronized(PushBusiness::class.java) {
                    if (instance == null) {
                        instance = PushBusiness()
                    }
                }
            }
            return checkNotNull(instance)
        }

        /**
         * 是否为荣耀设备
         */
        fun isHonor(): Boolean {
            val rp = RomUtils.getRomInfo()
            return rp.name == "honor"
        }

        fun isHuaweiFamily(): Boolean {
            return RomUtils.isHuawei() || isHonor()
        }

        fun isOppoFamily(): Boolean {
            // OnePlus and realme ROMs count as the OPPO family, and the realme prefix match
            // ignores case.
            return RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.getRomInfo().name.startsWith("realme", ignoreCase = true)
        }

        /**
         * 当前机型是否接入过推送能力
         * ATTEN: 厂商推送不是所有机型都可接入，此方法处于兼容性考虑
         */
        val isAnyPushSupported: Boolean
            get() = isHuaweiFamily() || RomUtils.isXiaomi() || isOppoFamily() || RomUtils.isVivo()

        /**
         * This does nothing until setNotificationParser has been called. receiverClass is passed
         * as it is, so it is null if setReceiverClass was never called.
         */
        fun handleClick(data: String?, context: Context) {
            notificationParser?.run {
                handleNotification(data, context, receiverClass)
            }
        }

        fun setNotificationParser(parser: PushNotificationParser) {
            this.notificationParser = parser
        }

        fun setReceiverClass(clazz: Class<out BroadcastReceiver>) {
            this.receiverClass = clazz
        }

        fun getTokenExtraKey(): String {
            return tokenExtraKey
        }

        /**
         * Returns an empty string on ROMs without vendor push. Otherwise it returns the cached
         * token, falling back to push_token in the PUSH_TOKEN preferences, which is empty if
         * nothing was saved.
         */
        fun getPushToken(): String {
            if (!isAnyPushSupported) return ""
            return if (!TextUtils.isEmpty(cachedToken)) cachedToken else readStoredToken()
        }

        private fun readStoredToken(): String {
            return SPUtils.getInstance("PUSH_TOKEN", 0).getString("push_token", "")
        }

        /**
         * Only Xiaomi is unregistered, and only OPPO-family notification types are cleared. Huawei
         * and Vivo are left alone, and neither cachedToken nor the stored token changes.
         */
        fun clearPushRegistration(context: Context?) {
            if (!isAnyPushSupported) return
            if (RomUtils.isXiaomi()) {
                MiPushClient.unregisterPush(context)
            }
            if (isOppoFamily()) {
                HeytapPushManager.clearNotificationType()
            }
        }

        /**
         * Names other callers use: clearing notifications or the token undoes the vendor
         * registration; OPPO-family push backs the extra channel and the OPPO firm; push counts
         * as enabled where HMS serves it.
         */
        fun clearNotifications(context: Context?) = clearPushRegistration(context)

        fun clearToken(context: Context?) = clearPushRegistration(context)

        fun isPushReady(): Boolean = isOppoFamily()

        fun isPushSupported(): Boolean = isOppoFamily()

        fun isPushEnabled(): Boolean = isHuaweiFamily()

        private fun log(log: String) {
            LogUtil.logInfo(log)
        }
    }

    private lateinit var appContext: Context
    lateinit var pushConfig: PushConfig
        private set

    private var tokenListener: OnPushTokenListener? = null
    private val tokenReceiver: Lazy<TokenReceiver> = lazy { TokenReceiver() }
    /**
     * Tracks whether tokenReceiver is registered, so register adds it only once and the token
     * paths unregister it at most once.
     */
    private var receiverRegistered = false
    private var initialized: Boolean = false

    /**
     * Returns true when a running process has this pid and the package name as its process name.
     * Any exception yields false.
     */
    private fun isMainProcess(): Boolean {
        return try {
            val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningAppProcesses = activityManager!!.runningAppProcesses
            val name = appContext.packageName
            val pid = android.os.Process.myPid()
            runningAppProcesses.find { it.pid == pid && it.processName == name } != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only stores its arguments, so it can be called again to replace them. Nothing is registered
     * until register runs.
     */
    fun init(application: Context, pushConfig: PushConfig, onPushTokenListener: OnPushTokenListener) {
        this.appContext = application
        this.pushConfig = pushConfig
        this.tokenListener = onPushTokenListener
        this.initialized = true
    }

    fun register() {
        if (!initialized) throw UninitializedPropertyAccessException()
        // On unsupported ROMs the listener is called at once with an empty token, so it still gets
        // a callback.
        if (!isAnyPushSupported) {
            tokenListener?.onPushToken("", pushConfig)
            return
        }
        // 注册广播接收者监听token
        if (!receiverRegistered) {
            val intentFilter = IntentFilter("TOKEN_RECEIVER_ACTION")
            // From Android 13 the receiver is registered as not exported. Before that, it is
            // guarded by a permission scoped to the package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireAppContext().registerReceiver(lazyTokenReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                requireAppContext().registerReceiver(lazyTokenReceiver(), intentFilter, requireAppContext().packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
            receiverRegistered = true
        }
        // The receiver is already registered at this point, so other processes still listen for
        // token broadcasts but never start a vendor SDK.
        if (!isMainProcess()) return
        // The first matching family wins. Each init also returns early unless its ROM flag in
        // PushConfig is set.
        if (isHuaweiFamily()) {
            initHuawei()
        } else if (RomUtils.isXiaomi()) {
            initXiaomi()
        } else if (RomUtils.isVivo()) {
            initVivo()
        } else if (isOppoFamily()) {
            initOppo()
        }
    }

    private fun initVivo() {
        if (pushConfig.isVivoRom.not()) return
        val pushClient: PushClient = PushClient.getInstance(appContext)
        val supported = pushClient.isSupport
        log("==> Vivo support:$supported")
        // checkManifest reports a bad setup by throwing VivoPushException. That exception is
        // logged, and initialize is never reached.
        if (supported.not()) return
        // Throws exception
        try {
            PushClient.getInstance(appContext).checkManifest()
        } catch (e: VivoPushException) {
            log("==> Vivo check:${e.message}")
            return
        }
        PushClient.getInstance(appContext).initialize()
        PushClient.getInstance(appContext).turnOnPush(object : IPushActionListener {
            override fun onStateChanged(i: Int) {
                // Any state other than 0 is logged and stops here, so no token is delivered.
                if (i != 0) {
                    log("==> Vivo turn on error. state:$i")
                    return
                }
                val token = PushClient.getInstance(appContext).regId
                // A non-empty regId is cached and saved, the token receiver is unregistered
                // because a token has arrived, and then the listener is told.
                if (TextUtils.isEmpty(token).not()) {
                    cachedToken = token
                    saveToken(token)
                    if (this@PushBusiness::appContext.isInitialized && receiverRegistered) {
                        appContext.unregisterReceiver(lazyTokenReceiver())
                        receiverRegistered = false
                    }
                    tokenListener?.onPushToken(token, pushConfig)
                }
                log("==> Vivo Regid:" + PushClient.getInstance(appContext).regId)
            }
        })
    }

    private fun initOppo() {
        if (pushConfig.isOppoRom.not()) return
        // init must run before isSupportPush and register. No token is handled in this method.
        HeytapPushManager.init(appContext, false)
        if (!HeytapPushManager.isSupportPush(appContext)) return
        HeytapPushManager.register(appContext, pushConfig.oppoAppKey, pushConfig.oppoAppId, OppoPushCallback())
    }

    private fun initXiaomi() {
        if (pushConfig.xiaomiRom.not()) return
        MiPushClient.registerPush(appContext, pushConfig.xiaomiAppId, pushConfig.xiaomiAppKey)
    }

    private fun initHuawei() {
        if (pushConfig.isHuaweiRom.not()) return
        // Turning push on completes asynchronously. Its result is only logged and does not gate
        // the token request below.
        HmsMessaging.getInstance(appContext).isAutoInitEnabled = true
        HmsMessaging.getInstance(appContext).turnOnPush()
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isSuccessful) {
                        log("==> Huawei push turn on successful.")
                    } else {
                        log("==> Huawei push turn on failure. ret:" + task.exception.message)
                    }
                }
            })
        val token = tryOr("") {
            HmsInstanceId.getInstance(appContext).getToken(pushConfig.appId, "HCM")
        }
        // Only a non-empty token reaches the listener. Unlike the Vivo and broadcast paths, it is
        // neither cached nor saved, and the receiver stays registered.
        if (TextUtils.isEmpty(token).not()) {
            tokenListener?.onPushToken(token, pushConfig)
        }
    }

    // ========= 广播接收者 ========= //

    private fun lazyTokenReceiver(): TokenReceiver {
        return tokenReceiver.value
    }

    private fun saveToken(token: String) {
        SPUtils.getInstance("PUSH_TOKEN", 0).put("push_token", token)
    }

    /**
     * Handles the token broadcast on the main looper. A missing or empty extra is ignored.
     * Otherwise the token is cached and saved, the receiver unregisters itself so later broadcasts
     * are dropped, and the listener is told.
     */
    private inner class TokenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            Handler(Looper.getMainLooper()).post {
                if ("TOKEN_RECEIVER_ACTION" == intent.action) {
                    val token = intent.getStringExtra(getTokenExtraKey())
                    if (null == token || token.isEmpty()) {
                        return@post
                    } else {
                        cachedToken = token
                        saveToken(token)
                    }
                    // A failure to unregister is only logged, so the listener is still notified.
                    try {
                        if (this@PushBusiness::appContext.isInitialized && receiverRegistered) {
                            requireAppContext().unregisterReceiver(lazyTokenReceiver())
                            receiverRegistered = false
                        }
                    } catch (e: Exception) {
                        log("${e.toString()}")
                    }
                    tokenListener?.onPushToken(token, pushConfig)
                }

                if ("MIUI_PERMISSION_ACTION" == intent.action) {
                    initXiaomi()
                }
            }
        }
    }

    interface OnPushTokenListener {
        fun onPushToken(pushToken: String, config: PushConfig?)
    }

    private object VivoUnregisterListener : IPushActionListener {
        override fun onStateChanged(i: Int) {
            log("==> Vivo unregister state:$i")
        }
    }

    /**
     * Throws UninitializedPropertyAccessException before init, so register cannot use an unset
     * appContext.
     */
    fun requireAppContext(): Context {
        if (!initialized) throw UninitializedPropertyAccessException()
        return appContext
    }

}
