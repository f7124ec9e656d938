/*
 * Lazily created shared LiveData carrying a read-only list of Friends entries.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.Friends

internal val onLineLiveData: MutableLiveData<List<Friends>> by lazy { MutableLiveData<List<Friends>>() }
