/*
 * Shows a sign-in success dialog whose title, count text, button, optional coupon tag, image and
 * score come from a DialogParams object that only the nested Builder creates and hands to the
 * private constructor. initView copies each field onto the bound views, skipping fields still at
 * their unset value so the layout's own content stays. The OK button dismisses and then runs the
 * optional listener, while the close icon only dismisses.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogSignInBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

/**
 * 签到成功的提示 dialog
 */
class SignInDialog private constructor(context: Context, private val params: DialogParams) :
    BaseDialog<DialogSignInBinding>(context) {

    override fun createBinding(): DialogSignInBinding {
        return DialogSignInBinding.inflate(layoutInflater)
    }

    /**
     * Fields are applied in a fixed order, so a later setter on the same view wins: when both a
     * bitmap and an image resource are given, the resource is set second and is what appears.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.signTitle.text = params.title
        binding.tvNum.text = params.content
        binding.okBtn.text = params.okText;
        // An empty tag keeps whatever text the layout holds; visibility is decided separately by
        // showCouponTag, so a shown tag with an empty hint still appears.
        if (params.couponTag.isNotEmpty()) {
            binding.tvWhereCouponTag.text = params.couponTag
        }
        binding.tvWhereCouponTag.visibility = if (params.showCouponTag) View.VISIBLE else View.GONE
        // 设置 bitmap 或 图片资源
        if (params.bitmap != null && !params.bitmap!!.isRecycled) {
            binding.imgMk.setImageBitmap(params.bitmap)
        }

        if (params.imageRes != -1) {
            binding.imgMk.setImageResource(params.imageRes)
        }

        // Zero leaves the score view untouched, so a real score of 0 never replaces the layout's
        // text.
        if (params.count != 0) {
            binding.tvScore.text = params.count.toString()
        }

        // 设置按钮背景和文字颜色
        if (params.buttonBackgroundRes != -1) {
            binding.okBtn.setBackgroundResource(params.buttonBackgroundRes)
        }
        // 0 is the unset marker here, so a fully transparent color cannot be applied through this
        // path.
        if (params.textColor != 0) {
            binding.okBtn.setTextColor(params.textColor)
        }
        setCancelable(params.cancelable)
        binding.okBtn.forbidAccessibility()
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        binding.okBtn.singleClick {
            dismiss()
            params.listener?.invoke()
        }
        binding.imgClose.forbidAccessibility()
        binding.imgClose.singleClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation style is set on the window before the base onCreate runs.
        super.window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)
    }

    // 存储 SignInDialog 参数的类
    private class DialogParams {
        var title: String = ""
        var content: String = ""
        var okText: String = ""
        var textColor: Int = 0
        var listener: (() -> Unit)? = null
        var cancelable: Boolean = true
        var showCouponTag: Boolean = false
        var couponTag = ""
        var imageRes: Int = -1  // 默认值为 -1，表示未设置
        var count: Int = 0
        var bitmap: Bitmap? = null  // 默认值为 null
        var buttonBackgroundRes: Int = -1  // 默认值为 -1，表示未设置
        var gravity: Int = Gravity.CENTER  // 默认值为居中
    }

    // Builder 类
    companion object BUILD {
        class Builder(private val context: Context) {

            /**
             * build passes this same instance, not a copy, so every dialog built from one Builder
             * shares it.
             */
            private val params = DialogParams()

            fun withTitle(title: String): Builder {
                params.title = title
                return this
            }

            fun withContent(content: String): Builder {
                params.content = content
                return this
            }

            fun withCouponTag(isShow:Boolean,hint:String):Builder{
                params.showCouponTag = isShow
                params.couponTag = hint
                return this
            }

            fun withOkButton(okStr: String, @ColorInt textColor: Int = 0): Builder {
                params.okText = okStr
                params.textColor = textColor
                return this
            }

            fun withListener(listener: () -> Unit): Builder {
                params.listener = listener
                return this
            }

            fun withCancelable(cancelable: Boolean): Builder {
                params.cancelable = cancelable
                return this
            }

            fun withImage(@DrawableRes imageRes: Int): Builder {
                params.imageRes = imageRes
                return this
            }

            fun withBitmap(bitmap: Bitmap): Builder {
                params.bitmap = bitmap
                return this
            }

            fun withButtonBackground(@DrawableRes buttonBackgroundRes: Int): Builder {
                params.buttonBackgroundRes = buttonBackgroundRes
                return this
            }

            fun withCount(count: Int): Builder {
                params.count = count
                return this
            }

            fun build(): SignInDialog {
                return SignInDialog(context, params)
            }
        }
    }
}
