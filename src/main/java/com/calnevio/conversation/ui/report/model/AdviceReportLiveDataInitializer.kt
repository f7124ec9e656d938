/*
 * Creates a new MutableLiveData<Boolean> each time it is invoked, so it can serve as a no-argument
 * factory.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData

internal object AdviceReportLiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
