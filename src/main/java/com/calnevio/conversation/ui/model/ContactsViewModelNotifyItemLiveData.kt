/*
 * Lazily created shared LiveData carrying a pair of an Int and a Friends entry.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.Friends

import kotlin.Pair

internal val notifyItemLiveData: MutableLiveData<Pair<Int, Friends>> by lazy { MutableLiveData<Pair<Int, Friends>>() }
