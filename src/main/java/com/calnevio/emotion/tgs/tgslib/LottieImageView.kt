package com.calnevio.emotion.tgs.tgslib

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that shows and plays a [LottieDrawable].
 */
open class LottieImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var lottieDrawable: LottieDrawable? = null
    private var autoRepeat = false

    /**
     * Repeats the animation without end when true; applies to the current and later animations.
     */
    fun setAutoRepeat(repeat: Boolean) {
        autoRepeat = repeat
        lottieDrawable?.repeatCount = if (repeat) ValueAnimator.INFINITE else 0
    }

    fun setAnimation(drawable: LottieDrawable) {
        lottieDrawable = drawable
        setAutoRepeat(autoRepeat)
        setImageDrawable(drawable)
    }

    fun playAnimation() {
        lottieDrawable?.playAnimation()
    }

    /**
     * Same as [playAnimation].
     */
    fun startPlayback() = playAnimation()

    /**
     * Stops the animation and clears the image.
     */
    open fun release() {
        lottieDrawable?.cancelAnimation()
        lottieDrawable = null
        setImageDrawable(null)
    }
}
