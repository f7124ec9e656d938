/*
 * Delegates to the optional listener, and is a no-op when none is given.
 */
package com.calnevio.base.utils

internal class LoginOutAction(private val listener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        listener?.invoke()
    }
}
