/*
 * Drives account sign-up and login by password, phone or email, then opens the TCP channel and
 * finishes the login over it. An HTTP step (the two-step SrpUtil password exchange, the
 * phone/email code step or registration) returns a sign and a server address.
 * loginSocketAndSaveAddress or handleSignUp store them, disconnect the socket, and retryLogin
 * reconnects. When onConnectStateChanged sees CONNECTED, the stored loginType and loginSign lead
 * to loginLastStepV245, whose success runs obtainUserPwdData and loginSuccessMustDo and posts
 * ldLoginResult. registerTcpListener must run before a login so that the connect event reaches
 * this class, and results and errors reach the UI only through the LiveData fields.
 */
package com.calnevio.user.vm

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.imp.LoginConfigHandler
import com.calnevio.base.imp.LoginLocationHandler
import com.calnevio.base.imp.LoginPhoneHandler
import com.calnevio.base.repository.PhoneEmailCheckRepository
import com.calnevio.base.repository.VersionCheckRepository
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.address.TcpAddressProvider
import com.calnevio.socket.client.kit.DNSHelper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.TcpConnectListener
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.user.R
import com.calnevio.user.activity.loginRegister.AccountManageActivity
import com.calnevio.user.activity.set.SetActivity
import com.calnevio.user.proxy.SecurityConfigProxy
import com.calnevio.user.repository.AdCallBackRepository
import com.calnevio.user.repository.AdOppoCallBackRepository
import com.calnevio.user.repository.RegisterLoginRepository
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.protobuf.ByteString
import com.lorrinex.isis.Isis
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.utils.StatisticUtils
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import java.net.InetAddress
import org.json.JSONObject
import okhttp3.Dns

/**
 * Acts as a TcpConnectListener. The state that must survive from the HTTP step to the socket event
 * lives in the fields loginType, loginSign and activityOpen.
 */
class RegisterLoginVM : BaseViewModel(), TcpConnectListener {
    companion object {
        /**
         * Kept in the companion, so every instance shares it. It is set from the step-1 or
         * phone/email response, sent by loginLastStepV245 as the uid of the final sign request,
         * and reset to 0 by loginSuccessMustDo.
         */
        private var loginUid = 0L

        fun getUid(): Long {
            return loginUid
        }

        fun setUid(uid: Long) {
            loginUid = uid
        }

        /** Uid of the banned account whose reason was fetched last. */
        var banUid = 0L
            private set

        fun updateBanUid(uid: Long) {
            banUid = uid
        }

    }

    /**
     * Checked in onConnectStateChanged. Once it is above 3 on a disconnection it goes back to 0
     * and a retry prompt is posted.
     */
    var repeatCount = 0

    //登录类型：100、101 手机，201 密码，301 邮箱
    private var loginType = 0

    //登录时是否存在已打开的页面
    var activityOpen: Boolean = false

    //请求用的sign
    var loginSign: PbSign.Sign? = null

    //接收上个接口返回的数据
    var sessionBytes: ByteString? = null
    //接收上个接口返回的数据
    var loginTm: Long = 0

    /**
     * phone and email are filled only on code 490, from the response user, for the verification
     * screens that ldNeedNewDeviceVerifyPhone and ldNeedNewDeviceVerifyEmail open.
     */
    var phone: String = ""
    var email: String = ""

    /**
     * Holds the code sign of the last phone/email attempt. It is stored before the network check,
     * so it is kept even when that call returns early.
     */
    var verifySign: PbSign.Sign? = null
        private set

    /**
     * Carries (uid, reason) of a banned account. Pair(0, "") comes from a code 410 login response
     * or from a ban-reason lookup that failed.
     */
    val ldAccountBanData by lazy { MutableLiveData<Pair<Long, String>>() }

    val ldNeedNewDeviceVerifyPhone by lazy { MutableLiveData<Boolean>() }
    val ldNeedNewDeviceVerifyEmail by lazy { MutableLiveData<Boolean>() }

