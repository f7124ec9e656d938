package com.calnevio.user.vm

import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbUser

internal suspend fun RegisterLoginVM.obtainUserPwdData(
    requestCount: Int,
    data: PbUser.UserLoginQueryResponse,
    tempLoginType: Int
) {
    // At three or more, login finishes without the security config.
    if (requestCount >= 3) {
        runLoginSuccessMustDo(data, tempLoginType)
        loginResult.postValue(data)
        return
    }
    val (boolean, code) = getSecurityConfigOf().obtainUserSecurityConfig()
    if (!boolean) {
        LogUtil.logDebug("this==  获取密码信息失败 requestCount=$requestCount  code=$code")
        // Retries through handleLoginQuery with the count raised by one.
        handleLoginQuery(
            data = data,
            requestCount = requestCount + 1,
            tempLoginType = tempLoginType
        )
        return
    }
    runLoginSuccessMustDo(data, tempLoginType)
    loginResult.postValue(data)
}
