/*
 * Supplies a new, empty MutableLiveData for lists of BottleListTable rows on each invocation.
 */
package com.calnevio.conversation.ui.driftbottle.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.BottleListTable

internal object BottleNetListLiveDataInitializer : () -> MutableLiveData<List<BottleListTable>> {
    override fun invoke(): MutableLiveData<List<BottleListTable>> = MutableLiveData()
}