    /**
     * Posted only after the final socket step has succeeded and obtainUserPwdData has been called.
     */
    val ldLoginResult by lazy { MutableLiveData<PbUser.UserLoginQueryResponse>() }
    val ldPhoneCheck by lazy { MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>>() }
    val ldEmailCheck by lazy { MutableLiveData<ApiResponse<PbUserEx.EmailCheckQueryResponse>>() }

    val isNeedShowRecommendList by lazy { MutableLiveData<Boolean>() }


    private val rep by lazy { VersionCheckRepository() }

    private val registerRepository by lazy { RegisterLoginRepository() }

    val securityConfigProxy by lazy { SecurityConfigProxy() }

    private val repCheck by lazy { PhoneEmailCheckRepository() }

    /**
     * 使用xid密码登录，校验通过后连接socket
     * @param xid  账号
     * @param pwd  密码
     */
    fun pwdLoginAndConnection(
        xid: String,
        pwd: String,
    ) {
        // Without a network the method returns before it assigns loginType, so the value from any
        // earlier flow stays in place.
        if (!NetworkUtils.isConnected()) {
            errorLiveData.postValue(ViewError(4001, ""))
            return
        }
        // Read later by onConnectStateChanged to choose the final step, and passed to
        // loginLastStepV245 to pick the 401 message.
        loginType = 201
        launchOnIoTryCatchWithDefaults({
            // Both steps use this same client and handshake, because the step-2 key is computed
            // from them together with the server value r.
            val client = SrpUtil.createClient()
            val handshake = client.createHandshake()


            var step1Response: ApiResponse<PbUser.UserSrp1QueryResponse>
            try {
                //第一步：提交握手数据
                step1Response = registerRepository.pwdLoginStep1V245(xid, SrpUtil.toBytes(handshake))
            } catch (e2: Exception) {
                //步骤1失败则显示网络诊断信息
                reportNetworkDiagnostics("2step1", e2)
                // Only the diagnostics toast tells the user about this failure; errorLiveData is
                // not posted on this path.
                return@launchOnIoTryCatchWithDefaults
            }

            if (!step1Response.success()) {
                errorLiveData.postValue(ViewError(step1Response.code, step1Response.error))
                return@launchOnIoTryCatchWithDefaults
            }
            // Stored before step 2 so that loginLastStepV245 can send it after the socket
            // connects. The body is read with !! once success() is true.
            setUid(step1Response.body!!.uid)


            val accsalt = step1Response.body!!.r
            val custkey = SrpUtil.computeSessionKeyFromResult(pwd, client, handshake, accsalt)

            //第二步：提交计算结果
            var step2Response = try {
                registerRepository.pwdLoginStep2V245(step1Response.body!!.uid, xid, custkey)
            } catch (e2: Exception) {
                reportNetworkDiagnostics("2step2", e2)
                return@launchOnIoTryCatchWithDefaults
            }

            // Codes 400 and 401 both post -18002, the code that the socket step also uses for a
            // failed password login.
            if (step2Response.code == 401 || step2Response.code == 400) {
                errorLiveData.postValue(ViewError(-18002, "${step2Response.error}"))
            } else if (step2Response.code == 490) {
               // On code 490 the session bytes and tm are kept for the verification that follows.
               // Bit 39 is tested before bit 41, so an account with both bits set goes to phone
               // verification.
               var loginResponse = step2Response.body!!
                val switches = loginResponse.user.switches
                sessionBytes = loginResponse.body
                loginTm = loginResponse.tm
                if (SpUserHelper.hasBit39Set(switches)) {
                    phone = loginResponse.user.phone
                    ldNeedNewDeviceVerifyPhone.postValue(true)
                } else if (SpUserHelper.hasBit41Set(switches)) {
                    email = loginResponse.user.email
                    ldNeedNewDeviceVerifyEmail.postValue(true)
                } else {
                    //如果都没设置，则走默认流程
                    errorLiveData.postValue(ViewError(step2Response.code, "${step2Response.error}"))
                }
            } else {
                // checkLoginResponse has already posted an error or a ban event, so this branch
                // only needs to stop.
                if (!checkLoginResponse(step2Response)) {
                    return@launchOnIoTryCatchWithDefaults
                }
                loginSocketAndSaveAddress(step2Response.body!!)
            }

        }, { error ->
            errorLiveData.postValue(ViewError(-10000, "${error.message}"))
        })
    }

