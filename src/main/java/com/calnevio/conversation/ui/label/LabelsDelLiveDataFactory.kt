/*
 * Each invoke creates a separate MutableLiveData<Boolean?>, so two calls never return the same
 * instance.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData

internal object LabelsDelLiveDataFactory : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> = MutableLiveData()
}
