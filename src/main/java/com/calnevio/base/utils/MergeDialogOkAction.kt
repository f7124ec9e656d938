/*
 * Calls the optional OK listener when invoked; a null listener is skipped.
 */
package com.calnevio.base.utils

internal class MergeDialogOkAction(private val okListener: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        okListener?.invoke()
    }
}
