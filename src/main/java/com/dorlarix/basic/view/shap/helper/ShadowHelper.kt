/*
 * Draws a shadow band that fades outward inside a view's padding, and rounds the corners of the
 * view's children. attach loads the colors, radii and widths and turns the widths into padding;
 * setSize rebuilds every path for the current bounds. On each frame, beginShadowLayer opens an
 * offscreen layer for the children. endShadowLayer then erases the area outside the rounded
 * corners, composites the layer, and strokes concentric rings clipped to the band around the
 * content.
 */
package com.dorlarix.basic.view.shap.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

/**
 * 阴影绘制帮助类
 */
class ShadowHelper {
    private var view: View? = null
    private var attributeSetData: AttributeSetData = AttributeSetData()
    /**
     * Both are 0 until the first setSize, which is the only place paths are built.
     */
    private var width = 0
    private var height = 0


    // 阴影图层数量
    private var shadowLayers = 0f

    // 绘制路径
    private val shadowPaths: MutableList<Path> = ArrayList()
    private val cornerPaths = mutableListOf<Path>()
    private val topLeftPath = Path()
    private val bottomLeftPath = Path()
    private val topRightPath = Path()
    private val bottomRightPath = Path()

    // 圆角
    private var cornerRadius = 0f

    private var topLeftRadius = 0f

    private var bottomLeftRadius = 0f

    private var topRightRadius = 0f

    private var bottomRightRadius = 0f

    // 填充色
    private var backgroundColor = -1 // View背景色

    // 绘制画笔
    private val paint = Paint()

    // 描边宽度
    private var strokeWidth = 1f

    // 边缘线
    private var strokeInset = 0f

    // 最大圆角
    private var maxCornerRadius = 0f

    // 边距
    private var paddingLeft = 0f
    private var paddingRight = 0f
    private var paddingTop = 0f
    private var paddingBottom = 0f

    // 阴影透明度(0~1)
    private var shadowAlpha = 0f

    // 临时绘制矩形
    private val arcRect = RectF()
    private val innerRect = RectF()
    private val contentRect = RectF()
    private val layerRect = RectF()
    /**
     * Holds eight values, an x and a y radius per corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects; buildOutline sets it and
     * buildShadowLayers reuses it.
     */
    private var cornerRadii = FloatArray(0)

    // 阴影颜色
    private var shadowColor = -0x777778

    // 每层阴影透明度
    private val layerAlphas: MutableList<Int> = ArrayList()
    /**
     * A rectangle with the rounded content rectangle cut out, used to keep the shadow rings inside
     * the padding band.
     */
    private val clipPath = Path()

