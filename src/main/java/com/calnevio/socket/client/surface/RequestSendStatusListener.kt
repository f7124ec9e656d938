package com.calnevio.socket.client.surface

import com.calnevio.socket.client.layer.Message

/**
 * Listeners are registered per fid through IRequestHandler.addHandler, and each fid
 * holds at most one.
 */
interface RequestSendStatusListener {

    /**
     * 写结果
     *
     * @param success 是否成功
     * @param pack 发出的请求包
     * @param extra 透传上层传递过来的额外数据
     */
    fun onRequestSendStatus(success: Boolean, pack: Message.MessagePackage, extra: Any?)

}
