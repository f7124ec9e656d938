/*
 * Builds protobuf request messages for password, SRP login-proof, phone-change and
 * account-destruction calls. Each method hands its request to requestApi from BaseRepository and
 * returns the ApiResponse without further processing. Password checks take two rounds: srpStep1 or
 * srpStep1Outer sends the client value a with the password switch, and later calls copy k from the
 * resulting UserSrp1Result into a UserLoginSrp2 together with ck. So a UserSrp1Result must exist
 * before any second-round method runs. Setting or resetting a password packs an i/s/V triple into
 * SrpInfo. Every method uses BatRetrofitClient except destroyAccountTimeSet, which uses
 * MomentRetrofitClient.
 */
package com.calnevio.user.repository

import android.util.Base64
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment.MomentAutoDestroyQuery
import com.dorlarix.im.PbMoment.MomentAutoDestroyQueryResponse
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbUser.ModifyPhoneBypasswdQuery
import com.dorlarix.im.PbUser.ModifyPhoneBypasswdQueryResponse
import com.dorlarix.im.PbUser.PasswordInfo
import com.dorlarix.im.PbUser.PasswordTypes
import com.dorlarix.im.PbUser.SrpInfo
import com.dorlarix.im.PbUser.UserDestroyModes
import com.dorlarix.im.PbUser.UserDestroyQuery
import com.dorlarix.im.PbUser.UserDestroyQueryResponse
import com.dorlarix.im.PbUser.UserLoginEmailCode
import com.dorlarix.im.PbUser.UserLoginSrp2
import com.dorlarix.im.PbUser.UserLoginZonePhoneCode
import com.dorlarix.im.PbUser.UserPasswordModifyAuthInfo
import com.dorlarix.im.PbUser.UserPasswordModifyAuthTypes
import com.dorlarix.im.PbUser.UserPasswordSwitches
import com.dorlarix.im.PbUser.UserPasswordsSetQuery
import com.dorlarix.im.PbUser.UserPasswordsSetQueryResponse
import com.dorlarix.im.PbUser.UserPasswordsSwitchQuery
import com.dorlarix.im.PbUser.UserPasswordsSwitchQueryResponse
import com.dorlarix.im.PbUser.UserPrivQuery
import com.dorlarix.im.PbUser.UserPrivQueryResponse
import com.dorlarix.im.PbUser.UserSrp1Query
import com.dorlarix.im.PbUser.UserSrp1QueryResponse
import com.dorlarix.im.PbUser.UserSrp1Result
import com.dorlarix.im.PbUser.UserSrp1SignQuery
import com.dorlarix.im.PbUser.UserSrp1SignQueryResponse
import com.dorlarix.im.PbUser.UserSrp2Query
import com.dorlarix.im.PbUser.UserSrp2QueryResponse
import com.dorlarix.im.PbUser.UserSrp2SingatureQuery
import com.dorlarix.im.PbUser.UserSrp2SingatureQueryResponse

/**
 * Holds no state of its own; each call builds a fresh request, so calls are independent apart from
 * the SRP round order the server expects.
 */
class SecurityPrivacyRepository : BaseRepository() {

