/*
 * Shows a password-update-failure toast, but only while the root activity is open; otherwise the
 * call does nothing.
 */
package com.calnevio.user.vm

import com.calnevio.user.R
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.utils.UiUtil

/**
 * loginSuccessMustDo 中的提示 lambda：条件满足时提示密码更新失败。
 */
internal object LoginSuccessMustDoAction : () -> Unit {
    override fun invoke() {
        if (AppManager.isRootActivityOpen()) UiUtil.instance.showResourceToast(R.string.cipher_update_fail_please_modify, 1)
    }
}
