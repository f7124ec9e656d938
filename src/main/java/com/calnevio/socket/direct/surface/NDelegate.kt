/*
 * Joins the client API and the login logic into the one interface that delegates implement.
 */
package com.calnevio.socket.direct.surface

/**
 *网络代理。
 */
interface NDelegate : NClientApi, NLoginLogic {

    /**
     * 添加自动登录监听。
     */
    override fun addAutoLoginListener(listener: NOnAutoLoginListener)

    override fun removeAutoLoginListener(listener: NOnAutoLoginListener)

}
