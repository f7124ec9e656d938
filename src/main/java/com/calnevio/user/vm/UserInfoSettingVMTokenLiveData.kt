/*
 * Holds one process-wide String LiveData, created lazily on first access.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

val tokenLiveData by lazy { MutableLiveData<String>() }
