/*
 * Defines local error codes in the 4000 range for failures the client reports itself. These cover
 * uninitialized networking, connection failure, empty or unparseable data, send failure, timeout
 * and disconnection, with 4999 as the catch-all.
 */
package com.fennenex.lib_ganghood.net

interface NInternalError {

    companion object ERROR {
        const val ERROR_CODE_4000 = 4000L //网络未完成初始化
        const val ERROR_CODE_4001 = 4001L //服务器连接失败
        const val ERROR_CODE_4002 = 4002L //服务器连接失败
        const val ERROR_CODE_4003 = 4003L //服务器返回的data为空
        const val ERROR_CODE_4004 = 4004L //将服务器返回的data无法解析
        const val ERROR_CODE_4005 = 4005L //未能发送数据
        const val ERROR_CODE_4006 = 4006L //发送的数据超时
        const val ERROR_CODE_4007 = 4007L //网络断开，需要重连

        const val ERROR_CODE_4999 = 4999L //未知错误

    }
}
