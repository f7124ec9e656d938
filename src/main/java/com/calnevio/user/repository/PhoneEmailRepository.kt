/*
 * Builds protobuf request messages for verifying, binding and changing a user's phone number or
 * email, and sends each one through requestApi (inherited from BaseRepository) to either
 * BatRetrofitClient or AmazonSmsRetrofitClient. Several calls trade a code for proof material:
 * email and SMS validation return a PbSign.Sign, and phone checks return a key. Later calls for
 * binding, restoring or modifying take that proof back as a Sign or as key bytes.
 * verifySmsGetSignNew and verifySmsGetSignOld pick a validation endpoint from a numeric method and
 * return a Pair of bytes and ViewError, with 200 and an empty message on success. The class keeps
 * no fields, so calls share no state and need no set order.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.AmazonSmsRetrofitClient
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.DeviceUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSms
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

class PhoneEmailRepository : BaseRepository() {

    /**
     * Sends both signs, the target number and the modify type together, so the server can switch
     * phone and email in one request. phoneSignBt holds a serialized PbSign.Sign, which is the
     * byte form that verifySmsGetSignNew returns.
     */
    suspend fun modifyPhoneEmailEachOtherBySign(
        sign: PbSign.Sign,
        phoneSignBt: ByteArray?,
        number: String,
        modify: PbUser.PhoneEmailModify
    ): ApiResponse<PbUser.ModifyPhoneEmailMutualQueryResponse> {
        val builder = PbUser.ModifyPhoneEmailMutualQuery.newBuilder()
            .setSign(sign)
            .setNumber(number)
            .setT(modify)
        // The byte array is parsed back into a Sign only when isNullOrEmpty rejects it; otherwise
        // phoneSign stays unset. Bytes that are not a valid Sign make parseFrom throw before any
        // request is sent.
        if (!phoneSignBt.isNullOrEmpty()) builder.phoneSign =
            PbSign.Sign.parseFrom(phoneSignBt)

        return requestApi {
            BatRetrofitClient.getService().modifyPhoneEmailMutual(
                builder.build().toRequestBody()
            )
        }
    }

    /**
     * 获取邮箱验证码
     */
    suspend fun obtainEmailCode(
        email: String,
        sign: PbSign.Sign? = null
    ): ApiResponse<PbSms.SendEmailVerificationQueryResponse> {
        val builder = PbSms.SendEmailVerificationQuery.newBuilder()
            .setEmail(email)
        // When sign is null the signatureSign field is never set, so the request carries only the
        // email.
        sign?.let { builder.setSignatureSign(it) }
        return requestApi {
            AmazonSmsRetrofitClient.getService().sendEmailVerification(
                builder.build().toRequestBody()
            )
        }
    }

    /**
     * Unlike obtainEmailCode, this request goes to the guest verification endpoint on
     * BatRetrofitClient and never carries a signature.
     */
    suspend fun obtainEmailCodeByLPY(
        email: String
    ): ApiResponse<PbUser.UserEmailSendVerificationQueryResponse> {
        val builder = PbUser.UserEmailSendVerificationQuery.newBuilder()
            .setEmail(email)
            .build()
        return requestApi {
            BatRetrofitClient.getService().sendGuestEmailVerification(
                builder.toRequestBody()
            )
        }
    }

    /**
     * 绑定邮箱
     */
    suspend fun userBindEmailV251(
        email: String,
        code: String,
        sign: PbSign.Sign?
    ): ApiResponse<PbUser.UserSetEmailV2QueryResponse> {
        // Email and code are nested in their own UserLoginEmailCode message, which becomes the
        // email field of the outer query.
        val emailCode = PbUser.UserLoginEmailCode.newBuilder()
            .setEmail(email)
            .setCode(code)
            .build()
        val builder = PbUser.UserSetEmailV2Query.newBuilder()
            .setEmail(emailCode)
        // Sign is optional here; a null sign leaves the field unset.
        sign?.let { builder.setSign(it) }
        return requestApi {
            BatRetrofitClient.getService().setEmailV2(
                builder.build().toRequestBody()
            )
        }
    }

    /**
     * 绑定手机号
     */
    suspend fun userBindPhone(
        zone: Int,
        phone: String,
        sign: PbSign.Sign
    ): ApiResponse<PbUser.UserSetPhoneQueryResponse> {
        // Unlike userBindEmailV251, the sign is required here and is always set on the request.
        val phoneCode = PbUser.UserLoginZonePhoneCode.newBuilder()
            .setZone(zone)
            .setPhone(phone)
            .build()
        val request = PbUser.UserSetPhoneQuery.newBuilder()
            .setPhone(phoneCode)
            .setSign(sign)
            .build()
        return requestApi {
            BatRetrofitClient.getService().setPhone(request.toRequestBody())
        }
    }

    /**
     * isMob selects the auth type, PCAT_MOB when true and PCAT_SMS otherwise. usage defaults to
     * SUT_None. verifySmsGetSignOld reads the key from this response.
     */
    suspend fun smsVerify(
        zone: Int,
        phone: String,
        code: String,
        isMob: Boolean,
        usage: PbTypes.SmsUsageType = PbTypes.SmsUsageType.SUT_None
    ): ApiResponse<PbUser.UserPhoneCheckQueryResponse> {
        val zpc = PbTypes.ZonePhoneCode.newBuilder()
            .setPhone(phone)
            .setCode(code)
            .setZone(zone)
            .setT(if (isMob) PbTypes.PhoneCodeAuthTypes.PCAT_MOB else PbTypes.PhoneCodeAuthTypes.PCAT_SMS)
            .build()
        val request = PbUser.UserPhoneCheckQuery.newBuilder()
            .setZpc(zpc)
            .setUsage(usage)
            .build()

        return requestApi {
            BatRetrofitClient.getService().checkUserPhone(request.toRequestBody())
        }
    }

    /**
     * Used by verifySmsGetSignNew for any method other than 2. signType ST_Sign asks the
     * validation service for a signature, and the device id from DeviceUtils is sent with it.
     */
    private suspend fun verifyPhoneGetSign(
        zone: Int,
        phone: String,
        code: String,
        uid: Long,
        authType: PbTypes.PhoneCodeAuthTypes,
        usage: PbTypes.SmsUsageType
    ): ApiResponse<PbSms.UserSmsCodeValidateQueryResponse> {
        val request = PbSms.UserSmsCodeValidateQuery.newBuilder().also {
            it.zone = zone
            it.phone = phone
            it.code = code
            it.uid = uid
            it.authType = authType
            it.signType = PbTypes.SingTypes.ST_Sign
            it.device = DeviceUtils.getUniqueDeviceId()
            it.setUsage(usage)
        }.build()
        return requestApi {
            AmazonSmsRetrofitClient.getService().validateUserSmsCode(request.toRequestBody())
        }
    }

    /**
     * Always uses PCAT_SMS. It adds the package name, the register flag and the caller's
     * SignKeyType, which is SKT_Sms from verifySmsGetSignNew and SKT_Md5_UPCQ from
     * verifySmsGetSignOld.
     */
    private suspend fun verifyPhoneGetSignByAli(
        phone: String,
        zone: Int,
        code: String,
        uid: Long,
        setIsRegister: Boolean,
        usage: PbTypes.SmsUsageType,
        skt: PbTypes.SignKeyType
    ): ApiResponse<PbSms.UserSmsCodeValidateQueryResponse> {
        val usmscode = PbSms.UserSmsCodeValidateQuery.newBuilder()
            .setPhone(phone)
            .setZone(zone)
            .setCode(code)
            .setUid(uid)
            .setAuthType(PbTypes.PhoneCodeAuthTypes.PCAT_SMS)
            .setDevice(DeviceUtils.getUniqueDeviceId())
            .setSignType(PbTypes.SingTypes.ST_Sign)
            .setPkg(UiUtil.getPackageName())
            .setRegister(setIsRegister)
            .setSkt(skt)
            .setUsage(usage)
            .build()

        return requestApi {
            AmazonSmsRetrofitClient.getService().verifyServerSmsCode(usmscode.toRequestBody())
        }
    }

    /**
     * 发送短信验证码
     */
    suspend fun getPhoneCodeByAli(
        phone: String,
        zone: Int,
        type: PbTypes.SmsUsageType
    ): ApiResponse<PbSms.ServerSmsCodeSendQueryResponse> {
        // Asks the server to send a code of length 6 for the given usage.
        val smscode =
            PbSms.ServerSmsCodeSendQuery.newBuilder().setPhone(phone).setZone(zone).setUsage(type)
                .setLength(6).build()
        return requestApi {
            AmazonSmsRetrofitClient.getService().sendServerSmsCode(smscode.toRequestBody())
        }
    }

    suspend fun modifyEmail(
        newEmail: String,
        newEmailSign: PbSign.Sign?,
        oldEmail: String,
        oldEmailSign: PbSign.Sign?
    ): ApiResponse<PbUserEx.UserModifyEmailV2QueryResponse> {
        // The old and new addresses are each wrapped as an EmailSign. A sign is attached only when
        // it is not null, so the email can be sent alone.
        val oldEmailSignBuilder = PbUserEx.EmailSign.newBuilder()
        oldEmailSignBuilder.setEmail(oldEmail)
        if (oldEmailSign != null){
            oldEmailSignBuilder.setSign(oldEmailSign)
        }
        val newEmailSignBuilder = PbUserEx.EmailSign.newBuilder()
        newEmailSignBuilder.setEmail(newEmail)
        if (newEmailSign != null){
            newEmailSignBuilder.setSign(newEmailSign)
        }

        val request = PbUserEx.UserModifyEmailV2Query.newBuilder()
            .setNew(newEmailSignBuilder.build())
            .setOld(oldEmailSignBuilder.build())
            .build()

        return requestApi {
            BatRetrofitClient.getService().modifyUserEmailV2(request.toRequestBody())
        }
    }


    suspend fun modifyEmailBySecuQues(
        newEmail: String,
        emailNewSign: PbSign.Sign,
        sustartSign: PbSign.Sign
    ): ApiResponse<PbUserEx.UserEmailRestoreQueryResponse> {
        // The new email's own signature goes inside the nested new field.
        val emailSign = PbUserEx.EmailSign.newBuilder()
            .setEmail(newEmail)
            .setSign(emailNewSign)
            .build() // new 字段
        // The security-question signature goes in the top-level sign field, not inside new.
        val request = PbUserEx.UserEmailRestoreQuery.newBuilder()
            .setNew(emailSign)
            .setSign(sustartSign)
            .build() // sign 字段


        return requestApi {
            BatRetrofitClient.getService().restoreUserEmail(request.toRequestBody())
        }
    }


    /**
     * 使用密保签名更换手机：新手机的短信 key 与密保签名一起提交
     */
    suspend fun modifyPhoneBySecuQues(
        zone: Int,
        phone: String,
        key: ByteArray,
        secuQuesSign: PbSign.Sign
    ): ApiResponse<PbUserEx.UserPhoneRestoreQueryResponse> {
        // copyFrom copies the key array into an immutable ByteString, so changing the array
        // afterwards does not alter the request.
        val info = PbUserEx.UserPhoneAuthInfo.newBuilder()
            .setPhone(phone).setZone(zone).setKey(ByteString.copyFrom(key)).build()
        val request = PbUserEx.UserPhoneRestoreQuery.newBuilder()
            .setNew(info)
            .setSign(secuQuesSign)
            .build()
        return requestApi {
            BatRetrofitClient.getService().queryAccountPhoneRestore(request.toRequestBody())
        }
    }

    /**
     * 校验手机相关代码并且修改手机号
     */
    suspend fun modifyPhone(
        oldKey: ByteArray,
        oldZone: Int,
        oldPhone: String,
        newKey: ByteArray,
        newZone: Int,
        newPhone: String
    ): ApiResponse<PbUser.UserModifyPhoneQueryResponse> {
        // The old and new numbers are each sent with their own key, so the caller needs both
        // verifications done first, such as by verifySmsGetSignOld.
        val old = PbUser.UserPhoneCheckInfo.newBuilder()
            .setKey(ByteString.copyFrom(oldKey)).setPhone(oldPhone).setZone(oldZone).build()
        val new = PbUser.UserPhoneCheckInfo.newBuilder()
            .setKey(ByteString.copyFrom(newKey)).setPhone(newPhone).setZone(newZone).build()
        val uphoneQuery = PbUser.UserModifyPhoneQuery.newBuilder()
            .setOld(old).setNew(new).build()

        return requestApi {
            BatRetrofitClient.getService().modifyPhone(uphoneQuery.toRequestBody())
        }
    }


    /**
     * 邮箱绑定-校验邮箱验证码换取签名信息
     * @param email 邮箱
     * @param code  验证码
     * @param uid   用户uid
     */
    suspend fun verifyEmailCodeGetSign(
        email: String,
        code: String,
        uid: Long
    ): ApiResponse<PbSms.UserEmailCodeValidateQueryResponse> {
        // The email, code and uid are sent with ST_Sign, so a successful response can carry the
        // signature used by the email binding calls.
        val validateQuery = PbSms.UserEmailCodeValidateQuery.newBuilder()
            .setEmail(email)
            .setCode(code)
            .setUid(uid)
            .setSignType(PbTypes.SingTypes.ST_Sign)
            .build()
        return requestApi {
            AmazonSmsRetrofitClient.getService().validateEmailCode(
                validateQuery.toRequestBody()
            )
        }
    }


    /**
     * 校验短信验证码并换取签名；method 为 2 时走服务端短信校验
     */
    suspend fun verifySmsGetSignNew(
        zone: Int,
        phone: String,
        code: String,
        method: Int,
        usage: PbTypes.SmsUsageType,
        uid: Long,
        isRegister: Boolean = false
    ): Pair<ByteArray?, ViewError> {
        // Any method other than 2 goes through verifyPhoneGetSign. For example, method 0 gives
        // PCAT_MOB, while 1 or 3 gives PCAT_SMS.
        if (method != 2) {
            val types = if (method == 0) {
                PbTypes.PhoneCodeAuthTypes.PCAT_MOB
            } else {
                PbTypes.PhoneCodeAuthTypes.PCAT_SMS
            }
            return verifyPhoneGetSign(zone, phone, code, uid, types, usage).let { r ->
                if (r.successExt()) {
                    // This relies on a response that passes successExt also carrying a body.
                    val uscodeBean = r.body!!
                    // Even after the transport succeeds, the body has its own code. Anything other
                    // than 200 returns null bytes along with the server's code and message.
                    if (uscodeBean.code != 200) {
                        return@let null to ViewError(
                            uscodeBean.code,
                            uscodeBean.msg
                        )
                    } else {
                        // The signature is returned in serialized form. A code of 200 without a
                        // signature still yields null bytes, with the message "sign=null".
                        if (uscodeBean.hasSignatureSign()) {
                            return@let uscodeBean.signatureSign.toByteArray() to ViewError(
                                200,
                                ""
                            )
                        } else {
                            return@let null to ViewError(uscodeBean.code, "sign=null")
                        }
                    }
                } else {
                    // On transport failure the response code is paired with the error's string
                    // form.
                    return@let null to ViewError(r.code, r.error.toString())
                }
            }
        }
        else {
            // Method 2 uses the Ali-style validation with SKT_Sms and the caller's uid.
            val skt = PbTypes.SignKeyType.SKT_Sms

            return verifyPhoneGetSignByAli(phone, zone, code, uid, isRegister, usage, skt)
                .let { r ->
                    if (r.successExt()) {
                        // This branch checks neither the body's code nor whether signatureSign is
                        // set. An unset protobuf message field reads as the default instance,
                        // whose bytes are empty, not null.
                        return@let r.body!!.signatureSign.toByteArray() to ViewError(
                            200,
                            ""
                        )
                    } else {
                        return@let null to ViewError(r.code, r.error)
                    }
                }
        }
    }

    /**
     * 校验短信验证码；method 为 2 时走服务端短信校验并使用当前用户 uid
     */
    suspend fun verifySmsGetSignOld(
        zone: Int,
        phone: String,
        code: String,
        method: Int,
        usage: PbTypes.SmsUsageType,
        isRegister: Boolean = false
    ): Pair<ByteArray?, ViewError> {
        // Any method other than 2 checks the code through smsVerify, with method 0 meaning
        // PCAT_MOB and every other value meaning PCAT_SMS.
        if (method != 2) {
            val isMob = method == 0

            return smsVerify(zone, phone, code, isMob, usage).let { r ->
                if (r.successExt()) {
                    // Returns the check's key bytes rather than a signature. That is the form
                    // modifyPhone and modifyPhoneBySecuQues accept as a key.
                    return@let r.body!!.getKey().toByteArray() to ViewError(200, "")
                } else {
                    return@let null to ViewError(r.code, r.error)
                }
            }
        } else {
            // Unlike verifySmsGetSignNew, the uid comes from SpUserHelper's stored user, and the
            // key type is SKT_Md5_UPCQ.
            val uid = SpUserHelper.getUid()
            val skt = PbTypes.SignKeyType.SKT_Md5_UPCQ

            return verifyPhoneGetSignByAli(phone, zone, code, uid, isRegister, usage, skt)
                .let { r ->
                    if (r.successExt()) {
                        return@let r.body!!.signatureSign.toByteArray() to ViewError(
                            200,
                            ""
                        )
                    } else {
                        return@let null to ViewError(r.code, r.error)
                    }
                }
        }
    }

}