    /**
     * 擦除四个圆角外侧区域并恢复图层
     */
    private fun clearCorners(canvas: Canvas) {
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        // DST_OUT erases layer pixels in proportion to the source alpha; backgroundColor is
        // opaque, so anything the children drew under a corner path is fully cleared.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        for (path in cornerPaths) {
            canvas.drawPath(path, paint)
        }
        // This restore pops the saveLayer from beginShadowLayer and composites the trimmed
        // children; the xfermode is cleared afterwards so the shared paint draws normally again.
        canvas.restore()
        paint.xfermode = null
    }

    /**
     * 绘制阴影图层
     */
    private fun drawShadowLayers(canvas: Canvas) {
        // This clip lands on the plain save from beginShadowLayer and is undone by the final
        // restore in endShadowLayer.
        canvas.clipPath(clipPath)
        paint.color = shadowColor
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        var i = 0
        for (path in shadowPaths) {
            paint.alpha = layerAlphas[i]
            canvas.drawPath(path, paint)
            i++
        }
    }

    /**
     * 阴影属性
     */
    private fun loadShadowAttributes() {
        shadowColor = attributeSetData.strokeColor
        shadowAlpha = attributeSetData.pressedAlpha
        updateShadowAlpha()
    }

    /**
     * 设置画笔
     */
    private fun setupPaint() {
        paint.color = backgroundColor
        paint.isAntiAlias = true
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
    }

    /**
     * 初始化
     */
    private fun initialize() {
        loadShadowAttributes()
        loadCornerRadii()
        loadPadding()
        setupPaint()
        applyPadding()
    }

    /**
     * 加载圆角
     */
    private fun loadCornerRadii() {
        cornerRadius = attributeSetData.shadowDx
        topLeftRadius = attributeSetData.shadowDy
        bottomLeftRadius = attributeSetData.gradientCenterX
        topRightRadius = attributeSetData.strokeWidth
        bottomRightRadius = attributeSetData.gradientCenterY
    }

    /**
     * 加载边距
     */
    private fun loadPadding() {
        paddingLeft = attributeSetData.gradientRadius
        paddingTop = attributeSetData.dashGap
        paddingRight = attributeSetData.dashWidth
        paddingBottom = attributeSetData.shadowBlur
    }

    /**
     * 更新布局
     */
    private fun updateLayout() {
        updateShadowAlpha()
        // Order matters: clamping needs the cap from computeMetrics, the arcs and outline need the
        // clamped radii, and the rings reuse the cornerRadii array that buildOutline builds.
        computeMetrics()
        clampCornerRadii()
        buildCornerArcs()
        buildOutline()
        buildShadowLayers()
    }

    /**
     * 圆角准备
     */
    private fun buildCornerArcs() {
        cornerPaths.clear()
        arcRect.setEmpty()
        if (topLeftRadius > 0f) {
            topLeftPath.reset()
            topLeftPath.moveTo(paddingLeft, paddingTop)
            arcRect.set(
                paddingLeft,
                paddingTop,
                paddingLeft + topLeftRadius * 2,
                paddingTop + topLeftRadius * 2
            )
            // Without a forced move, arcTo first draws a line to the arc start. For radius r at
            // padding (pl, pt), the path runs from (pl, pt) to (pl + r, pt), then along the arc to
            // (pl, pt + r). Filling it covers exactly the area outside the rounded corner.
            topLeftPath.arcTo(arcRect, 270f, -90f)
            cornerPaths.add(topLeftPath)
        }
        if (bottomLeftRadius > 0f) {
            bottomLeftPath.reset()
            bottomLeftPath.moveTo(paddingLeft, height - paddingBottom)
            arcRect.set(
                paddingLeft,
                height - paddingBottom - bottomLeftRadius * 2,
                paddingLeft + bottomLeftRadius * 2,
                height - paddingBottom
            )
            bottomLeftPath.arcTo(arcRect, 180f, -90f)
            cornerPaths.add(bottomLeftPath)
        }
        if (topRightRadius > 0f) {
            topRightPath.reset()
            topRightPath.moveTo(width - paddingRight, paddingTop)
            arcRect.set(
                width - paddingRight - topRightRadius * 2,
                paddingTop,
                width - paddingRight,
                paddingTop + topRightRadius * 2
            )
            topRightPath.arcTo(arcRect, 0f, -90f)
            cornerPaths.add(topRightPath)
        }
        if (bottomRightRadius > 0f) {
            bottomRightPath.reset()
            bottomRightPath.moveTo(width - paddingRight, height - paddingBottom)
            arcRect.set(
                width - paddingRight - bottomRightRadius * 2,
                height - paddingBottom - bottomRightRadius * 2,
                width - paddingRight,
                height - paddingBottom
            )
            bottomRightPath.arcTo(arcRect, 90f, -90f)
            cornerPaths.add(bottomRightPath)
        }
    }

    /**
     * 圆角计算
     */
    private fun clampCornerRadii() {
        // maxCornerRadius is half the content height; when it is not positive, as when vertical
        // padding fills the view, no cap applies.
        if (maxCornerRadius > 0f) {
            cornerRadius = cornerRadius.coerceAtMost(maxCornerRadius)
            // A positive uniform radius overrides all four corners, so with cornerRadius 50 and a
            // cap of 41, every corner becomes 41.
            if (cornerRadius > 0) {
                topLeftRadius = cornerRadius
                bottomLeftRadius = cornerRadius
                topRightRadius = cornerRadius
                bottomRightRadius = cornerRadius
            } else {
                topLeftRadius = topLeftRadius.coerceAtMost(maxCornerRadius)
                bottomLeftRadius = bottomLeftRadius.coerceAtMost(maxCornerRadius)
                topRightRadius = topRightRadius.coerceAtMost(maxCornerRadius)
                bottomRightRadius = bottomRightRadius.coerceAtMost(maxCornerRadius)
            }
        } else if (cornerRadius > 0) {
            topLeftRadius = cornerRadius
            bottomLeftRadius = cornerRadius
            topRightRadius = cornerRadius
            bottomRightRadius = cornerRadius
        }
    }

    /**
     * 构建阴影裁剪路径
     */
    private fun buildOutline() {
        clipPath.reset()
        // Insetting by half the 1px stroke keeps strokes centred on these edges inside the view.
        innerRect[strokeInset, strokeInset, width - strokeInset] = height - strokeInset
        clipPath.addRect(innerRect, Path.Direction.CW)
        contentRect[paddingLeft + strokeInset, paddingTop + strokeInset, width - paddingRight - strokeInset] =
            height - paddingBottom - strokeInset
        cornerRadii = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius
        )
        // The round rect winds opposite to the outer rectangle, so under the default winding fill
        // rule the content area is left out of the clip.
        clipPath.addRoundRect(contentRect, cornerRadii, Path.Direction.CCW)
    }

    /**
     * 根据阴影颜色更新透明度
     */
    private fun updateShadowAlpha() {
        val alpha = Color.alpha(shadowColor)
        // A translucent shadow color overrides the configured alpha, so a color alpha of 128 gives
        // 128/255 ≈ 0.5; with an opaque color, the shadowColorAlpha value is kept.
        if (alpha != 0xFF) {
            shadowAlpha = alpha / 255f
        }
    }

    /**
     * 构建阴影图层路径
     */
    private fun buildShadowLayers() {
        shadowPaths.clear()
        layerAlphas.clear()
        var i = shadowLayers.toInt()
        // Ring i is inset i pixels with alpha shadowAlpha*255*i/shadowLayers, so the shadow fades
        // outward. With 4 layers and alpha 0.2, the rings from inside out get 51, 38, 25, 12 and
        // 0.
        while (i >= 0) {
            val path = Path()
            layerRect[i + strokeInset, i + strokeInset, width - i - strokeInset] =
                height - i - strokeInset
            path.addRoundRect(layerRect, cornerRadii, Path.Direction.CW)
            shadowPaths.add(path)
            // With zero padding, shadowLayers is 0 and the single ring computes 0/0 as NaN, which
            // toInt turns into alpha 0.
            layerAlphas.add((shadowAlpha * 255 * i / shadowLayers).toInt())
            i--
        }
    }

    /**
     * 计算阴影层数和最大圆角
     */
    private fun computeMetrics() {
        applyPadding()
        // shadowLayers is the widest padding. Paddings of 10, 10, 6 and 12 with height 100 give
        // rings at insets 12 down to 0 and a radius cap of (100 - 6 - 12) / 2 = 41.
        shadowLayers = listOf(
            paddingLeft,
            paddingRight,
            paddingTop,
            paddingBottom
        ).maxOrNull() ?: 0f
        maxCornerRadius = (height - paddingTop - paddingBottom) / 2
    }

    /**
     * 绘制子控件前保存图层
     * @param canvas
     */
    fun beginShadowLayer(canvas: Canvas) {
        // The plain save holds the later shadow clip, and the saveLayer isolates the children so
        // DST_OUT erases only their pixels; endShadowLayer must follow to restore both.
        canvas.save()
        canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
    }

    /**
     * 绘制子控件后擦除圆角外侧并绘制阴影
     * @param canvas
     */
    fun endShadowLayer(canvas: Canvas) {
        clearCorners(canvas)
        drawShadowLayers(canvas)
        canvas.restore()
    }

    /**
     * 绑定控件并加载阴影属性
     *
     * @param view
     * @param attributeSetData
     */
    fun attach(view: View?, attributeSetData: AttributeSetData) {
        this.attributeSetData = attributeSetData
        this.view = view
        view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initialize()
    }

    /**
     * 尺寸变化时重新计算阴影
     */
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        strokeInset = strokeWidth / 2
        updateLayout()
    }

    /**
     * 设置边距
     */
    private fun applyPadding() {
        // setPadding replaces any XML padding with the shadow widths, truncated to whole pixels,
        // which keeps the children clear of the shadow band.
        view?.setPadding(
            paddingLeft.toInt(),
            paddingTop.toInt(),
            paddingRight.toInt(),
            paddingBottom.toInt()
        )
    }
}
