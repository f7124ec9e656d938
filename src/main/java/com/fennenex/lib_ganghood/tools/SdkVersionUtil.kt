package com.fennenex.lib_ganghood.tools

import android.os.Build

object SdkVersionUtil {
    fun isSdkAtLeast23(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isSdkAtLeast26(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isSdkAtLeast30(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
