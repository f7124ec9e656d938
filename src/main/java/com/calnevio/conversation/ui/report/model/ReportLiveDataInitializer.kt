/*
 * Creates a new MutableLiveData<Boolean> with no initial value on each call.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData

internal object ReportLiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
