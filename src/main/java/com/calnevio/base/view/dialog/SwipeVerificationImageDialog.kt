/*
 * Hosts a swipe puzzle verification view in a dialog and lets callers load its images. initView
 * gives the status callback to the view and sets up the close button. Behind an 800 ms click
 * guard, that button runs the optional cancelListener and then dismisses. showBase64Image and
 * showByteImage pass a full image, a puzzle piece and a vertical offset to the view, either at
 * once or 500 ms later through postDelayed. setVerificationLoading puts the view into its error
 * state.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback
import com.calnevio.base.view.wight.imgcode.SwipeVerificationCodeView

class SwipeVerificationImageDialog(
    context: Context,
    private val callback: SwipeStatusCallback,
    private val cancelListener: (() -> Unit)? = null
) : BaseDialog(context, R.style.InputStyle) {
    override fun getLayoutId(): Int = R.layout.dialog_swipe_image_code

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<SwipeVerificationCodeView>(R.id.swipe).setStatusCallback(callback)
        findViewById<AppCompatImageView>(R.id.close).apply {
            forbidAccessibility()
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Acts only when more than 800 ms have passed since the stored last click, or when
                // the view is Checkable. cancelListener runs before dismiss and is skipped when it
                // is null.
                if (currentTimeMillis - this.getLastClickTime() > 800 || it is Checkable) {
                    this.setLastClickTime(currentTimeMillis)
                    cancelListener?.invoke()
                    this@SwipeVerificationImageDialog.dismiss()
                }
            }
        }
    }

    /**
     * Called only from the delayed branch of showBase64Image. The immediate branch builds the same
     * bean inline, so both paths end in the same setUpVerificationImage call.
     */
    private fun setUpImageBase64(full: String, puzzle: String, offsetY: Int) {
        findViewById<SwipeVerificationCodeView>(R.id.swipe).setUpVerificationImage(
            SwipeVerificationCodeView.ImageBase64Bean(
                full,
                puzzle,
                offsetY
            )
        )
    }

    /**
     * Byte-array counterpart of setUpImageBase64, called only from the delayed branch of
     * showByteImage.
     */
    private fun setUpImageByte(full: ByteArray, puzzle: ByteArray, offsetY: Int) {
        findViewById<SwipeVerificationCodeView>(R.id.swipe).setUpVerificationImage(
            SwipeVerificationCodeView.ImageByteBean(
                full,
                puzzle,
                offsetY
            )
        )
    }

    fun setVerificationLoading() {
        findViewById<SwipeVerificationCodeView>(R.id.swipe).setErrorState(true)
    }

    fun showBase64Image(full: String, puzzle: String, offsetY: Int, needDelay: Boolean = false) {
        if (needDelay) {
            // The work is queued on the verification view and runs on the UI thread about 500 ms
            // later, after this method has already returned.
            findViewById<SwipeVerificationCodeView>(R.id.swipe).postDelayed({
                setUpImageBase64(full, puzzle, offsetY)
            }, 500)
        } else {
            findViewById<SwipeVerificationCodeView>(R.id.swipe).setUpVerificationImage(
                SwipeVerificationCodeView.ImageBase64Bean(full, puzzle, offsetY)
            )
        }
    }

    fun showByteImage(full: ByteArray, puzzle: ByteArray, offsetY: Int, needDelay: Boolean = false) {
        if (needDelay) {
            findViewById<SwipeVerificationCodeView>(R.id.swipe).postDelayed({
                setUpImageByte(full, puzzle, offsetY)
            }, 500)
        } else {
            findViewById<SwipeVerificationCodeView>(R.id.swipe).setUpVerificationImage(
                SwipeVerificationCodeView.ImageByteBean(full, puzzle, offsetY)
            )
        }
    }
}
