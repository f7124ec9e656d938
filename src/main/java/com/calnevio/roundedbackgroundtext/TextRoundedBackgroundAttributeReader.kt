package com.calnevio.roundedbackgroundtext

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat

/**
 * Reads the rounded background settings of a text view from its XML attributes; the ones left
 * out take the defaults in roundedbackgroundtext_dimens.xml and roundedbackgroundtext_colors.xml.
 */
class TextRoundedBackgroundAttributeReader(context: Context, attrs: AttributeSet?) {
    val horizontalPadding: Int
    val verticalPadding: Int
    val roundRadius: Int
    val roundedColor: Int
    val drawableResId: Int
    val drawableLeftResId: Int
    val drawableMiddleResId: Int
    val drawableRightResId: Int

    init {
        val resources = context.resources
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextRoundedBackgroundHelper)
        horizontalPadding = typedArray.getDimensionPixelSize(
            R.styleable.TextRoundedBackgroundHelper_roundedTextHorizontalPadding,
            resources.getDimensionPixelSize(R.dimen.rounded_text_horizontal_padding)
        )
        verticalPadding = typedArray.getDimensionPixelSize(
            R.styleable.TextRoundedBackgroundHelper_roundedTextVerticalPadding,
            resources.getDimensionPixelSize(R.dimen.rounded_text_vertical_padding)
        )
        roundRadius = typedArray.getDimensionPixelSize(
            R.styleable.TextRoundedBackgroundHelper_roundedTextRadius,
            resources.getDimensionPixelSize(R.dimen.rounded_text_radius)
        )
        roundedColor = typedArray.getColor(
            R.styleable.TextRoundedBackgroundHelper_roundedTextColor,
            ContextCompat.getColor(context, R.color.rounded_text_color)
        )
        drawableResId = typedArray.getResourceId(R.styleable.TextRoundedBackgroundHelper_roundedTextDrawable, 0)
        drawableLeftResId = typedArray.getResourceId(R.styleable.TextRoundedBackgroundHelper_roundedTextDrawableLeft, 0)
        drawableMiddleResId = typedArray.getResourceId(R.styleable.TextRoundedBackgroundHelper_roundedTextDrawableMiddle, 0)
        drawableRightResId = typedArray.getResourceId(R.styleable.TextRoundedBackgroundHelper_roundedTextDrawableRight, 0)
        typedArray.recycle()
    }
}
