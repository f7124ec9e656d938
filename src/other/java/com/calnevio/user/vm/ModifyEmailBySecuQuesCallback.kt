/*
 * Handles an email-restore response the same way. An n equal to 1 saves newEmail and posts
 * Pair(true, 1). Otherwise errorLiveData receives ViewError(-99, "n=<n>"), for example "n=0", and
 * the result LiveData is left untouched.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.ApiResponse
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.viewmodel.ViewError
import com.dorlarix.im.PbUserEx

/**
 * 通过密保问题+安全邮箱验证验证换绑的安全邮箱成功后所执行的动作
 *
 * @property result HTTP请求结果
 * @property viewModel 手机/邮箱解绑与重绑视图模型
 * @property newEmail 新的安全邮箱地址
 * @constructor 创建[ModifyEmailBySecuQuesCallback]实例
 */
internal class ModifyEmailBySecuQuesCallback(
    private val result: ApiResponse<PbUserEx.UserEmailRestoreQueryResponse>,
    private val viewModel: PhoneEmailViewModule,
    private val newEmail: String
) : () -> Unit {
    override fun invoke() {
        // body!! throws if the response carried no body.
        if (result.body!!.n == 1L)
            SpUserHelper.setEmail(newEmail)
        else {
            viewModel.errorLiveData.postValue(ViewError(-99, "n=${result.body!!.n}"))
            return
        }
        viewModel.modifyPhoneEmailResult.postValue(Pair(true, result.body!!.n))
    }
}
