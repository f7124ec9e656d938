/*
 * Forwards the call to the optional listener, skipping it when null.
 */
package com.calnevio.base.utils

internal class NoticeSetPwdAction(private val listener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        listener?.invoke()
    }
}
