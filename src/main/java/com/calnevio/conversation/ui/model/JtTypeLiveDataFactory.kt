/*
 * Builds a new MutableLiveData for a Triple of a nullable PbGroup.GroupInfo and two Strings, and
 * each call gives a distinct, initially empty holder.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbGroup

internal object JtTypeLiveDataFactory :
    ()-> MutableLiveData<Triple<PbGroup.GroupInfo?, String, String>> {
    override fun invoke(): MutableLiveData<Triple<PbGroup.GroupInfo?, String, String>> {
        return MutableLiveData<Triple<PbGroup.GroupInfo?, String, String>>()
    }


}
