/*
 * Handles a failed request by showing the generic request-error toast and ignoring the throwable.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

internal fun sendVerificationMsg2(throwable: Throwable) {
    UiUtil.showToast(R.string.error_request)
}