    /**
     * 手机号注册
     */
    fun phoneRegisterV245(
        phoneNum: String,
        zone: Int,
        isOut: Boolean,
        signCode: PbSign.Sign,
        signImage: PbSign.Sign,
    ) {
        // The value 100 makes the later CONNECTED event run loginLastStepV245 as a phone login.
        loginType = 100
        launchOnIoTryCatchWithDefaults({
            var response = registerRepository.phoneRegisterV245(phoneNum, zone, isOut, signCode, signImage)
            if (!response.success()) {
                errorLiveData.postValue(
                    ViewError(
                        response.code, "${response.error}"
                    )
                )
                return@launchOnIoTryCatchWithDefaults
            }
            // When a root activity is open, the current account is logged out first and
            // handleSignUp runs in the logout callback. Otherwise handleSignUp runs directly.
            val activity = AppManager.findRootActivity()
            activityOpen = activity != null
            if (activity != null) {
                //退出当前账号后处理注册结果
                UserHelper.logout(true, true) {
                    handleSignUp(response.body!!)
                }
            } else {
                handleSignUp(response.body!!)
            }
            // These lines are outside the logout callback, so they are not deferred until that
            // callback fires.
            StatisticUtils.recordUid(response.body!!.uid)
            //第一次注册或者登录成功上传
            val globalFlag = SpHoldHelper.firstRecordTime
            // Bit 0x01 marks a register upload and 0x02 a login upload, and either bit blocks both
            // events. Example: with firstRecordTime 0 this sends AAE_Register and stores 1, after
            // which loginSocketAndSaveAddress sees bit 0x01 and skips AAE_Login.
            if (globalFlag and 0x01L <= 0 && globalFlag and 0x02L <= 0) {
                AdCallBackRepository().adCallBack(
                    PbAppeal.AppealAdvertisingEvt.AAE_Register,
                    response.body!!.xid
                )
                SpHoldHelper.firstRecordTime = globalFlag or 0x01L
            }

        }, { error ->
            errorLiveData.postValue(ViewError(-10000, "${error.message}"))
        })
    }

    /**
     * 手机号 / 邮箱登录
     * @param sign      验证码签名
     * @param verifyNum 手机号 / 邮箱
     * @param loginType 登录方式
     */
    fun phoneEmailLoginAndConnection(
        sign: PbSign.Sign,
        verifyNum: String,
        loginType: Int,
    ) {
        //登录方式
        this.loginType = loginType

        this.verifySign = sign
        if (!NetworkUtils.isConnected()) {
            errorLiveData.postValue(ViewError(4001, ""))
            return
        }
        launchOnIoTryCatchWithDefaults({
            // Every '+' is removed, so "+44 7000" is sent as "44 7000".
            val verifyNumber = verifyNum.replace("+", "")
            val loginTypeEmun = convertLoginType(loginType)
            var step2Response =
                registerRepository.phoneEmailLoginStep2V245(sign, verifyNumber, loginTypeEmun)
            // The body may be missing on a failure code, so it is read only where it is needed.
            val loginResponse = step2Response.body
            // The uid comes from the nested user when there is one, and from the top-level uid
            // otherwise. It is set before the status is checked, so failed responses set it too.
            if (loginResponse?.hasUser() == true) {
                setUid(loginResponse.user.uid)
            } else if (loginResponse != null) {
                setUid(loginResponse.uid)
            }
            // A successful status expects a body, which the !! below assumes.
            if (step2Response.success()) {
                loginSocketAndSaveAddress(loginResponse!!)
            } else if (step2Response.code == 490) {
                val switches = loginResponse!!.user.switches
                sessionBytes = loginResponse.body
                loginTm = loginResponse.tm
                if (SpUserHelper.hasBit39Set(switches)) {
                    phone = loginResponse.user.phone
                    ldNeedNewDeviceVerifyPhone.postValue(true)
                } else if (SpUserHelper.hasBit41Set(switches)) {
                    email = loginResponse.user.email
                    ldNeedNewDeviceVerifyEmail.postValue(true)
                } else {
                    //如果都没设置，则走默认流程
                    errorLiveData.postValue(ViewError(step2Response.code, "${step2Response.error}"))
                }
            } else if (step2Response.code == 491) {
                //未开启手机/邮箱登录
                val error = if (!isEmptyString(step2Response.error)) {
                    step2Response.error
                } else {
                    // This text is used only when the server sends none. 101 gets the phone
                    // message and 301 the email message, while 100 and any other type fall through
                    // to an empty string.
                    if (loginType == 101) {
                        UiUtil.getString2(R.string.not_open_phone_login)
                    } else if (loginType == 301) {
                        UiUtil.getString2(R.string.not_open_phone_email)
                    } else {
                        ""
                    }
                }
                errorLiveData.postValue(
                    ViewError(
                        step2Response.code, error
                    )
                )
            } else {
                errorLiveData.postValue(
                    ViewError(
                        step2Response.code, "${step2Response.error}"
                    )
                )
            }
        }, { error ->
            errorLiveData.postValue(ViewError(-10000, "${error.message}"))
        })
    }

