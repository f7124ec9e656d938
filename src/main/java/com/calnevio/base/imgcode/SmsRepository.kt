/*
 * Builds protobuf SMS code queries and sends them through the SMS Retrofit client, with requestApi
 * turning each call into an ApiResponse. requestSmsCode assembles a query from phone, zone and
 * usage type and adds the signature only when one is given. amazonSmsCode instead takes a
 * caller-supplied builder for a different query type and sends it to a separate endpoint.
 */
package com.calnevio.base.imgcode

import com.calnevio.base.http.AmazonSmsRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSms
import com.dorlarix.im.PbTypes

class SmsRepository : BaseRepository() {

    suspend fun requestSmsCode(
        phone: String,
        zone: Int,
        sign: PbSign.Sign?,
        type: PbTypes.SmsUsageType
    ): ApiResponse<PbSms.SmsAmaPhoneCodeNewQueryResponse> {
        val requestBuilder = PbSms.SmsAmaPhoneCodeNewQuery.newBuilder().apply {
            this.phone = phone
            this.zone = zone
            usage = type
        }
        // With a null sign the field stays unset, so an unsigned first attempt carries no
        // signature.
        sign?.let {
            requestBuilder.signatureSign = sign
        }
        return requestApi {
            AmazonSmsRetrofitClient.instance.service.sendAmazonPhoneCodeV2(
                requestBuilder.build().toRequestBody()
            )
        }
    }

    suspend fun amazonSmsCode(request: PbSms.SmsAmaPhoneCodeQuery.Builder): ApiResponse<PbSms.SmsAmaPhoneCodeQueryResponse> {
        return requestApi {
            AmazonSmsRetrofitClient.instance.service
                .sendAmazonPhoneCode(request.build().toRequestBody())
        }
    }
}
