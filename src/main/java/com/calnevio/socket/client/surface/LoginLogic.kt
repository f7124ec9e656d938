package com.calnevio.socket.client.surface

import com.google.protobuf.MessageLite

/**
 *desc   : 登录逻辑
 */
interface LoginLogic {
    /**
     * Add [OnAutoLoginListener] so socket will invoke it if the client is kicked out by the conflict.
     *
     * @param listener [OnAutoLoginListener]
     */
    fun addAutoLoginListener(listener: OnAutoLoginListener)

    /**
     * 登录包
     */
    val loginPackage: MessageLite

    /**
     * 提供用于登录的包数据。
     *
     * @param pack 打包数据
     */
    fun sendLoginPackage(pack: MessageLite)

    /**
     * 获取所有"被踢"监听。
     */
    val autoLoginListeners: Collection<OnAutoLoginListener>

    /**
     * 移除"被踢"监听。
     * @param listener [OnAutoLoginListener]
     */
    fun removeAutoLoginListener(listener: OnAutoLoginListener)

    /**
     * 添加外部登录辅助接口处理。
     *
     * @param handler [LoginHandler.Handler]
     */
    fun addLoginHandler(handler: LoginHandler.Handler)

    /**
     * 查询指定类型[LoginHandler]
     */
    fun getLoginHandler(clazz: Class<out LoginHandler>): LoginHandler?

    companion object
}
