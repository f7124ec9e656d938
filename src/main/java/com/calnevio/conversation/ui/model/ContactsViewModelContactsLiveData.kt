/*
 * Lazily created shared LiveData holding the contacts list that the list-editing functions post
 * to.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.Friends

internal val contactsLiveData: MutableLiveData<MutableList<Friends>> by lazy { MutableLiveData<MutableList<Friends>>() }
