/*
 * Creates an empty Boolean MutableLiveData that holds the mute setting result.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

internal val muteSettingLiveDataFactory: () -> MutableLiveData<Boolean> = { MutableLiveData() }
