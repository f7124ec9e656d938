/*
 * Shows a dialog with a title, a number, an optional hint line, an image, a score and an OK
 * button, all taken from one DialogParams object. The Builder's setters fill that object, build()
 * passes it to the private constructor, and initView copies its fields into the views of the
 * layout. Fields left at their defaults leave the layout's own content in place. Tapping OK
 * dismisses the dialog and then runs the listener; the close icon only dismisses it.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.calnevio.base.R
import com.calnevio.base.ext.singleClick

class SignInDialog private constructor(
        context: Context,
        private val params: DialogParams
) : BaseDialog(context) {
    /**
     * Holds every option for one dialog; -1 for the resource fields and 0 for textColor and score
     * mean "not set".
     */
    private class DialogParams {
        var title: String = ""
        var num: String = ""
        var okText: String = ""
        var textColor = 0
        var okListener: (() -> Unit)? = null
        var cancelable: Boolean = true
        var showHint = false
        var couponTag: String = ""
        var imageRes: Int = -1
        var score = 0
        var bitmap: Bitmap? = null
        var okBackgroundRes = -1
        var gravity = Gravity.CENTER


    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sign_in
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.signTitle).text = params.title
        findViewById<AppCompatTextView>(R.id.tvNum).text = params.num
        findViewById<AppCompatTextView>(R.id.okBtn).text = params.okText
        // The text is replaced only when a hint was given, but visibility follows showHint alone,
        // so setHint(true) with no hint shows the layout's own text.
        if (params.couponTag.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvWhereCouponTag).text = "${params.couponTag}"
        }
        findViewById<AppCompatTextView>(R.id.tvWhereCouponTag).visibility = if (params.showHint) View.VISIBLE else View.GONE
        // A recycled bitmap is skipped, because drawing it would fail.
        params.bitmap?.apply {
            if (!this.isRecycled)
                findViewById<AppCompatImageView>(R.id.imgMk).setImageBitmap(params.bitmap)
        }
        // This runs after the bitmap step, so when both are set the drawable resource replaces the
        // bitmap.
        if (-1 != params.imageRes) {
            findViewById<AppCompatImageView>(R.id.imgMk).setImageResource(params.imageRes)
        }
        // A score of 0 counts as unset and keeps whatever text tvScore already has.
        if (0 != params.score) {
            findViewById<AppCompatTextView>(R.id.tvScore).text = params.score.toString()
        }
        if (-1 != params.okBackgroundRes) {
            findViewById<AppCompatTextView>(R.id.okBtn).setBackgroundResource(params.okBackgroundRes)
        }
        // A color of 0 counts as unset, so the layout's text color stays.
        if (0 != params.textColor) {
            findViewById<AppCompatTextView>(R.id.okBtn).setTextColor(params.textColor)
        }
        setCancelable(params.cancelable)
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        findViewById<AppCompatTextView>(R.id.okBtn).singleClick {
            dismiss()
            params.okListener?.invoke()
        }
        findViewById<AppCompatImageView>(R.id.imgClose).singleClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation style is set on the window before super.onCreate runs.
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)
    }

    companion object BUILD {
        class Builder(private val context: Context) {
            /**
             * build() passes this same instance on, so two dialogs built from one Builder share
             * one set of options.
             */
            private val params = DialogParams()

            fun setImageRes(@DrawableRes mKResId: Int): Builder {
                params.imageRes = mKResId
                return this
            }
            fun setNum(content: String): Builder {
                params.num = content
                return this
            }
            fun setTitle(title: String): Builder {
                params.title = title
                return this
            }

            fun setOkButton(okStr: String,@ColorInt color:Int = 0): Builder {
                params.okText = okStr
                params.textColor = color
                return this
            }
            fun setHint(show:Boolean,hint:String = ""): Builder {
                params.showHint = show
                params.couponTag = hint
                return this
            }

            fun setOkListener(listener: (() -> Unit)): Builder {
                params.okListener = listener
                return this
            }
            /**
             * Stored here and applied through setCancelable when initView runs.
             */
            fun setCancelable2(cancelable: Boolean): Builder {
                params.cancelable = cancelable
                return this
            }
            fun setBitmap(bitmap: Bitmap): Builder {
                params.bitmap = bitmap
                return this
            }
            fun setOkBackgroundRes(@DrawableRes drawableRes: Int = R.drawable.bg_corners_white_12dp_notheme): Builder {
                params.okBackgroundRes = drawableRes
                return this
            }
            fun setScore(score:Int): Builder {
                params.score = score
                return this
            }
            fun build(): SignInDialog {
                return SignInDialog(context, params)
            }
        }
    }
}
