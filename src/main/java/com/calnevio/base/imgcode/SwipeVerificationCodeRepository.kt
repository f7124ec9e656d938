/*
 * Builds protobuf queries for four image-based machine checks (fetching a challenge image, then
 * checking a block-order drag, a rotation angle or a horizontal slide) and posts each one through
 * the image Retrofit client's service. Each method creates a builder, sets the challenge type and
 * any gesture result, adds one identity field, serializes the query with toRequestBody and passes
 * the suspend call to requestApi from BaseRepository. The methods share no state, so they can be
 * called in any order, and each returns the nullable ApiResponse from requestApi.
 */
package com.calnevio.base.imgcode

import com.calnevio.base.http.AmazonImageRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbImgSign.BlockVerifyQuery
import com.dorlarix.im.PbImgSign.BlockVerifyQueryResponse
import com.dorlarix.im.PbImgSign.MachineVerifyImgQuery
import com.dorlarix.im.PbImgSign.MachineVerifyImgQueryResponse
import com.dorlarix.im.PbImgSign.MachineVerifyType
import com.dorlarix.im.PbImgSign.RotateVerifyQuery
import com.dorlarix.im.PbImgSign.RotateVerifyQueryResponse
import com.dorlarix.im.PbImgSign.ValidateSlideImgQuery
import com.dorlarix.im.PbImgSign.ValidateSlideImgQueryResponse
import com.dorlarix.im.PbTypes

/**
 * Each call sends at most one identity: uid wins over email, email wins over phone with zone,
 * and phone wins over batId.
 */
class SwipeVerificationCodeRepository : BaseRepository() {


    /**
     * 获取随机图片
     */
    suspend fun getRandomVerifyImage(
        phone: String?,
        zone: Int?,
        email: String?,
        uid: Long?,
        type: PbTypes.SlideImgType,
        verifyType: MachineVerifyType?,
        batId: String? = null
    ): ApiResponse<MachineVerifyImgQueryResponse>? {
        val requestBuilder = MachineVerifyImgQuery.newBuilder().apply {
            // The when has no else branch, so if every identity argument is null, or phone comes
            // without zone and batId is null, the query is sent with no identity set.
            when {
                uid != null -> {
                    setUid(uid)
                }
                email != null -> setEmail(email)
                // Phone counts only together with zone: phone "123" with zone null skips this
                // branch and, if batId is "b", only batId is sent.
                phone != null && zone != null -> {
                    setPhone(phone)
                    setZone(zone)
                }
                batId != null -> setBatId(batId)
            }
            // verifyType is optional; when it is null the field stays unset.
            verifyType?.let { setVerifyType(it) }
        }

        // type is set only at build time, which has the same effect as setting it earlier because
        // the builder keeps every value until build.
        return requestApi {
            AmazonImageRetrofitClient.service.verifyMachineImg(
                requestBuilder.setType(type).build().toRequestBody()
            )
        }
    }


    /**
     * 图片拖图
     */
    suspend fun verifyDragImage(
        phone: String?,
        zone: Int?,
        email: String?,
        uid: Long?,
        type: PbTypes.SlideImgType,
        signType: PbTypes.SingTypes,
        blockOrder:String,
        batId: String? = null
    ): ApiResponse<BlockVerifyQueryResponse>? {

        // Here type, sign type and the block order string are set before the identity, and no
        // verifyType is sent.
        val requestBuilder = BlockVerifyQuery.newBuilder().setType(type).setSignType(signType).setBlockOrder(blockOrder).apply {
            when {
                uid != null -> setUid(uid)
                email != null -> setEmail(email)
                phone != null && zone != null -> {
                    setPhone(phone)
                    setZone(zone)
                }
                batId != null -> setBatId(batId)
            }
        }

        return requestApi {
            AmazonImageRetrofitClient.service.verifyImgBlock(
                requestBuilder.build().toRequestBody()
            )
        }
    }

    /**
     * 图片旋转
     */
    suspend fun verifyRotateImage(
        phone: String?,
        zone: Int?,
        email: String?,
        uid: Long?,
        type: PbTypes.SlideImgType,
        signType: PbTypes.SingTypes,
        angle:Int,
        batId: String? = null
    ): ApiResponse<RotateVerifyQueryResponse>? {

        // The identity is chosen the same way as in the drag check, and the measured angle is
        // added to this builder afterwards.
        val requestBuilder = RotateVerifyQuery.newBuilder().setType(type).setSignType(signType)
            .apply {
                when {
                    uid != null -> {
                        setUid(uid)
                    }
                    email != null -> setEmail(email)
                    phone != null && zone != null -> {
                        setPhone(phone)
                        setZone(zone)
                    }
                    batId != null -> setBatId(batId)
                }
            }

        // Setting angle after apply still reaches the built query because the same builder
        // instance is used for build.
        requestBuilder.setAngle(angle)
        return requestApi {
            AmazonImageRetrofitClient.service.getRotateVerify(
                requestBuilder.build().toRequestBody()
            )
        }
    }


    /**
     * 图片水平滑动
     */
    suspend fun verifySwipeImage(
        phone: String? = null,
        zone: Int? = null,
        email: String? = null,
        uid: Long? = null,
        type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
        offsetX: Float,
        expendTime: Long,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign,
        batId: String? = null
    ): ApiResponse<ValidateSlideImgQueryResponse>? {

        // With the defaults, callers can pass only offsetX and expendTime; type is then SI_String,
        // signType is ST_Sign and no identity is sent.
        val requestBuilder = ValidateSlideImgQuery.newBuilder().setType(type).setSignType(signType).setOffsetX(offsetX).setExpendTime(expendTime)
            .apply {
                when {
                    uid != null -> {
                        setUid(uid)
                    }
                    email != null -> setEmail(email)
                    phone != null && zone != null-> {
                        setPhone(phone)
                        setZone(zone)
                    }
                    batId != null -> setBatId(batId)
                }
            }
        // As in the other checks, the query is built and serialized only inside the lambda given
        // to requestApi.
        return requestApi {
            AmazonImageRetrofitClient.service.validateSlideImg(
                requestBuilder.build().toRequestBody()
            )
        }
    }
}
