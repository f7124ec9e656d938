/*
 * After a login state change, waits 1500 milliseconds and then hands the body of the sign-up
 * response given at construction to the view model.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.ApiResponse
import com.calnevio.base.ifeatures.OnLoginOutListener
import com.calnevio.base.utils.UiUtil
import com.dorlarix.im.PbUser

/**
 * 手机号码注册回调
 */
class PhoneRegisterSignUpListener(private val vm: RegisterLoginVM, private val response: ApiResponse<PbUser.UserSignUpQueryResponse>)
    : OnLoginOutListener {
    override fun onLoginStateChanged() {
        // 延迟 1500 毫秒后处理注册结果
        UiUtil.runDelayed(1500L) {
            handleSignUpResult(vm, response)
        }
    }

    private fun handleSignUpResult(vm: RegisterLoginVM, response: ApiResponse<PbUser.UserSignUpQueryResponse>) {
        // The non-null assertion throws if the response has no body, so the response must carry
        // one by the time the delay ends.
        vm.handleSignUpResponse(response.body!!)
    }
}
