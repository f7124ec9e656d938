/*
 * Enum of message flow, each constant carrying an Int code.
 */
package com.fennenex.lib_ganghood.conversation.bean

//    消息流向,发送?接收?
enum class NMsgDirection(val value: Int) {
    SENT(1),
    RECEIVED(2)
}
