/*
 * Pairs an integer reason code with an optional, replaceable Sticky payload.
 */
package com.dorlarix.basic.bean

data class StickyBus(val reason: Int, var sticky: Sticky? = null) {
    companion object
}
