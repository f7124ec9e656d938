package com.calnevio.socket.client.surface

/**
 * 代理
 *
 */
interface Delegate : ClientApi, LoginLogic {
}
