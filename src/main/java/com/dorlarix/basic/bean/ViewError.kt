/*
 * Error code plus display text, by default the code formatted into a string resource.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

data class ViewError(var code: Int, var error: CharSequence? = UiUtil.instance.getFormattedString(R.string.view_error_code_format, code))
