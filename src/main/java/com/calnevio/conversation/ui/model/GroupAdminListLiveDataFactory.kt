/*
 * Returns a new MutableLiveData for a List<GUser> on each call, and observers receive nothing
 * until a list is set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser

internal object GroupAdminListLiveDataFactory:()-> MutableLiveData<List<GUser>>{
    override fun invoke(): MutableLiveData<List<GUser>> {
        return MutableLiveData<List<GUser>>()
    }
}
