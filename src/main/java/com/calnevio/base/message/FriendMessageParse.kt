package com.calnevio.base.message

import com.calnevio.base.proxycontact.ContactProxy
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMoment

/**
 * 好友与朋友圈在线事件处理
 * The events carry no content; each one only makes the matching list or red dot refresh from the
 * server.
 */
class FriendMessageParse {

    /**
     * 收到好友申请：刷新好友申请红点
     */
    fun onFriendApply(meta: PbFriend.FriendApplyQueryEvent) {
        ContactProxy.getFriendUnRedCount()
    }

    /**
     * 好友申请被回复：刷新好友列表与申请红点
     */
    fun onFriendApplyReply(meta: PbFriend.FriendApplyReplyQueryEvent) {
        ContactProxy.resetFriendsByLogin()
        ContactProxy.getFriendUnRedCount()
    }

    /**
     * 新增好友：刷新好友列表与申请红点
     */
    fun onFriendAdd(meta: PbFriend.FriendAddQueryEvent, mid: ByteArray) {
        ContactProxy.resetFriendsByLogin()
        ContactProxy.getFriendUnRedCount()
    }

    /**
     * 朋友圈通知：刷新朋友圈消息未读数
     */
    fun onMomentNotice(meta: PbMoment.MomentNoticeQueryEvent) {
        ContactProxy.getCircleUnRedCount(0)
    }

    companion object {
        val instance: FriendMessageParse = FriendMessageParse()

        fun receivedMessageFriendReply(msg: PbFriend.FriendAddQueryEvent, mid: ByteArray) {
            instance.onFriendAdd(msg, mid)
        }

        fun receivedMessageFriendApply(event: PbFriend.FriendApplyQueryEvent) {
            instance.onFriendApply(event)
        }
    }
}
