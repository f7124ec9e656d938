package com.dorlarix.basic.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Only the name varies; a and c always return 0.
 */
class TabNormal(private var name: String) : CustomTabEntity {
    override fun b(): String = name
    override fun a(): Int = 0
    override fun c(): Int = 0
}
