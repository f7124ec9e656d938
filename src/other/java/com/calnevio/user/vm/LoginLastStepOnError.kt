/*
 * Builds a handler for a login reply whose body carries a new TCP address; it installs that
 * address and retries the login until the shared repeatCount passes three.
 */
package com.calnevio.user.vm

import com.calnevio.base.viewmodel.ViewError
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.TcpAddressProvider
import com.dorlarix.im.PbUser

internal fun RegisterLoginVM.loginLastStepOnError(
    tempLoginType: Int,
    loginType: Int
): (ByteArray) -> Unit {
    return { bytes ->
        val body = PbUser.UserLoginQueryResponse.parseFrom(bytes)
        val addr = body.body.toStringUtf8()
        TcpAddressProvider.updateTcpAddresses(arrayOf(addr))
        repeatCount += 1

        LogUtil.logDebug("this==  需要更换地址  body=${body.body.toStringUtf8()}  repeatCount=$repeatCount ")

        // repeatCount is kept on the view model across calls, so the fourth call since the last
        // reset posts error -9998 and sets it back to 0.
        if (repeatCount > 3) {
            LogUtil.logDebug("this==  登录尝试次数过多")
            repeatCount = 0
            errorLiveData.postValue(ViewError(-9998, ""))
        } else {
            setLoginType(tempLoginType)
            LogUtil.logDebug("this==  登录重试  repeatCount=$repeatCount   loginType=${loginType}")
            tcpRetry()
        }
    }
}
