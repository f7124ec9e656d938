/*
 * Each invoke returns a new MutableLiveData for one GroupInfoTable row, holding no value until one
 * is set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.database.entity.GroupInfoTable

import kotlin.jvm.functions.Function0

private object GpmInfoLiveDataProvider : Function0<MutableLiveData<GroupInfoTable>> {
    override fun invoke() = MutableLiveData<GroupInfoTable>()
}
