package com.lorrinex.isis.tools

import com.blankj.utilcode.util.RomUtils as Rom

/**
 * Vendor checks for the keep-alive guidance pages, read from the device brand and manufacturer.
 */
object RomUtils {
    fun isHuawei(): Boolean = Rom.isHuawei()
    fun isXiaomi(): Boolean = Rom.isXiaomi()
    fun isSamsung(): Boolean = Rom.isSamsung()
    fun isMeizu(): Boolean = Rom.isMeizu()
    fun isOppo(): Boolean = Rom.isOppo()
    fun isVivo(): Boolean = Rom.isVivo()
    fun isOnePlus(): Boolean = Rom.isOneplus()
    fun isGionee(): Boolean = Rom.isGionee()
    fun isLetv(): Boolean = Rom.isLeeco()
    fun isCoolpad(): Boolean = Rom.isCoolpad()
    fun isLenovo(): Boolean = Rom.isLenovo()
    fun isZte(): Boolean = Rom.isZte()
}
