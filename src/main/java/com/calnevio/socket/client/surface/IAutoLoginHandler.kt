package com.calnevio.socket.client.surface

/**
 * 重登处理。
 */
interface IAutoLoginHandler {


}
