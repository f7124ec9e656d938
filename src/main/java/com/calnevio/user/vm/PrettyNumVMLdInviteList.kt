/*
 * A factory object: each call returns a new, empty MutableLiveData whose value is a nullable pair
 * of a Boolean flag and an invited-friends list.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.InvitedFriendsBean

/**
 *@describe 邀请列表
 */
object PrettyNumVMLdInviteList : () -> MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>>?>{

    override fun invoke(): MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>>?> {
        return MutableLiveData()
    }
}
