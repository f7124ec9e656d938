/*
 * Routes an ApiResponse to onSuccess only when the code is 200 and the body is non-null; otherwise
 * onFailure toasts the code by default.
 */
package com.fennenex.lib_ganghood.http

import com.fennenex.lib_ganghood.showToast
import com.google.protobuf.MessageLite

interface HttpCallBack<T: MessageLite> {

    fun onResponse(response: ApiResponse<T>) {
        val data = response.body
        if (200 == response.code && data != null) {
            onSuccess(data)
        } else {
            onFailure(response.code)
        }
    }

    fun onSuccess(data: T)

    fun onFailure(code: Int) {
        showToast("操作失败 $code")
    }
}
