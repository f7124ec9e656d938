/*
 * Runs the optional OK listener when invoked, and does nothing if it is null.
 */
package com.calnevio.base.utils

internal class MergeSplitOkAction(
    private val okListener: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        okListener?.invoke()
    }
}
