/*
 * Applies HttpCallBack's routing to ApiResponseNormal with any body type: onSuccess needs code 200
 * and a body, otherwise onFailure toasts.
 */
package com.fennenex.lib_ganghood.http

import com.fennenex.lib_ganghood.showToast

interface HttpCallBackNormal<T> {

    fun onResponse(response: ApiResponseNormal<T>) {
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
