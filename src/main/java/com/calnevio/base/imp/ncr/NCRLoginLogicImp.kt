/*
 * Logs in to a gateway socket in stages: it fetches a third-party sign, queries a gateway address
 * with location, group type, optional topic and that sign, and points the shared socket at the
 * returned host. When the socket reports CONNECTED, it sends a login request carrying the
 * gateway's sign. Success or failure updates the NCRHelper.api flags and is sent on the main
 * thread to every registered NCRLoginCallback. The gateway response, group type, topic and
 * connect-failure counter are shared between these stages. goLoginFirst must complete before a
 * login can be sent; otherwise requestLogin fails with -17001.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.R
import com.calnevio.base.constants.NCRConfig
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.http.NCRRetrofitClient
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.utils.ApiUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.surface.NConnectListener
import com.calnevio.socket.direct.surface.NConnectSate
import com.calnevio.socket.direct.surface.NLoginLogicBase
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.tryOrDefault
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbUser
import java.net.URI
import kotlinx.coroutines.delay

/**
 * Acts as the login logic for the socket layer and as its connect listener. It is registered as a
 * listener only while a login is in progress.
 */
class NCRLoginLogicImp : NLoginLogicBase(), NConnectListener {

    private var userBasicInfo: PbUser.UserBasicInfoThirdSignQueryResponse? = null
    /**
     * Holds the last successful gateway response. It supplies the login sign and the TCP host, and
     * its location is reused when a 410 error forces a new gateway query.
     */
    private var addressQuery: PbGroupNB.GroupNBGatewayQueryResponse? = null
    /**
     * Guarded by synchronizing on the list itself. Dispatch iterates over a copy, so a callback
     * can add or remove handlers while being notified.
     */
    private val callbacks = mutableListOf<NCRLoginCallback>()
    /**
     * groupType and topicInfo are set by goLoginFirst and reused unchanged for the 410 re-query.
     */
    private var groupType: PbGroupNB.GroupNBTypes = PbGroupNB.GroupNBTypes.GNBT_NearBy
    private var topicInfo: PbGroupNB.GroupNBTopicInfo? = null
    private var connectFailCount = 0


    override fun getLoginPack(): MessageLite {
        // Returns the stored gateway response, or an empty default instance if no gateway has been
        // obtained yet.
        return addressQuery ?: return PbGroupNB.GroupNBGatewayQueryResponse.newBuilder().build()
    }

    override fun sendPack(pack: MessageLite) {
        // The given pack is not used; the login request is built from the stored gateway response
        // instead.
        requestLogin()
    }


    private fun requestLogin() {

        val gatewayResponse = addressQuery
        if (gatewayResponse == null) {
            onLoginFailed(-17001, "")
            return
        }
        NCRRequester.instance
            .goLogin(
                gatewayResponse.sign,
                object : NOnRequestCallback<PbGroupNB.GroupNBLoginQueryResponse> {
                    override fun onSuccess(
                        code: Long,
                        body: PbGroupNB.GroupNBLoginQueryResponse?,
                        hasMore: Boolean,
                        packBean: Any?
                    ) {
                        onLoginSuccess()
                    }

                    override fun onError(
                        code: Long,
                        error: String,
                        packBean: Any?,
                        needAction: ByteArray?
                    ) {
                        // The connection is torn down and the failure reported before the 410
                        // check, so callbacks see the error even when a fresh login follows.
                        resetConnectionState()
                        onLoginFailed(code.toInt(), error)
                        //需要重新获取网关地址了
                        if (code == 410L) {
                            // Latitude and longitude come from the stored gateway's location and
                            // default to 0.0 when it is absent.
                            goLoginFirst(addressQuery?.gw?.loc?.latitude?:0.0,  addressQuery?.gw?.loc?.longitude?:0.0,  groupType,topicInfo)
                        }

                    }
                })
    }

