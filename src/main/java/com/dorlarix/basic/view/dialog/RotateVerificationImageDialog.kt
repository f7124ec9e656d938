/*
 * Dialog that hosts a rotate-image verification view. It hands the view the caller's
 * SwipeStatusCallback, loads the image from a Base64 string or from bytes, and re-enables swiping
 * by clearing the error state. The close button calls the optional onDismiss before dismissing.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogRotateImageCodeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback

/**
 * 旋转图片验证码框
 */
class RotateVerificationImageDialog(
    context: Context,
    private val callback: SwipeStatusCallback,
    private val onDismiss: (() -> Unit)?
) : BaseDialog<DialogRotateImageCodeBinding>(context, R.style.InputStyle) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.rotate.setStatusCallback(callback)
        binding.close.forbidAccessibility()
        binding.close.singleClick {
            // onDismiss runs only from the close button, not from other ways the dialog is
            // dismissed.
            onDismiss?.invoke()
            dismiss()
        }
    }

    /**
     * 显示验证码图片
     */
    fun showVerificationImage(base64Url: String, needShowLoading: Boolean) {
        if (needShowLoading) {
            // With needShowLoading, loading is posted to the view's queue and delayed by 500 ms;
            // without it, loading happens immediately.
            binding.rotate.postDelayed({
                binding.rotate.setUpVerificationImage(base64Url)
            }, 500)
        } else {
            binding.rotate.setUpVerificationImage(base64Url)
        }
    }

    /**
     * 显示验证码图片
     */
    fun showVerificationImageBytes(bytes: ByteArray, needShowLoading: Boolean) {
        if (needShowLoading) {
            binding.rotate.postDelayed({
                binding.rotate.setUpVerificationImageByteArray(bytes)
            }, 500)
        } else {
            binding.rotate.setUpVerificationImageByteArray(bytes)
        }
    }

    override fun createBinding(): DialogRotateImageCodeBinding {
        return DialogRotateImageCodeBinding.inflate(layoutInflater)
    }

    /**
     * 可以滑动
     */
    fun enableSwipe() {
        // Clears the error state so the view accepts swipes again.
        binding.rotate.setErrorState(false)
    }

}
