package com.calnevio.socket.direct.surface

/**
 * 错误代码定义。
 */
object ErrorCode {

}