    /**
     * Example: 100 and 101 both give ULST_UserPhone, and 0, the value left after a finished
     * attempt, gives UNRECOGNIZED.
     */
    private fun convertLoginType(loginType: Int): PbUser.UserLoginSignTypes {
        return when (loginType) {
            100, 101 -> PbUser.UserLoginSignTypes.ULST_UserPhone
            201 -> PbUser.UserLoginSignTypes.ULST_UserPassword
            301 -> PbUser.UserLoginSignTypes.ULST_UserEmail
            else -> PbUser.UserLoginSignTypes.UNRECOGNIZED
        }
    }

    /**
     * TCP 连接监听器
     */
    fun registerTcpListener() {
        // Connecting is switched off with setConnectEnabled(false) before the listener is added.
        // During login this class starts connections itself through retryLogin.
        ApiDelegate.setConnectEnabled(false)
        ApiDelegate.addTcpConnectListener(this)
    }

    /**
     * TCP 解绑
     */
    fun unregisterTcpListener() {
        ApiDelegate.removeTcpConnectListener(this)
    }

    /**
     * Sends loginUid and the sign saved by the HTTP step over the open socket. Inside both
     * callbacks the name loginType refers to this parameter, so it keeps the flow's value after
     * the field has been reset to 0.
     */
    private fun loginLastStepV245(sign: PbSign.Sign, loginType: Int) {
        registerRepository.requestLoginBySign(
            loginUid,
            sign,
            convertLoginType(loginType),
            object : OnRequestCallback<PbUser.UserLoginQueryResponse> {
                override fun onError(net: Long, msg: String, bodyObj: Any?, body: ByteArray?) {
                    // The field is zeroed first so that later CONNECTED events do not send the
                    // sign again.
                    this@RegisterLoginVM.loginType = 0
                    ApiDelegate.startConnect()
                    ApiDelegate.disconnect()
                    if (activityOpen) {
                        finishLoginActivities()
                    }
                    // A net of 301 with a body is parsed as a login response and passed to
                    // obtainUserPwdData. A parse failure is only logged, and no error is posted.
                    if (net == 301L && body != null) {
                        //需要继续第二步骤
                        tryLogOrNull {
                            val entity = PbUser.UserLoginQueryResponse.parseFrom(body)
                            obtainUserPwdData(entity, 0, loginType)
                        }
                        return
                    } else if (net == 401L) {
                        // Example: a 401 on a password login (201) posts -18002, and a 401 on a
                        // phone or email login posts -18001.
                        if (loginType == 201) {
                            //密码的错误提示
                            errorLiveData.postValue(ViewError(-18002, "${msg}"))
                        } else {
                            //其他的错误提示
                            errorLiveData.postValue(ViewError(-18001, "${msg}"))
                        }
                    } else {
                        errorLiveData.postValue(ViewError(net.toInt(), "${msg}"))
                    }
                }

                override fun onResponse(
                    net: Long, entity: PbUser.UserLoginQueryResponse?, isOperation: Boolean, extra: Any?
                ) {
                    this@RegisterLoginVM.loginType = 0
                    // Only net 200 with a non-null entity and user counts as success. Every other
                    // case disconnects and posts the net code with an empty message.
                    if (net == 200L) {
                        if (entity != null) {
                            if (entity.user != null) {
                                // The login screens are closed only when a root activity existed
                                // at the HTTP step, as recorded in activityOpen.
                                if (activityOpen) {
                                    finishLoginActivities()
                                }
                                this@RegisterLoginVM.reportOppoAdIfNeeded()
                                obtainUserPwdData(entity, 0, loginType)
                            } else {
                                ApiDelegate.disconnect()
                                errorLiveData.postValue(ViewError(net.toInt(), ""))
                            }
                        } else {
                            ApiDelegate.disconnect()
                            errorLiveData.postValue(ViewError(net.toInt(), ""))
                        }
                    } else {
                        ApiDelegate.disconnect()
                        errorLiveData.postValue(ViewError(net.toInt(), ""))
                    }
                }
            })
    }

