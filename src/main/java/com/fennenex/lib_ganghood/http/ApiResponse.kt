/*
 * Wraps a protobuf message with a status code and error text. The success checks test the code
 * against 200, or also 0 in successExt, and the non-code checks also require a body. copy keeps
 * the code and error while swapping in a body of another type.
 */
package com.fennenex.lib_ganghood.http

import com.google.protobuf.MessageLite

data class ApiResponse<T : MessageLite>(var code: Int, var error: String, val body: T?) {

    fun success() = code == SUCCESS_CODE && body != null

    fun successCode() = code == SUCCESS_CODE

    fun successExt() = (code == SUCCESS_CODE || code == SUCCESS_CODE_0) && body != null

    fun assertBody() = checkNotNull(body)

    fun <T : MessageLite> copy(body: T?): ApiResponse<T> = ApiResponse(code, error, body)

    companion object {
        const val SUCCESS_CODE = 200

        const val SUCCESS_CODE_0 = 0

    }

}
