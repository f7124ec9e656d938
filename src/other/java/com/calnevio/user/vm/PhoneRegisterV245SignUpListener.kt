/*
 * Reacts to a logout by waiting 1500 ms and then handing the sign-up response body to the view
 * model's success handler.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.interf.OnLoginOutListener
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbUser

/**
 * phoneRegisterV245 的 OnLoginOutListener：
 * 延迟 1500ms 后处理注册成功的结果。
 */
class PhoneRegisterV245SignUpListener(
    private val vm: RegisterLoginVM,
    private val response: ApiResponse<PbUser.UserSignUpQueryResponse>
) : OnLoginOutListener {
    override fun onLoginOut() {
        UiUtil.instance.postDelayed(1500) { handleSignUpResult(vm, response) }
    }

    private fun handleSignUpResult(vm: RegisterLoginVM, result: ApiResponse<PbUser.UserSignUpQueryResponse>) {
        // body!! throws NullPointerException if the response carries no body.
        vm.onSignUpSuccess(result.body!!)
    }
}