    /**
     * 登录成功后必须执行的操作
     * @param entity     登录返回数据
     * @param loginType  登录方式
     */
    internal suspend fun loginSuccessMustDo(
        entity: PbUser.UserLoginQueryResponse, loginType: Int
    ) {
        // loginUid is cleared first because the pending socket login it served has finished.
        loginUid = 0
        //标记SDK当前已登录 (before the handlers, as the auto login does: their socket requests need it)
        ApiDelegate.setLogin(true)
        //分发登录回调处理类
        ApiDelegate.getLoginHandler(LoginPhoneHandler::class.java)?.handleLogin(entity, null)
        ApiDelegate.getLoginHandler(LoginLocationHandler::class.java)?.handleLogin(entity, null)
        ApiDelegate.getLoginHandler(LoginConfigHandler::class.java)?.handleLogin(entity, loginType)
        //记录用户UID和Token
        ApiDelegate.setUid(SpUserHelper.getUid())
        ApiDelegate.setToken(SpUserHelper.token)
        //开启自动登录
        ApiDelegate.setAutoLogin(true)
        Isis.setLoginState(true)
        //检查是否需要上传密钥

        if (SignedUtil.hasSignedKeys() && !entity.devchg) {
            LogUtil.logError("this==   不需要上传密钥")
        } else {
            LogUtil.logError("this==   需要上传密钥")
            // 标记上传密钥失败
            SpHoldHelper.setUploadKeyFailed(true)
            val keys = SignedUtil.generateSignedKeys()
            // abool holds only the result of the first attempt, so the log below can print false
            // even when the retry succeeded.
            val abool = SignedUtil.uploadSignedKeys(keys)
            if (!abool) {
                // One immediate retry. If that also fails, backgroundUpdateSecretKey runs once after
                // 5000 ms, and its exceptions are only logged.
                if (!SignedUtil.uploadSignedKeys(keys)) {//重试一次
                    // 标记上传密钥失败
                    SpHoldHelper.setUploadKeyFailed(true)
                    UiUtil.postDelayed(5000L) {
                        tryLogOrNull {
                            SignedUtil.backgroundUpdateSecretKey()
                        }
                    }
                }
            }
            LogUtil.logInfo("==> upload signed result:$abool ")
        }
        //初始化推送
        if (activityOpen) {
            UserHelper.initPush()
        }
        //登录后的内容
        UserHelper.initAfterLogin()
    }

