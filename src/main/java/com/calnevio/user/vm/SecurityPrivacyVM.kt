/*
 * A view model for password and account security. It sets, verifies, switches on or off and
 * changes the login, unlock and destroy passwords using SRP. It also clears all chat history,
 * destroys the account, sets the account-destroy duration, resets the login password by SMS or
 * email, and loads the security config. Every public method runs its work in
 * launchOnIoTryCatchWithDefaults and calls a repository or proxy. Success is reported through that
 * method's own LiveData, and failures go to errorLiveData as a ViewError; any thrown exception
 * becomes code -10000. The SpUserHelper flags and SpHoldHelper hashes are changed only after the
 * server answers with success. The SRP flows always send the step-1 handshake before step 2 reuses
 * the server's r.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.logger.LogUtil
import com.calnevio.user.proxy.SecurityConfigProxy
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityPrivacyVM : DeviceBaseViewModule() {
    val ldUserPwdInfo: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives b.n from setPwd, which is always 1 by the time it is posted, because every other
     * value is turned into an error first.
     */
    val ldSetLoginUnlockDestroy: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val ldVerifyDestroyPwd: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ldVerifyUnlockPwd: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val ldModifyPwd: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ldForgetPwdSetSuc: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val cleanHistoriesLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * first is whether the server accepted the change; second is the isOpen value that was
     * requested, posted in both cases.
     */
    val ldIsOpenPwd: MutableLiveData<Pair<Boolean, Boolean>> by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }
    val ldDestroyAccount: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * first is true only when the caller asked for 0 months; second is the month value the server
     * sent back.
     */
    val ldDesAccountTimeSet: MutableLiveData<Pair<Boolean, Int>> by lazy { MutableLiveData<Pair<Boolean, Int>>() }

    private val repository by lazy { SecurityPrivacyRepository() }
    private val configProxy by lazy { SecurityConfigProxy() }
    private val repPhone by lazy { PhoneEmailRepository() }


    /**
     * Only the two listed strings pick Lock or Destroy. Any other string, including the default
     * "status_login_pwd" used by forgetPwdByEmail, maps to UPS_Login.
     */
    fun toPasswordSwitch(state: String) = when (state) {
        "status_unlock_pwd" -> {
            PbUser.UserPasswordSwitches.UPS_Lock
        }
        "status_destroy_pwd" -> {
            PbUser.UserPasswordSwitches.UPS_Destroy
        }
        else -> {
            PbUser.UserPasswordSwitches.UPS_Login
        }
    }

    /*
     *设置密码（登录、解锁、破坏密码）
     */
    fun setPwd(pwd: String, state: String, bs: ByteArray? = null) {
        val switches = toPasswordSwitch(state)
        launchOnIoTryCatchWithDefaults({
            // Builds the salt/verifier triple from an empty first argument and the new password;
            // this triple goes to the repository, not pwd itself.
            val triple = SrpUtil.createSaltAndVerifier("", pwd)
            // An optional serialized signature; null or empty sends no sign. A parse failure
            // throws and reaches the -10000 handler.
            val sign = if (bs.isNullOrEmpty()) null else PbSign.Sign.parseFrom(bs)
            val body =
                repository.setUnlockDestroyPwd(switches, triple, sign)
            if (body.code != 200) {
                errorLiveData.postValue(
                    ViewError(
                        body.code,
                        body.error
                    )
                )
                return@launchOnIoTryCatchWithDefaults
            }
            val b = body.body
            // A 200 reply without a body is reported as -10001.
            if (b == null) {
                errorLiveData.postValue(ViewError(-10001, ""))
                return@launchOnIoTryCatchWithDefaults
            }

            // The server must report exactly 1; any other n, such as 0, becomes -12001.
            if (b.n != 1L) {
                //设置密码失败
                errorLiveData.postValue(
                    ViewError(
                        -12001,
                        ""
                    )
                )
                return@launchOnIoTryCatchWithDefaults
            }
            // Local flags change only after the server has confirmed. Setting an unlock or destroy
            // password both marks it as set and switches it on.
            when (switches) {
                PbUser.UserPasswordSwitches.UPS_Login -> {
                    SpUserHelper.isSetLoginPwd = true
                }
                PbUser.UserPasswordSwitches.UPS_Lock -> {
                    SpUserHelper.isOpenUnlockPwd = true
                    SpUserHelper.isSetUnlockPwd = true
                    SpHoldHelper.userPubSha1 = SimpleUtils.encryptPwd(pwd)
                    // requestTaskReport is invoked through switchMainThread rather than on the IO
                    // coroutine.
                    switchMainThread { SimpleUtils.requestTaskReport(false) }
                }
                PbUser.UserPasswordSwitches.UPS_Destroy -> {
                    SpUserHelper.isSetDestroyPwd = true
                    SpUserHelper.isOpenDestroyPwd = true
                    SpHoldHelper.devicePubSha1 = SimpleUtils.encryptPwd(pwd)
                }
                else -> {}
            }
            ldSetLoginUnlockDestroy.postValue(b.n)
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, e.message ?: ""))
        })
    }


    /**
     * Checks pwd against the server with SRP for the given password type. isOnlyVerify only
     * confirms the password, while a full unlock attempt can fall through to a destroy-password
     * check and then to account destruction.
     */
    fun verifyPwdForSRP(
        pwd: String,
        type: PbUser.UserPasswordSwitches,
        isOnlyVerify: Boolean
    ) {
        val isDestroyPwd = type == PbUser.UserPasswordSwitches.UPS_Destroy
        launchOnIoTryCatchWithDefaults({
            //客户端请求
            val client = SrpUtil.createClient()
            val handshake = client.createHandshake()
            val bs = SrpUtil.toBytes(handshake)

            // SRP step 1 sends the client handshake bytes and receives the server parameters r,
            // which step 2 needs.
            val body0 = repository.srpStep1V258(bs, type)
            if (body0.code != 200) {
                errorLiveData.postValue(
                    ViewError(
                        body0.code,
                        body0.error
                    )
                )
                return@launchOnIoTryCatchWithDefaults
            }
            val r = body0.body?.r
            if (r == null) {
                errorLiveData.postValue(ViewError(-10001, ""))
                return@launchOnIoTryCatchWithDefaults
            }
            // The !! is backed by the null check on r just above.
            val result = SrpUtil.computeSessionKeyFromResult(
                pwd,
                client,
                handshake,
                body0.body!!.r
            )
            val body = repository.testVerifyPwdStep2(result, type, body0.body!!.r)
            // For the destroy type there are three outcomes: an error, a verify-only success that
            // refreshes devicePubSha1, or account destruction with UDM_Password.
            if (isDestroyPwd) {
                if (body.code != 200) {
                    errorLiveData.postValue(
                        ViewError(
                            body.code,
                            body.error
                        )
                    )
                } else if (isOnlyVerify) {
                    //仅验证成功
                    SpHoldHelper.devicePubSha1 = SimpleUtils.encryptPwd(pwd)
                    ldVerifyDestroyPwd.postValue(true)
                } else {
                    // 破坏密码验证成功，销毁账号
                    destroyAccount(PbUser.UserDestroyModes.UDM_Password)
                }
            } else {
                //解锁
                if (body.code != 200) {
                    // In verify-only mode a wrong unlock password is just reported; the destroy
                    // password is never tried.
                    if (isOnlyVerify) {
                        errorLiveData.postValue(
                            ViewError(
                                body.code,
                                body.error
                            )
                        )
                    } else {
                        // A wrong unlock password is retried as the destroy password when that is
                        // switched on. For example, the user types the destroy password at the
                        // unlock screen: step 2 fails for UPS_Lock, this call repeats the full SRP
                        // exchange with UPS_Destroy, and on 200 with isOnlyVerify false it calls
                        // destroyAccount. The retry recurses at most once, because the UPS_Destroy
                        // call takes the isDestroyPwd branch, which never recurses.
                        if (SpUserHelper.isOpenDestroyPwd) {
                            //非仅验证，解锁时，若输入的密码是破坏密码，则销毁账号
                            //密码错误后再验证一次破坏密码
                            verifyPwdForSRP(
                                pwd,
                                PbUser.UserPasswordSwitches.UPS_Destroy,
                                isOnlyVerify
                            )
                            return@launchOnIoTryCatchWithDefaults
                        } else {
                            errorLiveData.postValue(
                                ViewError(
                                    body.code,
                                    body.error
                                )
                            )
                        }
                    }
                } else {
                    // 解锁
                    //本地保存一份密码哈希
                    SpHoldHelper.userPubSha1 = SimpleUtils.encryptPwd(pwd)
                    // Posted only when the server accepts the unlock password, after the local
                    // hash has been refreshed.
                    ldVerifyUnlockPwd.postValue(true)
                }
            }
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, e.message ?: ""))
        })
    }


    //清空所有聊天记录
    fun cleanAllHistoriesDialog() {
        launchOnIoTryCatchWithDefaults({
            // Clears the full-text search data through FtsHelper.clearAll before the cached unread
            // count is reset to 0.
            FtsHelper.clearAll()

            //更新缓存消息未读数
            MsgUnreadCountBroadcaster.getInstance().setMsgUnreadCount(0)
            // The record observable is reset on the main dispatcher, and the coroutine waits for
            // it before posting success.
            withContext(Dispatchers.Main) {
                ConversationMessageProcessor.getInstance().recordObservable.onRecordReset()
            }


            cleanHistoriesLiveData.postValue(true)
        }, { e: Throwable ->
            LogUtil.logException(e)
            cleanHistoriesLiveData.postValue(false)
        })
    }

    /*
     *销毁账号
     */
    fun destroyAccount(destroyMode: PbUser.UserDestroyModes) {
        launchOnIoTryCatchWithDefaults({
            val body = repository.destroyAccount(destroyMode)
            // When disposeSimpleResult returns false, the method returns at once; the !! that
            // follows relies on a true result.
            if (!disposeSimpleResult(body, true)) return@launchOnIoTryCatchWithDefaults
            val n = body.body!!.n
            // A negative n counts as failure and is posted as -99 with the value in the message,
            // for example "n=-1".
            if (n < 0L) {
                errorLiveData.postValue(ViewError(-99, "n=" + n))
                return@launchOnIoTryCatchWithDefaults
            }
            //从数据库移除账号
            launchOnIo {
                // Deletes the local account row for the current uid, if one exists, through a
                // separate launchOnIo call.
                Dao.accountManageDao.getAccountByUid(SpUserHelper.getUid())?.let { account ->
                    Dao.accountManageDao.deleteSuspend(account)
                }
            }
            // Clears the last login info, then posts ldDestroyAccount true.
            SpHoldHelper.clearLastLoginInfo()
            ldDestroyAccount.postValue(true)
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, "" + e.message))
        })
    }

    /*
     * 设置账号注销时长
     */
    fun destroyAccountTimeSet(monthTime: Int) {
        launchOnIoTryCatchWithDefaults({
            val body = repository.destroyAccountTimeSet(monthTime)
            if (!disposeSimpleResult(body, true)) return@launchOnIoTryCatchWithDefaults
            // Stores the month value the server returned, not monthTime, and posts the same value.
            SpHoldHelper.destroyAccountDuration = body.body!!.month
            ldDesAccountTimeSet.postValue(
                Pair(
                    monthTime == 0,
                    body.body!!.month
                )
            )
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, "" + e.message))
        })
    }

    /*
     *忘记密码
     */
    fun forgetPwd(
        phone: String,
        zone: Int,
        code: String,
        newPwd: String,
        smsSendType: Int
    ) {
        launchOnIoTryCatchWithDefaults({
            // The SMS code is checked first and yields the sign bytes. When bs is null, the
            // viewError returned with it is posted and no password request is sent.
            val (bs, viewError) = repPhone.verifySmsGetSignOld(
                zone,
                phone,
                code,
                smsSendType,
                PbTypes.SmsUsageType.SUT_FindPwd
            )
            if (bs == null) {
                postViewError(viewError)
                return@launchOnIoTryCatchWithDefaults
            }
            val triple =
                SrpUtil.createSaltAndVerifier("", newPwd)
            // zone is sent as text, so 86 becomes "86", together with the fresh verifier triple
            // and the SMS sign.
            val body = repository.forgetLoginPwdByPhone(
                phone,
                zone.toString(),
                triple,
                bs
            )
            if (!disposeSimpleResult(body, true)) return@launchOnIoTryCatchWithDefaults
            ldForgetPwdSetSuc.postValue(true)
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, e.message))
        })
    }


    /*
     *忘记密码（通过邮箱）
     */
    fun forgetPwdByEmail(email: String, code: String, newPwd: String, type: String = "status_login_pwd") {
        launchOnIoTryCatchWithDefaults({
            val triple =
                SrpUtil.createSaltAndVerifier("", newPwd)

            // The email code goes straight to the reset request, without the separate verification
            // step that the SMS path makes.
            val body =
                repository.forgetLoginPwdByEmail(email, code, triple)

            if (!disposeSimpleResult(body, true)) return@launchOnIoTryCatchWithDefaults
            ldForgetPwdSetSuc.postValue(true)
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, e.message))
        })
    }

    /*
     * 开启或关闭密码
     */
    fun isOpenPwd(oldPwd: String, isOpen: Boolean, type: PbUser.UserPasswordSwitches) {
        // Switches the password of the given type on or off, proving the current oldPwd through
        // SRP.
        launchOnIoTryCatchWithDefaults({
            //客户端请求
            val auth = SrpUtil.createClient()
            val handshake = auth.createHandshake()
            val bs = SrpUtil.toBytes(handshake)

            //获取随机数
            val body0 = repository.srpStep1(bs, type)
            if (!disposeSimpleResult(body0, true)){return@launchOnIoTryCatchWithDefaults}


            //根据服务器返回的 SRP 参数计算校验数据
            val result =
                SrpUtil.computeSessionKeyFromResult(
                    oldPwd,
                    auth,
                    handshake,
                    body0.body!!.r
                )
            val body = repository.isOpenPwd(
                isOpen,
                type,
                body0.body!!.r,
                result
            )

            // Switching the lock password off also clears the destroy flag locally; any type other
            // than UPS_Lock sets the destroy flag to isOpen.
            if (body.code == 200) {
                if (type == PbUser.UserPasswordSwitches.UPS_Lock) {
                    SpUserHelper.isOpenUnlockPwd = isOpen
                    if (!isOpen) {
                        SpUserHelper.isOpenDestroyPwd = false
                    }
                } else {
                    SpUserHelper.isOpenDestroyPwd = isOpen
                }
                ldIsOpenPwd.postLiveDataValue(Pair(true, isOpen))
            } else {
                ldIsOpenPwd.postLiveDataValue(Pair(false, isOpen))
                errorLiveData.postValue(ViewError(body.code, "" + body.error))
            }
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, e.message ?: ""))
        })
    }


    /*
     * 修改密码
     */
    fun modifyPwd(oldPwd: String, newPwd: String, type: PbUser.UserPasswordSwitches) {
        // Replaces the password of the given type, proving oldPwd through SRP and sending a
        // verifier for newPwd.
        launchOnIoTryCatchWithDefaults({
            //客户端请求
            val auth = SrpUtil.createClient()
            val handshake = auth.createHandshake()
            val bs = SrpUtil.toBytes(handshake)

            //SRP 第一步，获取服务器参数
            val body0 = repository.srpStep1V258(bs, type)
            if (!disposeSimpleResult(body0, true)){return@launchOnIoTryCatchWithDefaults}

            //根据服务器返回的 SRP 参数计算校验数据
            val triple = SrpUtil.createSaltAndVerifier(
                body0.body!!.r.ci,
                newPwd
            )
            // The session proof is computed from oldPwd, the client state and the handshake, so a
            // wrong old password fails on the server.
            val result =
                SrpUtil.computeSessionKeyFromResult(
                    oldPwd,
                    auth,
                    handshake,
                    body0.body!!.r
                )
            val body = repository.modifyPwd(
                type,
                body0.body!!.r,
                triple,
                result
            )

            // Only the lock and destroy types refresh a local hash; a login password change
            // updates nothing locally.
            if (body.code == 200) {
                if (type == PbUser.UserPasswordSwitches.UPS_Lock) {
                    SpHoldHelper.userPubSha1 = SimpleUtils.encryptPwd(newPwd)
                } else if (type == PbUser.UserPasswordSwitches.UPS_Destroy) {
                    SpHoldHelper.devicePubSha1 = SimpleUtils.encryptPwd(newPwd)
                }
                ldModifyPwd.postValue(true)
            } else {
                ldModifyPwd.postValue(false)
                errorLiveData.postValue(ViewError(body.code, "" + body.error))
            }
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, e.message ?: ""))
        })
    }


    /*
   获取用户安全配置
    */
    fun obtainPwdData() {
        launchOnIoTryCatchWithDefaults({
            // The proxy returns a success flag with an optional message. A false flag becomes -99
            // carrying the message, or an empty string when there is none.
            val (res, msg) = configProxy.obtainUserSecurityConfig()
            if (res) {
                ldUserPwdInfo.postValue(true)
            } else {
                errorLiveData.postValue(ViewError(-99, msg ?: ""))
            }
        }, { e: Throwable ->
            errorLiveData.postValue(ViewError(-10000, "" + e.message))
        })
    }


}
