/*
 * Declares the login contract: building and sending the login pack, and adding or removing
 * auto-login listeners.
 */
package com.calnevio.socket.direct.surface

import com.google.protobuf.MessageLite

/**
 * 登陆逻辑。
 */
interface NLoginLogic {

    /**
     * 添加自动登陆的监听。
     */
    fun addAutoLoginListener(listener: NOnAutoLoginListener)

    /**
     * 获取登陆逻辑的数据包实体。
     */
    fun getLoginPack(): MessageLite

    /**
     * 直接发送登陆逻辑的数据包。
     */
    fun sendPack(pack: MessageLite)

    fun removeAutoLoginListener(listener: NOnAutoLoginListener)

    companion object {

    }

}
