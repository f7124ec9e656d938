package com.fennenex.lib_ganghood.net

import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.fennenex.lib_ganghood.toast
import com.fennenex.lib_ganghood.tools.printInfo
import com.google.protobuf.MessageLite

/**
 * Implementers must supply onSuccess; onError has a default that logs and toasts, so override it
 * to change that.
 */
interface TcpCallBack<T : MessageLite> {
    /**
     * 请求成功，
     * @param code 错误码
     * @param data 返回的数据
     * @param hasNext n服务器是否还有下一页，服务器用的分页加载（一般请求更多时使用）
     * @param extra 请求时发送的额外数据
     * */
    fun onSuccess(code: Long, data: T?, hasNext: Boolean = false, extra: Any? = null)


    /**
     * 请求失败，
     * @param errorCode 错误码
     * @param msg 错误描述
     * @param extra 请求时发送的额外数据
     * @param data 返回的额外数据
     * */
    fun onError(
        errorCode: Long,
        msg: String,
        extra: Any? = null,
        data: ByteArray? = null
    ) {
        printInfo("errorCode=$errorCode,msg=$msg,extra=$extra,data=$data", "tcp请求错误！")
        ("操作失败$errorCode").toast()
    }

    /**
     * Adapts this callback to the socket layer's NOnRequestCallback, forwarding every argument
     * unchanged.
     */
    fun asRequestCallback(): NOnRequestCallback<T> {
        return object : NOnRequestCallback<T> {
            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                // The this@TcpCallBack label is required; a bare call would hit the anonymous
                // object's own method and recurse.
                this@TcpCallBack.onError(errorCode, msg, extra, data)
            }

            override fun onSuccess(code: Long, data: T?, hasNext: Boolean, extra: Any?) {
                this@TcpCallBack.onSuccess(code, data, hasNext, extra)
            }
        }
    }

}
