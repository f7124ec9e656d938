/*
 * Runs post-login setup for every login response. It first schedules the version check and the
 * recovery of pending Google Pay orders: these run at once if a root Activity exists, or later on
 * the UI thread if not. Two seconds after login it loads the key for the encrypted log file, using
 * a cached copy if there is one. A UserLoginQueryResponse then updates server time, user id, saved
 * login data and the burn setting, and starts several data syncs. handleLogin returns false on
 * every path.
 */
package com.calnevio.base.imp

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.http.repository.RsaKeyRepository
import com.calnevio.base.message.GroupVoteManager
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.mgroup.MessageGroupQueryer
import com.calnevio.base.pay.GooglePayment
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.VersionCheckProxy
import com.calnevio.base.utils.DynamicLogCollector
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.utils.bubble.BubbleQueryer
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.BatFileLogger
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.StatisticUtils
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbUser

class LoginConfigHandler:LoginHandler {
    private val muteConfigGetter by lazy { MuteConfigGetter.createInstance() }

    /**
     * The enabled flag is cleared before the IO work, so later calls return early and the recovery
     * check runs at most once until something turns it back on. The recovery screen opens only if
     * the DAO exists and has at least one pending order.
     */
    private fun checkGooglePayRecover() {
        if (!GooglePayment.isEnabled()) {
            return
        }
        GooglePayment.setEnabled(false)
        CoroutineTaskHelper.runIoThread {
            Dao.googlePayDao?.pendingOrders()?.takeIf {
                it.isNotEmpty()
            } ?: return@runIoThread
            ARouter.getInstance().build("/base/GooglePayRecoverActivity").navigation()
        }
    }

    /**
     * A cached key is used without any network call. Without one, the key is requested from
     * RsaKeyRepository. Only a successful response is stored, both in BatFileLogger and in
     * preferences, after which the dynamic logger is set up. A null response or a thrown exception
     * leaves nothing stored, because the error handler is empty.
     */
    private fun obtainBatLoggerFileKey() {
        LogUtil.logInfo("==> Is Special user:${SpUserHelper.getBit6Set()}, value:${SpUserHelper.official}")
        val fileKey = SpHoldHelper.getFileKey()
        if (fileKey.isNotEmpty()) {
            obtainLogFileKey(fileKey, SpHoldHelper.getFileKeyVersion())
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatch({
            val response = RsaKeyRepository().getFileRecordRsaKey() ?: return@runIoThreadTryCatch
            LogUtil.logInfo("==> Rsa. code:${response.code}, message:${response.error}")
            if (response.success()) {
                val key = response.body!!.key.toByteArray()
                val version = response.body!!.version
                // The response version becomes the logger's sessionId, and that sessionId is then
                // saved as the stored key version.
                BatFileLogger.sessionId = version
                BatFileLogger.publicKey = key
                SpHoldHelper.setFileKey(key)
                SpHoldHelper.setFileKeyVersion(BatFileLogger.sessionId)
                initDynamicLogger(SpHoldHelper.getFileKey(), SpHoldHelper.getFileKeyVersion())
            }
        }, {

        })
    }

    /**
     * If the collector is already enabled, it is given the stored key and flushed. Otherwise it is
     * only initialised.
     */
    private fun obtainLogFileKey(key:ByteArray, version:Long) {
        BatFileLogger.publicKey = key
        BatFileLogger.sessionId = version
        if (DynamicLogCollector.isEnabled) {
            initDynamicLogger(SpHoldHelper.getFileKey(), SpHoldHelper.getFileKeyVersion())
        } else {
            DynamicLogCollector.init()
        }
    }

    /**
     * Runs after the delay, so the root Activity is looked up again. If it is missing or
     * destroyed, both checks are skipped and not retried.
     */
    private fun checkVersionAndGooglePay() {
        val activity = AppManager.findRootActivity()
        if (activity !is Activity || activity.isDestroyed) {
            return
        }
        VersionCheckProxy.versionCheck()
        checkGooglePayRecover()
    }

    /**
     * The checks and the key loading are scheduled before the message type is tested, so they run
     * even when the message is not a UserLoginQueryResponse.
     */
    override fun handleLogin(message: MessageLite?, params: Any?):Boolean {
        val activity = AppManager.findRootActivity()
        if (activity !is Activity) {
            // With no root Activity yet, the checks are retried later: 9 s when the open-screen ad
            // may show (ads not suppressed and their interval elapsed), otherwise 5 s.
            val delay = if (!AdProxy.isAdSuppressed() && AdProxy.isAdIntervalElapsed()) 9000L else 5000L
            ThreadUtils.postToUiThreadDelayed(delay) {
                checkVersionAndGooglePay()
            }
        } else {
            VersionCheckProxy.versionCheck()
            checkGooglePayRecover()
        }
        ThreadUtils.postToUiThreadDelayed(2000L) {
            obtainBatLoggerFileKey()
        }
        if (message !is PbUser.UserLoginQueryResponse) {
            return false
        }
        // A device-change response with no params stops here. LoginDeviceChangedHandler reacts to
        // that same flag.
        if (params == null && message.devchg) {
            return false
        }
        ServerSync.setServerTime(message.tm)
        muteConfigGetter.updateMuteConfig(true)
        // A response without a user gives userId 0, which makes the burn branch below return
        // early.
        BasicConstants.userId = message.user?.uid ?: 0L
        CoroutineTaskHelper.runIoThread {
            // A non-Int or null params is saved as 0.
            UserHelper.saveLoginData(message, (params as? Int) ?: 0)
            StatisticUtils.reportLogin(SpUserHelper.getLoginStatisticId(), SpUserHelper.getLoginStatisticType())
        }
        ServiceConfigProxy.obtainChatDirtyWords()
        // When burn is disabled, the user's burn value is reset to 0 in the database and
        // broadcast. A non-positive uid returns here and skips every later sync.
        if (!SpUserHelper.isBurnEnabled()) {
            val uid = BasicConstants.userId
            if (uid <= 0L) {
                return false
            }
            AsyncTaskExecutors.boundedExecutor.execute {
                tryLogOnly {
                    Dao.userDao?.setBurn(uid, 0)
                }
            }
            ConversationSettingBroadcaster.notifyBurnSettingChanged(uid, 0)
        }
        BubbleQueryer.syncBubbleData()
        UserHelper.loadBubbleUse()
        MessageGroupQueryer.load(true)
        // Registration time and phone verification are updated only when the response's user is
        // the current user and si is present.
        message.user.let { user->
            if (user.uid == BasicConstants.userId && message.hasSi()) {
                SpUserHelper.setUserRegisterTm(user.ctm)
                UserHelper.checkPhoneVerify(user.phone, message.si)
            }
        }
        UserHelper.loadCollectConfig()
        GroupVoteManager.startWork()
        return false
    }

    /**
     * The key and version are passed to the collector before flushing, so buffered logs are
     * flushed only after the key is set.
     */
    private fun initDynamicLogger(key:ByteArray, version:Long){
        DynamicLogCollector.setKey(key, version)
        DynamicLogCollector.flush()
    }
}
