/*
 * Handles a login response that asks for a different server address: it applies the addresses from
 * the response body, counts the attempt on the view model, and then either restarts login or gives
 * up with an error.
 */
package com.calnevio.user.vm

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.TcpAddressProvider
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbUser

/**
 * loginLastStepV245 的 onError 处理块。
 * 解析新地址、更新计数、重新触发登录或错误回调。
 */
internal class LoginLastStepErrorAction(
    private val data: ByteArray,
    private val vm: RegisterLoginVM,
    private val tempLoginType: Int,
    private val loginType: Int
) : () -> Unit {
    override fun invoke() {
        val body = PbUser.UserLoginQueryResponse.parseFrom(data)
        TcpAddressProvider.instance.updateProxyAddresses(body.body.toStringUtf8())
        vm.repeatCount++
        LogUtil.instance.logVerbose("this==  需要更换地址  body=${body.body.toStringUtf8()}  repeatCount=${vm.repeatCount} ")
        // repeatCount is incremented first, so calls with counts 1, 2 and 3 retry, while the
        // fourth posts the error and resets the counter for the next login.
        if (vm.repeatCount > 3) {
            LogUtil.instance.logVerbose("this==  登录尝试次数过多")
            vm.repeatCount = 0
            vm.errorLiveData.postValue(ViewError(-9998,""))
            return
        }
        vm.lastLoginType = tempLoginType
        LogUtil.instance.logVerbose("this==  登录重试  repeatCount=${vm.repeatCount}   loginType=$loginType")
        vm.startLoginFlow()
    }
}
