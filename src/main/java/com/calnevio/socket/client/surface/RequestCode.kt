/*
 * Names the Long result codes a request can end with, held as constants in the companion of a
 * source-only annotation; OK is 0, and UNDEFINED, the default, is -1.
 */
package com.calnevio.socket.client.surface

import kotlin.annotation.AnnotationRetention

/**
 * 请求结果.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RequestCode {
    companion object {

        /**
         * 默认值.
         */
        const val UNDEFINED = -1L

        /**
         * 请求成功.
         */
        const val OK = 0L

        /**
         * 请求超时.
         */
        const val TIME_OUT = 1L

        /**
         * 请求被销毁.
         */
        const val DESTROY = 3L

        /**
         * 空消息.
         */
        const val EMPTY = 4L
    }
}
