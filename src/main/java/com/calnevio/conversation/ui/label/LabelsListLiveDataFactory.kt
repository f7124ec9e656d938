/*
 * Each invoke creates a new MutableLiveData for FriendLabelsTable lists; the list type is
 * non-null, but no starting value is set.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.FriendLabelsTable

internal object LabelsListLiveDataFactory : Function0<MutableLiveData<MutableList<FriendLabelsTable>>> {
    override fun invoke(): MutableLiveData<MutableList<FriendLabelsTable>> = MutableLiveData()
}
