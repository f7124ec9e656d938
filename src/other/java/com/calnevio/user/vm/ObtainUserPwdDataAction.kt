/*
 * Fetches the user's security configuration before applying login data, retrying through the view
 * model on failure until the request count reaches 3.
 */
package com.calnevio.user.vm

import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbUser

/**
 * obtainUserPwdData 的协程块。
 * 若请求次数 >= 3 直接应用 data；否则获取安全配置，
 * 失败时带递增的请求次数重试，成功时应用 data 并发布。
 */
internal class ObtainUserPwdDataAction(
    private val requestCount: Int,
    private val vm: RegisterLoginVM,
    private val data: PbUser.UserLoginQueryResponse,
    private val tempLoginType: Int
) {
    suspend operator fun invoke() {
        // Starting at 0, failures at counts 0, 1 and 2 each retry with the next count; at 3 the
        // data is applied and posted without any fetch.
        if (requestCount >= 3) {
            vm.applyUserPwdData(data, tempLoginType)
            vm.loginDataLiveData.postValue(data)
            return
        }
        // first is the success flag; second is a code that is only logged.
        val isSetInfo = vm.securityConfigProxy.obtainUserSecurityConfig()
        if (!isSetInfo.first) {
            LogUtil.instance.logVerbose("this==  获取密码信息失败 requestCount=${requestCount}  code=${isSetInfo.second}")
            vm.retryObtainUserPwdData(data, requestCount + 1, tempLoginType)
        } else {
            vm.applyUserPwdData(data, tempLoginType)
            vm.loginDataLiveData.postValue(data)
        }
    }
}
