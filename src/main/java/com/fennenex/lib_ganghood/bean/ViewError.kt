package com.fennenex.lib_ganghood.bean

import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.StringUtils

/**
 * name：ViewError
 */
data class ViewError constructor(var code: Int, var error: String? = StringUtils.getString(R.string.view_error_code_format, code))
