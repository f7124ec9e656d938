/*
 * Creates a new MutableLiveData holding a String and Boolean pair on each call, starting with no
 * value.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

internal object ReportReasonLiveDataInitializer : () -> MutableLiveData<Pair<String, Boolean>> {
    override fun invoke(): MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
}
