/*
 * Serializes a protobuf message to its bytes and wraps them as an OkHttp request body typed
 * application/x-protobuf.
 */
package com.calnevio.base.ext

import com.google.protobuf.MessageLite
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun MessageLite.toRequestBody(): RequestBody {
    val body = this@toRequestBody.toByteArray()
    val mediaType = "application/x-protobuf; charset=utf-8".toMediaType()
    return body.toRequestBody(mediaType)
}
