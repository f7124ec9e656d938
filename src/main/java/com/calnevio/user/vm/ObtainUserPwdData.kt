/*
 * Completes a login after fetching the user's security config; on success, or once the request
 * count reaches 3, it runs loginSuccessMustDo and posts the response to ldLoginResult.
 */
package com.calnevio.user.vm

import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbUser

internal suspend fun RegisterLoginVM.obtainUserPwdData(
    requestCount: Int,
    data: PbUser.UserLoginQueryResponse,
    tempLoginType: Int
) {
    // From the third attempt on the fetch is skipped, so requestCount 3 completes the login at
    // once.
    if (requestCount >= 3) {
        loginSuccessMustDo(data, tempLoginType)
        ldLoginResult.postValue(data)
        return
    }
    val (boolean, code) = securityConfigProxy.obtainUserSecurityConfig()
    if (!boolean) {
        LogUtil.logDebug("this==  获取密码信息失败 requestCount=$requestCount  code=$code")
        // Retries through the view model's obtainUserPwdData with the count raised by one.
        obtainUserPwdData(data, requestCount + 1, tempLoginType)
        return
    }
    loginSuccessMustDo(data, tempLoginType)
    ldLoginResult.postValue(data)
}
