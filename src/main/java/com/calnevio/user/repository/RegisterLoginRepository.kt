/*
 * Builds protobuf queries for guest sign-up, phone registration, sign-based and SRP password
 * login, and ban-reason lookup, then hands each one to a transport. Shared parts come from
 * buildLoginDeviceInfo, buildInviterInfo and the stored language tag. Most HTTP calls are wrapped
 * in requestApi and yield an ApiResponse, but guestSignUp returns the postRawUrl result directly.
 * The password login needs pwdLoginStep1V245 before pwdLoginStep2V245, because the SRP proof sent
 * in step two depends on the server's reply to step one.
 */
package com.calnevio.user.repository

import com.calnevio.base.constants.Constants
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.OnRequestCallback
import com.blankj.utilcode.util.DeviceUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

/**
 * Login by sign goes over the socket through MsgApi; the other calls use HTTP, with the V245 flows
 * on BatRetrofitClient and the ban reason on MomentRetrofitClient.
 */
class RegisterLoginRepository : BaseRepository() {

    //二次登录
    fun requestLoginBySign(
        uid: Long,
        sign: PbSign.Sign,
        type: PbUser.UserLoginSignTypes,
        callback: OnRequestCallback<PbUser.UserLoginQueryResponse>
    ) {
        // Device info is built once, so the ver field below reuses the same version that the di
        // field carries.
        val di = buildLoginDeviceInfo()
        // The timestamp comes from ServerSync's server time rather than the local clock.
        val sendLoginQuery = PbUser.UserLoginQuery.newBuilder()
            .setTm(ServerSync.instance.getServerTime())
            .setDi(di)
            .setUser(
                PbUser.UserBasicInfo.newBuilder().setUid(uid)
                    .setLang(LanguageUtils.instance.resolveLanguage(SpHoldHelper.instance.getTagLanguage()))
                    .build()
            )
            .setVer(di.version)
            .setLt(PbTypes.UserLoginTypes.ULT_UserLoginSign)
            .setSign(
                PbUser.UserLoginSign.newBuilder()
                    .setSign(sign)
                    .setRt(type).build()
            )
            .build()
        // The outcome reaches the caller only through callback, since this method itself returns
        // nothing.
        MsgApi.getApi().sendUserLogin(sendLoginQuery, callback)
    }

    //region http请求
    //访客注册
    suspend fun guestSignUp(
        idKey: String,
        authCode: String,
        name: String,
        pwd: String
    ) =
        BatRetrofitClient.instance.getService()
            .postRawUrl("/guest/user/signup", PbUser.UserSignUpQuery.newBuilder()
                .setType(PbUser.UserSignUpType.USUT_NameSrpSV)
                .setSignCaptcha(PbSign.Sign.newBuilder().setSign(PbSign.SignSign.newBuilder().setK(idKey).setS(ByteString.copyFromUtf8(authCode))))
                .setName(name)
                .setSrp(SrpUtil.createSaltAndVerifier("", pwd).let { (i, s, v) ->
                    PbUser.SrpInfo.newBuilder().setI(i).setS(ByteString.copyFrom(s)).setV(ByteString.copyFrom(v)) })
                .setDi(buildLoginDeviceInfo())
                .setInviter(buildInviterInfo())
                .build().toRequestBody()
            )


    //获取封号说明
    suspend fun obtainBanReason(bannedUserId: Long, reason: PbMoment.MomentUserReportType): ApiResponse<PbMoment.MomentBanUserReasonQueryResponse> {
        // The language is resolved from the stored tag the same way as in the socket login, so
        // both requests send matching lang values.
        val query = PbMoment.MomentBanUserReasonQuery.newBuilder()
            .setId(bannedUserId)
            .setLang(LanguageUtils.instance.resolveLanguage(SpHoldHelper.instance.getTagLanguage()))
            .setType(reason)
            .build()
        return requestApi {
            MomentRetrofitClient.instance.getService().getMomentBanReasons(query.toRequestBody())
        }
    }

