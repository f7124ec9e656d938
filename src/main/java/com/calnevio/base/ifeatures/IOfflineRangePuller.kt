/*
 * Declares offline message pulling, which can post PullFlag values to an optional MutableLiveData.
 */
package com.calnevio.base.ifeatures

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.message.PullFlag

interface IOfflineRangePuller {
    fun pullOfflineMessage(feedback: MutableLiveData<PullFlag>? = null)
}