    private fun onLoginFailed(code: Int, errStr: String?) {
        // The listener is removed first, so later connection-state changes no longer drive this
        // login until goLoginFirst registers it again.
        CoroutineTaskHelper.runMainThread {
            unregisterConnectListener()
            NCRHelper.apply {
                api.isLoggedIn = false
                api.isAuthorized = false
            }
            synchronized(callbacks) { callbacks.toList() }.forEach {
                it.onLoginError(code, errStr ?: "")
            }
        }
    }

    private fun onLoginSuccess() {
        CoroutineTaskHelper.runMainThread {
            unregisterConnectListener()
            NCRHelper.apply {
                api.isLoggedIn = true
                api.isAuthorized = true
            }

            synchronized(callbacks) { callbacks.toList() }.forEach {
                it.onLoginSuccess()
            }
        }
    }

    /**
     * Builds the gateway query and sets the topic only when one is given. ApiUtils.apiCall wraps
     * the Retrofit call into an ApiResponse.
     */
    private suspend fun obtainSocketAddress(
        latitude: Double,
        longitude: Double,
        signData: ByteString,
        groupType: PbGroupNB.GroupNBTypes,
        topicInfo: PbGroupNB.GroupNBTopicInfo?
    ): ApiResponse<PbGroupNB.GroupNBGatewayQueryResponse> {
        val query = PbGroupNB.GroupNBGatewayQuery.newBuilder()
            .setLoc(
                PbGroupNB.LocationNB.newBuilder().setLatitude(latitude).setLongitude(longitude)
                    .build()
            )
            .setTp(groupType).setSign(signData)
        if(topicInfo!=null){
            query.topic = topicInfo
        }
        return ApiUtils.apiCall {
            NCRRetrofitClient.getService()
                .queryGroupNBGateway(query.build().toRequestBody())
        }
    }

    /**
     * Parses either "tcp://host:port" or "host:port"; an unparsable port falls back to 80.
     */
    private fun parseTcpAddress(address: String): NInternetAddress? {
        LogUtil.logInfo("==>NCR Tcp address:$address")
        return if (address.startsWith("tcp://")) {
            val uri = URI(address)
            val host = uri.host
            val port = uri.port
            NInternetAddress(host, port, 1, true)
        } else {
            val ipAndPort = address.split(":")
            if (ipAndPort.size != 2) return null
            val port = tryOrDefault(80) { ipAndPort[1].toInt() }
            NInternetAddress(ipAndPort[0], port, 2, true)
        }
    }

    /**
     * Adding a handler that is already present does nothing, so each handler is notified at most
     * once per event.
     */
    fun addLoginCallback(handler: NCRLoginCallback) {
        synchronized(callbacks) {
            if (callbacks.contains(handler)) return
            callbacks.add(handler)
        }
    }

    fun removeLoginCallback(handler: NCRLoginCallback) {
        synchronized(callbacks) {
            if (!callbacks.contains(handler)) return
            callbacks.remove(handler)
        }
    }

    fun clearLoginCallbacks() {
        synchronized(callbacks) {
            callbacks.clear()
        }
    }

    private fun registerConnectListener() {
        NCRHelper.api.addConnectListener(this)
    }

    private fun unregisterConnectListener() {
        NCRHelper.api.removeConnectListener(this)
    }

    /**
     * needLogin is cleared before disconnecting, so the socket layer is not asked to log in again
     * on its own.
     */
    private fun resetConnectionState() {
        NCRHelper.apply {
            api.needLogin = false
            api.isLoggedIn = false
            api.isAuthorized = false
            api.disconnect()
        }
    }

