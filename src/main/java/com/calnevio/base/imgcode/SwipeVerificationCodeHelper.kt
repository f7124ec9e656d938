/*
 * Runs an image-based machine check for one identifier: a uid, an email, a phone with country
 * code, or a batId. A start method stores that identifier and the image transport type, then asks
 * the engine for a challenge. The engine answers through the SwipeImageCallback overrides, which
 * record the active dialog kind in state and show a swipe, drag or rotate dialog; each dialog is
 * created lazily and cannot be cancelled. User answers come back through onSwipeTrackUpdate or the
 * drag dialog's submit lambda and are sent to the engine with the stored identifiers. A failure
 * refreshes the open dialog in place, and a success passes the sign to the caller.
 */
package com.calnevio.base.imgcode

import android.content.Context
import androidx.annotation.MainThread
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.view.dialog.DragVerificationImageDialog
import com.dorlarix.basic.view.dialog.RotateVerificationImageDialog
import com.dorlarix.basic.view.dialog.SwipeVerificationImageDialog
import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * 验证码对话框的辅助类，负责展示滑动、拖拽、旋转验证对话框并提交验证
 */
class SwipeVerificationCodeHelper(
    private val context: Context,
    private val callback: SwipeVerificationCodeEventCallback
) : SwipeVerificationCodeEngine.SwipeImageCallback, SwipeStatusCallback {
    /**
     * This passes itself as the SwipeStatusCallback, so gestures in this dialog arrive in
     * onSwipeTrackUpdate. The trailing lambda forwards a user cancel to the caller. With
     * setCancelable(false), back press or an outside touch does not close it.
     */
    private val swipeImageDialog: SwipeVerificationImageDialog by lazy {
        SwipeVerificationImageDialog(context, this) {
            callback.onCancel()
        }.also {
            it.setCancelable(false)
        }
    }

    /**
     * The first lambda receives the user's answer as it. It shows progress, then submits the
     * answer with verifyDragImage. The identifiers are read when the user submits, not when the
     * dialog is built, so they always match the latest start call.
     */
    private val dragImageDialog: DragVerificationImageDialog by lazy {
        DragVerificationImageDialog(context, {
            dragImageDialog.showProgress()
            verificationEngine.verifyDragImage(
                phone,
                countryCode,
                email,
                uid,
                slideType,
                PbTypes.SingTypes.ST_Sign,
                it,
                batId
            )
        }) {
            callback.onCancel()
        }.also {
            it.setCancelable(false)
        }
    }

    /**
     * Both branches drive the drag dialog. SI_Byte feeds byte puzzle images, and any other type
     * feeds base64 text items. If the list for the chosen type is null, the dialog's content is
     * left as it is. forceShow is true only for a first response, and update is true only for
     * refreshes after a failed attempt.
     */
    private fun showImages(
        base64List: List<String>?,
        byteStringList: List<ByteArray>?,
        forceShow: Boolean,
        update: Boolean
    ) {
        when (slideType) {

            PbTypes.SlideImgType.SI_Byte -> {
                dragImageDialog.also {
                    if (forceShow) it.show()
                    if (byteStringList != null) {
                        it.setPuzzleImages(byteStringList, update)
                    }
                }
            }
            else -> {
                dragImageDialog.also {
                    if (forceShow) it.show()
                    if (base64List != null) {
                        it.setTextItems(base64List, update)
                    }
                }
            }
        }
    }

    private val rotateImageDialog: RotateVerificationImageDialog by lazy {
        RotateVerificationImageDialog(context, this) {
            callback.onCancel()
        }.also {
            it.setCancelable(false)
        }
    }

    /**
     * This mirrors showImages for the rotate dialog. A null image of the chosen type shows or
     * keeps the dialog without changing its picture.
     */
    private fun showRotateImage(
        base64Url: String?,
        byteString: ByteArray?,
        forceShow: Boolean,
        update: Boolean
    ) {
        when (slideType) {

            PbTypes.SlideImgType.SI_Byte -> {
                rotateImageDialog.also {
                    if (forceShow) it.show()
                    if (byteString != null) {
                        it.showVerificationImageBytes(byteString, update)
                    }
                }
            }
            else -> {
                rotateImageDialog.also {
                    if (forceShow) it.show()
                    if (base64Url != null) {
                        it.showVerificationImage(base64Url, update)
                    }
                }
            }
        }
    }


    /**
     * The swipe dialog needs both the background image and the mask image. If either is missing,
     * the caller gets onError and the dialog is neither shown nor updated. For example, SI_Byte
     * with image set but mask null reports code 1002, while a base64 type with a null mask URL
     * reports 1001.
     */
    private fun showSwipeImage(
        base64Url: String?,
        base64Until: String?,
        byteString: ByteArray?,
        byteUpString: ByteArray?,
        retry: Int,
        forceShow: Boolean,
        update: Boolean
    ) {
        when (slideType) {
            PbTypes.SlideImgType.SI_Byte -> when {
                byteString == null || byteUpString == null -> {
                    callback.onError(
                        SwipeVerificationCodeEngine.SwipeVerificationError(
                            1002,
                            "miss byte array"
                        )
                    )
                }

                else -> {
                    swipeImageDialog.also {
                        if (forceShow) it.show()
                        it.showByteImage(byteString, byteUpString, retry, update)
                    }
                }
            }
            else -> when {
                base64Url == null || base64Until == null -> {
                    callback.onError(
                        SwipeVerificationCodeEngine.SwipeVerificationError(
                            1001,
                            "miss base64 url"
                        )
                    )
                }
                else -> {
                    swipeImageDialog.also {
                        if (forceShow) it.show()
                        it.showBase64Image(base64Url, base64Until, retry, update)
                    }
                }
            }
        }
    }

    /**
     * The call returns silently while disabled is set. Phone, country code and email are passed as
     * null, so only the uid identifies the user.
     */
    fun startUidVerification(
        uid: Long,
        slideType: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_Byte,
        verifyType: PbImgSign.MachineVerifyType? = null
    ) {
        if (disabled) return
        // Identifiers from an earlier start call are cleared, so later verify calls send only
        // this one.
        clearIdentifiers()
        this.uid = uid
        this.slideType = slideType
        // verifyMode is 0 for uid, 1 for email, 2 for phone and 3 for batId.
        this.verifyMode = 0
        verificationEngine.getSwipeImage(
            null,
            null,
            uid,
            null,
            slideType,
            verifyType
        )
    }

    fun startEmailVerification(
        email: String,
        slideType: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_Byte,
        verifyType: PbImgSign.MachineVerifyType? = null
    ) {
        if (disabled) return
        clearIdentifiers()
        this.email = email
        this.slideType = slideType
        this.verifyMode = 1
        verificationEngine.getSwipeImage(
            null,
            null,
            null,
            email, slideType,
            verifyType
        )
    }


    /**
     * Named arguments pass only the batId and image types. The other identifiers take the engine's
     * parameter defaults.
     */
    fun startBatIdVerification(
        batId: String,
        slideType: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_Byte,
        verifyType: PbImgSign.MachineVerifyType? = null
    ) {
        if (disabled) return
        clearIdentifiers()
        this.batId = batId
        this.slideType = slideType
        this.verifyMode = 3
        verificationEngine.getSwipeImage(
            imgType = slideType,
            needImgType = verifyType,
            batId = batId
        )
    }

    /**
     * The engine gets this helper as its SwipeImageCallback, so every engine response is routed to
     * the overrides below.
     */
    private val verificationEngine: SwipeVerificationCodeEngine by lazy {
        SwipeVerificationCodeEngine(this)
    }

    private var disabled = false


    fun startPhoneVerification(
        phone: String,
        countryCode: Int,
        slideType: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_Byte,
        verifyType: PbImgSign.MachineVerifyType? = null
    ) {
        if (disabled) return
        clearIdentifiers()
        this.phone = phone
        this.countryCode = countryCode
        this.slideType = slideType
        this.verifyMode = 2
        verificationEngine.getSwipeImage(
            phone,
            countryCode,
            null,
            null,
            slideType,
            verifyType
        )
    }

    /**
     * Every verify call sends all five identifier fields. After a start call, only the identifier
     * that call set is non-null.
     */
    private var phone: String? = null
    private var countryCode: Int? = null
    private var email: String? = null
    private var uid: Long? = null
    private var batId: String? = null
    private var verifyMode: Int = 0

    private fun clearIdentifiers() {
        phone = null
        countryCode = null
        email = null
        uid = null
        batId = null
    }

    private var slideType: PbTypes.SlideImgType = PbTypes.SlideImgType.SI_Byte

    /**
     * This records which dialog the latest challenge opened: 5 for swipe, 4 for drag, 6 for
     * rotate. onSwipeTrackUpdate routes gestures on this value.
     */
    private var state: Int = 5

    /**
     * 收到验证成功之后的回调
     */
    override fun onVerifySuccess(sign: PbSign.Sign) {
        // All three lazy dialogs are dismissed because the helper does not track which one is
        // open. Touching a dialog here creates it if it was never built.
        swipeImageDialog.dismiss()
        rotateImageDialog.dismiss()
        dragImageDialog.dismiss()
        callback.onSuccess(sign)
    }

    override fun onSwipeVerifyFailed(
        base64Url: String?,
        maskBase64Url: String?,
        types: PbTypes.SlideImgType,
        image: ByteArray?,
        maskImage: ByteArray?,
        restTimes: Int
    ) {
        // The dialog is marked as failed and stays open. Its images are then replaced (forceShow
        // false, update true), and the remaining attempts are passed through as restTimes.
        swipeImageDialog.setErrorState()
        showSwipeImage(
            base64Url,
            maskBase64Url,
            image,
            maskImage,
            restTimes,
            false, true
        )
    }

    override fun onDragImageUpdate(
        base64List: List<String>?,
        byteStringList: List<ByteArray>?,
        types: PbTypes.SlideImgType
    ) {
        showImages(base64List, byteStringList, false, true)
    }

    override fun onRotateImageUpdate(
        base64Url: String?,
        byteString: ByteArray?,
        type: PbTypes.SlideImgType
    ) {
        // Swiping is re-enabled before the new picture loads, so the user can try the rotation
        // again.
        rotateImageDialog.enableSwipe()
        showRotateImage(base64Url, byteString, false, true)
    }

    /**
     * 当网络请求开始
     */
    override fun onRequestStarted() {
        // onShow and onDismiss follow the network request's start and end, not whether a dialog is
        // visible.
        callback.onShow()
    }

    /**
     * 当网络请求结束
     */
    override fun onRequestFinished() {
        callback.onDismiss()
    }

    override fun onSwipeImageResponse(
        base64Url: String?,
        base64Until: String?,
        types: PbTypes.SlideImgType,
        image: ByteArray?,
        maskImage: ByteArray?,
        retryTimes: Int
    ) {
        // state must be set before the dialog is shown, so that the first gesture is routed to the
        // swipe check.
        state = 5
        showSwipeImage(
            base64Url,
            base64Until,
            image,
            maskImage,
            retryTimes,
            true,
            false
        )
    }

    override fun onDragImageResponse(
        base64List: List<String>?,
        byteStringList: List<ByteArray>?,
        type: PbTypes.SlideImgType
    ) {
        state = 4
        showImages(base64List, byteStringList, true, false)
    }

    override fun onRateImageResponse(
        base64Url: String?,
        byteString: ByteArray?,
        type: PbTypes.SlideImgType
    ) {
        state = 6
        showRotateImage(base64Url, byteString, true, false)
    }

    override fun onError(error: SwipeVerificationCodeEngine.SwipeVerificationError) {
        callback.onError(error)
    }

    override fun onProgress(progress: Int) {

    }

    override fun onStop() {
    }

    /**
     * Gestures with status 0 are dropped. In the drag state, gestures are also ignored, because
     * drag answers are sent by the drag dialog's own lambda. Any other state except 5 counts as
     * rotate and sends status to verifyRotateImage; for example, state 6 with status 2 sends 2.
     * State 5 sends the swipe distance and timestamp to verifySwipeImage.
     */
    override fun onSwipeTrackUpdate(status: Int, timestamp: Long, distance: Float) {
        if (status == SWIPE) return
        if (state == DRAG_IMAGE_VIEW) return
        if (state != SWIPE_IMAGE_VIEW) {
            verificationEngine.verifyRotateImage(
                phone,
                countryCode,
                email,
                uid,
                slideType,
                PbTypes.SingTypes.ST_Sign,
                status,
                batId
            )
        } else {
            verificationEngine.verifySwipeImage(
                phone,
                countryCode,
                uid,
                email,
                slideType,
                distance,
                timestamp,
                batId
            )
        }

    }

    /**
     * Every member except onSuccess has a default body, so a caller only has to handle success.
     */
    interface SwipeVerificationCodeEventCallback {
        fun onShow() {}

        fun onDismiss() {}

        /**
         * The default reports the engine error's code and msg as a ViewError through SimpleUtils.
         */
        fun onError(error: SwipeVerificationCodeEngine.SwipeVerificationError) {
            SimpleUtils.showViewError(
                ViewError(
                    error.code,
                    error.msg
                )
            )
        }

        /**
         * onSuccess is the only abstract member, and it is marked to run on the main thread.
         */
        @MainThread
        fun onSuccess(sign: PbSign.Sign)

        fun onCancel() {}
    }

    /**
     * These values match the state values set by the response handlers. Rotate's 6 has no constant
     * here and is reached through the branch for states other than SWIPE_IMAGE_VIEW.
     */
    companion object {
        private const val SWIPE = 0
        private const val DRAG_IMAGE_VIEW = 4
        private const val SWIPE_IMAGE_VIEW = 5
    }


}
