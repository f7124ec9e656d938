package com.calnevio.socket.direct.surface

/**
 *自动重登录监听。
 */
interface NOnAutoLoginListener {

}
