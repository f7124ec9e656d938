/*
 * Queries the chat RSA key for the file key version stored in SpHoldHelper through a suspend
 * requestApi call, and fetches a moment special user jar with a blocking execute call mapped by
 * toApiResponse.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.IssueRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbMoment

class RsaKeyRepository : BaseRepository() {
    /**
     * 查询 RSA 密钥
     */
    suspend fun getFileRecordRsaKey(): ApiResponse<PbEncrypt.ChatRsaKeyQueryResponse>? {
        // The version is read from SpHoldHelper at each call, so a changed stored version changes
        // the next query.
        val request = PbEncrypt.ChatRsaKeyQuery.newBuilder().setVersion(SpHoldHelper.instance.fileKeyVersion).build()

        return requestApi {
            IssueRetrofitClient.instance.service.getChatRsaKey(request.toRequestBody())
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    fun queryMomentSpecialUserJar(request: PbMoment.MomentSpecialUserJarGetQuery): ApiResponse<PbMoment.MomentSpecialUserJarGetQueryResponse> {
        return MomentRetrofitClient.instance.service.fetchSpecialUserJar(request.toRequestBody()).execute().toApiResponse()
    }

}
