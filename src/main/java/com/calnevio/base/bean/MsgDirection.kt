/*
 * Message direction with a fixed integer code: 1 or 2.
 */
package com.calnevio.base.bean

enum class MsgDirection(val value:Int) {
    SENT(1), //发送
    RECEIVED(2) //接收
}
