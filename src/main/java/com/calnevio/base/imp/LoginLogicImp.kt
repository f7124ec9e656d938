/*
 * Builds the TCP auto-login request, sends it through MsgApi, and reacts to the reply. On success
 * it updates ApiDelegate's login state, runs the registered login handlers in sorted order, and
 * notifies auto-login listeners with phase 2. On error it may switch to a redirect address or
 * schedule a delayed reconnect. Listeners also get phase 1 once the request has been handed to
 * sendUserLogin. Handlers and listeners share state guarded by their own locks.
 */
package com.calnevio.base.imp

import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.LanguageUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.TcpAddressProvider
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.socket.client.surface.LoginLogic
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.expand.isNullOrEmpty
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import java.util.Collections

/**
 * 配合TCP服务进行登录相关异常处理
 */
class LoginLogicImp : LoginLogic {

    /**
     * 登录监听. The live collection, not a copy, so callers should lock it while iterating.
     */
    override val autoLoginListeners: MutableCollection<OnAutoLoginListener> = Collections.synchronizedCollection(ArrayList<OnAutoLoginListener>())

    /**
     * 登陆后处理流程集合
     */
    private val handlers = ArrayList<LoginHandler.Handler>()

    /**
     * The getter builds a new query on every access. One server time is used for the device token,
     * the IM token and tm, so all three agree.
     */
    override val loginPackage: MessageLite get() {
        val currTm = ServerSync.currentServerTime()
        return PbUser.UserLoginQuery.newBuilder().also {
            it.tm = currTm
            it.di = FeatureUtil.buildLoginDeviceInfo().also { deviceInfoBuilder ->
                deviceInfoBuilder.deviceId = TokenManager.buildDeviceToken(currTm)
            }.build()
            it.user = PbUser.UserBasicInfo.newBuilder().also { userBuilder ->
                userBuilder.uid = ApiDelegate.getUid()
                userBuilder.gender = SpUserHelper.gender
                userBuilder.name = SpUserHelper.nickname
                userBuilder.lang = LanguageUtils.getAppLanguage()
            }.build()
            it.lt = PbTypes.UserLoginTypes.ULT_UidAutoCode
            it.uac = PbUser.UserLoginUidAutoCode.newBuilder().also { code ->
                code.uid = ApiDelegate.getUid()
                code.code = TokenManager.buildImToken(currTm, ApiDelegate.getToken())
            }.build()
            // The request version is copied from the device info built above.
            it.ver = it.di.version
        }.build()
    }

