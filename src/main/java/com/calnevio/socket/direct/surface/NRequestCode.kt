/*
 * Request status codes as Long values: zero means success, positive values are specific failures
 * and -1 is unknown.
 */
package com.calnevio.socket.direct.surface

@Retention(AnnotationRetention.SOURCE)
annotation class NRequestCode {
    companion object {
        /** 发送成功、解析成功、内容接收成功。  */
        const val OK: Long = 0L

        /** 发送超时。  */
        const val TIME_OUT: Long = 1L

        /** 请求者已死亡。  */
        const val DESTROY: Long = 3L

        /** 无数据。  */
        const val EMPTY: Long = 4L

        /** 未知错误。  */
        const val UNDEFINED: Long = -1L
    }
}
