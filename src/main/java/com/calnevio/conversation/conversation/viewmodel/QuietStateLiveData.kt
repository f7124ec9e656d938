/*
 * Each call builds and returns a separate, empty Boolean MutableLiveData.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

val QuietStateLiveData: () -> MutableLiveData<Boolean> = {
    MutableLiveData<Boolean>()
}
