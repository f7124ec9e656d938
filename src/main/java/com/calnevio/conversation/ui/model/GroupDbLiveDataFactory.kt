/*
 * Builds a new MutableLiveData<GroupInfoTable> on each call with no starting value, so each caller
 * owns its own holder.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.GroupInfoTable

internal object GroupDbLiveDataFactory : ()-> MutableLiveData<GroupInfoTable>{
    override fun invoke(): MutableLiveData<GroupInfoTable> {
        return MutableLiveData<GroupInfoTable>()
    }

}
