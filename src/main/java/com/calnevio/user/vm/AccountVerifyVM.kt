/*
 * A view model that runs account-verification and phone-change flows on a background coroutine
 * through launchOnIoTryCatch, and reports results through its MutableLiveData fields and the
 * shared errorLiveData. Password checks use a two-step SRP exchange. The client handshake goes to
 * the server, and the reply is combined with the password into a proof that is traded for a
 * signature or a phone change. A completed phone change writes the new "zone-phone" to
 * SpUserHelper, passes it to saveChangedPhone for the other stored copies, then posts a bus event.
 * Other methods query SVIP eligibility, frequent-device status, the appeal status with an optional
 * coupon, and the device registration signature.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.SrpUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.logger.LogUtil
import com.calnevio.user.activity.coupon.CouponRepository
import com.calnevio.user.repository.AccountVerifyRepository
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.google.protobuf.ByteString
import com.dorlarix.im.PbAppeal.AppealPhoneStatusQueryResponse
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.CouponUserCoupon
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUser.UserPasswordSwitches.UPS_Login
import com.dorlarix.im.PbUser.UserPhoneCheckModifyHows.UPCMH_UserPhoneCheckQuery
import com.dorlarix.im.PbUserEx
import com.dorlarix.im.PbUserEx.UserModifyPhoneSrpQueryResponse

class AccountVerifyVM : BaseViewModel() {

    private val repSecurity by lazy { SecurityPrivacyRepository() }

    private val repPhone by lazy { PhoneEmailRepository() }

    private val repAccountVerify by lazy { AccountVerifyRepository() }

    private val repCoupon by lazy { CouponRepository() }

    /**
     * Receives the signature from a successful verifyLoginPwdOnly; its failures go to
     * errorLiveData instead.
     */
    val ldPwdVerify by lazy { MutableLiveData<Sign>() }

    /**
     * Receives the parsed device signature, or null on any failure, since this flow never posts to
     * errorLiveData.
     */
    val ldRegisterDeviceSign by lazy { MutableLiveData<Sign>() }

    fun getRegisterDeviceSign() {
        launchOnIoTryCatch({
            val res = repAccountVerify.getRegisterDeviceSign()
            if(!res.successExt()) {
                ldRegisterDeviceSign.postValue(null)
                return@launchOnIoTryCatch
            }
            res.body!!.apply {
                // the signature is delivered as a message, raw bytes or a string, depending on signType
                val singature = when(signType) {
                    PbTypes.SingTypes.ST_Sign -> {
                        if(hasSignatureSign()) signatureSign
                        else null
                    }
                    PbTypes.SingTypes.ST_Byte ->{
                        // For ST_Byte the bytes are parsed as a Sign message; empty bytes give
                        // null.
                        if(signatureByte!=null && !signatureByte.isEmpty()) Sign.parseFrom(signatureByte)
                        else null
                    }
                    PbTypes.SingTypes.ST_String -> {
                        // For ST_String the text is encoded as UTF-8 by toByteArray and parsed as
                        // a Sign message.
                        if(signatureStr.isNullOrBlank()) null
                        else Sign.parseFrom(signatureStr.toByteArray())
                    }
                    else -> null
                }
                // The flag is set before the value is posted, so an observer reading
                // Constants.pendingFlag sees the new state; the catch path leaves the flag
                // unchanged.
                Constants.pendingFlag = singature!=null
                ldRegisterDeviceSign.postValue(singature)
            }
        },{
            ldRegisterDeviceSign.postValue(null)
        })
    }

    /**
     * Step 1 sends the handshake bytes A. Step 2 sends the proof built from pwd and the server's
     * reply, together with uid, to obtain the signature posted to ldPwdVerify.
     */
    fun verifyLoginPwdOnly(pwd: String, uid: Long) {
        launchOnIoTryCatch({
            val how = UPS_Login;

            val client = SrpUtil.newClient()

            val srp = client.generateHandshake()
            val initA: ByteArray = SrpUtil.handshakeToBytes(srp)

            val res = repSecurity.srpStep1(initA, how)
            // Step 1 counts only an exact 200 as success.
            if (res.code != 200) {
                errorLiveData.postValue(ViewError(res.code, res.error))
                return@launchOnIoTryCatch
            }
            val body = res.body as? PbUser.UserSrp1QueryResponse
            val b = body?.r
            // -10001 marks a step-1 reply that is not a UserSrp1QueryResponse or lacks r; every
            // catch block here uses -10000 for thrown exceptions.
            if (b == null) {
                errorLiveData.postValue(ViewError(-10001, ""))
                return@launchOnIoTryCatch
            }

            // The proof needs the same client and srp from this call, so the handshake must not be
            // regenerated between the two steps.
            val ckBytes = SrpUtil.computeProofFromResult(pwd, client, srp, b)

            val res2 = repSecurity.verifyPwdGetSign(ckBytes, how, b, uid)
            if (res2.success()) {
                ldPwdVerify.postValue((res2.body as PbUser.UserSrp2SingatureQueryResponse).signatureSign)
                return@launchOnIoTryCatch
            }
            errorLiveData.postValue(ViewError(res2.code, "" + res2.error))
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    val ldPhoneCheck by lazy { MutableLiveData<String>() }

    fun accountVerifyPhoneCheck(phone: String, zone: Int, code: String, isMobSms: Boolean) {
        launchOnIoTryCatch({
            val sms = repPhone.smsVerify(zone, phone, code, isMobSms)
            if (!sms.successExt()) {
                errorLiveData.postValue(ViewError(sms.code, "" + sms.error))
                return@launchOnIoTryCatch
            }

            // The phone is posted before checkPhoneModify runs, so observers see success even if
            // that call fails; its result is only logged.
            ldPhoneCheck.postValue(phone)

            val how = UPCMH_UserPhoneCheckQuery
            val key = sms.body!!.key

            val res = MsgApi.api.checkPhoneModify(how, byteArray = key.toByteArray())

            LogUtil.logWarning("this== result.code=${res.code}")
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))
        })
    }

    /**
     * first tells whether exchangePhone2 changed the phone; second is the server's n on refusal or
     * 1 on success.
     */
    val ldPwdModifyPhone by lazy { MutableLiveData<Pair<Boolean, Long>>() }



    fun applyExchangePhone(oldPhone: String, oldZone: Int, newPhone: String, newZone: Int, newPhoneSign: Sign, modifyBindId: Long) {
        launchOnIoTryCatch({
            // Both phones are joined as "zone-phone", e.g. zone 44 and phone 7700 give "44-7700".
            val mOld = "${oldZone}-${oldPhone}"
            val mNew = "${newZone}-${newPhone}"

            val res = repAccountVerify.applyExchangePhone(mOld, mNew, newPhoneSign, modifyBindId)
            if(!res.disposeSimpleResult()) return@launchOnIoTryCatch

            // A non-positive modifyBindId posts false and leaves every stored phone untouched;
            // only a positive id updates local state.
            if(modifyBindId <=0) {
                ldApplyExchangePhone.postValue(modifyBindId>0)
                return@launchOnIoTryCatch
            }
            SpUserHelper.phoneZone = newZone
            SpUserHelper.phone = newPhone

            // mOld comes from the arguments, so the remembered last-login phone changes only if it
            // equals oldZone-oldPhone exactly.
            saveChangedPhone(mOld, mNew)
            kotlin.run { BusProxy.post("bind_modify_phone_success_notify_view") }
            ldApplyExchangePhone.postValue(modifyBindId>0)
        },{
            errorLiveData.postValue(ViewError(-10000,""+it.message))
        })
    }

    /** The copies of the account's phone beside SpUserHelper take the new "zone-phone". */
    private suspend fun saveChangedPhone(mOld: String, mNew: String) {
        // The last-login phone is replaced only when it held the old value, so a different
        // remembered account is kept.
        if(SpHoldHelper.lastLoginPhone == mOld){
            SpHoldHelper.lastLoginPhone = mNew
        }
        // The cached user for uid2 is changed and saved back; nothing happens when no user is
        // cached.
        UserCache.get2(SpUserHelper.uid2)?.apply {
            this.phone = mNew
            UserCache.saveUser(uid, this)
        }
        // When accountManageDao is null, or no row exists for uid2, the table is left as it is.
        Dao.accountManageDao?.apply {
            val current = getAccountByUid(SpUserHelper.uid2)
            current?.let { entity->
                entity.phone = mNew
                updateSuspend(entity)
            }
        }
    }


    /**
     * Posts true only when the request succeeded and modifyBindId was positive.
     */
    val ldApplyExchangePhone by lazy { MutableLiveData<Boolean>() }

    /** true: the SVIP path may change the phone at once; false: SVIP must be bought first. */
    val needBuySvipToChangePhone by lazy { MutableLiveData<Boolean>() }

    fun checkBuySvipCanBindPhone() {
        launchOnIoTryCatch({
            // The response's success() is posted directly; an exception posts to errorLiveData and
            // leaves this value unset.
            needBuySvipToChangePhone.postValue(repAccountVerify.sVipChangePhoneCanReplace().success())
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))
        })
    }

    /** true when the server knows this device as one the user often logs in from. */
    val isUserFrequentlyDevice by lazy { MutableLiveData<Boolean>() }

    fun checkUserFrequentlyDevice() {
        launchOnIoTryCatch({
            // Same pattern: a failed response posts false, and an exception posts nothing here.
            isUserFrequentlyDevice.postValue(repAccountVerify.userFrequentlyDevice().success())
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))
        })
    }

    /**
     * Pairs the appeal status with the first coupon of the requested genre, or null when no genre
     * was given or none exists.
     */
    val ldApplyExchangePhoneStatus by lazy { MutableLiveData<Pair<AppealPhoneStatusQueryResponse, CouponUserCoupon?>>() }

    fun applyExchangePhoneStatus(genre: CouponGenre?) {
        launchOnIoTryCatch({
            val res = repAccountVerify.applyExchangePhoneStatus()
            if (!res.disposeSimpleResult(isNextStep = true)) return@launchOnIoTryCatch
            var couponDb: CouponUserCoupon? = null
            // The coupon is looked up only for a non-null genre; a failure of either request
            // returns without posting anything.
            if (genre != null) {
                val couponNull = repCoupon.obtainOneCoupon(genre)
                if (!couponNull.disposeSimpleResult(isNextStep = true)) {
                    return@launchOnIoTryCatch
                }
                val queryResponse = couponNull.body!!
                // dataCount 0 gives null; otherwise the first entry is used.
                couponDb = if (queryResponse.dataCount == 0) {
                    null
                } else queryResponse.dataList[0]
            }
            ldApplyExchangePhoneStatus.postValue(Pair(res.body!!, couponDb))
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))
        })
    }



    /**
     * The password is proved with SRP first, then the SMS code is checked, then both go to the
     * server in one modify request.
     */
    fun exchangePhone2(pwd: String, phone: String, zone: Int, code: String, isMobSms: Boolean) {
        launchOnIoTryCatch({
            val how = UPS_Login;

            val client = SrpUtil.newClient()

            val srp = client.generateHandshake()
            val initA: ByteArray = SrpUtil.handshakeToBytes(srp)

            val resA = repSecurity.srpStep1(initA, how)
            if (resA.code != 200) {
                errorLiveData.postValue(ViewError(resA.code, resA.error))
                return@launchOnIoTryCatch
            }
            val body = resA.body as? PbUser.UserSrp1QueryResponse
            val srp1 = body?.r
            if (srp1 == null) {
                errorLiveData.postValue(ViewError(-10001, ""))
                return@launchOnIoTryCatch
            }

            val ckBytes = SrpUtil.computeProofFromResult(pwd, client, srp, srp1)

            // This only tests the password proof; the same ckBytes and srp1.k are sent again
            // inside the modify query below.
            val vPwd = repSecurity.testVerifyPwdStep2(ckBytes, how, srp1)
            if (!vPwd.success()) {
                errorLiveData.postValue(ViewError(vPwd.code, "" + vPwd.error))
                return@launchOnIoTryCatch
            }

            val sms = repPhone.smsVerify(zone, phone, code, isMobSms)
            if (!sms.success()) {
                errorLiveData.postValue(ViewError(sms.code, "" + sms.error))
                return@launchOnIoTryCatch
            }
            val phoneInfo = PbUserEx.UserPhoneAuthInfo.newBuilder().apply {
                setPhone(phone)
                setZone(zone)
                setKey(sms.body!!.key)
            }.build()

            val signInfo = PbUserEx.UserSrp2.newBuilder().apply {
                setCK(ByteString.copyFrom(ckBytes))
                setK(srp1.k)
            }.build()

            val res = repAccountVerify.modifyPhoneByPwd(
                PbUserEx.UserModifyPhoneSrpQuery.newBuilder().setPhone(phoneInfo).setSrp2(signInfo).build()
            )
            if (!res.success()) {
                errorLiveData.postValue(ViewError(res.code, "" + res.error))
                return@launchOnIoTryCatch
            }
            val queryResponse = res.body as UserModifyPhoneSrpQueryResponse
            // A non-positive n is passed through as (false, n) with no local changes.
            if (queryResponse.n <= 0) {
                ldPwdModifyPhone.postValue(Pair(false, queryResponse.n))
                return@launchOnIoTryCatch
            }
            // The stored phone and zone, the cached user, the account-manage row and a matching
            // remembered last-login phone are all updated here.
            val mOld = "${SpUserHelper.phoneZone}-${SpUserHelper.phone}"
            val mNew = "${zone}-${phone}"
            // mOld was read just above, before these writes; reading it afterwards would make it
            // equal mNew, and the last-login phone would never match.
            SpUserHelper.phone = phone
            SpUserHelper.phoneZone = zone
            saveChangedPhone(mOld, mNew)
            // Unlike applyExchangePhone, this event is posted on the main thread and carries the
            // new phone as payload.
            switchMainThread { BusProxy.post("bind_modify_phone_success_notify_view", phone) }
            // Success always posts 1 as the second value, not n.
            ldPwdModifyPhone.postValue(Pair(true, 1))
        },{
            errorLiveData.postValue(ViewError(-10000,it.message))
        })
    }
}
