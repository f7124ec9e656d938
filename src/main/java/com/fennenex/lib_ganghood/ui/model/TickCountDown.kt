/*
 * Passes the countdown value straight to onTick, so a value of 4 results in onTick(4).
 */
package com.fennenex.lib_ganghood.ui.model

fun tickCountDown(it: Int,onTick: (Int) -> Unit) {
    onTick(it)
}
