/*
 * Routes web-session operations over two transports. QR login approval and web kick-out go through
 * the MsgApi singleton. The IP-to-city lookup goes through the moment Retrofit service, wrapped by
 * requestApi. Approval reports its outcome only through the caller's callback, while kick-out
 * suspends and returns a MessageResponse. No state is kept between calls.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbQrCode
import com.dorlarix.im.PbUser

class WebRepository : BaseRepository() {

    fun allowQrCodeLogin(
        qrCode: PbQrCode.QrCode,
        nonceToken: String,
        loginInfo: PbUser.UserWSQrCodeLoginEccInfo,
        callback: OnRequestCallback<PbUser.UserWSQrCodeAllowLoginQueryResponse>
    ) {

        // The query bundles the scanned code, the nonce token set as token2, and the login info,
        // none of which is checked here.
        MsgApi.getInstance()
            .allowQrLogin(
                PbUser.UserWSQrCodeAllowLoginQuery
                    .newBuilder()
                    .setQc(qrCode)
                    .setToken2(nonceToken)
                    .setInfo(loginInfo)
                    .build(),
                callback
            )

    }

    suspend fun ip2CityName(ipArr: List<String>): ApiResponse<PbMoment.MomentIpQueryResponse> {
        val momentIpQuery = PbMoment.MomentIpQuery.newBuilder()
            .addAllIp(ipArr)
            .build()
        return requestApi {
            MomentRetrofitClient.instance.service.getMomentIp(momentIpQuery.toRequestBody())
        }
    }

    suspend fun kickOutWeb(): MessageResponse<PbUser.UserKickOutWebQueryResponse> {
        // The kick-out query sets no fields, so an empty built message is sent.
        val query = PbUser.UserKickOutWebQuery.newBuilder().build()
        return MsgApi.getInstance().kickOutWeb(query)
    }

}
