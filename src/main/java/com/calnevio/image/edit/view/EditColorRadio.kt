/*
 * A radio button draws a filled circle in its colour and a stroke ring in place of the usual
 * button drawable. Both radii grow as it is checked and shrink as it is unchecked. setChecked
 * starts or reverses one 200 ms animator, each frame stores its fraction and invalidates, and draw
 * sizes both circles from that fraction.
 */
package com.calnevio.image.edit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatRadioButton
import com.calnevio.image.edit.R

class EditColorRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle)
    : AppCompatRadioButton(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null
    private var animationFraction = 0f
    /**
     * The paint follows the colour. It stays -1 when the imageColor attribute is missing.
     */
    var color: Int = -1
        set(color) {
            field = color
            paint.color = color
        }

    private var strokeColor: Int = -1
    /**
     * The animator is built once and reused, so start and reverse act on the same running value.
     */
    private fun obtainAnimator(): ValueAnimator? {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.addUpdateListener(this)
            animator?.duration = 200
            animator?.interpolator = AccelerateDecelerateInterpolator()
        }
        return animator
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The circle is centred in the view, and its scale is half the shorter side; an 80 by 60
        // view gives centre (40, 30) and contentWidth 30.
        val singleWidth = (width / 2.0f)
        val singleHeight = (height / 2.0f)
        val contentWidth = if (singleWidth > singleHeight) singleHeight else singleWidth
        canvas.save()
        paint.color = color
        paint.style = Paint.Style.FILL
        // With contentWidth 30, fraction 0 gives inner and outer radii of 12. Fraction 1 gives an
        // inner radius of about 18 and an outer one of about 27, so the ring moves out as the fill
        // grows.
        val radius = computeInnerRadius(contentWidth)
        canvas.drawCircle(singleWidth, singleHeight, radius, paint)
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(singleWidth, singleHeight, computeOuterRadius(contentWidth), paint)
        canvas.restore()
    }

    /**
     * Called when the animation value changes.
     *
     * @param animation The ValueAnimator whose animation updated
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animationFraction = (animation.animatedValue as Float)
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        // The state is compared before super changes it, so the animation runs only when the check
        // actually flips.
        val invalidate = checked != isChecked()
        super.setChecked(checked)
        if (invalidate) {
            val animator = obtainAnimator()
            if (checked) {
                animator?.start()
            } else {
                // reverse runs the fraction back toward 0, shrinking both circles.
                animator?.reverse()
            }
        }
    }

    companion object {}

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditColorRadio)
        try {
            this.color = typedArray.getColor(R.styleable.EditColorRadio_imageColor, -1)
            this.strokeColor = typedArray.getColor(R.styleable.EditColorRadio_imageStrokeColor, -1)
        } finally {
            typedArray.recycle()
        }
        // The default radio drawable is removed so only the drawn circles show.
        setButtonDrawable(null)
        paint.color = color
        // The outer ring is drawn with this 5 px stroke.
        paint.strokeWidth = 5f
    }

    private fun computeInnerRadius(f: Float): Float {
        return f * (0.4f + (animationFraction * 0.20000002f))
    }

    private fun computeOuterRadius(f: Float): Float {
        return f * (0.4f + (animationFraction * 0.49999997f))
    }
}
