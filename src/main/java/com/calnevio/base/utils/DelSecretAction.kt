/*
 * Forwards the invocation to the optional callback; a null callback makes it a no-op.
 */
package com.calnevio.base.utils

internal class DelSecretAction(private val delClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        delClick?.invoke()
    }
}