    /**
     * Shared end of the password and phone/email HTTP steps. It keeps the sign for
     * onConnectStateChanged, stores the uid, sends the first-login ad event, then drops the socket
     * and reconnects to the returned address.
     */
    private fun loginSocketAndSaveAddress(
        entity: PbUser.LoginWithSignQueryResponse
    ) {
        val activity = AppManager.findRootActivity()
        activityOpen = activity != null
        loginSign = entity.sign
        SpUserHelper.uid = entity.uid
        // Uses the same flag rules as phoneRegisterV245, except that a first login sets 0x02.
        val flag = SpHoldHelper.firstRecordTime
        //第一次注册或者登录成功上传
        if (flag and 0x01L <= 0 && flag and 0x02L <= 0) {
            AdCallBackRepository().adCallBack(
                PbAppeal.AppealAdvertisingEvt.AAE_Login, ""
            )
            SpHoldHelper.firstRecordTime = flag or 0x02L
        }
        if (activity != null) {
            //退出当前账号后再连接
            UserHelper.logout(
                true,
                true,
                false
            ) {
                ApiDelegate.disconnect()
                // An empty addr leaves the saved server address and the proxy addresses unchanged.
                if (!isEmptyString(entity.addr)) {
                    SpUserHelper.saveServerAddress(entity.addr)
                    TcpAddressProvider.updateProxyAddresses(entity.addr)
                }
                // retryLogin polls until isConnecting is false before it calls connect, so the
                // disconnect above does not have to finish at once.
                retryLogin()
            }
        } else {
            ApiDelegate.disconnect()
            //缓存服务器地址
            if (!isEmptyString(entity.addr)) {
                SpUserHelper.saveServerAddress(entity.addr)
                TcpAddressProvider.updateProxyAddresses(entity.addr)
            }
            //尝试重新登录
            retryLogin()
        }
    }

    internal fun obtainUserPwdData(
        entity: PbUser.UserLoginQueryResponse, isRecovered: Int, loginType: Int
    ) {
        // uid and token are written before the background work starts, so that work reads the new
        // account.
        SpUserHelper.uid = entity.user.uid
        SpUserHelper.token = entity.token
        launchOnIoTryCatchWithDefaults({
            // The security config (isSetLoginPwd and the other flags) first, as ObtainUserPwdData does.
            obtainUserPwdData(isRecovered, entity, loginType)
        }, {
            loginSuccessMustDo(entity, loginType)
            ldLoginResult.postValue(entity)
        })
    }

    /**
     * Uses the same reconnect path as loginSocketAndSaveAddress, but also stores xid and sets
     * loginUid directly, since registration has no step-1 response that sets it.
     */
    private fun handleSignUp(entity: PbUser.UserSignUpQueryResponse) {
        loginSign = entity.sign
        //存储xid
        SpUserHelper.batIdx = entity.xid
        SpUserHelper.uid = entity.uid
        loginUid = entity.uid
        //缓存服务器地址
        if (!isEmptyString(entity.addr)) {
            SpUserHelper.saveServerAddress(entity.addr)
            TcpAddressProvider.updateProxyAddresses(entity.addr)
        }
        ApiDelegate.disconnect()
        //尝试重新登录
        retryLogin()
    }

    private fun reportOppoAdIfNeeded() {
        // The channel ad callback is sent only when isOppAdCaBa is false and the UMENG_CHANNEL
        // metadata equals "oppo". A missing value becomes "" and sends nothing.
        if (!SpHoldHelper.isOppAdCaBa) {
            val metaData = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL") ?: ""
            if ("oppo" == metaData) {
                AdOppoCallBackRepository().oppoAdCallBack()
            }
        }
    }

    /**
     * Polls every 400 ms on the UI thread while ApiDelegate reports connecting. Example: two busy
     * checks and then a free one lead to connect after about 800 ms, and the CONNECTED event then
     * arrives in onConnectStateChanged.
     */
    fun retryLogin() {
        if (ApiDelegate.isConnecting()) {
            LogUtil.logVerbose("this== 登录重试  通道存活，继续等待断开")
            ThreadUtils.postToUiThreadDelayed(400L) {
                retryLogin()
            }
        } else {
            LogUtil.logVerbose("this== 登录重试  通道断开，开始连接服务器")
            ApiDelegate.connect()
        }
    }

