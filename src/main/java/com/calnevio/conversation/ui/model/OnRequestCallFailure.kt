/*
 * Reports a failed call request by showing the throwable's message as a toast and writing it to
 * the error log.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.UiUtil

private fun requestCallFailure(e: Throwable) {
    // Concatenating with an empty string turns a null message into the text "null".
    val indexTip = "" + e.message
    UiUtil.instance.showToast(indexTip)
    LogUtil.instance.logError("this==     requestCall fail msg=" + e.message)
}
