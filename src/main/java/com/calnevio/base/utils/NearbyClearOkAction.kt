/*
 * Invokes the optional OK listener; with null there is nothing to call.
 */
package com.calnevio.base.utils

internal class NearbyClearOkAction(private val okListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        okListener?.invoke()
    }
}
