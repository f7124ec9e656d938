/*
 * Shows the operation-failed toast when invoked; one shared stateless instance serves every
 * caller.
 */
package com.calnevio.base.utils

import com.calnevio.base.R

internal object CallFailedAction : () -> Unit {
    override fun invoke() {
        UiUtil.instance.showToast(R.string.operation_failed)
    }
}
