package com.calnevio.conversation.ui.group

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog

/** The group id dialog of the group setting screen. */
class CustomAlertDialog {

    /**
     * Shows the id [content] under [title], then [message]; while the pretty id is valid
     * ([expireTm]) its expiry date follows the id. One button closes it.
     */
    fun showCustomDialogMessage(activity: Activity, title: String, expireTm: Long, content: String, message: String) {
        val expire = if (SpUserHelper.isVipValid(expireTm))
            "\n" + activity.getString(R.string.pretty_expire_date_def, TimeUtils.millis2String(expireTm)) else ""
        TipsDialog.create(activity).title(title).message("$content$expire\n$message")
            .knowButtonRes(R.string.got_it).build().show()
    }

    companion object {
        /** The shared instance, as callers write it. */
        val instance by lazy { CustomAlertDialog() }
    }
}
