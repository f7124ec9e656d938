/*
 * Groups two empty nested objects, Error and Message, internally.
 */
package com.calnevio.socket.client.surface

/**
 *desc   : 内部错误码
 */
internal object InternalError {
    /**
     * socket内部错误码。
     */
    object Error

    object Message
}
