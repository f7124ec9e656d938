/*
 * Shows a dialog that hosts a RotateVerificationCodeView and routes its swipe results to the
 * caller's SwipeStatusCallback. The close button runs the optional cancel listener and then
 * dismisses the dialog. The image-load and reset methods look up the view by R.id.rotate on every
 * call, so they rely on the layout already being inflated.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.view.wight.imgcode.RotateVerificationCodeView
import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback

/**
 * 功能描述: 图片验证码
 */
class RotateVerificationImageDialog(
    context: Context,
    private val callback: SwipeStatusCallback,
    private val cancelListener: (() -> Unit)? = null
) :
    BaseDialog(context, R.style.InputStyle) {

    /**
     * Supplies the layout that must contain the rotate and close ids looked up in initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_rotate_image_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback is set once here, so the results of every later image load go to the same
        // SwipeStatusCallback.
        findViewById<RotateVerificationCodeView>(R.id.rotate).setCallback(callback)
        findViewById<AppCompatImageView>(R.id.close).apply {
            forbidAccessibility()
            // The cancel listener runs before dismiss, and a null listener just dismisses.
            singleClick { cancelListener?.invoke();dismiss() }
        }
    }

    /**
     * 加载Base64图片
     * @param base64Url String
     * @param needDelay Boolean     是否需要延迟
     */
    fun loadBase64Image(base64Url: String, needDelay: Boolean = false) {
        if (needDelay) {
            // With needDelay, the image is applied 500 ms later through the view's message queue,
            // and the view is fetched again inside the runnable.
            findViewById<RotateVerificationCodeView>(R.id.rotate).postDelayed({
                findViewById<RotateVerificationCodeView>(R.id.rotate).setUpVerificationImage(base64Url)
            }, 500)
        } else {
            findViewById<RotateVerificationCodeView>(R.id.rotate).setUpVerificationImage(base64Url)
        }
    }

    /**
     * 加载ByteArray图片
     * @param byteArray ByteArray
     * @param needDelay Boolean
     */
    fun loadByteArrayImage(byteArray: ByteArray, needDelay: Boolean = false) {
        // Same delayed or immediate path as loadBase64Image, but it hands raw bytes to the view
        // instead of a Base64 string.
        if (needDelay) {
            findViewById<RotateVerificationCodeView>(R.id.rotate).postDelayed({
                findViewById<RotateVerificationCodeView>(R.id.rotate).setUpVerificationImageByteArray(
                    byteArray
                )
            }, 500)
        } else {
            findViewById<RotateVerificationCodeView>(R.id.rotate).setUpVerificationImageByteArray(
                byteArray
            )
        }
    }

    /**
     * 重置验证
     */
    fun resetVerification() {
        // Only passes true to setErrorState, so any reset behaviour comes from the view itself.
        findViewById<RotateVerificationCodeView>(R.id.rotate).setErrorState(true)
    }
}