    override fun sendLoginPackage(pack: MessageLite) {
        // Packages of any other type are silently ignored.
        if (pack !is PbUser.UserLoginQuery) {
            return
        }
        MsgApi.getInstance().sendUserLogin(pack, object : OnRequestCallback<PbUser.UserLoginQueryResponse> {
            override fun onResponse(code: Long, data: PbUser.UserLoginQueryResponse?, hasNext: Boolean, extra: Any?) {
                LogUtil.logInfo("==> 自动登录成功。  code:${code}")
                // Only code 200 with data updates login state and runs handlers. Every other code
                // still reaches the listeners below with code 2.
                if (200L == code && data != null) {
                    ApiDelegate.setAutoLogin(true)
                    ApiDelegate.setLogin(true)
                    ApiDelegate.setUid(data.user.uid)
                    ApiDelegate.setToken(data.token)
                    notifyHandlers(data)
                    // A key upload that failed earlier is retried after each successful login.
                    if (SpHoldHelper.isUploadKeyFailed) {
                        // 密钥没有更新成功，需要再次更新
                        SignedUtil.backgroundUpdateSecretKey()
                    }
                }
                val listeners = ApiDelegate.autoLoginListeners
                // A snapshot is taken under the collection's lock, so a listener can remove itself
                // during its callback.
                synchronized(listeners) {
                    for (listener in ArrayList(listeners)) {
                        listener.onAutoLogin(2, code, response = data)
                    }
                }
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                LogUtil.logWarning("==> 自动登录失败。 code:${errorCode}, error:${msg} ")
                // Listeners are called on a copy, so one may remove itself during its callback.
                val cache = ArrayList<OnAutoLoginListener>()
                cache.addAll(ApiDelegate.autoLoginListeners)
                for (listener in cache) {
                    // The error payload is parsed into a response for listeners. A payload that
                    // fails to parse is passed as null.
                    listener.onAutoLogin(2, errorCode, msg, data?.let { tryOrNull { PbUser.UserLoginQueryResponse.parseFrom(it) } })
                }
                // The login flag is cleared and the connection dropped before any redirect or
                // retry is chosen.
                ApiDelegate.setLogin(false)
                ApiDelegate.disconnect()
                // Any error carrying a payload is checked for a redirect, not only 301. For
                // example, 4001 with a body holding an address reconnects there and skips the
                // delayed retry below. A parse failure is logged and falls through.
                if (301L == errorCode || !data.isNullOrEmpty()) {
                    try {
                        val response = PbUser.UserLoginQueryResponse.parseFrom(data)
                        val connectBody = response?.body
                        val address = connectBody?.toStringUtf8()
                        if (!address.isNullOrEmpty()) {
                            LogUtil.logWarning("==> Auto login 301. address:${address}")
                            // The retry count is reset, the single address becomes the proxy list,
                            // and reconnect starts at once.
                            ApiDelegate.resetRetry()
                            TcpAddressProvider.updateProxyAddresses(arrayOf(address))
                            ApiDelegate.reconnect()
                            return
                        }
                    } catch (e: Exception) {
                        LogUtil.e(e)
                    }
                }
                // Only 4001 and 4004 schedule a reconnect, delayed by the retry config's timeDiff.
                // Other codes leave the client disconnected.
                if (4001L == errorCode || 4004L == errorCode) {
                    ApiDelegate.connectDelayed(ApiDelegate.getRetryConfig().timeDiff)
                }
            }
        })
        val listeners = ApiDelegate.autoLoginListeners
        synchronized(listeners) {
            for (listener in ArrayList(listeners)) {
                listener.onAutoLogin(1, -1)
            }
        }
    }

    /**
     * An entry is skipped if an equal entry exists or any entry already wraps the same
     * LoginHandler. The list is then re-sorted using the Handler entries' own ordering, which sets
     * the run order in notifyHandlers.
     */
    override fun addLoginHandler(handler: LoginHandler.Handler) {
        synchronized(handlers) {
            if (handlers.contains(handler)) {
                return
            }
            handlers.find {
                it.handler == handler.handler
            } ?: run {
                handlers.add(handler)
                handlers.sort()
            }
        }
    }

    /**
     * Only the first entry wrapping this handler is removed.
     */
    fun removeHandler(handler: LoginHandler) {
        synchronized(handlers) {
            handlers.iterator().apply {
                while (hasNext()) {
                    if (next().handler == handler) {
                        remove()
                        return
                    }
                }
            }
        }
    }

    /**
     * 通知登录处理
     * @param data 登录时服务器返回的数据
     */
    private fun notifyHandlers(data: PbUser.UserLoginQueryResponse) {
        // Handlers run in sorted order while holding the lock, so adds and removes from other
        // threads wait. The first handler returning true stops the rest.
        synchronized(handlers) {
            for (handler in handlers) {
                if (handler.handler.handleLogin(data, null)) {
                    return
                }
            }
        }
    }

    override fun getLoginHandler(clazz: Class<out LoginHandler>): LoginHandler? {
        return synchronized(handlers) {
            // The match is on the exact class, so a subclass of clazz is not found.
            handlers.find { it.handler.javaClass == clazz }?.handler
        }
    }

    override fun addAutoLoginListener(listener: OnAutoLoginListener) {
        // Repeated adds of the same listener are ignored.
        if (autoLoginListeners.contains(listener)) {
            return
        }
        autoLoginListeners.add(listener)
    }

    override fun removeAutoLoginListener(listener: OnAutoLoginListener) {
        if (!autoLoginListeners.contains(listener)) {
            return
        }
        autoLoginListeners.remove(listener)
    }

    fun clearHandlers() {
        synchronized(handlers) {
            handlers.clear()
        }
    }

    fun clearAutoLoginListeners() {
        autoLoginListeners.clear()
    }

}
