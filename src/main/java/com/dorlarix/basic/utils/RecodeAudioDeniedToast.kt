/*
 * Shows the need_user_micphone_permission toast as a denial callback and ignores the given
 * permission list.
 */
package com.dorlarix.basic.utils

import com.dorlarix.basic.R

internal object RecodeAudioDeniedToast : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        UiUtil.instance.showToastRes(R.string.need_user_micphone_permission)
    }
}
