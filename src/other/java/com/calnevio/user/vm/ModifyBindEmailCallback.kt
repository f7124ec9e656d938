/*
 * Runs after a modify-email response. When body.n is 1, it stores newEmail through SpUserHelper
 * and posts Pair(true, 1) to modifyPhoneEmailResult. Any other n posts ViewError(-99, "n=<n>")
 * instead and stores nothing.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.ApiResponse
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.viewmodel.ViewError
import com.dorlarix.im.PbUserEx

/**
 * 换绑原安全邮箱成功后所执行的动作
 *
 * @property result HTTP请求结果
 * @property viewModel 手机/邮箱解绑与重绑视图模型
 * @property newEmail 新的安全邮箱地址
 * @constructor 创建[ModifyBindEmailCallback]实例
 */
internal class ModifyBindEmailCallback(
    private val result: ApiResponse<PbUserEx.UserModifyEmailV2QueryResponse>,
    private val viewModel: PhoneEmailViewModule,
    private val newEmail: String
) : () -> Unit {
    override fun invoke() {
        // A null body throws NullPointerException here.
        if (result.body!!.n == 1L)
            SpUserHelper.setEmail(newEmail)
        else {
            viewModel.errorLiveData.postValue(ViewError(-99, "n=${result.body!!.n}"))
            return
        }
        viewModel.modifyPhoneEmailResult.postValue(Pair(true, result.body!!.n))
    }
}
