/*
 * Shows the same operation-failed toast as CallFailedAction, from a shared stateless object.
 */
package com.calnevio.base.utils

import com.calnevio.base.R

internal object SmsFailedAction : () -> Unit {
    override fun invoke() {
        UiUtil.instance.showToast(R.string.operation_failed)
    }
}
