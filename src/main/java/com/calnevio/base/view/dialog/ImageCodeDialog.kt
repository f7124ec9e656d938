/*
 * Shows an image-verification dialog whose layout and view setup come from the getLayoutId and
 * initView hooks of BaseDialog. initView wires the code input, close button and refresh button to
 * the ImageCodeDialogEvent callbacks that the caller supplies. The caller sends state back with
 * showBase64Image, showBitmap, showErrorImage, showErrorMessage and resetInput. show raises the
 * soft keyboard once the window is up, and dismiss restores the default hint and hides the
 * keyboard before closing.
 */
package com.calnevio.base.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.VerificationCodeEditText
import com.blankj.utilcode.util.KeyboardUtils

class ImageCodeDialog(context: Context,private val event: ImageCodeDialogEvent): BaseDialog(context, R.style.InputStyle) {

    private var codeImage: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_code
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Back presses and outside touches do nothing, so the close button is the only way out,
        // and it reports onCancel.
        setCancelable(false)
        codeImage = findViewById(R.id.ivCode)
        // Each text the input reports is passed to the caller's onImageCodeInput as a String.
        findViewById<VerificationCodeEditText>(R.id.inputImgCode).setOnInputTextListener {
            notifyImageCode(this, it)
        }
        findViewById<ImageView>(R.id.close).let {
            it.forbidAccessibility()
            // ignore repeated clicks within 800 ms
            it.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                // For example, a last click at 1000 ms and a new one at 1500 ms differ by 500, so
                // that click is ignored; a click at 1900 ms differs by 900, so it passes and 1900
                // is stored. Any view that implements Checkable always passes.
                if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(nowTime)
                    // The input is cleared before onCancel, so a reopened dialog starts empty.
                    findViewById<VerificationCodeEditText>(R.id.inputImgCode).clearInput()
                    event.onCancel()
                    dismiss()
                }
            }
        }
        findViewById<ImageView>(R.id.ivRefresh).let {
            it.forbidAccessibility()
            it.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(nowTime)
                    // This only asks the caller for a new code; the image changes once the caller
                    // calls showBase64Image or showBitmap.
                    event.onRefresh()
                }
            }
        }
    }

    private fun notifyImageCode(dialog: ImageCodeDialog, imageCode: CharSequence) {
        dialog.event.onImageCodeInput(imageCode.toString())
    }

    fun placeholder(){

    }

    fun resetInput() {
        findViewById<VerificationCodeEditText>(R.id.inputImgCode).clearInput()
    }

    fun showErrorImage(){
        findViewById<ImageView>(R.id.ivCode).setImageResource(R.mipmap.img_sys_er)
    }

    fun showErrorMessage(text:String){
        findViewById<TextView>(R.id.tvHint).text = text
        findViewById<TextView>(R.id.tvHint).setTextColor(Color.parseColor("#FE4A4B"))
    }

    fun showBitmap(bitmap: Bitmap){
        findViewById<ImageView>(R.id.ivCode).setImageBitmap(bitmap)
    }

    fun showBase64Image(base64: String) {
        findViewById<ImageView>(R.id.ivCode).setImageBitmap(decodeBitmap(base64))
    }

    /**
     * Base64.decode throws IllegalArgumentException if the text is not valid Base64.
     */
    private fun decodeBitmap(base64: String): Bitmap {
        val bis = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bis, 0, bis.size)
    }

    interface ImageCodeDialogEvent{
        fun onImageCodeInput(imageCode:String)
        fun onRefresh()

        fun onCancel()
    }

    /**
     * Puts back the prompt and grey colour that showErrorMessage replaces.
     */
    private fun resetHint(){
        findViewById<TextView>(R.id.tvHint).text = UiUtil.instance.getString(R.string.plase_input_image_code)
        findViewById<TextView>(R.id.tvHint).setTextColor(Color.parseColor("#7f7f7f"))
    }

    override fun dismiss() {
        resetHint()
        (context as? Activity)?.let {
            if (KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.hideSoftInput(it)
            }
        }
        super.dismiss()
    }

    override fun show() {
        // super.show runs first so the window exists before the keyboard is requested.
        super.show()
        (context as? Activity)?.let {
            if (!KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.showSoftInput(it)
            }
        }
    }
}
