package com.dorlarix.basic.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Only the name varies; both icons are 0.
 */
class TabNormal(private var name: String) : CustomTabEntity {
    override fun getTabTitle(): String = name
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}
