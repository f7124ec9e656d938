/*
 * Calls the optional OK listener when invoked; a null listener is ignored.
 */
package com.calnevio.base.utils

internal class OtherBatIdLoginWithCodeOkAction(private val okListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        okListener?.invoke()
    }
}
