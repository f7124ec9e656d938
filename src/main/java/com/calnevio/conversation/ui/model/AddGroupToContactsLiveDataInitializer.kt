/*
 * Each invoke() builds a new, valueless MutableLiveData for a Boolean, Boolean, ViewError triple,
 * acting as a no-argument factory.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ViewError

internal object AddGroupToContactsLiveDataInitializer : Function0<MutableLiveData<Triple<Boolean, Boolean, ViewError>>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, Boolean, ViewError>> = MutableLiveData()
}
