/*
 * Drives the account screens that bind or change the user's phone number and email. Most public
 * methods launch a coroutine that verifies a code through PhoneEmailRepository, turns the verified
 * bytes into a PbSign.Sign, sends the bind or change request, and then reports on one LiveData
 * field or on errorLiveData. On success, the new phone or email is written into SpUserHelper and a
 * bus event is posted before the success LiveData fires. Phone changes share
 * modifyPhoneSucSaveData, which also sends a follow-up check when a key is given. Most error
 * handlers turn thrown exceptions into ViewError code -10000.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.repository.PhoneEmailCheckRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.user.R
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.calnevio.utils.expand.isNullOrEmpty
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSms
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

/**
 * The class keeps no state between calls besides the lazily created repositories and LiveData.
 * Multi-step flows are chained by the caller, for example by passing a sign posted on
 * ldVerifyEmailGetSign into modifyBindEmail or modifyEmailBySecuQues.
 */
class PhoneEmailViewModule : BaseViewModel() {


    /**
     * Public, unlike the other two repositories. It is created on first access, like every field
     * here.
     */
    val repPhone by lazy {
        PhoneEmailRepository()
    }
    private val repSecurity by lazy {
        SecurityPrivacyRepository()
    }

    private val repCheck by lazy {
        PhoneEmailCheckRepository()
    }

    /**
     * Holds the caller's sendType and the email address. It is posted after a code is sent, so the
     * observer can tell which flow asked for it.
     */
    val ldEmailCode by lazy {
        MutableLiveData<Pair<Int, String>>()
    }
    /**
     * Raw signature bytes from verifyOldPhone, left unparsed.
     */
    val ldSMSVerify by lazy {
        MutableLiveData<ByteArray>()
    }
    val ldBindPhone by lazy {
        MutableLiveData<Boolean>()
    }
    val ldBindEmail by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Holds a success flag and the server's n count. Every path that posts here posts (true, 1).
     */
    val ldModifyPhoneEmail by lazy {
        MutableLiveData<Pair<Boolean, Long>>()
    }
    val ldVerifyPhoneGetSign by lazy {
        MutableLiveData<PbSign.Sign>()
    }
    val ldVerifyEmailGetSign by lazy {
        MutableLiveData<PbSign.Sign>()
    }
    val ldPwdModifyPhone by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Carries which direction of phone/email change succeeded, PEM_PhoneByEmail or
     * PEM_EmailByPhone, so one observer can tell the two flows apart.
     */
    val ldModifyPhoneEmailEachOtherBySign by lazy {
        MutableLiveData<PbUser.PhoneEmailModify>()
    }

    val ldPhoneCheck by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Routes a finished request. It runs function only for code 200 with a non-null body, maps 401
     * to view error -18001, and forwards any other code unchanged with the error text. A 200 with
     * a null body posts nothing, so neither a result nor an error reaches the view.
     */
    private fun <T : MessageLite> handleResponse(
        response: ApiResponse<T>,
        function: () -> Unit
    ) {
        when (response.code) {
            200 -> {
                if (response.body != null) {
                    function()
                }
            }
            401 -> {
                //token过期
                errorLiveData.postValue(
                    ViewError(
                        -18001,
                        response.error.toString()
                    )
                )
            }
            else -> {
                // For example, a 403 response posts ViewError(403, error text).
                errorLiveData.postValue(
                    ViewError(
                        response.code,
                        response.error.toString()
                    )
                )
            }
        }
    }

    /**
     * Shared success tail for phone changes. It saves the zone and then the phone to SpUserHelper
     * and posts the bind_modify_phone_success_notify_view bus event before any network call, so
     * local state is already updated if the follow-up fails. When a key is present, hows and the
     * key are sent through MsgApi.verifyPhoneCheck. bindByPhone passes null and so skips that
     * call.
     */
    private suspend fun modifyPhoneSucSaveData(
        phone: String,
        zone: Int,
        hows: PbUser.UserPhoneCheckModifyHows,
        key: ByteArray?
    ) {
        SpUserHelper.instance.phoneZone = zone
        SpUserHelper.instance.phone = phone
        BusProxy.instance.post("bind_modify_phone_success_notify_view", phone, true)
        try {
            if (!key.isNullOrEmpty()) {
                val api = MsgApi.getApi()
                api.verifyPhoneCheck(hows, key!!)
            }
        } catch (e: Exception) {
            // a failed follow-up check does not undo the saved phone
        }
    }

