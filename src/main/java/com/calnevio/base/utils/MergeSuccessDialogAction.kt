/*
 * A shared no-op action: invoking it has no effect at all.
 */
package com.calnevio.base.utils

internal object MergeSuccessDialogAction : () -> Unit {
    override fun invoke() {

    }
}
