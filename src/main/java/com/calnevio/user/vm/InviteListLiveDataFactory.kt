/*
 * Singleton function object that creates a new, empty MutableLiveData holding a Boolean paired
 * with a nullable InvitedFriendsBean list.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.InvitedFriendsBean

object InviteListLiveDataFactory: () -> MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>?>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>?>> {
        return MutableLiveData()
    }
}
