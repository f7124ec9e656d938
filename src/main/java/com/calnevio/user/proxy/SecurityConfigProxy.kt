package com.calnevio.user.proxy

import com.calnevio.base.proxy.BaseProxy
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

class SecurityConfigProxy : BaseProxy() {

    private val securityRepository by lazy { SecurityPrivacyRepository() }

    /**
     * 请求用户是否设置账号安全相关密码
     */
    suspend fun obtainUserSecurityConfig(): Triple<Boolean, String, PbUser.UserPrivQueryResponse?> {
        val response = securityRepository.obtainUserPwdInfo()
        return if (response.success()) {
            SpUserHelper.apply {
                setSetLoginPwd(response.body!!.info.login)
                setSetUnlockPwd(response.body!!.info.lock)
                setSetDestroyPwd(response.body!!.info.destroy)
                // Bit 0x2 of switches sets the unlock flag and bit 0x4 the destroy flag. For
                // example, switches = 6 turns both on, and 2 turns on only unlock.
                setOpenUnlockPwd(0L != response.body!!.info.switches and 0x2)
                setOpenDestroyPwd(0L != response.body!!.info.switches and 0x4)
                setPrivacySet(response.body!!.info.setsi)
            }
            Triple(true, "", response.body)
        } else {
            // The failure message has the form "code:error". The body is passed through as is and
            // may be null.
            Triple(false, "${response.code}:${response.error}", response.body)
        }
    }
}
