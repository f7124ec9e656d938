package com.dorlarix.basic.ext

import com.google.protobuf.MessageLite
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serializes the message's bytes into a request body typed as protobuf.
 */
fun MessageLite.toRequestBody(): RequestBody {
    return this.toByteArray().toRequestBody(
        contentType = "application/x-protobuf; charset=utf-8".toMediaTypeOrNull(),
    )
}
