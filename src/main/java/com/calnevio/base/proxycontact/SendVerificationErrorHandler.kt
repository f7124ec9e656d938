/*
 * Shows a toast with the error_request string resource.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

internal fun sendVerificationErrorHandler() = UiUtil.showToast(R.string.error_request)
