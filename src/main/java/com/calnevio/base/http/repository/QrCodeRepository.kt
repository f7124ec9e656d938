/*
 * Builds QR-code and signing-key protobuf queries and sends each through BatRetrofitClient by way
 * of requestApi, so every method suspends instead of blocking. The class holds no state; each call
 * builds its own request, so the methods can run in any order.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbQrCode.QrCodeSignQuery
import com.dorlarix.im.PbQrCode.QrCodeSignQueryResponse
import com.dorlarix.im.PbQrCode.QrCodeUrlCheckQuery
import com.dorlarix.im.PbQrCode.QrCodeUrlCheckQueryResponse
import com.dorlarix.im.PbQrCode.QrCodeUrlQuery
import com.dorlarix.im.PbQrCode.QrCodeUrlQueryResponse
import com.dorlarix.im.PbQrCode.QrCodeUrlTypes
import com.dorlarix.im.PbSys.SysSignKeyQuery
import com.dorlarix.im.PbSys.SysSignKeyQueryResponse

class QrCodeRepository : BaseRepository() {

    /**
     * The raw bytes are copied unchanged into the data field; nothing is parsed here.
     */
    suspend fun obtainQrSignResult(data: ByteArray): ApiResponse<QrCodeUrlCheckQueryResponse> {
        val request = QrCodeUrlCheckQuery.newBuilder().setData(ByteString.copyFrom(data)).build()
        return requestApi { BatRetrofitClient.service.checkQrCodeUrl(request.toRequestBody()) }
    }

    /**
     * Only t depends on flags: flags 1 gives QCUT_User, while 0 or 2 both give QCUT_Group.
     */
    suspend fun obtainQrcodeSignV256(flags: Int, id: Long): ApiResponse<QrCodeUrlQueryResponse> {
        val request = QrCodeUrlQuery.newBuilder()
            .setFlags(1)
            .setT(when (flags) { // 1 is a user code, anything else a group code
                1 -> QrCodeUrlTypes.QCUT_User
                else -> QrCodeUrlTypes.QCUT_Group
            })
            .setId(id)
            .build()
        return requestApi { BatRetrofitClient.service.getQrCodeUrl(request.toRequestBody()) }
    }

    /**
     * The key is looked up by name alone.
     */
    suspend fun obtainServicePubKey(name: String): ApiResponse<SysSignKeyQueryResponse> {
        val response = SysSignKeyQuery.newBuilder().setName(name).build()
        return requestApi { BatRetrofitClient.service.getSignKeyInfo(response.toRequestBody()) }
    }

    /**
     * Takes a builder, so the caller sets every field. build() runs only when requestApi invokes
     * the lambda.
     */
    suspend fun obtainQrcodeSign(builder: QrCodeSignQuery.Builder): ApiResponse<QrCodeSignQueryResponse> {
        return requestApi { BatRetrofitClient.service.getQrCodeSign(builder.build().toRequestBody()) }
    }

}
