/*
 * Creates a new empty MutableLiveData of ViewError each time this factory object is invoked.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.ViewError

internal object ExitGroupLiveDataFactory : () -> MutableLiveData<ViewError> {
    override fun invoke(): MutableLiveData<ViewError> = MutableLiveData()
}
