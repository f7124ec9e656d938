/*
 * Holds the integer message-type codes, plus helpers that map a share id to a code and classify
 * codes. Every result of shareIdToMsgType is one of the six codes that isKnownType accepts. All
 * other constants, including the image, video and control codes, count as unknown.
 */
package com.calnevio.base.message

/**
 * 消息类型常量
 * 包含消息类型定义和转换方法
 */
object MessageTypes {

    /**
     * The constants below all have different values, so any set of them can share one when
     * expression.
     */
    const val MSG_TYPE_TEXT = 16
    const val MSG_TYPE_SHARE_1 = 4096
    const val MSG_TYPE_SHARE_2 = 4097
    const val MSG_TYPE_SHARE_3 = 4098
    const val MSG_TYPE_SHARE_4 = 53
    const val MSG_TYPE_MEDIA = 17
    const val MSG_TYPE_IMAGE = 8
    const val MSG_TYPE_VIDEO = 9
    const val MSG_TYPE_AUDIO = 7
    const val MSG_TYPE_SYSTEM = 48
    const val MSG_TYPE_TYPING = 51
    const val MSG_TYPE_RECALL = 54
    const val MSG_TYPE_MARK_READ = 50
    const val MSG_TYPE_FRIEND_REQUEST = 36
    const val MSG_TYPE_LOCATION = 52

    const val MSG_TYPE_ACK_REPLY = 257
    const val MSG_TYPE_READ_RECEIPT = 258
    const val MSG_TYPE_GROUP_NOTICE = 8193
    const val MSG_TYPE_GROUP_ACK = 8194

    const val MSG_TYPE_HEARTBEAT = 60000
    const val MSG_TYPE_ACK = 10
    const val MSG_TYPE_LOGIN = 1
    const val MSG_TYPE_LOGOUT = 2
    const val MSG_TYPE_PING = 3
    const val MSG_TYPE_HANDSHAKE = 4
    const val MSG_TYPE_ROUTE = 5
    const val MSG_TYPE_SIGN = 6

    const val MSG_TYPE_SYNC_REQUEST = 50001
    const val MSG_TYPE_SYNC_RESPONSE = 50002
    const val MSG_TYPE_PUSH_NOTICE = 50003
    const val MSG_TYPE_KICK_NOTICE = 50004
    const val MSG_TYPE_REVOKE = 1025

    /**
     * Ids 4 or 5 give 53, and ids 8 or 9 give 17. Any unlisted id, such as 0, 6, 7 or a negative
     * one, falls back to the text code 16.
     */
    fun shareIdToMsgType(shareId: Int): Int {
        return when (shareId) {
            1 -> MSG_TYPE_SHARE_1
            2 -> MSG_TYPE_SHARE_2
            3 -> MSG_TYPE_SHARE_3
            4, 5 -> MSG_TYPE_SHARE_4
            8, 9 -> MSG_TYPE_MEDIA
            else -> MSG_TYPE_TEXT
        }
    }

    fun isShare4Type(msgType: Int): Boolean = MSG_TYPE_SHARE_4 == msgType
    /**
     * Code 4096 counts as text as well as 16.
     */
    fun isTextType(msgType: Int): Boolean = MSG_TYPE_TEXT == msgType || MSG_TYPE_SHARE_1 == msgType
    fun isRecallType(msgType: Int): Boolean = MSG_TYPE_RECALL == msgType

    fun isKnownType(msgType: Int): Boolean = when (msgType) {
        MSG_TYPE_TEXT, MSG_TYPE_MEDIA, MSG_TYPE_SHARE_4,
        MSG_TYPE_SHARE_1, MSG_TYPE_SHARE_2, MSG_TYPE_SHARE_3 -> true
        else -> false
    }
}
