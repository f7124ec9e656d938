/*
 * Shows text that slides up into view from the bottom of this layout. Each showText call builds a
 * new bold TextView, adds it centred at the bottom, and animates its translationY from the
 * layout's height to 0 over 800 ms. The view is removed when that animation ends or is cancelled.
 * Only the latest animator is kept, and a new call cancels it, which removes the text view it was
 * moving.
 */
package com.fennenex.lib_ganghood.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 从底部滑入显示文字的自定义布局
 */
class GHTextView : RelativeLayout {

    /**
     * The icon is loaded once and the same Drawable is set on every text view that shows it.
     */
    private val icon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.gh_img_hurt)

    constructor(context: Context) : this(context, null, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayoutParams()
    }

    /**
     * The start offset is the layout's current height, so with a height of 300px the text goes
     * from +300px to 0. Before layout, when the height is 0, it does not move.
     */
    private fun createSlideAnimator(tv: TextView): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(tv, "translationY", height.toFloat(), 0f)
        animator.setTarget(tv)
        return animator
    }

    private var layoutParams: RelativeLayout.LayoutParams? = null

    private fun initLayoutParams() {
        // These params are shared by every created text view: wrap content, centred horizontally,
        // aligned to the bottom.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams?.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        layoutParams?.addRule(ALIGN_BOTTOM, RelativeLayout.TRUE)
    }

    private var animator: ObjectAnimator? = null

    private val interpolator: LinearInterpolator = LinearInterpolator()


    fun showText(colorRes: Int, content: String?, isShowIcon: Boolean) {
        // Cancelling a running slide fires its cancel listener, which removes the previous text
        // view before the new one is added.
        animator?.cancel()
        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        textView.text = content
        textView.layoutParams = layoutParams
        // This adds a white shadow with a 5px blur, offset 8px right and 8px down.
        textView.setShadowLayer(5f, 8f, 8f, ColorUtils.getColor(R.color.white))

        if (isShowIcon) {
            icon?.also {
                // setCompoundDrawables draws with the bounds as given, so they are set here from
                // the drawable's minimum size.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            textView.setCompoundDrawables(icon, null, null, null)
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(5f))
        }
        addView(textView)
        animator = createSlideAnimator(textView)
        animator?.interpolator = interpolator
        animator?.duration = 800
        animator?.start()
        // The listener is added after start, but end and cancel are reported later, so the removal
        // still runs.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                removeView(textView)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(textView)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel runs before the listeners are cleared, so the text view currently sliding is
        // removed through the cancel callback.
        animator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    fun clearState() {
    }
}
