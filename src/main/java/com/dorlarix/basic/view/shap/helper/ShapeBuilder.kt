package com.dorlarix.basic.view.shap.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * Builds a view's background from its shape attributes. AttributeSetHelper keeps each attribute in
 * a field of another name; the attribute each field holds is named where it is read.
 */
class ShapeBuilder {

    fun init(view: View, data: AttributeSetData) {
        // shapeUseSelector: the pressed, disabled and normal colours replace the solid colour.
        view.background = if (data.isSelectorEnabled) {
            StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled), buildShape(data, data.intrinsicHeight))
                addState(intArrayOf(android.R.attr.state_pressed), buildShape(data, data.intrinsicWidth))
                addState(intArrayOf(), buildShape(data, data.insetBottom))
            }
        } else {
            buildShape(data, data.startColor)
        }
    }

    private fun buildShape(data: AttributeSetData, color: Int): Drawable {
        return GradientDrawable().apply {
            // shapeType: 0 rectangle, 1 oval, 2 line, 3 ring.
            shape = data.solidColor
            // shapeGradientAngle; -1 means no gradient, only the solid colour.
            if (data.gradientAngle != -1) {
                colors = intArrayOf(data.pressedColor, data.disabledColor, data.selectedColor)
                orientation = angleToOrientation(data.gradientAngle)
                gradientType = data.shapeStyle
                gradientRadius = data.gradientType.toFloat()
                setGradientCenter(data.insetLeft, data.insetTop)
                useLevel = data.isClipEnabled
            } else {
                setColor(color)
            }
            // shapeCornersRadius for every corner, else the four single corner radii.
            if (data.bottomLeftRadius > 0) {
                cornerRadius = data.bottomLeftRadius
            } else {
                cornerRadii = floatArrayOf(
                    data.bottomRightRadius, data.bottomRightRadius, data.innerRadius, data.innerRadius,
                    data.ringThickness, data.ringThickness, data.ringWidth, data.ringWidth
                )
            }
            // shapeStrokeWidth, shapeStrokeColor, shapeStrokeDashWidth and shapeStrokeDashGap.
            if (data.centerColor > 0) {
                setStroke(data.centerColor, data.endColor, data.topLeftRadius, data.topRightRadius)
            }
            // shapeSizeWidth and shapeSizeHeight.
            if (data.focusedColor > 0 || data.unableColor > 0) {
                setSize(data.focusedColor, data.unableColor)
            }
        }
    }

    /**
     * Angles go counter-clockwise from left-to-right in steps of 45 degrees, as in a shape
     * drawable's gradient.
     */
    private fun angleToOrientation(angle: Int): GradientDrawable.Orientation = when ((angle % 360 + 360) % 360 / 45) {
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
