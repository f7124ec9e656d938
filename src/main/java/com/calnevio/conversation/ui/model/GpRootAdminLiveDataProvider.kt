/*
 * Each invoke call creates a new MutableLiveData for a list of GUser records, holding no value
 * yet.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.serialize.GUser

import kotlin.jvm.functions.Function0

private object GpRootAdminLiveDataProvider : Function0<MutableLiveData<List<GUser>>> {
    override fun invoke() = MutableLiveData<List<GUser>>()
}