    /**
     * First SRP round: sends the client value a under the given password switch; the reply carries
     * the values that the second-round methods need.
     */
    suspend fun srpStep1(
        a: ByteArray,
        passwordSwitches: UserPasswordSwitches
    ): ApiResponse<UserSrp1QueryResponse> {
        // ByteString.copyFrom copies the array, so changing a afterwards does not alter the built
        // request.
        val request = UserSrp1Query.newBuilder()
            .setCA(ByteString.copyFrom(a))
            .setSwitch(passwordSwitches)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.verifySrp1(
                request.toRequestBody()
            )
        }
    }

    /**
     * Builds the same UserSrp1Query and calls the same verifySrp1 endpoint as srpStep1.
     */
    suspend fun srpStep1V258(
        a: ByteArray,
        passwordSwitches: UserPasswordSwitches
    ): ApiResponse<UserSrp1QueryResponse> {
        val request = UserSrp1Query.newBuilder()
            .setCA(ByteString.copyFrom(a))
            .setSwitch(passwordSwitches)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.verifySrp1(
                request.toRequestBody()
            )
        }
    }

    /**
     * Signed variant of the first round: adds a Sign as signatureSign and passes uid to
     * getSrp1Sign as a separate argument, alongside the serialized body.
     */
    suspend fun srpStep1Outer(
        a: ByteArray,
        passwordSwitches: UserPasswordSwitches,
        sign: Sign,
        uid: Long
    ): ApiResponse<UserSrp1SignQueryResponse> {
        val request = UserSrp1SignQuery.newBuilder()
            .setCA(ByteString.copyFrom(a))
            .setSwitch(passwordSwitches)
            .setSignatureSign(sign)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.getSrp1Sign(request.toRequestBody(), uid)
        }
    }


    /**
     * 测试验证密码 步骤二 通过ck和s，返回第二次验证结果
     *
     * @param result 第一次验证返回的salt和b
     * @param ck    密钥
     * @param passwordSwitches 密码验证的开关状态
     * @return 直接返回结果，不做任何处理
     */
    suspend fun testVerifyPwdStep2(
        ck: ByteArray,
        passwordSwitches: UserPasswordSwitches,
        result: UserSrp1Result
    ): ApiResponse<UserSrp2QueryResponse> {
        // Only k is taken from the first-round result; the server presumably matches it to the
        // earlier srpStep1 exchange, so a result from a different first round will not pair with
        // this ck.
        val userLoginSrp2: UserLoginSrp2 = UserLoginSrp2.newBuilder()
            .setK(result.k)
            .setCK(ByteString.copyFrom(ck))
            .build()
        val request = UserSrp2Query.newBuilder()
            .setSwitch(passwordSwitches)
            .setSrp2(userLoginSrp2)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.verifySrp2(
                "",
                request.toRequestBody()
            )
        }
    }

    /**
     * 验证密码获取信令
     *
     * @param result 第一次验证返回的salt和b
     * @param ck    密钥
     * @param passwordSwitches 密码验证的开关状态
     * @return 直接返回结果，不做任何处理
     */
    suspend fun verifyPwdGetSign(
        ck: ByteArray,
        passwordSwitches: UserPasswordSwitches,
        result: UserSrp1Result,
        uid:Long
    ): ApiResponse<UserSrp2SingatureQueryResponse> {
        // Built the same way as in testVerifyPwdStep2; what differs is the UserSrp2SingatureQuery
        // wrapper and the getSrp2Signature endpoint, which also receives uid.
        val userLoginSrp2: UserLoginSrp2 = UserLoginSrp2.newBuilder()
            .setK(result.k)
            .setCK(ByteString.copyFrom(ck))
            .build()
        val request = UserSrp2SingatureQuery.newBuilder()
            .setSrp2(userLoginSrp2)
            .setSwitch(passwordSwitches)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.getSrp2Signature(request.toRequestBody(),uid)
        }
    }

    /**
     * 密码锁屏开关
     *
     * @param open              开关是否强制开启  true：开启
     * @param userPasswordSwitches 密码锁屏开关状态
     * @param userSrp1Result    运算结果
     * @param ck                验证S
     * @return UserPasswordsSwitchQueryResponse 返回开关状态
     */
    suspend fun isOpenPwd(
        open: Boolean, userPasswordSwitches: UserPasswordSwitches,
        userSrp1Result: UserSrp1Result, ck: ByteArray
    ): ApiResponse<UserPasswordsSwitchQueryResponse> {
        // The proof is required with the switch change, so a first SRP round must have completed
        // just before this call.
        val userLoginSrp2 = UserLoginSrp2.newBuilder()
            .setK(userSrp1Result.k)
            .setCK(ByteString.copyFrom(ck))
            .build()
        // addOn appends a single boolean to a repeated field, so every request carries exactly one
        // on/off flag for the given switch.
        val request = UserPasswordsSwitchQuery.newBuilder()
            .setSrp2(userLoginSrp2)
            .addOn(open)
            .setSwitch(userPasswordSwitches)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.switchPasswords(
                request.toRequestBody()
            )
        }

    }

    /**
     * 修改密码
     *
     * @param userPasswordSwitches 密码种类的开关
     * @param userSrp1Result    运算结果
     * @param i_s_v             修改密码的i/s/V
     * @param ck                验证S
     * @return UserPasswordsSwitchQueryResponse 返回开关状态
     */
    suspend fun modifyPwd(
        userPasswordSwitches: UserPasswordSwitches, userSrp1Result: UserSrp1Result,
        i_s_v: Triple<String,ByteArray,ByteArray>, ck: ByteArray
    ): ApiResponse<UserPasswordsSwitchQueryResponse> {
        // Triple order matters: first is I, second is S and third is V; swapping the two byte
        // arrays would register a wrong salt and verifier.
        val srpInfo = SrpInfo.newBuilder()
            .setI(i_s_v.first)
            .setS(ByteString.copyFrom(i_s_v.second))
            .setV(ByteString.copyFrom(i_s_v.third))
            .build()
        // Marked PT_Srp so the server reads the srp field of the PasswordInfo as the new
        // credential.
        val newPwd1 = PasswordInfo.newBuilder()
            .setT(PasswordTypes.PT_Srp)
            .setSrp(srpInfo).build()
        val userLoginSrp2 = UserLoginSrp2.newBuilder()
            .setK(userSrp1Result.k)
            .setCK(ByteString.copyFrom(ck))
            .build()
        // Same switchPasswords endpoint as isOpenPwd, but this request carries a new password
        // entry through addNew instead of an on flag, and still carries the old-password proof in
        // srp2.
        val request = UserPasswordsSwitchQuery.newBuilder()
            .setSwitch(userPasswordSwitches)
            .addNew(newPwd1)
            .setSrp2(userLoginSrp2).build()
        return requestApi {
            BatRetrofitClient.instance.service.switchPasswords(
                request.toRequestBody()
            )
        }
    }

    /**
     * 设置解锁/销毁密码，sign 不为空时一并提交签名
     *
     * @param userPasswordSwitches  密码开启的种类
     * @param i_s_v                 解锁销毁密码的i/s/V
     * @param sign                  签名，可为空
     * @return UserPasswordsSetQueryResponse
     */
    suspend fun setUnlockDestroyPwd(
        userPasswordSwitches: UserPasswordSwitches, i_s_v: Triple<String,ByteArray,ByteArray>, sign: Sign?
    ): ApiResponse<UserPasswordsSetQueryResponse> {
        // Unlike modifyPwd, there is no SRP2 proof here, and the SrpInfo goes directly into
        // UserPasswordsSetQuery rather than being wrapped in a PasswordInfo.
        val srpInfo = SrpInfo.newBuilder()
            .setI(i_s_v.first)
            .setS(ByteString.copyFrom(i_s_v.second))
            .setV(ByteString.copyFrom(i_s_v.third))
            .build()
        val requestBuilder = UserPasswordsSetQuery.newBuilder()
            .setSrp(srpInfo).setSwitch(userPasswordSwitches)
        // Java protobuf setters reject null, so the signature is set only when one is given; with
        // null the sign field is simply left unset.
        sign?.let {
            requestBuilder.sign = it
        }

        return requestApi {
            BatRetrofitClient.instance.service.setPasswords(requestBuilder.build().toRequestBody())
        }
    }

    /**
     * 获取用户密码信息
     *
     * @return UserPrivQueryResponse
     */
    suspend fun obtainUserPwdInfo(): ApiResponse<UserPrivQueryResponse> {
        // The query has no fields; the server decides what to return from the request context
        // alone.
        val response = UserPrivQuery.newBuilder().build()
        return requestApi {
            BatRetrofitClient.instance.service.getUserPriv(response.toRequestBody())
        }
    }

    /**
     * 忘记密码时 通过邮箱验证码重设密码
     * @param email 邮箱
     * @param code 邮箱验证码
     * @param i_s_v 新密码的i/s/V
     * @param passwordSwitches 密码种类，默认登录密码
     */
    suspend fun forgetLoginPwdByEmail(
        email:String,
        code: String, i_s_v: Triple<String, ByteArray, ByteArray>,
        passwordSwitches: UserPasswordSwitches=UserPasswordSwitches.UPS_Login
    ): ApiResponse<UserPasswordsSwitchQueryResponse> {
        // The new password is built just as in modifyPwd, but without srp2, because the caller
        // cannot prove the old password.
        val srpInfo = SrpInfo.newBuilder()
            .setI(i_s_v.first)
            .setS(ByteString.copyFrom(i_s_v.second))
            .setV(ByteString.copyFrom(i_s_v.third))
            .build()
        val passwordInfo = PasswordInfo.newBuilder()
            .setT(PasswordTypes.PT_Srp)
            .setSrp(srpInfo).build()
        val request = UserPasswordsSwitchQuery.newBuilder()
            .setSwitch(passwordSwitches)
            .addNew(passwordInfo)
            .build()
        // The email and code are not placed in the request body; they go into the separate auth
        // value built below.
        val userLoginEmailCode = UserLoginEmailCode.newBuilder()
            .setEmail(email)
            .setCode(code)
            .build()


        val authHeader = UserPasswordModifyAuthInfo.newBuilder()
            .setT(UserPasswordModifyAuthTypes.UPMAT_Email)
            .setEmail(userLoginEmailCode).build()
        // Base64.DEFAULT wraps output with line breaks, so they are stripped to pass a single-line
        // string to switchGuestPasswords.
        val authBase64 = Base64.encodeToString(authHeader.toByteArray(),Base64.DEFAULT)
            .replace("\n","")
            .replace("\r","")
        return requestApi {
            BatRetrofitClient.instance.service.switchGuestPasswords(request.toRequestBody(),authBase64)
        }
    }

    /**
     * 忘记密码时 通过手机号和签名重设密码，验证信息以 Base64 形式随请求提交
     */
    suspend fun forgetLoginPwdByPhone(realPhone:String,prefix:String,i_s_v: Triple<String, ByteArray, ByteArray>,
                                      sign:ByteArray,passwordSwitches: UserPasswordSwitches=UserPasswordSwitches.UPS_Login): ApiResponse<UserPasswordsSwitchQueryResponse> {

        // Same new-password construction as forgetLoginPwdByEmail; only the auth value differs.
        val srpInfo = SrpInfo.newBuilder()
            .setI(i_s_v.first)
            .setS(ByteString.copyFrom(i_s_v.second))
            .setV(ByteString.copyFrom(i_s_v.third))
            .build()
        val passwordInfo = PasswordInfo.newBuilder()
            .setT(PasswordTypes.PT_Srp)
            .setSrp(srpInfo).build()
        val request = UserPasswordsSwitchQuery.newBuilder()
            .setSwitch(passwordSwitches)
            .addNew(passwordInfo )
            .build()
        // The zone is the prefix with all plus signs removed and parsed as an Int: "+44" becomes
        // 44. An empty or non-numeric prefix makes toInt throw NumberFormatException before any
        // request is sent.
        val userLoginZonePhoneCode = UserLoginZonePhoneCode.newBuilder()
            .setPhone(realPhone)
            .setZone(prefix.replace("+","").toInt())
            .build()

        // Sign.parseFrom throws InvalidProtocolBufferException if the sign bytes are not a valid
        // Sign message, so that failure also happens before the network call.
        val authHeader = UserPasswordModifyAuthInfo.newBuilder()
            .setT(UserPasswordModifyAuthTypes.UPMAT_Phone)
            .setPhone(userLoginZonePhoneCode)
            .setSign(Sign.parseFrom(sign))
            .build()
        // Line breaks are removed for the same reason as in the email variant; the two methods
        // differ only in auth type and contents.
        val authBase64 = Base64.encodeToString(authHeader.toByteArray(),Base64.DEFAULT)
            .replace("\n","")
            .replace("\r","")
        return requestApi {
            BatRetrofitClient.instance.service.switchGuestPasswords(request.toRequestBody(),authBase64)
        }

    }
    /**
     * 通过验证密码修改手机号
     */
    suspend fun modifyPhoneByVerifyPwd(oldInnerSign: Sign,newOuterSign: Sign,newPhone: String,zone:Int) :ApiResponse<ModifyPhoneBypasswdQueryResponse>{
        // The parameters map crosswise to fields: oldInnerSign goes into signatureSign and
        // newOuterSign into sign, so passing them in the wrong order sends each signature in the
        // other's field.
        val request = ModifyPhoneBypasswdQuery.newBuilder()
            .setZone(zone)
            .setPhone(newPhone)
            .setSignatureSign(oldInnerSign)
            .setSign(newOuterSign).build()
        return requestApi {
            BatRetrofitClient.instance.service.modifyPhoneByPasswd(request.toRequestBody())
        }
    }

    /**
     * 注销账号
     *
     * @param mode 注销模式参数
     */
    suspend fun destroyAccount(mode: UserDestroyModes): ApiResponse<UserDestroyQueryResponse> {
        // The request holds only the mode; no password proof or signature is attached here.
        val request = UserDestroyQuery.newBuilder()
            .setMode(mode)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.destroyUser(request.toRequestBody())
        }
    }

    /**
     * 设置账户销毁的月数
     *
     * @param month    月数
     */
    suspend fun destroyAccountTimeSet(month: Int): ApiResponse<MomentAutoDestroyQueryResponse> {
        // The month value is passed through unchanged, with no range check on the client side; it
        // is sent to the moment service through MomentRetrofitClient rather than
        // BatRetrofitClient.
        val request = MomentAutoDestroyQuery.newBuilder()
            .setMonth(month)
            .build()
        return requestApi {
            MomentRetrofitClient.instance.service.autoDestroyMoment(request.toRequestBody())
        }
    }
}
