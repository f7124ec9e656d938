/*
 * Drives a graphic verification code step: a send call asks the engine for an image, the loaded
 * image opens the code dialog, the user's input goes back to the engine for verification, and a
 * success closes the dialog and hands the sign to the caller's callback. The helper is both the
 * engine's callback and the dialog's event listener, so results and user actions arrive through
 * its override methods. Phone, zone, image key, uid and sign type are kept between calls so that
 * input and refresh can reuse them. The engine's loading callbacks toggle a flag that drops new
 * send calls while a request is in flight.
 */
package com.calnevio.base.imgcode

import android.content.Context
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.ImageCodeDialog
import com.calnevio.base.view.dialog.LoadingDialog
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * 使用示例：
 *
 * private val imageHelper by lazy {
 *     ImageVerificationCodeHelper(this, object : ImageVerificationCodeEventCallback {
 *         override fun onVerified(sign: PbSign.Sign) {
 *             // 验证成功，继续发送短信验证码
 *             sendSmsCode(sign)
 *         }
 *
 *         override fun onError(error: ImageVerificationCodeEngine.ImageVerificationError) {
 *             // 验证失败处理
 *         }
 *     })
 * }
 *
 * // 在需要发送验证码的地方调用
 * imageHelper.sendPhoneCode(phone, zone)
 */
@Deprecated("新版本以弃用")
class ImageVerificationCodeHelper(
    private val context: Context,
    private val eventCallback: ImageVerificationCodeEventCallback
) : ImageVerificationCodeEngine.ImageCodeCallback, ImageCodeDialog.ImageCodeDialogEvent {

    /**
     * Only onVerified must be implemented; onError and onCancel default to doing nothing.
     */
    interface ImageVerificationCodeEventCallback {
        fun onVerified(sign: PbSign.Sign)
        fun onError(error: ImageVerificationCodeEngine.ImageVerificationError) {}
        fun onCancel() {}
    }

    /**
     * Created on first use with this helper as its callback, so every engine result comes back
     * through the overrides below.
     */
    private val _engine by lazy { ImageVerificationCodeEngine(this) }
    private val _loadingDialog by lazy { LoadingDialog(context) }
    private val _imageCodeDialog by lazy { ImageCodeDialog(context, this) }


    private var phone = ""
    private var zone = 86
    private var imageKey = ""
    /**
     * Set by sendUidCode and cleared only by reset, so once set it goes into every later
     * verification and picks the uid path in onRefresh until cancel.
     */
    private var pendingUid: Long? = null
    private var signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign
    // 请求进行中时忽略新的请求
    private var isSuppressed = false

    /**
     * Restores the defaults after cancel; isSuppressed is not touched here, only by onShowLoading
     * and onHideLoading.
     */
    private fun reset() {
        phone = ""
        imageKey = ""
        zone = 86
        pendingUid = null
        signType = PbTypes.SingTypes.ST_Sign
    }

    private fun submitImageCode(imageCode: String) {
        // Uses the key stored by the last load or refresh, so input sent before any image has
        // arrived carries the initial empty key.
        _engine.verifyImageCode(phone, zone, imageCode, imageKey, pendingUid)
    }

    fun sendPhoneCode(
        phone: String,
        zone: Int,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign
    ) {
        // A call made while the engine reports loading is dropped, not queued.
        if (isSuppressed) return
        this.phone = phone
        this.zone = zone
        this.signType = signType
        _engine.getImageCode(phone, zone)
    }

    fun sendUidCode(
        uid: Long,
        signType: PbTypes.SingTypes = PbTypes.SingTypes.ST_Sign
    ) {
        if (isSuppressed) return
        pendingUid = uid
        this.signType = signType
        // Phone and zone are whatever was stored before, or the defaults after reset.
        _engine.getImageCode(phone, zone, uid)
    }

    override fun onHideLoading() {
        isSuppressed = false
    }

    override fun onShowLoading() {
        isSuppressed = true
    }

    override fun onVerifySuccess(sign: PbSign.Sign) {
        _imageCodeDialog.dismiss()
        eventCallback.onVerified(sign)
    }

    override fun onError(error: ImageVerificationCodeEngine.ImageVerificationError) {
        // The caller hears about every error first, whatever the dialog then shows.
        eventCallback.onError(error)

        when (error.code) {
            -10000 -> {
                // For -10000, an open dialog switches to its error image; with no dialog open, the
                // error goes to the general error display.
                if (_imageCodeDialog.isShowing()) {
                    _imageCodeDialog.showErrorImage()
                } else {
                    SimpleUtils.showViewError(ViewError(error.code, error.msg))
                }
            }

            304 -> {
                // 304 and 305 keep the dialog open and show their own string resource in it.
                _imageCodeDialog.showErrorMessage(UiUtil.getString2(R.string.error_image_code_error))
            }

            305 -> {
                _imageCodeDialog.showErrorMessage(UiUtil.getString2(R.string.error_image_code_over_time))
            }

            else -> {
                SimpleUtils.showViewError(ViewError(error.code, error.msg))
            }
        }
    }

    override fun onImageCodeInput(imageCode: String) {
        submitImageCode(imageCode)
    }

    override fun onImageCodeLoaded(base64: String, key: String) {
        this.imageKey = key
        // The dialog is shown before its input is cleared and the image is set, so a reopened
        // dialog does not keep old input.
        _imageCodeDialog.show()
        _imageCodeDialog.resetInput()
        _imageCodeDialog.showBase64Image(base64)
    }

    /**
     * Unlike a first load, this does not call show; it only swaps the key, the input and the
     * image.
     */
    override fun onImageCodeRefresh(base64: String, key: String) {
        imageKey = key
        _imageCodeDialog.resetInput()
        _imageCodeDialog.showBase64Image(base64)
    }

    override fun onCancel() {
        reset()
        eventCallback.onCancel()
    }

    override fun onRefresh() {
        // Refresh requests by uid after sendUidCode, otherwise by phone with the default sign type.
        val uid = pendingUid
        if (uid != null) sendUidCode(uid, signType) else sendPhoneCode(phone, zone)
    }
}
