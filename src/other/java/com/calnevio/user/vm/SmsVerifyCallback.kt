/*
 * When run, posts the bytes of the response body's key to the view model's smsVerifyResult.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.ApiResponse
import com.dorlarix.im.PbUser

/**
 * 短信验证成功后所执行的动作
 *
 * @property viewModel 手机/邮箱解绑与重绑视图模型
 * @property result HTTP请求结果
 * @constructor 创建[SmsVerifyCallback]实例
 */
internal class SmsVerifyCallback(
    private val viewModel: PhoneEmailViewModule,
    private val result: ApiResponse<PbUser.UserPhoneCheckQueryResponse>
) : () -> Unit {
    override fun invoke() {
        // A null body throws NullPointerException, and postValue may be called off the main
        // thread.
        viewModel.smsVerifyResult.postValue(result.body!!.key.toByteArray())
    }
}
