/*
 * When invoked, shows a fixed toast on the top activity. The code, message and other arguments are
 * ignored.
 */
package com.fennenex.lib_ganghood.ui

import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils

/**
 * 获取【聊天室在线人数【失败】
 */
internal object RoomUserListFailAction :
    Function4<Long, String, Any?, ByteArray?, Unit> {
    override fun invoke(p1: Long, msg: String, p3: Any?, p4: ByteArray?) {
        // The message text is hard-coded, so the failure text from msg is never shown.
        RexToast.showTip(ActivityUtils.getTopActivity(), "获取聊天室在线人数失败")
    }
}
