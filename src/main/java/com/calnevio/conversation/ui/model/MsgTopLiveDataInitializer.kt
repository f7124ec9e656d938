/*
 * Function object returning a fresh, initially empty MutableLiveData of PbNowTop.NewsTop on every
 * invoke.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbNowTop

internal object MsgTopLiveDataInitializer : () -> MutableLiveData<PbNowTop.NewsTop> {
    override fun invoke(): MutableLiveData<PbNowTop.NewsTop> {
        return MutableLiveData()
    }
}
