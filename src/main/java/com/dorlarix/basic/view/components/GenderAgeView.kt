/*
 * Draws a small rounded badge on its own canvas, with a gender gradient, a gender icon and an age
 * number. Attributes read in init set the text size, corner radius, text and color, and
 * setGenderAndAge changes the text and the gender. When a side wraps its content, onMeasure picks
 * a default size for it. onSizeChanged stores the size and derives the padding and bounds that
 * onDraw then uses for the background, the icon and the centred text.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpIntToPx
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.utils.BitmapCompressHelper

class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(context, attrs, defStyleAttrs) {
    private var width = 0
    private var height = 0
    private var iconPadding = 0f
    private var ageText: String = ""
    @ColorInt
    private var textColor: Int = Color.WHITE
    /**
     * A value of 1 selects the male icon and gradient; any other value, which setGenderAndAge sets
     * as 2, selects the female ones.
     */
    private var gender: Int = 1
    private var bounds = RectF(0f, 0f,0f,0f)
    private var textBounds = android.graphics.Rect(0, 0, 0, 0)
    private val fillPaint = Paint().apply { isAntiAlias = true }
    private val textPaint = Paint().apply { isAntiAlias = true }
    private var textSize: Int = 0
    private var cornerRadius: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenderAgeView)
        // Fallbacks are 10dp for the text and 3dp for the corner radius, converted to pixels.
        textSize = typedArray.getDimensionPixelSize(R.styleable.GenderAgeView_age_text_size, dpIntToPx(10))
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.GenderAgeView_age_corner_size, dpToPx(3f))
        ageText = typedArray.getString(R.styleable.GenderAgeView_age_text) ?: ageText
        textColor = typedArray.getColor(R.styleable.GenderAgeView_age_text_color, textColor)
        typedArray.recycle()
    }

    private fun drawableToBitmap(drawableRes: Int, size: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
        // 创建bitmap并设置目标大小
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // 将Drawable调整并绘制到Bitmap上
        val canvas = Canvas(bitmap)
        // Setting the bounds to the full square makes the drawable stretch to size by size before
        // it is drawn.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return bitmap
    }

    // 根据性别获取缩放后的图标Bitmap
    private fun getGenderIconBitmap(): Bitmap? {
        // The icon side equals the height minus one padding at the top and one at the bottom; for
        // a height of 42px, the padding is 6 and the icon is 30px square.
        val size = (height - (iconPadding * 2)).toInt()
        return if (gender == 1) {
            drawableToBitmap(R.drawable.ic_ico_man, size)
        } else {
            drawableToBitmap(R.drawable.ic_ico_woman, size)
        }?.let {
           BitmapCompressHelper.scaleBitmap(it, size, size)
        }
    }

    /**
     * The gradient runs diagonally across bounds with MIRROR tiling; bounds are set in
     * onSizeChanged, so the shader is rebuilt on every draw to follow the current size.
     */
    private fun getGenderShader(): android.graphics.LinearGradient {
        if (gender == 1) {
            return LinearGradient(
                0f, 0f, bounds.width(), bounds.height(), Color.parseColor("#68A5FC"),
                Color.parseColor("#6AA6FD"), Shader.TileMode.MIRROR
            )
        }
        return LinearGradient(
            0f, 0f, bounds.width(), bounds.height(), Color.parseColor("#FF64B3"),
            Color.parseColor("#FF91DD"), Shader.TileMode.MIRROR
        )
    }

    fun setGenderAndAge(isMale: Boolean, age: Int) {
        // Age 0 or below shows no text, which also narrows the default width from dp_35 to dp_19,
        // hence the relayout; the redraw shows a change that keeps the size.
        this.ageText = if (age <= 0) "" else age.toString()
        this.gender = if (isMale) 1 else 2
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        val rRadius = cornerRadius.toFloat()

        fillPaint.shader = getGenderShader()
        canvas.drawRoundRect(bounds, rRadius, rRadius, fillPaint)

        // 绘制图标
        val genderIconBitmap = getGenderIconBitmap() ?: return
        canvas.drawBitmap(genderIconBitmap, iconPadding * 2, iconPadding, fillPaint)

        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        val textWidth = textPaint.measureText(ageText)
        val fontMetrics = textPaint.fontMetrics
        // Subtracting fontMetrics.top moves from the top of the text box to the baseline, so the
        // box between top and bottom is centred on bounds.
        val textY = bounds.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top
        // 将文本在图标右侧的剩余部分水平居中
        val textX = iconPadding * 2 + genderIconBitmap.width + (width - (iconPadding * 2 + genderIconBitmap.width) - textWidth) / 2
        canvas.drawText(ageText, textX, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val defaultHeight = resources.getDimension(R.dimen.dp_15).toInt() // 默认高度，根据需要调整
        val defaultWidth = resources.getDimension(if (ageText.isNotEmpty()) R.dimen.dp_35 else R.dimen.dp_19).toInt() // 默认宽度，根据需要调整

        // 根据宽高的设置确定宽高
        if (layoutParams.width == LayoutParams.WRAP_CONTENT
            && layoutParams.height == LayoutParams.WRAP_CONTENT) {
            // Only the sides set to WRAP_CONTENT get the dp_35 or dp_19 width and the dp_15 height
            // defaults; when neither side wraps, no branch runs and the size from super.onMeasure
            // is kept.
            setMeasuredDimension(defaultWidth, defaultHeight)
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, heightSize)
        } else if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, defaultHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        bounds.set(0f, 0f,width.toFloat(), height.toFloat())
        // The padding scales with the height, so the icon's size and position in onDraw follow the
        // measured height.
        iconPadding = height / 7f
        textBounds = android.graphics.Rect((iconPadding * 3).toInt(), 0, width, height)
    }
}
