/*
 * Wraps a protobuf reply with its status code and error text and answers whether the call
 * succeeded; successSaveCaptcha and isNeedImgCaptcha also pass an attempt count for the tag to
 * HttpImageCaptchaHelper.
 */
package com.calnevio.base.http

import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.google.protobuf.MessageLite

data class ApiResponse<T : MessageLite>(
    var code: Int,
    var error: String,
    val body: T?,
) {
    fun assertBody(): T {
        // Throws IllegalStateException when body is null.
        return checkNotNull(body)
    }

    // Keeps code and error, replacing the body (and its type)
    fun <T : MessageLite> copy(body: T?): ApiResponse<T> {
        return ApiResponse(code, error, body)
    }

    fun success(): Boolean {
        return code == 200 && body != null
    }

    fun successExt(): Boolean {
        return (code == 200 || code == 0) && body != null
    }

    fun successCode(): Boolean {
        return code == 200
    }

    fun successSaveCaptcha(tag: String, count: Int?): Boolean {
        val result = code == 200 && body != null
        // Records the count on success with a non-blank tag, or on code 492 even when the tag is
        // blank; a null count becomes 1.
        if ((result && !tag.isNullOrBlank()) || code == 492) {
            HttpImageCaptchaHelper.setAttemptCount(tag, count ?: 1)
        }
        return result
    }

    fun isNeedImgCaptcha(tag: String): Boolean {
        if (code == 492 && !tag.isNullOrBlank()) {
            HttpImageCaptchaHelper.setAttemptCount(tag, 1)
        }
        return code == 492
    }
}
