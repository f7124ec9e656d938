/*
 * Delegates to the optional OK listener; a null listener turns it into a no-op.
 */
package com.calnevio.base.utils

internal class PeopleApproveOkAction(private val okListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        okListener?.invoke()
    }
}
