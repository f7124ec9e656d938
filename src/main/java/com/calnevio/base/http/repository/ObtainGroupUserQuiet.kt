/*
 * Serializes a user quiet-setting query into a request body and sends it through the shared
 * service's setApnsQuiet call.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbUser

/**
 * The return type is inferred from setApnsQuiet, and any failure from that call propagates to the
 * caller.
 */
suspend fun obtainGroupUserQuiet(request: PbUser.UserApnsSetQuietQuery) =
    BatRetrofitClient.instance.getService()
        .setApnsQuiet(request.toRequestBody())