    /**
     * Builds a toast from the exception message and the addresses that the proxy or custom
     * resolver and the system DNS return for the API host. A resolver failure is appended to the
     * text instead of stopping the report.
     */
    private fun reportNetworkDiagnostics(
        prefix: String,
        exception: Exception,
    ) {
        val proxyDnsList = mutableListOf<InetAddress>()
        val sysDnsList = mutableListOf<InetAddress>()
        val sb =
            StringBuilder().append(prefix).append("\n${exception.message}")
        try {
            val bool = ProxyHelper.resolveHost("api.service.example")
            // A value equal to the host is treated as "not resolved by the proxy". Any other value
            // is passed to InetAddress.getByName.
            if (bool != "api.service.example") {
                val proxy = InetAddress.getByName(bool)
                proxyDnsList.add(proxy)
            } else {
                //代理未解析时，通过DNSHelper解析
                val selectDns = DNSHelper.resolveHost("api.service.example")
                // An empty result, or one equal to the host, adds nothing to the list.
                if (selectDns.length > 0) {
                    if (selectDns != "api.service.example") {
                        val selfDns = InetAddress.getByName(selectDns)
                        proxyDnsList.add(selfDns)
                    }
                }
            }
        } catch (e: Exception) {
            sb.append("\ndnsSelfErr:${e.message}")
        }
        try {
            // OkHttp's system resolver throws UnknownHostException when it finds no address, and
            // that failure is recorded as dnsSysErr.
            val sysDns = Dns.SYSTEM.lookup("api.service.example")
            sysDnsList.addAll(sysDns)
        } catch (e: Exception) {
            sb.append("\ndnsSysErr:${e.message}")
        }
        for (ipAddress in proxyDnsList) {
            sb.append("\n${GsonUtils.toJson(ipAddress)}")
        }
        // The "sys:" marker separates the resolver addresses from the system ones and is printed
        // even when either list is empty.
        sb.append("\nsys:")
        for (ipAddress in sysDnsList) {
            sb.append("\n${GsonUtils.toJson(ipAddress)}")
        }
        //显示诊断信息，包含IP
        UiUtil.showToastMessage(sb.toString(), Toast.LENGTH_LONG)
    }

