/*
 * Creates an empty MutableLiveData of Unit, whose emissions carry no value.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

internal val payloadsLiveDataFactory: () -> MutableLiveData<Unit> = { MutableLiveData() }
