/*
 * Gives nearby chat room view models a lazily created room repository and latitude and longitude
 * fields starting at 0.0.
 */
package com.calnevio.conversation.nearbychat.model

import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.repositories.NearbyChatRoomRepository

abstract class NearbyChatBaseViewModel : BaseViewModel() {

    protected val rep by lazy {
        NearbyChatRoomRepository()
    }

    var latitude = 0.0

    var longitude = 0.0


}