    fun phoneCheck(phoneNum: String, zone: String, opt: PbUserEx.PhoneCheckOperations) {
        launchOnIoTryCatchWithDefaults({
            // The zone loses its '+' before toInt, so "+44" is sent as 44. A non-numeric zone
            // throws inside the block.
            val response = repCheck.phoneCheck(phoneNum, zone.replace("+", "").toInt(), opt)
            // A response without a body posts -10001 with the response error.
            if (response.body == null) {
                errorLiveData.postValue(ViewError(-10001, "${response.error}"))
                return@launchOnIoTryCatchWithDefaults
            }
            // A disabled number goes to the ban lookup instead of ldPhoneCheck, so observers of
            // ldPhoneCheck never receive PCR_Disabled.
            if (response.body!!.error == PbUserEx.PhoneCheckResults.PCR_Disabled) {
                disposeBanReason(response.body!!.uid) { uid, reason ->
                    ldAccountBanData.postValue(Pair(uid, reason))
                }
            } else {
                ldPhoneCheck.postValue(response)
            }
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, "${e.message}"))
        })
    }

    fun emailCheck(email: String) {
        launchOnIoTryCatchWithDefaults({
            // Email checks always use PCO_None, and ECR_Disabled goes to the ban path in the same
            // way as in the phone check.
            val response = repCheck.emailCheck(email, PbUserEx.PhoneCheckOperations.PCO_None)
            if (response.body == null) {
                errorLiveData.postValue(ViewError(-10001, "${response.error}"))
                return@launchOnIoTryCatchWithDefaults
            }
            if (response.body!!.error == PbUserEx.EmailCheckResults.ECR_Disabled) {
                disposeBanReason(response.body!!.uid) { uid, reason ->
                    ldAccountBanData.postValue(Pair(uid, reason))
                }
            } else {
                ldEmailCheck.postValue(response)
            }
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, "${e.message}"))
        })
    }

    /**
     * 查询并处理账号被禁原因
     */
    private fun disposeBanReason(uid: Long, function: (uid: Long, reason: String) -> Unit) {
        // banedUid is set only after getBanReason returns, and the callback runs in the final
        // block, so a failed lookup still reports (0, "").
        var banedUid = 0L
        var reason = ""
        launchOnIoTryCatchFinally({
            reason = securityConfigProxy.getBanReason(uid)
            banedUid = uid
        }, {
        }, {
            function(banedUid, reason)
        })
    }

    /**
     * Checks run in this order: code 410 posts a ban with uid 0, any other failure posts its own
     * code, and a successful body without a sign posts -17001 because the socket step needs that
     * sign.
     */
    private fun checkLoginResponse(response: ApiResponse<PbUser.LoginWithSignQueryResponse>): Boolean {
        if (response.code == 410) {
            ldAccountBanData.postValue(Pair(0L, ""))
            return false
        }
        if (!response.success()) {
            errorLiveData.postValue(
                ViewError(
                    response.code, response.error ?: ""
                )
            )
            return false
        }
        val entity = response.body!!
        if (!entity.hasSign()) {
            errorLiveData.postValue(
                ViewError(
                    -17001, response.error ?: ""
                )
            )
            return false
        }
        return true
    }

    fun needRecommendList() {
        launchOnIoTryCatchWithDefaults({
            // Reads the boolean "official" from the JSON string in body.app. A missing key or
            // malformed JSON throws, and the failure handler also posts false.
            val response = rep.versionCheck()
            if (response.code == 200 && response.body != null) {
                val json = response.body!!.app
                val jsonObject = JSONObject(json)
                isNeedShowRecommendList.postValue(jsonObject.getBoolean("official"))
            } else {
                isNeedShowRecommendList.postValue(false)
            }
        }, {
            isNeedShowRecommendList.postValue(false)
        })
    }

    /**
     * Closes SetActivity, AccountManageActivity and the root activity, each one only when
     * AppManager finds it.
     */
    private fun finishLoginActivities() {
        val activity = AppManager.findActivity(SetActivity::class.java)
        val activity2 = AppManager.findActivity(AccountManageActivity::class.java)
        val activity3 = AppManager.findRootActivity()
        activity?.finish()
        activity2?.finish()
        activity3?.finish()
    }

    /**
     * 开始服务器同步
     */
    fun startServerSync() {
        ServerSync.syncServerTime(true)
    }

    /**
     * Only CONNECTED, DISCONNECTION and ADDRESS_FAILURE are handled, and any other state is
     * ignored.
     */
    override fun onConnectStateChanged(
        state: ConnectSate, nums: Int
    ) {
        if (state == ConnectSate.CONNECTED) {
            LogUtil.logVerbose("this==  TCP连接成功 loginType=$loginType")
            // A loginType of 0 matches no branch, so a connection without a pending login does
            // nothing. A missing loginSign posts -17001.
            when (loginType) {
                100, 101, 301 -> {
                    loginSign?.run {
                        loginLastStepV245(this,loginType)
                        LogUtil.logVerbose("this==  TCP连接成功，phone，email登录")
                    } ?: run {
                        errorLiveData.postValue(ViewError(-17001, ""))
                    }
                }
                201 -> {
                    loginSign?.run {
                        loginLastStepV245(this,loginType)
                        LogUtil.logVerbose("this==  TCP连接成功，id登录")
                    } ?: run {
                        errorLiveData.postValue(ViewError(-17001, ""))
                    }
                }
            }

        } else if (state == ConnectSate.DISCONNECTION) {
            LogUtil.logVerbose("this==  TCP连接断开 repeatCount=$repeatCount ")

            // At 3 or fewer the disconnect is only logged. Above 3 the counter is reset and a
            // retry prompt is posted.
            if (repeatCount > 3) {
                repeatCount = 0
                LogUtil.logVerbose("this==  TCP连接断开  次数过大 repeatCount=$repeatCount ")
                errorLiveData.postValue(
                    ViewError(-99, UiUtil.getString2(R.string.please_repeat))
                )
                return
            }
        } else if (state == ConnectSate.ADDRESS_FAILURE) {
            LogUtil.logVerbose("this==  TCP地址错误 ")
            // An address failure posts -91 on every such event, with no counter.
            errorLiveData.postValue(
                ViewError(-91, UiUtil.getString2(R.string.udp_fail))
            )
        }
    }
}
