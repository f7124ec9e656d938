/*
 * Shows the please_repeat string resource as a toast and ignores any failure details.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil

private fun video2AudioFailure() {
    UiUtil.instance.showToastRes(R.string.please_repeat)
}
