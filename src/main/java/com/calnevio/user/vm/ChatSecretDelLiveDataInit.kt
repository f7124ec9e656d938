/*
 * Factory lambda yielding a new, empty MutableLiveData of Int on each call.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

private val ChatSecretDelLiveDataInit = { MutableLiveData<Int>() }
