/*
 * Supplies a fresh MutableLiveData for a List<GroupUpgrade>, and no list is present until the
 * caller sets one.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GroupUpgrade

internal object GroupConfigLiveDataFactory :()-> MutableLiveData<List<GroupUpgrade>>{
    override fun invoke(): MutableLiveData<List<GroupUpgrade>> {
        return MutableLiveData<List<GroupUpgrade>>()
    }
}
