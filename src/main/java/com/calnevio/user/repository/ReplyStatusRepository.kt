/*
 * Sends the user's extra info to the server over HTTP by wrapping a PbMsg.UserExtraInfo message as
 * raw bytes inside a PbUser set query.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbUser

class ReplyStatusRepository : BaseRepository() {

    suspend fun setUserExtraInfo(userExtraInfo: PbMsg.UserExtraInfo): ApiResponse<PbUser.UserExtraInfoSetQueryResponse> {
        // The message is serialized first because the query's info field takes bytes rather than a
        // nested message.
        val query = PbUser.UserExtraInfoSetQuery.newBuilder().setInfo(userExtraInfo.toByteString()).build()
        return requestApi { BatRetrofitClient.instance.getService().setUserExtraInfo(query.toRequestBody()) }
    }
}
