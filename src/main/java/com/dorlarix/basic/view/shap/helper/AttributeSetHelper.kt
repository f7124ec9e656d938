/*
 * Reads the ShapeView styleable attributes from an XML attribute set into a new AttributeSetData,
 * which the shape views and their helpers then read. Each attribute goes into the field on the
 * left of its assignment, and those field names do not match the attribute names, so code reading
 * the data must follow this mapping. For example, ShadowHelper finds the shadow color in
 * strokeColor and the shadow widths in gradientRadius, dashGap, dashWidth and shadowBlur. Colors,
 * dimensions, floats and flags each fall back to a fixed default when an attribute is absent.
 */
package com.dorlarix.basic.view.shap.helper

import android.content.Context
import android.util.AttributeSet
import com.dorlarix.basic.R

/**
 * 对所有自定义属性进行解析加载
 */
class AttributeSetHelper {
    // 默认填充色
    private val defaultSolidColor = 0xFFFFFF
    // 默认点击状态色
    private val defaultSelectorColor = 0x20000000


    /**
     * 加载XML属性
     *
     * @param context:      上下文
     * @param attributeSet: 属性集
     */
    fun loadAttributes(
        context: Context,
        attributeSet: AttributeSet?
    ): AttributeSetData {
        val data = AttributeSetData()
        // With no attribute set, as when a view is built in code, the returned data keeps
        // AttributeSetData's own defaults, and no TypedArray is obtained, so nothing needs
        // recycling.
        if (attributeSet == null) return data
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShapeView)
        data.solidColor = typedArray.getInt(R.styleable.ShapeView_shapeType, 0)
        data.startColor = typedArray.getColor(R.styleable.ShapeView_shapeSolidColor, defaultSolidColor)
        data.intrinsicWidth =
            typedArray.getColor(R.styleable.ShapeView_shapeSelectorPressedColor, defaultSelectorColor)
        data.intrinsicHeight =
            typedArray.getColor(R.styleable.ShapeView_shapeSelectorDisableColor, defaultSelectorColor)
        data.insetBottom =
            typedArray.getColor(R.styleable.ShapeView_shapeSelectorNormalColor, defaultSelectorColor)
        // getDimensionPixelSize converts to whole pixels before toFloat, so 4dp at a density of
        // 2.5 becomes 10px and then 10f; an unset corner stays 0f.
        data.bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersRadius, 0)
            .toFloat() // 所有角圆角统一
        data.bottomRightRadius =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopLeftRadius, 0)
                .toFloat() // 左上角圆角
        data.innerRadius =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopRightRadius, 0)
                .toFloat() // 右上角圆角
        data.ringWidth =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomLeftRadius, 0)
                .toFloat() // 左下角圆角
        data.ringThickness =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomRightRadius, 0)
                .toFloat() // 右下角圆角
        // The stroke width, and the size width and height below, stay Int pixels rather than
        // floats.
        data.centerColor = typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0) // 描边尺寸
        data.topLeftRadius =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashWidth, 0)
                .toFloat() // 描边点线长度
        data.topRightRadius =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashGap, 0)
                .toFloat() // 描边点线间隔
        data.endColor = typedArray.getColor(R.styleable.ShapeView_shapeStrokeColor, defaultSolidColor) // 描边颜色
        data.focusedColor = typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeWidth, 0) // 宽度
        data.unableColor = typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeHeight, 0) // 高度
        // An unset angle reads as -1f and becomes -1; toInt truncates, so 45.7 becomes 45.
        data.gradientAngle = typedArray.getFloat(R.styleable.ShapeView_shapeGradientAngle, -1f)
            .toInt() // 渐变角度
        data.insetLeft = typedArray.getFloat(R.styleable.ShapeView_shapeGradientCenterX, 0f)
        data.insetTop = typedArray.getFloat(R.styleable.ShapeView_shapeGradientCenterY, 0f)
        data.gradientType =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shapeGradientGradientRadius, 0)
        // The gradient colors default to -1, the color int for opaque white.
        data.pressedColor = typedArray.getColor(R.styleable.ShapeView_shapeGradientStartColor, -0x1)
        data.disabledColor = typedArray.getColor(R.styleable.ShapeView_shapeGradientCenterColor, -0x1)
        data.selectedColor = typedArray.getColor(R.styleable.ShapeView_shapeGradientEndColor, -0x1)
        data.shapeStyle = typedArray.getInt(R.styleable.ShapeView_shapeGradientType, 0)
        data.isClipEnabled = typedArray.getBoolean(R.styleable.ShapeView_shapeGradientUseLevel, false)
        data.isSelectorEnabled = typedArray.getBoolean(R.styleable.ShapeView_shapeUseSelector, false)
        // In ShapeRelativeLayout, this showShadow flag decides whether a ShadowHelper replaces the
        // ShapeBuilder.
        data.isGradientEnabled = typedArray.getBoolean(R.styleable.ShapeView_showShadow, false)
        data.strokeColor = typedArray.getColor(R.styleable.ShapeView_shadowColor, -0x777778)
        // ShadowHelper replaces this alpha with the shadow color's own alpha whenever that color
        // is not fully opaque.
        data.pressedAlpha = typedArray.getFloat(R.styleable.ShapeView_shadowColorAlpha, 0.2f)
        // These four shadow widths become the view's padding and set how many shadow rings are
        // drawn.
        data.gradientRadius =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowLeftWidth, 0).toFloat()
        data.dashGap =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowTopWidth, 0).toFloat()
        data.dashWidth =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowRightWidth, 0).toFloat()
        data.shadowBlur =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowBottomWidth, 0).toFloat()
        data.shadowDx =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersRadius, 0).toFloat()
        data.shadowDy =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopLeftRadius, 0).toFloat()
        data.strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopRightRadius, 0).toFloat()
        data.gradientCenterX =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomLeftRadius, 0)
                .toFloat()
        data.gradientCenterY =
            typedArray.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomRightRadius, 0)
                .toFloat()

        // Recycling must come after the last read, since a recycled TypedArray can no longer be
        // used.
        typedArray.recycle()
        return data
    }
}
