/*
 * Looks up a third-party openid. md5Id goes into the query's openid field and did into its tid
 * field, and the query is turned into a request body and sent through the issue Retrofit client
 * inside requestApi.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.IssueRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbEncrypt

/**
 * @Description 获取游戏信息的Repository
 */
class BatGameRepository : BaseRepository() {

    /**
     * 查询第三方openid
     * @param md5Id 查询用的openid
     * @param did 查询用的tid
     */
    suspend fun obtainUser(md5Id: String, did: String): ApiResponse<PbEncrypt.UserThirdOpenIdQueryResponse> {
        val query = PbEncrypt.UserThirdOpenIdQuery.newBuilder().setOpenid(md5Id).setTid(did).build()
        return requestApi { IssueRetrofitClient.instance.getService().getThirdOpenId(query.toRequestBody()) }
    }
}
