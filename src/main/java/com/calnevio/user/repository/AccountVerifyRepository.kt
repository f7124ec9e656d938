/*
 * Wraps appeal, device-sign and phone-change calls. Each method builds a protobuf query,
 * serializes it with `toRequestBody` and sends it inside `requestApi`, which yields an
 * `ApiResponse`. Appeal calls go to `AppealRetrofitClient`, the device sign call to
 * `MomentRetrofitClient`, and password-based phone changes to `BatRetrofitClient`. The class keeps
 * no state, and no call order is enforced here.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.AppealRetrofitClient
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.blankj.utilcode.util.DeviceUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserEx

class AccountVerifyRepository: BaseRepository() {

    // 申请更换登录手机号码
    suspend fun applyExchangePhone(phone: String, newPhone: String, sign: PbSign.Sign, couponId: Long): ApiResponse<PbAppeal.AppealReplacePhoneQueryResponse> {
        // `hasUnBind` is derived from the coupon id: 0 or a negative id sets it true, while a
        // positive id such as 123 sets it false.
        val query = PbAppeal.AppealReplacePhoneQuery.newBuilder()
            .setPhone(phone)
            .setNewPhone(newPhone)
            .setSign(sign)
            .setId(couponId)
            .setHasUnBind(couponId <= 0)
            .build()
        return requestApi {
            return@requestApi AppealRetrofitClient.getService().replaceAppealPhone(query.toRequestBody())
        }
    }

    // 获取申请状况
    suspend fun applyExchangePhoneStatus(): ApiResponse<PbAppeal.AppealPhoneStatusQueryResponse> {
        // The status query is sent with no fields set.
        val query = PbAppeal.AppealPhoneStatusQuery.newBuilder().build()
        return requestApi {
            return@requestApi AppealRetrofitClient.getService().getAppealPhoneStatus(query.toRequestBody())
        }
    }

    //获取当前令牌签名
    suspend fun getRegisterDeviceSign(): ApiResponse<PbBottle.MomentRegisterDeviceVerifyQueryResponse> {
        // Only devid is set on this query, taken from DeviceUtils.getUniqueDeviceId().
        val request = PbBottle.MomentRegisterDeviceVerifyQuery.newBuilder().setDevid(DeviceUtils.getUniqueDeviceId()).build()
        // Unlike the appeal calls, this request uses the moment service client.
        return requestApi {
            return@requestApi MomentRetrofitClient.getService().registerDeviceVerify(request.toRequestBody())
        }
    }

    //当前svip密保用户是否可以改绑密保商品
    suspend fun sVipChangePhoneCanReplace(): ApiResponse<PbAppeal.AppealSvipReplacePhoneQueryResponse> {
        val query = PbAppeal.AppealSvipReplacePhoneQuery.newBuilder().build()
        return requestApi {
            return@requestApi AppealRetrofitClient.getService().canReplacePhone(query.toRequestBody())
        }
    }

    /**
     * Fetches the user's frequently used devices from the appeal service, with an empty query.
     */
    suspend fun userFrequentlyDevice(): ApiResponse<PbAppeal.UserFrequentlyDeviceQueryResponse> {
        val query = PbAppeal.UserFrequentlyDeviceQuery.newBuilder().build()
        return requestApi {
            return@requestApi AppealRetrofitClient.getService().getUserFrequentDevice(query.toRequestBody())
        }
    }

    /**
     * 密码方式更换手机号码
     */
    suspend fun modifyPhoneByPwd(request: PbUserEx.UserModifyPhoneSrpQuery) = requestApi {
        // The caller's query is sent unchanged, and the return type is inferred from `requestApi`.
        return@requestApi BatRetrofitClient.getService().modifyPhoneSrp(request.toRequestBody())
    }
}
