package com.calnevio.socket.client.surface

import com.google.protobuf.MessageLite

/**
 * 请求的结果会在[onResponse]回调给你.
 */
interface OnRequestCallback<T : MessageLite> {

    /**
     * 服务器返回来的响应结果.
     *
     * @param data 服务器响应的数据.
     */
    fun onResponse(code: Long, data: T?, hasNext: Boolean, extra: Any?)

    /**
     * 请求失败回调.
     *
     * @param errorCode 请求错误编号
     * @param msg 请求错误描述信息
     */
    fun onError(errorCode: Long, msg: String, extra: Any? = null, data: ByteArray? = null)
}
