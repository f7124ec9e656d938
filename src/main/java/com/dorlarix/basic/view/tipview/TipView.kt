/*
 * Shows a tip banner whose text, colors, bold style and close icon come from XML attributes read
 * once in init, with code defaults wherever an attribute is absent. Tapping the close icon hides
 * the whole view and then, through the numeric tip type, sets one of three seen flags on
 * SpUserHelper. setTipVisible lets callers show or hide it again later.
 */
package com.dorlarix.basic.view.tipview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewTipShowBinding
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 自定义提示控件
 *
 * @param context 上下文
 * @param attrs 控件的属性集
 * @param defStyleAttr 默认的控件的style
 */
class TipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /** 提示文字 */
    private var tipHint = ""
    /** 控件类型 */
    private var tipType = 0
    /** 文字颜色值 */
    @ColorInt
    private var tipColor: Int
    /** 背景颜色值 */
    @ColorInt
    private var tipBgColor: Int
    /** 背景图片 */
    private var tipBgDrawable: Drawable? = null
    /** 字体是否为粗体样式 */
    private var tipBold = false
    /** 是否显示关闭 */
    private var showClose = true

    /**
     * Declared above init so that, since Kotlin runs initializers in order, the layout is already
     * inflated into this view when init styles tipText, tipBg and closeTip.
     */
    private val binding = ViewTipShowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Defaults are set first so every typedArray read below can fall back to them, and a view
        // built in code with no attrs keeps them.
        tipColor = context.getColor(R.color.color_A5ABB3)
        tipBgColor = getThemeColor(R.attr.loading_dialog_background_color)

        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipView)
            tipHint = typedArray.getString(R.styleable.TipView_tipHint)?: tipHint
            tipType = typedArray.getInt(R.styleable.TipView_tipType, tipType)
            tipColor = typedArray.getColor(R.styleable.TipView_tipColor, tipColor)
            tipBgColor = typedArray.getColor(R.styleable.TipView_tipBgColor, tipBgColor)
            tipBgDrawable = typedArray.getDrawable(R.styleable.TipView_tipBgDrawable)
            tipBold = typedArray.getBoolean(R.styleable.TipView_tipIsBold, false)
            showClose = typedArray.getBoolean(R.styleable.TipView_tipShowClose, showClose)
            typedArray.recycle()
        }

        binding.tipText.setTextColor(tipColor)
        // The color is always applied first, and a tipBgDrawable from XML then replaces that
        // background, so when both are given the drawable wins.
        binding.tipBg.setBackgroundColor(tipBgColor)
        tipBgDrawable?.let {
            binding.tipBg.background = it
        }
        if (tipBold) {
            // The bold path sets the text through SpanUtils with its own color span plus a bold
            // span; the plain path relies on the text color set above.
            SpanUtils.with(binding.tipText).append(tipHint).setForegroundColor(tipColor).setBold().create()
        } else {
            binding.tipText.text = tipHint
        }
        if (!showClose) {
            binding.closeTip.visibility = GONE
        }
        initEvent()
    }

    private fun initEvent() {
        binding.closeTip.singleClick {
            this@TipView.visibility = View.GONE
            dismissTip()
        }
    }

    /** 记录当前类型的提示已看过 */
    private fun dismissTip() {
        // Any other value, including the default 0, records nothing, so the close icon then only
        // hides the view.
        when (tipType) {
            1 -> {
                SpUserHelper.rankingHaveSee = true
            }
            2 -> {
                SpUserHelper.nearbyWarnHaveSee = true
            }
            3 -> {
                SpUserHelper.scoreRankingHaveSee = true
            }
        }
    }

    fun setTipVisible(show: Boolean) {
        this.visibility = if (show) View.VISIBLE else View.GONE
    }
}
