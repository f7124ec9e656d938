package com.calnevio.base.viewmodel

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * If no message is given, it is formatted from the code.
 */
data class ViewError(var code: Int, var error: String? = UiUtil.getFormattedString(R.string.view_error_code_format, code))
