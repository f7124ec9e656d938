/*
 * Logs the throwable's message under the SingleCallVM tag as a failed server notification.
 */
package com.calnevio.conversation.ui.model

import com.orhanobut.logger.Logger

private fun responseCallFailure(e: Throwable) {
    val indexTip = e.message
    Logger.d("SingleCallVM").f(" b 通知服务器失败$indexTip")
}
