/*
 * After a one-second pause, looks the target user up through UserCache.getUserWithExpiry. If a
 * user comes back and neither the local account (SpUserHelper) nor that user is VIP, it switches
 * to the main thread and shows a tips dialog on the top activity. The dialog's right button opens
 * the VIP screen.
 */
package com.calnevio.base.utils

import com.calnevio.base.cache.UserCache
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import java.lang.ref.SoftReference
import kotlinx.coroutines.delay

suspend fun showCallVipNoticeDialogDelay(toUid: Long) {
    delay(1000)

    UserCache.getUserWithExpiry(toUid)?.let { user ->
        if (!SpUserHelper.isVip() && !user.isVip()) {
            CoroutineTaskHelper.launchOnMain {
                // When there is no top activity, get() yields null and no dialog is shown.
                SoftReference(AppManager.getTopActivity())?.get()?.let { activity ->
                    TipsDialog.builder.create(activity).titleRes(R.string.notice).messageRes(R.string.this_chat_with_p2p_channel_maybe_disconnect_notice_msg).leftButtonRes(
                        R.string.cancel
                    ).rightButtonRes(R.string.open_vip) {
                        ArouterUtils.openVipMain()
                    }.build().show()
                }
            }
        }
    }

}
