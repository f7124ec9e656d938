/*
 * Runs an image verification code flow: it fetches a captcha image (by uid when one is given,
 * otherwise by phone and country code) and submits the user's answer. Each request runs on an IO
 * coroutine and reports back to the callback on the main thread. Both requests call onShowLoading
 * before the network call and onHideLoading after it, then turn status codes into a success
 * callback or an ImageVerificationError. The repository is created lazily and shared by both
 * requests.
 */
package com.calnevio.base.imgcode

import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.im.PbSign

@Deprecated("新版本以弃用")
class ImageVerificationCodeEngine(
    private val callback: ImageCodeCallback
) {

    /**
     * Built on the first getImgRepository call and reused after that.
     */
    private val imgRepLazy: Lazy<ImageVerificationCodeRepository> = lazy { ImageVerificationCodeRepository() }

    private fun getImgRepository(): ImageVerificationCodeRepository {
        return imgRepLazy.value
    }

    /**
     * The codes -10000 (thrown exception) and -10001 (null body) are set here; all other codes
     * come from the server or the HTTP response.
     */
    data class ImageVerificationError(val code: Int, val msg: String = "")

    interface ImageCodeCallback {
        fun onVerifySuccess(sign: PbSign.Sign)
        fun onError(error: ImageVerificationError)
        fun onImageCodeLoaded(base64: String, key: String)
        fun onImageCodeRefresh(base64: String, key: String)

        fun onShowLoading() {}
        fun onHideLoading() {}
    }

    fun getImageCode(phone: String, countryCode: Int, uid: Long? = null) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            CoroutineTaskHelper.runMainThread { callback.onShowLoading() }
            // A non-null uid takes precedence, and phone and countryCode are then ignored.
            val response = if(uid != null) {
                getImgRepository().getImageCodeByUid(uid)
            } else {
                getImgRepository().getImageCode(phone, countryCode)
            }
            CoroutineTaskHelper.runMainThread {
                callback.onHideLoading()
                // There are two status levels: the HTTP code must be 200, and then the body code
                // must be 200. If either check fails, onError gets the code from that level, for
                // example HTTP 500 gives ImageVerificationError(500, response.error).
                if (response.code == 200) {
                    val body = response.body
                    if (body == null) {
                        //返回数据为空
                        callback.onError(ImageVerificationError(-10001))
                    } else {
                        if (body.code == 200) {
                            callback.onImageCodeLoaded(body.imgCode, body.key)
                        } else {
                            callback.onError(ImageVerificationError(body.code, body.msg))
                        }
                    }
                } else {
                    callback.onError(
                        ImageVerificationError(
                            response.code,
                            response.error
                        )
                    )
                }
            }
        }) { e ->
            CoroutineTaskHelper.runMainThread {
                LogUtil.logDebug(e.stackTraceToString())
                // Hiding the loading indicator here too means the one shown at the start is
                // dismissed even when the request throws.
                callback.onHideLoading()
                //请求异常
                callback.onError(ImageVerificationError(-10000, e.message.toString()))
            }
        }
    }

    fun verifyImageCode(phone: String, zone: Int, imgCode: String, key: String, uid: Long? = null) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            CoroutineTaskHelper.runMainThread { callback.onShowLoading() }
            // Only the response body is inspected in this method; a null body reports -10001.
            val response = getImgRepository().verifyImageCode(phone, zone, imgCode, key, uid = uid)
            CoroutineTaskHelper.runMainThread {
                callback.onHideLoading()
                val body = response.body
                if (body == null) {
                    //返回数据为空
                    callback.onError(ImageVerificationError(-10001))
                } else {
                    if (body.code == 200) {
                        //验证通过
                        callback.onVerifySuccess(body.signatureSign)
                    } else {
                        //刷新图形验证码
                        if (body.code == 304
                            || body.code == 305) {
                            // For body codes 304 and 305, the callback gets the new image through
                            // onImageCodeRefresh and then still receives onError, so both are
                            // called.
                            callback.onImageCodeRefresh(body.imgCode, body.key)
                        }
                        callback.onError(ImageVerificationError(body.code, body.msg))
                    }
                }
            }
        }) { e ->
            CoroutineTaskHelper.runMainThread {
                callback.onHideLoading()
                //请求异常
                callback.onError(ImageVerificationError(-10000, e.message.toString()))
            }
        }
    }
}
