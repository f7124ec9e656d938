package com.calnevio.conversation.repositories

import com.calnevio.base.model.BaseRepository

/**
 * 附近聊天室和网络请求仓库
 */
class NearbyChatRoomRepository : BaseRepository() {


    /**
     * Does nothing.
     **/
    fun release() {

    }

}