    /**
     * Starts a complete login. Each failure path reports through onLoginFailed and stops.
     */
    fun goLoginFirst(latitude: Double, longitude: Double, groupType: PbGroupNB.GroupNBTypes, topicInfo:PbGroupNB.GroupNBTopicInfo?) {
        this@NCRLoginLogicImp.groupType = groupType
        this@NCRLoginLogicImp.topicInfo = topicInfo
        // Each new login starts with a fresh count of connect attempts.
        connectFailCount = 0
        // Runs on an IO thread. Any thrown exception is reported as code -10000 with the
        // exception's message.
        CoroutineTaskHelper.runIoThreadTryCatch(onError = {
            onLoginFailed(-10000, "${it.message}")
        }, block = {
            val result = MsgApi.getInstance().requestThirdSignInfo(
                NCRConfig.config.pid, "", System.nanoTime().toString()
            )
            if (200L != result.code || result.data == null) {
                // A non-200 code or missing data is reported with the sign request's own code and
                // message.
                onLoginFailed(result.code.toInt(), result.msg)
                return@runIoThreadTryCatch
            }
            if (result.data!!.sign.isEmpty()) {
                // An empty sign is also a failure, reported with the same result code, which can
                // be 200.
                onLoginFailed(result.code.toInt(), result.msg)
                return@runIoThreadTryCatch
            }
            userBasicInfo = result.data

            val address = obtainSocketAddress(
                latitude, longitude,
                result.data!!.sign, groupType, topicInfo
            )

            //广播公共通知
            NcObservable.notifyGatewayNotice(address.body?.notice)
            //服务器维护中
            if (NCRHelper.isNoticeActive(address.body?.notice)) {
                // An active notice is treated as server maintenance and reported as -9998 with a
                // localized message.
                onLoginFailed(-9998, UiUtil.getString(R.string.server_maintain_please_wait))
                return@runIoThreadTryCatch
            }

            if (!address.successExt()) {
                // A 406 with a blank error gets a generic "please wait and retry" string; any
                // other failure passes the server's error text through.
                onLoginFailed(
                    address.code, if (address.code == 406 && address.error.isNullOrBlank()) {
                        UiUtil.getString(R.string.please_wait_retry)
                    } else {
                        address.error
                    }
                )
                return@runIoThreadTryCatch
            }

            addressQuery = address.body
            registerConnectListener()

            connectSocketAndLogin(address.body!!, 5)
        })


    }

    /**
     * Disconnects, waits 200 ms and checks the state. If the socket is still connected, it
     * disconnects again and recurses with repeat - 1. Called with 5, it gives up with -9998 once
     * five checks have all found the socket still connected.
     */
    private suspend fun connectSocketAndLogin(
        body: PbGroupNB.GroupNBGatewayQueryResponse,
        repeat: Int
    ) {
        if (repeat <= 0) {
            onLoginFailed(-9998, "")
            return
        }
        NCRHelper.api.disconnect()
        delay(200)
        val api = NCRHelper.api
        if (api.isConnected()) {
            NCRHelper.api.disconnect()
            connectSocketAndLogin(body, repeat - 1)
        } else {
            val address = parseTcpAddress(body.gw.host)
            if (address == null) {
                // An unparsable host reports -9997, the same code used for ADDRESS_FAILURE.
                onLoginFailed(-9997, "")
                return
            }
            NCRConfig.config.address = address
            api.needLogin = true
            // Setting needLogin before reconnecting lets the socket layer call back into this
            // login logic. The login request itself is sent when CONNECTED arrives.
            api.reconnect()
        }
    }

    override fun onConnectStateChanged(state: NConnectSate?, reconnectCount: Int) {
        when (state) {
            // The address could not be used to connect, so the login fails at once with -9997.
            NConnectSate.ADDRESS_FAILURE -> onLoginFailed(-9997, "")
            NConnectSate.DISCONNECTION -> {
                // connectFailCount grows on each CONNECTING and resets on CONNECTED and on each new
                // login. After 5
                // connecting attempts without success, the next DISCONNECTION fails the login.
                if (connectFailCount >= 5) {
                    onLoginFailed(-9998, "")
                    resetConnectionState()
                }
            }
            NConnectSate.CONNECTING -> {
                connectFailCount++
            }
            NConnectSate.CONNECTED -> {
                connectFailCount = 0
                // Only a fresh CONNECTED state sends the login request, and the attempt counter is
                // cleared first.
                requestLogin()
            }

            else -> {

            }
        }
    }

}
