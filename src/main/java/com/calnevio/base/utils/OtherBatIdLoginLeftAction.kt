/*
 * Runs the optional left-button listener; null makes invoking do nothing.
 */
package com.calnevio.base.utils

internal class OtherBatIdLoginLeftAction(private val leftListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        leftListener?.invoke()
    }
}
