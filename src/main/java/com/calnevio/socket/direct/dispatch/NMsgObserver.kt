package com.calnevio.socket.direct.dispatch

import com.calnevio.socket.direct.layer.NMessage

/**
 * 观察者。
 */
interface NMsgObserver {
    /**
     * 获取到消息的回调。
     * @param type 类型标识。
     *
     * @param pack 消息数据包。
     */
    fun onMessage(type: Int, pack: NMessage.MessagePackage)
}
