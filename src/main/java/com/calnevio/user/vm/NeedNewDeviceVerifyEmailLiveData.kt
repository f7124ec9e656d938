/*
 * Each call creates and returns a new, empty MutableLiveData holding a Boolean.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal fun RegisterLoginVM.needNewDeviceVerifyEmailLiveData(): MutableLiveData<Boolean> = MutableLiveData()
