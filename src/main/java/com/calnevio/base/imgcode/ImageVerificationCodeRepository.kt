/*
 * Builds protobuf image-code queries and sends them through executeCall to the
 * AmazonImageRetrofitClient service, returning its ApiResponse. Both fetch methods hit the same
 * pullImgCode endpoint and differ only in whether the query carries phone and zone or a uid.
 * Verification fills a SignatureGenerateValidationQuery and posts it to generateValidationImgCode.
 */
package com.calnevio.base.imgcode

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.AmazonImageRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbTypes

/**
 * 图形验证码 Repository
 */
@Deprecated("新版本以弃用")
class ImageVerificationCodeRepository : BaseRepository() {

    /**
     * 拉取图形验证码
     */
    suspend fun getImageCode(
        phone: String,
        zone: Int
    ): ApiResponse<PbImgSign.ImgCodeQueryResponse> {
        val request = PbImgSign.ImgCodeQuery.newBuilder()
            .setPhone(phone)
            .setZone(zone)
            .build()

        return executeCall {
            AmazonImageRetrofitClient.instance.service.pullImgCode(request.toRequestBody())
        }
    }

    suspend fun getImageCodeByUid(
        uid: Long
    ): ApiResponse<PbImgSign.ImgCodeQueryResponse> {
        // Only the uid is set, so phone and zone stay at their protobuf defaults.
        val request = PbImgSign.ImgCodeQuery.newBuilder()
            .setUid(uid)
            .build()

        return executeCall {
            AmazonImageRetrofitClient.instance.service.pullImgCode(request.toRequestBody())
        }
    }

    /**
     * 校验图形验证码
     */
    suspend fun verifyImageCode(
        phone: String,
        zone: Int,
        imgCode: String,
        key: String,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign,
        uid: Long? = null
    ): ApiResponse<PbImgSign.SignatureGenerateValidationQueryResponse> {
        val request = PbImgSign.SignatureGenerateValidationQuery.newBuilder()
            .setImgCode(imgCode)
            .setSignType(signType)
            .setKey(key)

        // A non-null uid replaces phone and zone, so the query names the user one way or the
        // other, never both.
        if (uid != null) {
            request.setUid(uid)
        } else {
            request.setPhone(phone)
            request.setZone(zone)
        }

        return executeCall {
            // The builder is finished inside the block passed to executeCall, so the query is
            // built only when that block runs.
            val query = request.build()

            AmazonImageRetrofitClient.instance.service.generateValidationImgCode(query.toRequestBody())
        }
    }
}
