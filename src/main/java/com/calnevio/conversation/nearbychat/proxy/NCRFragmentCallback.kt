/*
 * Declares the contract for reading a chat room's group id, info and ownership, and for pushing
 * data, message, appoint and room-selection events back to the screen showing it.
 */
package com.calnevio.conversation.nearbychat.proxy

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.Appoint
import com.dorlarix.im.PbGroupNB

/**
 *显示当前聊天室信息的接口
 */
interface NCRFragmentCallback {
    /**
     * 获取groupNb的id
     */
    val groupId: Long

    fun onDataChanged()

    fun onRefresh()

    fun onDismiss()

    /**
     * @return 返回该聊天室群聊的信息
     */
    val groupInfo: PbGroupNB.GroupNBInfo

    /**
     * @return 返回是否为该群的owner
     */
    fun isOwner(): Boolean

    /**
     * 插入Appoint
     */
    fun insertAppoint(appoint: Array<Appoint>, isInput: Boolean = false)

    fun onMessageReceived(uid: Long, data: MessagePayload)

    /**
     * 选中topicRoom
     */
    fun onRoomSelected(roomId: Long)
}
