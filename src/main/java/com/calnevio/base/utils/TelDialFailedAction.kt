/*
 * Parameterless callback that shows the generic operation-failed toast.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

internal object TelDialFailedAction : () -> Unit {
    override fun invoke() {
        UiUtil.showToastMessage(R.string.operation_failed)
    }
}
