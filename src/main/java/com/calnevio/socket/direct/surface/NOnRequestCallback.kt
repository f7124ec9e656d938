package com.calnevio.socket.direct.surface

import com.google.protobuf.MessageLite

/**
 * 请求回调。
 */
interface NOnRequestCallback<T : MessageLite> {
    /**
     * 请求出错。
     * [ErrorCode]
     */
    fun onError(errorCode: Long, msg: String, extra: Any? = null, data: ByteArray? = null)

    /**
     * 成功接收到来自服务器的数据响应。
     * 一个成功的响应，表示能够正常地解析数据对象。
     */
    fun onSuccess(code: Long, data: T?, hasNext: Boolean, extra: Any?)

}
