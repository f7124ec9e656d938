/*
 * Hosts a swipe verification view in a dialog and passes the given status callback straight to it.
 * Callers load the background and slide images either as raw bytes or as Base64 text, and can ask
 * for a 500 ms delay first. setErrorState switches the view to its error display. The close button
 * ignores repeat taps, runs the optional close callback, then dismisses the dialog.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogSwipeImageCodeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback
import com.dorlarix.basic.view.wight.imgcode.SwipeVerificationCodeView

class SwipeVerificationImageDialog(
    context: Context,
    private val callback: SwipeStatusCallback,
    private val onCloseCallback: (() -> Unit)?
) : BaseDialog<DialogSwipeImageCodeBinding>(context, R.style.InputStyle) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.swipe.setStatusCallback(callback)
        binding.close.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Accepts a tap only when more than 800 ms have passed since the last accepted
                // one, or when the close view is Checkable, which skips the throttle entirely. For
                // example, with a stored time of 1000, a tap at 1500 is dropped (500 ≤ 800) and a
                // tap at 1900 is accepted and stored.
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    // The close callback runs before dismiss, so it still sees the dialog showing.
                    onCloseCallback?.invoke()
                    dismiss()
                }
            }
        }
    }

    fun setErrorState(){
        binding.swipe.showError(true)
    }

    fun showByteImage(bgByte: ByteArray,slideByte: ByteArray,slideAreaHeight:Int,delay:Boolean){
        if (delay){
            // Posts to the swipe view's message queue, so the image is set 500 ms later on the
            // main thread. Without delay, it is set at once, and both paths build the same bean.
            binding.swipe.postDelayed({
                binding.swipe.setUpVerificationImage(
                    SwipeVerificationCodeView.ImageByteBean(bgByte,slideByte,slideAreaHeight))
            },500)
        }else{
            binding.swipe.setUpVerificationImage(
                SwipeVerificationCodeView.ImageByteBean(bgByte,slideByte,slideAreaHeight))
        }

    }

    fun showBase64Image(bgBase64: String,slideBase64: String, slideAreaHeight:Int,delay:Boolean){
        if (delay){
            binding.swipe.postDelayed({
                binding.swipe.setUpVerificationImage(
                    SwipeVerificationCodeView.ImageBase64Bean(bgBase64,slideBase64,slideAreaHeight))
            },500)
        }else{
            binding.swipe.setUpVerificationImage(
                SwipeVerificationCodeView.ImageBase64Bean(bgBase64,slideBase64,slideAreaHeight))
        }
    }

    override fun createBinding() = DialogSwipeImageCodeBinding.inflate(layoutInflater)
}
