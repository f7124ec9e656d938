/*
 * Runs the optional right-button listener; null makes invoking do nothing.
 */
package com.calnevio.base.utils

internal class OtherBatIdLoginRightAction(private val rightListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        rightListener?.invoke()
    }
}
