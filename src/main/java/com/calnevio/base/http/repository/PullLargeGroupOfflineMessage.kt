/*
 * Takes a builder rather than a message; build() snapshots its current fields, so later builder
 * edits leave this getMsgOffline request unchanged.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbMsg
import retrofit2.Response

internal suspend fun pullLargeGroupOfflineMessage(builder: PbMsg.MsgOfflineQuery.Builder)
        : Response<PbMsg.MsgOfflineQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return getMsgOffline(builder.build().toRequestBody())
    }
}
