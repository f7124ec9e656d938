/*
 * Pairs an optional Sticky with an int reason code; two reason constants are defined.
 */
package com.calnevio.base.bean

data class StickyBus(
    val reason: Int,
    var sticky :Sticky? = null
) {
    companion object{
        const val REASON_FIRST = 1
        const val REASON_SECOND = 2
    }
}
