/*
 * Gives each friend-related subclass a FriendRepository that is built lazily on first use.
 */
package com.calnevio.base.work.model

import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.repository.FriendRepository

abstract class BaseFriendsViewModel : BaseViewModel() {

    protected val repFriends: FriendRepository by lazy {
        FriendRepository()
    }

}
