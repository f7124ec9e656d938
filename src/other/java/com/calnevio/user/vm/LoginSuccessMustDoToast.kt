/*
 * Builds an action that shows the cipher_update_fail_please_modify string as a long toast, and
 * only while the app is in the foreground.
 */
package com.calnevio.user.vm

import android.widget.Toast
import com.calnevio.base.AppManager
import com.calnevio.base.utils.UiUtil
import com.calnevio.user.R

internal fun RegisterLoginVM.loginSuccessMustDoToast(): () -> Unit {
    return {
        if (AppManager.isAppForeground()) {
            UiUtil.showToastRes(
                R.string.cipher_update_fail_please_modify,
                Toast.LENGTH_LONG
            )
        }
    }
}
