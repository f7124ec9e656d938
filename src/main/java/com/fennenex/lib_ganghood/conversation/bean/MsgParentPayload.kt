/*
 * Open base of payload fields, all with defaults, so it can be built without constructor
 * arguments.
 */
package com.fennenex.lib_ganghood.conversation.bean

open class MsgParentPayload(
        var key: Long = 0,

        //   消息发送方(本机消息发送方为自己)
        var user: UserInfo? = null,

        //   消息类型
        var msgType: Int = 60000,

        //   消息发送时间
        var time :Long = 0
)
