/*
 * Each invoke builds a new MutableLiveData with no value, holding a nullable mutable list of
 * FriendsLabelsBean.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData

internal object LabelsEditListLiveDataFactory : Function0<MutableLiveData<MutableList<FriendsLabelsBean>?>> {
    override fun invoke(): MutableLiveData<MutableList<FriendsLabelsBean>?> = MutableLiveData()
}
