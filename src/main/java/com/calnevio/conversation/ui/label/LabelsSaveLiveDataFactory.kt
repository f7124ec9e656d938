/*
 * Each invoke returns a new, empty MutableLiveData for a nullable Boolean-String pair.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

internal object LabelsSaveLiveDataFactory : Function0<MutableLiveData<Pair<Boolean, String>?>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, String>?> = MutableLiveData()
}
