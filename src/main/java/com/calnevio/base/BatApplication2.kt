package com.calnevio.base

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.calnevio.base.annotation.VmInjector
import com.calnevio.base.arouter.RouteRegister
import com.calnevio.base.broadcast.NotificationUnmarshalReceiver
import com.calnevio.base.constants.Constants
import com.calnevio.base.constants.Router
import com.calnevio.base.database.DbRoom
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ClientPackageProviderImp
import com.calnevio.base.imp.LoginConfigHandler
import com.calnevio.base.imp.LoginDeviceChangedHandler
import com.calnevio.base.imp.LoginLocationHandler
import com.calnevio.base.imp.LoginLogicImp
import com.calnevio.base.imp.LoginMessageHandler
import com.calnevio.base.imp.LoginPhoneHandler
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.imp.PushNotificationParserImp
import com.calnevio.base.imp.PushTokenReporter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.BasicInvokeRealize
import com.calnevio.base.utils.CrashHandler
import com.calnevio.base.utils.DynamicLogCollector
import com.calnevio.push.PushBusiness
import com.calnevio.push.PushConfig
import com.calnevio.socket.client.bean.SslConfig
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.socket.client.surface.SocketClient
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.utils.SpUserHelper

/**
 * The app's application: the init steps [com.dorlarix.basic.BatApplication] leaves to its
 * subclass, each handing on to base's own setup for that part.
 */
open class BatApplication2 : com.dorlarix.basic.BatApplication() {

    companion object {
        /** Read by the share receiver: true while the app has not been started through its entry screen. */
        val isReady: Boolean get() = isAppActive()

        /** Notification jumps into a conversation wait until the app was started through its entry screen. */
        fun shouldBlockConversationJump(): Boolean = isAppActive()

        /** The lock is due but the splash is in front: the splash opens it over the screen it launches. */
        var lockAfterLaunch = false
    }

    /**
     * ARouter gets its route tables before the base's onCreate runs ARouter.init. The app lock
     * follows the app's front/back changes: going to the background records the time
     * (Constants.userId2); coming back with the unlock password on shows the lock once the lock
     * delay has passed (Constants.isSessionActive), unless the app left for its own outside trip
     * (camera, pay, share: mainFlag off), which counts once. At a start through the splash the
     * lock waits for the screen the splash launches (the ad and the main screen would cover it).
     */
    override fun onCreate() {
        RouteRegister.register()
        super.onCreate()
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                if (SpUserHelper.isOpenUnlockPwd && Constants.isSessionActive()) {
                    if (activity?.javaClass?.name == Router.getClassName("/app/SplashActivity") && !activity.isFinishing) lockAfterLaunch = true
                    else ArouterUtils.openFingerVerify()
                }
                BasicConstants.mainFlag = true
            }

            override fun onBackground(activity: Activity?) {
                Constants.userId2 = System.currentTimeMillis()
            }
        })
    }

    /** Called once the protocol notice is agreed: the modules held back until then start now. */
    fun onPrivacyAgreed() {
        initModules()
    }

    override fun initLogger() {
        CrashHandler().init(this, false)
        DynamicLogCollector.init()
    }

    override fun initUiConfig() {
        // Base's UiUtil, which base and its modules use, gets the app as basic's did just before.
        com.calnevio.base.utils.UiUtil.setAppContext(this)
        com.calnevio.base.utils.UiUtil.initAppContext(this)
        // Dark mode is applied by each screen from SpHoldHelper.applyDarkMode.
    }

    override fun initSubModules() {
        VmInjector.init(this)
        BasicInvokeRealize.init()
    }

    override fun initThirdParty() {
        configVideoPlayer()
    }

    override fun initPush() {
        PushBusiness.getInstance().init(this, PushConfig(), PushTokenReporter.obtain())
        PushBusiness.setNotificationParser(PushNotificationParserImp())
        PushBusiness.setReceiverClass(NotificationUnmarshalReceiver::class.java)
    }

    override fun initStatistics() {
        // Statistics start in initHawkEyeAsync, after the init steps.
    }

    override fun initDatabase() {
        DbRoom.setAppContext(this)
    }

    override fun initNetwork() {
        val loginLogic = LoginLogicImp()
        listOf(LoginConfigHandler(), LoginMessageHandler(), LoginPhoneHandler(), LoginLocationHandler(),
            LoginDeviceChangedHandler(), PushTokenReporter.obtain())
            .forEachIndexed { priority, handler -> loginLogic.addLoginHandler(LoginHandler.Handler(priority, handler)) }
        SocketApi.init(
            this, SocketApi.ApiConfig.builder()
                .clientApi(SocketClient())
                .clientPackageProvider(ClientPackageProviderImp())
                .loginLogic(loginLogic)
                .requester(MsgApi.instance)
                .retryConfig(SocketRetryConfig(true, 3, 1))
                .ignoreLoginApis(intArrayOf(257))
                .sslConfig(SslConfig.newBuilder().build())
                .appLifecycleUseInternal(true)
                .build()
        )
        // The socket's worker service; its binder reaches SocketClient through the listener init registers.
        SocketApi.startService(this)
        // The nearby chat room's own socket; it connects only when a room is entered.
        NCRHelper.initNearbyChatRoom(this)
    }
}