    /**
     * Verifies an email code for uid and posts the returned sign. Failures are checked in order: a
     * transport failure reports the response code, a body code other than 200 reports the body's
     * code and msg, and a 200 body with no signature reports -17001 with the localized
     * sign_is_empty text.
     */
    fun verifyEmailGetSign(
        emailAddress: String,
        code: String,
        uid: Long
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val response =
                repPhone.verifyEmailCodeGetSign(emailAddress, code, uid)
            if (!response.successExt()) {
                errorLiveData.postValue(
                    ViewError(
                        response.code,
                        response.error.toString()
                    )
                )
            } else {
                // The cast throws ClassCastException if the repository returns any other body
                // type.
                val body = response.body!! as PbSms.UserEmailCodeValidateQueryResponse
                if (body.code != 200) {
                    errorLiveData.postValue(ViewError(body.code, body.msg))
                } else {
                    if (!body.hasSignatureSign()) {
                        val msg =
                            UiUtil.instance.getString2(R.string.sign_is_empty)
                        errorLiveData.postValue(ViewError(-17001, msg))
                    } else {
                        ldVerifyEmailGetSign.postValue(body.signatureSign)
                    }
                }
            }

        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })


    //验证原手机获取到签名
    fun verifyOldPhone(
        zone: Int,
        phoneNum: String,
        code: String,
        sendType: Int
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val result = repPhone.verifySmsGetSignOld(
                zone,
                phoneNum,
                code,
                sendType,
                PbTypes.SmsUsageType.SUT_ModifyPhone,
                false
            )
            if (result.first != null) {
                // The sign bytes are posted as they are, so observers that need a PbSign.Sign must
                // parse them.
                ldSMSVerify.postValue(result.first)
            } else {
                // Verification failed, and the repository's own ViewError is forwarded.
                errorLiveData.postValue(result.second)
            }

        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })

    //验证手机获取到签名
    fun verifyPhoneGetSign(
        phone: String,
        zone: Int,
        code: String,
        uid: Long,
        smsSendType: Int,
        smsUseType: PbTypes.SmsUsageType,
        isNewPhone: Boolean
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val result =
                repPhone.verifySmsGetSignNew(
                    zone,
                    phone,
                    code,
                    smsSendType,
                    smsUseType,
                    uid,
                    isNewPhone
                )
            //验证短信是否成功
            if (result.first == null) {

                postViewError(result.second)
            } else {
                // The verified bytes are parsed here. Malformed bytes throw
                // InvalidProtocolBufferException, which reaches postThrowable rather than the
                // -10000 path.
                ldVerifyPhoneGetSign.postLiveDataValue(PbSign.Sign.parseFrom(result.first))

            }
        }, error = {
            postThrowable(it)
        })

    //绑定联系方式 邮箱
    fun bindByEmail(
        emailAddress: String,
        verifyCode: String,
        sign: PbSign.Sign?
    ) =
        launchOnIoTryCatchWithDefaults(
            block = {
                val response =
                    repPhone.userBindEmailV251(emailAddress, verifyCode, sign)
                handleResponse(response) {
                    // The email is stored only when handleResponse sees a 200 with a body, and
                    // before true is posted.
                    SpUserHelper.instance.email = emailAddress
                    ldBindEmail.postValue(true)
                }
            },
            error = {
                errorLiveData.postValue(ViewError(-10000, it.message ?: ""))
            }
        )

    //绑定联系方式 手机号
    fun bindByPhone(
        phoneNum: String,
        zone: Int,
        verifyCode: String,
        smsSendType: Int,
        smsUseType: PbTypes.SmsUsageType
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val verify = repPhone.verifySmsGetSignNew(
                zone,
                phoneNum,
                verifyCode,
                smsSendType,
                smsUseType,
                SpUserHelper.instance.getUid(),
                true
            )
            if (verify.first == null) {
                // Verification with the stored uid and isNewPhone true failed, so the bind request
                // is never sent.
                postViewError(verify.second)
                return@launchOnIoTryCatchWithDefaults
            }
            val sign = PbSign.Sign.parseFrom(verify.first!!)
            val response = repPhone.userBindPhone(zone, phoneNum, sign)
            if (!disposeSimpleResult(response, true)) {
                // A false result ends the flow without saving the phone. Every caller here passes
                // true as the second argument except modifyBindPhone.
                return@launchOnIoTryCatchWithDefaults
            }
            modifyPhoneSucSaveData(
                phoneNum, zone,
                PbUser.UserPhoneCheckModifyHows.UPCMH_UserPhoneCheckQuery, null
            )
            ldBindPhone.postValue(true)
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message ?: ""}"))
        })

    //修改联系方式 邮箱之间的修改
    fun modifyBindEmail(
        newEmail: String, newEmailSign: PbSign.Sign?,
        oldEmail: String, oldEmailSign: PbSign.Sign?
    ) =
        launchOnUiTryCatch(
            {
                // Unlike the other methods, this one uses launchOnUiTryCatch with positional block
                // and error lambdas. The new and old emails each travel with their own sign, and
                // either sign may be null.
                val response = repPhone.modifyEmail(
                    newEmail, newEmailSign,
                    oldEmail, oldEmailSign
                )
                handleResponse(response) {
                    SpUserHelper.instance.email = newEmail
                    // Follows the same order as the other email changes: store the address, notify
                    // the bus with it, then post true on ldBindEmail.
                    BusProxy.instance.post("bind_modify_email_success_notify_view", newEmail, true)
                    ldBindEmail.postValue(true)
                }
            },
            {
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        )

    /**
     * 修改联系方式
     *
     * @param oldKey        原来的手机号验证的签名
     * @param newPhone      新手机
     * @param newZone       新手机地区码
     * @param newVerifyCode 新手机验证码
     */
    fun modifyBindPhone(
        oldKey: ByteArray, oldPhone: String, oldZone: Int,
        newPhone: String, newZone: Int, newVerifyCode: String,
        smsType: Int
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            //先验证新的手机验证码 是否成功 获取签名
            val result = repPhone.verifySmsGetSignOld(
                newZone,
                newPhone,
                newVerifyCode,
                smsType,
                PbTypes.SmsUsageType.SUT_ModifyPhone,
                true
            )
            if (result.first != null) {
                // The new phone's sign authorises modifyPhone together with the old key, and it
                // later becomes the key for the follow-up check.
                val sign: ByteArray = result.first!!
                //调接口修改手机号
                val response = repPhone.modifyPhone(
                    oldKey, oldZone, oldPhone, sign,
                    newZone, newPhone
                )
                if (!disposeSimpleResult(response)) {
                    return@launchOnIoTryCatchWithDefaults
                }

                val body = response.body!! as PbUser.UserModifyPhoneQueryResponse
                // Exactly one changed record counts as success. Any other n, such as 0, posts
                // ViewError(-99, "n=0").
                if (body.n != 1L) {
                    errorLiveData.postValue(ViewError(-99, "n=${body.n}"))
                } else {
                    modifyPhoneSucSaveData(
                        newPhone, newZone,
                        PbUser.UserPhoneCheckModifyHows.UPCMH_UserPhoneCheckQuery, result.first
                    )
                    // n is 1 at this point, so this always posts (true, 1).
                    ldModifyPhoneEmail.postValue(Pair(true, body.n))
                }
            } else {
                // The new code failed verification, so modifyPhone is never called.
                errorLiveData.postValue(result.second)
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, it.message.toString()))
        })


    //修改邮箱绑定的手机邮箱  校验手机
    fun modifyEmailByPhoneSign(
        sign: ByteArray, email: String,
        code: String
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val response = repPhone.verifyEmailCodeGetSign(
                email, code,
                SpUserHelper.instance.getUid()
            )
            LogUtil.instance.logError("this== code=${response.code}")
            if (!disposeSimpleResult(response, true)) {
                // The email code is validated first, with the stored uid. Its returned sign is
                // only checked for presence, while the change request below is signed with the
                // phone sign passed in.
                return@launchOnIoTryCatchWithDefaults
            }

            val body = response.body!! as PbSms.UserEmailCodeValidateQueryResponse
            if (body.code != 200) {
                errorLiveData.postValue(ViewError(body.code, body.msg))
            } else {
                if (!body.hasSignatureSign()) {
                    val msg =
                        UiUtil.instance.getString2(R.string.sign_is_empty)
                    errorLiveData.postValue(ViewError(-17001, msg))
                } else {
                    //校验手机验证码修改邮箱
                    val r = repPhone.modifyPhoneEmailEachOtherBySign(
                        PbSign.Sign.parseFrom(sign), null,
                        email, PbUser.PhoneEmailModify.PEM_PhoneByEmail
                    )
                    // The request carries the phone sign, a null second sign and the email, tagged
                    // PEM_PhoneByEmail. A failure stops the flow before the email is saved.
                    if (!disposeSimpleResult(r, true)) {
                        return@launchOnIoTryCatchWithDefaults
                    }
                    //修改成功
                    SpUserHelper.instance.email = email
                    BusProxy.instance.post("bind_modify_email_success_notify_view", email, true)
                    // Posts the direction enum rather than a Boolean. modifyPhoneByEmailSign posts
                    // PEM_EmailByPhone to this same LiveData.
                    ldModifyPhoneEmailEachOtherBySign.postValue(
                        PbUser.PhoneEmailModify.PEM_PhoneByEmail)
                }
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, it.message.toString()))
        })


    /**
     * 使用密保更换邮箱
     *
     * @param newEmail     新邮箱
     * @param secuQuesSign 密保验证签名
     * @param emailSign    邮箱验证签名
     */
    fun modifyEmailBySecuQues(
        newEmail: String, secuQuesSign: PbSign.Sign,
        emailSign: PbSign.Sign
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val response = repPhone.modifyEmailBySecuQues(
                newEmail, emailSign, secuQuesSign
            )
            handleResponse(response) {
                // The repository call above takes emailSign before secuQuesSign, the reverse of
                // this method's parameter order. On success the method stores the email, notifies
                // the bus and posts true, as modifyBindEmail does.
                SpUserHelper.instance.email = newEmail
                BusProxy.instance.post("bind_modify_email_success_notify_view", newEmail, true)
                ldBindEmail.postValue(true)
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })


    /**
     * 修改手机号，邮箱验证
     *
     * @param sign        邮箱验证的签名
     * @param phone       新手机
     * @param zone        新手机地区码
     * @param code        新手机验证码
     */
    fun modifyPhoneByEmailSign(
        sign: ByteArray, phone: String,
        zone: Int, code: String,
        smsSendType: Int
    ) = launchOnIoTryCatchWithDefaults(block = {
        val smsResult = repPhone.verifySmsGetSignOld(
            zone,
            phone,
            code,
            smsSendType,
            PbTypes.SmsUsageType.SUT_ModifyPhone,
            true
        )
        if (smsResult.first == null) {
            // The new phone's code failed, so the email sign is never used.
            errorLiveData.postValue(smsResult.second)
        } else {
            // The phone is sent as a single zone-phone string: zone 44 and phone "7000" become
            // "44-7000". The email sign comes first, then the new SMS sign bytes.
            val r = repPhone.modifyPhoneEmailEachOtherBySign(
                PbSign.Sign.parseFrom(sign),
                smsResult.first, "$zone-$phone",
                PbUser.PhoneEmailModify.PEM_EmailByPhone
            )
            if (!disposeSimpleResult(r, true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            // Saved with UPCMH_ModifyPhoneEmailMutualQuery and the SMS sign as the follow-up key.
            modifyPhoneSucSaveData(
                phone, zone,
                PbUser.UserPhoneCheckModifyHows.UPCMH_ModifyPhoneEmailMutualQuery, smsResult.first
            )
            ldModifyPhoneEmailEachOtherBySign.postValue(PbUser.PhoneEmailModify.PEM_EmailByPhone)
        }
    }, error = {
        errorLiveData.postValue(ViewError(-10000, it.message.toString()))
    })


    /**
     * 使用密保更换手机
     *
     * @param isNeedMob 新手机验证码是否走 MOB 短信
     * @param sign      密保验证签名
     */
    fun modifyPhoneBySecuQues(
        zone: Int, phone: String, code: String,
        isNeedMob: Boolean, sign: PbSign.Sign
    ) = launchOnIoTryCatchWithDefaults(block = {
        val smsResult = repPhone.verifySmsGetSignOld(
            zone, phone, code, if (isNeedMob) 0 else 1,
            PbTypes.SmsUsageType.SUT_ModifyPhone
        )
        if (smsResult.first == null) {
            // sendType was derived from isNeedMob: true gives 0 and false gives 1. The verify call
            // omits its last argument, so the repository's default applies.
            errorLiveData.postValue(smsResult.second)
            return@launchOnIoTryCatchWithDefaults
        }
        val response = repPhone.modifyPhoneBySecuQues(zone, phone, smsResult.first!!, sign)
        if (!disposeSimpleResult(response, true)) {
            // Stops before anything is saved if the security-question change is rejected.
            return@launchOnIoTryCatchWithDefaults
        }
        modifyPhoneSucSaveData(
            phone, zone, PbUser.UserPhoneCheckModifyHows.UPCMH_UserPhoneCheckQuery, smsResult.first
        )
        ldModifyPhoneEmail.postValue(Pair(true, 1L))
    }, error = {
        errorLiveData.postValue(ViewError(-10000, it.message.toString()))
    })


    /**
     * 登录密码验证更换手机
     */
    fun modifyPhoneByVerifyLoginPwd(
        sign: ByteArray, phone: String,
        zone: Int, code: String, sendType: Int
    ) = launchOnIoTryCatchWithDefaults(block = {
        val result =
            repPhone.verifySmsGetSignNew(
                zone,
                phone,
                code,
                sendType,
                PbTypes.SmsUsageType.SUT_ModifyPhone,
                SpUserHelper.instance.getUid(),
                true
            )
        //验证短信是否成功
        if (result.first == null) {
            postViewError(result.second)
            return@launchOnIoTryCatchWithDefaults
        } else {
            // Goes through the security repository, pairing the password sign passed in with the
            // new phone's SMS sign.
            val response = repSecurity.modifyPhoneByVerifyPwd(
                PbSign.Sign.parseFrom(sign),
                PbSign.Sign.parseFrom(result.first), phone, zone
            )
            if (!disposeSimpleResult(response, true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            // The follow-up key comes from the key field of the response body, not from the SMS
            // sign that the other phone changes pass.
            modifyPhoneSucSaveData(
                phone, zone, PbUser.UserPhoneCheckModifyHows.UPCMH_ModifyPhoneBypasswdQuery,
                (response.body!! as PbUser.ModifyPhoneBypasswdQueryResponse).key.toByteArray()
            )

            // Reports on ldPwdModifyPhone, not on ldModifyPhoneEmail.
            ldPwdModifyPhone.postValue(true)
        }

    }, error = {
        errorLiveData.postValue(ViewError(-10000, it.message.toString()))
    })


    /**
     * Requests an email code. sendType is never sent to the server and only comes back in
     * ldEmailCode.
     */
    fun obtainLoginOrBindEmailCode(
        emailAddress: String, sendType: Int,
    ) =
        launchOnIoTryCatchWithDefaults(block = {
            val response = repPhone.obtainEmailCode(emailAddress)
            if (disposeSimpleResult(response, true)) {
                ldEmailCode.postValue(Pair(sendType, emailAddress))
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })


    /**
     * Checks whether the phone and zone can be used for sign-up. Bit 0 of flags must be set: flags
     * 3 gives 3 and 1 = 1 and passes, while flags 2 gives 0 and posts phone_is_used with the
     * response code. A null body counts as flags 0.
     */
    fun phoneCheck(phone: String, zone: Int) =
        launchOnIoTryCatchWithDefaults(block = {
            val response = repCheck.phoneCheck(
                phone, zone,
                PbUserEx.PhoneCheckOperations.PCO_SignUp
            )

            if (!disposeSimpleResult(response, true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            val info: PbUserEx.PhoneCheckQueryResponse? = response.body
            if (((info?.flags ?: 0) and 1) <= 0) {
                // Posts the phone_is_used error and returns, so ldPhoneCheck is not set.
                sendError(response.code, UiUtil.instance.getString2(R.string.phone_is_used))
                return@launchOnIoTryCatchWithDefaults
            }
            ldPhoneCheck.postLiveDataValue(true)

        }, error = {
            postThrowable(it)
        })
}