    //邮箱/电话登录
    suspend fun phoneEmailLoginStep2V245(
        sign: PbSign.Sign,
        deviceId: String,
        signType: PbUser.UserLoginSignTypes
    ): ApiResponse<PbUser.LoginWithSignQueryResponse> {
        // The library's unique device id goes into device and the caller's deviceId goes into id,
        // so these are two separate identifiers. The os value is fixed at 18, the same as in
        // pwdLoginStep2V245.
        val loginWithSignQuery = PbUser.LoginWithSignQuery.newBuilder()
            .setSt(signType)
            .setOs(18)
            .setDevice(DeviceUtils.getUniqueDeviceId())
            .setId(deviceId)
            .setSign(sign).build()
        // This uses the same loginWithSign endpoint as the password step two, and signType tells
        // the server which kind of sign is attached.
        return requestApi {
            BatRetrofitClient.instance.getService().loginWithSign(loginWithSignQuery.toRequestBody())
        }
    }

    //电话号码注册
    suspend fun phoneRegisterV245(
        phoneNumber: String,
        areaCode: Int,
        type: Boolean,
        sign: PbSign.Sign,
        signCaptcha: PbSign.Sign
    ): ApiResponse<PbUser.UserSignUpQueryResponse> {
        // A type of true selects PCAT_SMS and false selects PCAT_MOB. The sign here goes with the
        // phone code, while signCaptcha below is a separate signature on the outer query.
        val userSignUpZonePhoneCode = PbUser.UserSignUpZonePhoneCode.newBuilder()
            .setZone(areaCode)
            .setPhone(phoneNumber)
            .setT(if (type) PbTypes.PhoneCodeAuthTypes.PCAT_SMS else PbTypes.PhoneCodeAuthTypes.PCAT_MOB)
            .setSign(sign)
            .build()
        // The inviter is read from Constants.inviterUid each time this is called, so a value set
        // later in the session is still picked up.
        val query = PbUser.UserSignUpQuery.newBuilder()
            .setSignCaptcha(signCaptcha)
            .setDi(buildLoginDeviceInfo())
            .setType(PbUser.UserSignUpType.USUT_ZonePhoneCode)
            .setZpc(userSignUpZonePhoneCode)
            .setInviter(buildInviterInfo()).build()
        return requestApi {
            BatRetrofitClient.instance.getService().signUpUser(query.toRequestBody())
        }
    }

    //账号密码登录
    //第一步
    suspend fun pwdLoginStep1V245(usn: String, clientA: ByteArray): ApiResponse<PbUser.UserSrp1QueryResponse> {
        // clientA is the client's public SRP value, sent with the username as xid, and UPS_Login
        // marks this exchange for login.
        val query = PbUser.UserSrp1Query.newBuilder()
            .setCA(ByteString.copyFrom(clientA))
            .setXid(usn)
            .setSwitch(PbUser.UserPasswordSwitches.UPS_Login)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().getUserSrp1(query.toRequestBody())
        }
    }

    //第二步
    suspend fun pwdLoginStep2V245(
        uid: Long,
        deviceId: String,
        clientProof: ByteArray
    ): ApiResponse<PbUser.LoginWithSignQueryResponse> {
        // clientProof must be computed from the step-one reply for the same user, because an SRP
        // proof depends on the server's ephemeral value. The st field is fixed to
        // ULST_UserPassword.
        val query = PbUser.LoginWithSignQuery.newBuilder()
            .setUid(uid)
            .setSt(PbUser.UserLoginSignTypes.ULST_UserPassword)
            .setOs(18)
            .setDevice(DeviceUtils.getUniqueDeviceId())
            .setId(deviceId)
            .setSrp2(PbUser.UserLoginSrp2.newBuilder().setCK(ByteString.copyFrom(clientProof)).build())
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().loginWithSign(query.toRequestBody())
        }
    }
    //endregion

    private fun buildInviterInfo(): PbUser.UserInviterInfo =
        PbUser.UserInviterInfo.newBuilder().setUid(Constants.inviterUid).build()
}
