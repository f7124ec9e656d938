/*
 * Looks up why an account was banned and fetches the user's security-password settings, using two
 * lazily created repositories. `getBanReason` returns the server's reason, or an empty string when
 * there is no body or reason. `obtainUserSecurityConfig` copies the returned flags into
 * `SpUserHelper` only on success, then reports the outcome as a triple of success flag, error text
 * and raw body.
 */
package com.calnevio.user.proxy

import com.calnevio.base.proxy.BaseProxy
import com.calnevio.user.repository.RegisterLoginRepository
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbUser

class SecurityConfigProxy : BaseProxy() {

    private val securityRepository by lazy { SecurityPrivacyRepository() }

    private val registerRepository by lazy { RegisterLoginRepository() }

    /**
     * 查询账号被封原因，无内容时为空串
     */
    suspend fun getBanReason(uid: Long): String =
        registerRepository.obtainBanReason(uid, PbMoment.MomentUserReportType.U_TYPE).body?.reason ?: ""

    /**
     * 请求用户是否设置账号安全相关密码
     */
    suspend fun obtainUserSecurityConfig(): Triple<Boolean, String, PbUser.UserPrivQueryResponse?> {
        val response = securityRepository.obtainUserPwdInfo()
        return if (response.success()) {
            SpUserHelper.apply {
                isSetLoginPwd = response.body!!.info.login
                isSetUnlockPwd = response.body!!.info.lock
                isSetDestroyPwd = response.body!!.info.destroy
                // `and` binds tighter than `!=`, so this tests one bit of `switches`: 6 gives both
                // unlock (0x2) and destroy (0x4) as open, while 2 opens only unlock.
                isOpenUnlockPwd = 0L != response.body!!.info.switches and 0x2
                isOpenDestroyPwd = 0L != response.body!!.info.switches and 0x4
                privacySet = response.body!!.info.setsi
            }
            Triple(true, "", response.body)
        } else {
            // The error text is formatted as "code:error", and the body is passed on even though
            // it may be null.
            Triple(false, "${response.code}:${response.error}", response.body)
        }
    }
}
