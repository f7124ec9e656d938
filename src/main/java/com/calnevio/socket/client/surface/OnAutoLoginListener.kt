package com.calnevio.socket.client.surface

import com.google.protobuf.MessageLite

/**
 * 自动登录回调
 */
interface OnAutoLoginListener {
    /**
     * @param state 登录状态
     */
    fun onAutoLogin(state: Int, code: Long = 200L, error: String? = null, response: MessageLite? = null)
}
