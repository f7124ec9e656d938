/*
 * Runs a machine-verification puzzle by sending one of four requests through
 * SwipeVerificationCodeRepository on a background coroutine and turning each reply into calls on a
 * single SwipeImageCallback. getSwipeImage fetches a puzzle whose kind the server chooses: slide,
 * block ordering or rotation. verifySwipeImage, verifyDragImage and verifyRotateImage submit the
 * user's answer and report either a signature or a replacement puzzle. On the main thread every
 * reply is checked in three layers: the response code, then whether a body is present, then the
 * body's own code. The first layer that fails ends handling with one onError. Apart from the
 * lazily built repository the engine keeps no state between calls, so each request is independent
 * and the caller supplies every field again.
 */
package com.calnevio.base.imgcode

import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one callback for its whole life, and every request made through this instance reports to
 * it. Nothing prevents overlapping requests, so their start, finish and result calls can
 * interleave on the same object.
 */
class SwipeVerificationCodeEngine(private val callback: SwipeImageCallback) {

    /**
     * Created on the first request, then shared by all four request methods of this instance.
     */
    private val rep by lazy {
        SwipeVerificationCodeRepository()
    }

    /**
     * Requests a new puzzle. imgType chooses only the encoding read from the reply: SI_String
     * reads the string fields and any other value reads the byte fields. The puzzle kind comes
     * from body.verifyType in the reply. needImgType is only forwarded to the repository.
     */
    fun getSwipeImage(
        phone: String? = null,
        countryCode: Int? = null,
        uid: Long? = null,
        email: String? = null,
        imgType: PbTypes.SlideImgType,
        needImgType: PbImgSign.MachineVerifyType? = null,
        batId: String? = null,
    ) {
        // onRequestStarted runs on the calling thread before the request is launched.
        // onRequestFinished runs only once a response or a thrown failure reaches the main thread,
        // so the callback always sees them in that order.
        callback.onRequestStarted()
        // block runs the repository call away from the caller's thread. An exception thrown inside
        // it is delivered to the onError lambda below instead of escaping.
        CoroutineTaskHelper.instance.runIoThreadTryCatch(
            block = {

                when (val result = rep.getRandomVerifyImage(
                    phone,
                    countryCode,
                    email,
                    uid,
                    imgType,
                    needImgType,
                    batId
                )) {
                    is ApiResponse -> {
                        // onRequestFinished is called first, before any result or error, so a UI
                        // can leave its loading state before reacting to the outcome.
                        withContext(Dispatchers.Main) {
                            callback.onRequestFinished()
                            // First layer, the response-level code. For example, a result.code of
                            // 500 reaches onError as code 500 with result.error as the message,
                            // and the body is never read.
                            if (200 != result.code) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = result.code,
                                        msg = result.error,
                                    )
                                )
                                return@withContext
                            }

                            // Second layer: a 200 response with no body is reported with the local
                            // code -10001 and an empty message, which is the msg default.
                            if (result.body == null) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = -10001,
                                    )
                                )
                                return@withContext
                            }
                            // checkNotNull only narrows the type to non-null; the null case has
                            // already returned above.
                            val body = checkNotNull(result.body)
                            // Third layer, the body's own code. Anything other than 200 is passed
                            // through with body.msg as the message.
                            if (200 != body.code) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = body.code,
                                        msg = body.msg,
                                    )
                                )
                                return@withContext
                            }
                            // Picks the puzzle kind from the reply. Each branch reads only that
                            // kind's sub-message (slideImg, blockImg or rotateImg) and sends just
                            // one of the string or byte forms, with the other left null.
                            when (body.verifyType) {
                                PbImgSign.MachineVerifyType.MVT_Slide -> {
                                    when (imgType) {
                                        PbTypes.SlideImgType.SI_String -> {
                                            callback.onSwipeImageResponse(
                                                body.slideImg.bkgImgStr,
                                                body.slideImg.cutoutImgStr,
                                                imgType,
                                                null,
                                                null,
                                                body.slideImg.offsetY.toInt()
                                            )
                                        }
                                        else -> {
                                            // For any non-string imgType the background and cutout
                                            // fields are converted with toByteArray, and offsetY
                                            // is narrowed with toInt before it reaches the
                                            // callback.
                                            val bkg =
                                                body.slideImg.bkgImgByte.toByteArray()
                                            val cut =
                                                body.slideImg.cutoutImgByte.toByteArray()
                                            val offsetY = body.slideImg.offsetY
                                            callback.onSwipeImageResponse(
                                                null,
                                                null,
                                                imgType,
                                                bkg,
                                                cut,
                                                offsetY.toInt()
                                            )
                                        }
                                    }

                                }
                                // A block puzzle carries a list of pieces. In the byte form each
                                // element is mapped with toByteArray, which keeps the server's
                                // list order.
                                PbImgSign.MachineVerifyType.MVT_Block -> {
                                    when (imgType) {
                                        PbTypes.SlideImgType.SI_String -> {
                                            callback.onDragImageResponse(
                                                body.blockImg.imgStrList,
                                                null,
                                                imgType
                                            )
                                        }
                                        else -> {
                                            val byteArray =
                                                body.blockImg.imgByteList.map { byteString ->
                                                    byteString.toByteArray()
                                                }
                                            callback.onDragImageResponse(
                                                null,
                                                byteArray,
                                                imgType
                                            )
                                        }
                                    }

                                }
                                PbImgSign.MachineVerifyType.MVT_Rotate -> {
                                    when (imgType) {
                                        // A rotation puzzle is a single image, sent either as
                                        // rotateStr or as converted rotateByte, depending on
                                        // imgType.
                                        PbTypes.SlideImgType.SI_String -> callback.onRateImageResponse(
                                            body.rotateImg.rotateStr, null, imgType
                                        )
                                        else -> {
                                            val rotateByte =
                                                body.rotateImg.rotateByte.toByteArray()
                                            callback.onRateImageResponse(null, rotateByte, imgType)
                                        }
                                    }

                                }
                                else -> {
                                    // A verifyType outside the three handled kinds is reported as
                                    // an error. body.code must be 200 here because the earlier
                                    // check passed, so the caller sees code 200 together with
                                    // body.msg.
                                    callback.onError(
                                        SwipeVerificationError(
                                            code = body.code,
                                            msg = body.msg
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
            },
            onError = { e ->
                withContext(Dispatchers.Main) {
                    // A thrown failure is reported with code -10000. e.message.toString() turns a
                    // null message into the text "null".
                    callback.onRequestFinished()
                    callback.onError(
                        SwipeVerificationError(
                            code = -10000,
                            msg = e.message.toString()
                        )
                    )
                }
            }
        )
    }

    // 验证拖动可动图片请求
    fun verifyDragImage(
        phone: String? = null,
        zone: Int? = null,
        email: String? = null,
        uid: Long? = null,
        type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign,
        blockOrder: String,
        batId: String? = null
    ) {
        // As in getSwipeImage, onRequestFinished runs once a response or a thrown failure reaches
        // the main thread.
        callback.onRequestStarted()
        // Submits the block order chosen by the user. The first two layers of checks match
        // getSwipeImage, but the body code has three outcomes.
        CoroutineTaskHelper.instance.runIoThreadTryCatch(
            block = {
                when (val result = rep.verifyDragImage(
                    phone,
                    zone,
                    email,
                    uid,
                    type,
                    signType,
                    blockOrder,
                    batId,
                )) {
                    is ApiResponse -> {
                        withContext(Dispatchers.Main) {
                            callback.onRequestFinished()
                            if (200 != result.code) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = result.code,
                                        msg = result.error,
                                    )
                                )
                                return@withContext
                            }

                            if (result.body == null) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = -10001,
                                    )
                                )
                                return@withContext
                            }
                            val body = checkNotNull(result.body)
                            // 200 means the answer passed and carries signatureSign. 304 means it
                            // was rejected and carries a new set of pieces. Any other code is an
                            // error.
                            when (body.code) {
                                200 -> {
                                    callback.onVerifySuccess(body.signatureSign)
                                }
                                304 -> {
                                    // Unlike getSwipeImage, both the string list and the converted
                                    // byte list are sent whatever type is, so the callback has to
                                    // choose between them by type.
                                    callback.onDragImageUpdate(
                                        body.imgStrList,
                                        body.imgByteList.map { byteString ->
                                            byteString.toByteArray()
                                        },
                                        type
                                    )
                                }
                                else -> {
                                    callback.onError(
                                        SwipeVerificationError(
                                            code = body.code,
                                            msg = body.msg,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            },
            onError = { e ->
                withContext(Dispatchers.Main) {
                    // Same failure path as getSwipeImage: code -10000, with a null exception
                    // message becoming "null".
                    callback.onRequestFinished()
                    callback.onError(
                        SwipeVerificationError(
                            code = -10000,
                            msg = e.message.toString()
                        )
                    )
                }
            }
        )
    }


    // 验证旋转图片请求
    fun verifyRotateImage(
        phone: String? = null,
        zone: Int? = null,
        email: String? = null,
        uid: Long? = null,
        type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign,
        angel: Int,
        batId: String? = null
    ) {
        // As in verifyDragImage, onRequestFinished runs once a response or a thrown failure arrives.
        callback.onRequestStarted()
        // Submits the rotation angle given in angel. Handling mirrors verifyDragImage, except that
        // a 304 delivers a single replacement rotation image.
        CoroutineTaskHelper.instance.runIoThreadTryCatch(
            block = {
                when (val result = rep.verifyRotateImage(
                    phone,
                    zone,
                    email,
                    uid,
                    type,
                    signType,
                    angel,
                    batId
                )) {
                    is ApiResponse -> {
                        withContext(Dispatchers.Main) {
                            callback.onRequestFinished()
                            if (200 != result.code) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = result.code,
                                        msg = result.error,
                                    )
                                )
                                return@withContext
                            }

                            if (result.body == null) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = -10001,
                                    )
                                )
                                return@withContext
                            }
                            // The !! here does the same job as checkNotNull in the other methods,
                            // because the null case has already returned above.
                            val body = result.body!!

                            when (body.code) {
                                200 -> {
                                    callback.onVerifySuccess(body.signatureSign)
                                }
                                304 -> {
                                    // Both forms go to onRotateImageUpdate whatever type is, and
                                    // the byte field is converted even for string replies.
                                    callback.onRotateImageUpdate(
                                        body.rotateStr,
                                        body.rotateByte.toByteArray(),
                                        type
                                    )
                                }
                                else -> {
                                    callback.onError(
                                        SwipeVerificationError(
                                            code = body.code,
                                            msg = body.msg,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            },
            onError = { e ->
                withContext(Dispatchers.Main) {
                    callback.onRequestFinished()
                    callback.onError(
                        SwipeVerificationError(
                            code = -10000,
                            msg = e.message.toString()
                        )
                    )
                }
            }
        )
    }

    /**
     * Submits the horizontal offset the user dragged to, together with time. The identity
     * parameters have no defaults here, unlike the other methods, so each must be passed
     * explicitly, even as null. The repository receives email before uid.
     */
    fun verifySwipeImage(
        phone: String?,
        countryCode: Int?,
        uid: Long?,
        email: String?,
        type: PbTypes.SlideImgType,
        offsetX: Float,
        time: Long,
        batId: String? = null,
    ) {
        // As in verifyDragImage, onRequestFinished runs once a response or a thrown failure arrives.
        callback.onRequestStarted()
        CoroutineTaskHelper.instance.runIoThreadTryCatch(
            block = {
                when (val result = rep.verifySwipeImage(
                    phone,
                    countryCode,
                    email,
                    uid,
                    type,
                    offsetX,
                    time,
                    batId = batId
                )) {
                    is ApiResponse -> {
                        withContext(Dispatchers.Main) {
                            callback.onRequestFinished()
                            // Logs offsetX and time at verbose level. This happens only after a
                            // response arrives, not on a thrown failure.
                            LogUtil.logVerbose("==> ${offsetX} ${time}")
                            if (200 != result.code) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = result.code,
                                        msg = result.error,
                                    )
                                )
                                return@withContext
                            }

                            if (result.body == null) {
                                callback.onError(
                                    SwipeVerificationError(
                                        code = -10001,
                                    )
                                )
                                return@withContext
                            }
                            val body = checkNotNull(result.body)

                            if (200 == body.code) { //验证成功 会返回sign字段
                                callback.onVerifySuccess(body.signatureSign)
                                return@withContext
                            }
                            if (304 != body.code) { //验证码失败，304表示验证失败
                                callback.onError(
                                    SwipeVerificationError(
                                        code = body.code,
                                        msg = body.msg,
                                    )
                                )
                                return@withContext
                            }
                            // On 304 the fresh slide puzzle sits at the top level of the body, not
                            // under slideImg as in getSwipeImage. As there, SI_String selects the
                            // string fields and any other type selects the byte fields.
                            when (type) {
                                PbTypes.SlideImgType.SI_String -> {
                                    callback.onSwipeVerifyFailed(
                                        body.bkgImgStr,
                                        body.cutoutImgStr,
                                        type,
                                        null,
                                        null,
                                        body.offsetY.toInt()
                                    )
                                }
                                else -> {
                                    val bkg = body.bkgImgByte.toByteArray()
                                    val cut = body.cutoutImgByte.toByteArray()
                                    val offsetY = body.offsetY
                                    callback.onSwipeVerifyFailed(
                                        null,
                                        null,
                                        type,
                                        bkg,
                                        cut,
                                        offsetY.toInt()
                                    )
                                }
                            }

                        }
                    }
                }

            },
            onError = { e ->
                withContext(Dispatchers.Main) {
                    // Same failure path as the other methods: code -10000, with a null exception
                    // message becoming "null".
                    callback.onRequestFinished()
                    callback.onError(
                        SwipeVerificationError(
                            code = -10000,
                            msg = e.message.toString()
                        )
                    )
                }
            }
        )
    }

    /**
     * One error shape for every failure. code holds the response code, the body code, -10001 for a
     * missing body, or -10000 for a thrown exception. msg defaults to empty, which is what the
     * missing-body case sends.
     */
    data class SwipeVerificationError(
        val code: Int,
        val msg: String = "",
    )

    /**
     * Every method is called on the main thread except onRequestStarted, which runs on whatever
     * thread called the engine.
     */
    interface SwipeImageCallback {
        /**
         * Called once for each call of any engine method, before the request is launched.
         */
        fun onRequestStarted()

        /**
         * Called once for each request that produces a response or a thrown failure, always before
         * that request's onError or result callback.
         */
        fun onRequestFinished()

        /**
         * Receives every failure, including a fetched puzzle whose kind is not one of slide, block
         * or rotate.
         */
        fun onError(error: SwipeVerificationError)

        /**
         * Receives signatureSign from a 200 reply to any of the three verify methods.
         */
        fun onVerifySuccess(sign: PbSign.Sign)

        /**
         * Called on a 304 reply to verifySwipeImage with a new slide puzzle. Only the string pair
         * or the byte pair is non-null, chosen by type.
         */
        fun onSwipeVerifyFailed(
            bkgImgStr: String? = null,
            cutoutImgStr: String? = null,
            type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
            bkgImgByte: ByteArray? = null,
            cutoutImgByte: ByteArray? = null,
            offsetY: Int,
        )

        /**
         * Called on a 304 reply to verifyRotateImage. Both forms are passed, so the receiver
         * chooses by type.
         */
        fun onRotateImageUpdate(rotateStr: String?, rotateByte: ByteArray?, type: PbTypes.SlideImgType)

        /**
         * Delivers a fetched slide puzzle. As in onSwipeVerifyFailed, only the pair matching type
         * is non-null, and offsetY is the reply's offsetY narrowed to Int.
         */
        fun onSwipeImageResponse(
            bkgImgStr: String? = null,
            cutoutImgStr: String? = null,
            type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
            bkgImgByte: ByteArray? = null,
            cutoutImgByte: ByteArray? = null,
            offsetY: Int,
        )

        /**
         * Called on a 304 reply to verifyDragImage. Both lists are passed non-null, whatever type
         * is.
         */
        fun onDragImageUpdate(
            imgStrList: List<String>?, imgByteList: List<ByteArray>?,
            type: PbTypes.SlideImgType,
        )

        /**
         * Delivers a fetched block puzzle. Only one list is non-null: imgStrList for SI_String,
         * imgByteList otherwise.
         */
        fun onDragImageResponse(
            imgStrList: List<String>? = null,
            imgByteList: List<ByteArray>? = null,
            type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
        )

        /**
         * Delivers a fetched rotation puzzle. Only one form is non-null: rotateStr for SI_String,
         * rotateByte otherwise.
         */
        fun onRateImageResponse(
            rotateStr: String? = null,
            rotateByte: ByteArray? = null,
            type: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_String,
        )

    }

}
