/*
 * A custom Android view that draws a grid-based map: a background rectangle, connecting lines and
 * text labels, each placed at grid coordinates multiplied by a 30dp unit. setData sizes the map
 * from the data's width and height plus a two-unit margin, centres it horizontally and computes
 * the scale that fits it in the view; onSizeChanged repeats that layout once the view size is
 * known. onTouchEvent tracks the pointer count, turning two-finger spacing changes into applyZoom
 * calls and one-finger moves into edge-clamped offsets. onDraw then translates and scales the
 * canvas by the shared offset and scale fields, and loadMapJson reads a cached JSON file chosen by
 * the user's sect MapId.
 */
package com.fennenex.lib_ganghood.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.model.JhMapData
import com.fennenex.lib_ganghood.model.JhMapLines
import com.fennenex.lib_ganghood.model.JhMapText
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import kotlin.jvm.JvmOverloads
import kotlin.math.sqrt

class JhMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Stays null until setData; before then onDraw paints only the background and onSizeChanged
     * skips the layout step.
     */
    private var mapData: JhMapData? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Map size in pixels, (data.width + 2) * unitSize; measureDimension reads these, so before
     * setData a non-EXACTLY spec measures as 0.
     */
    private var baseWidth = 0f
    private var baseHeight = 0f
    /**
     * Copies of the base size, compared with contentWidth/contentHeight in ACTION_MOVE to decide
     * whether moves are handled.
     */
    private var rawWidth = 0f
    private var rawHeight = 0f
    /**
     * Never smaller than the view, e.g. a 900px map in a 1080px-wide view gives 1080.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f
    private var lastPinchDistance = 0f
    private var pivotX = 0f
    private var pivotY = 0f
    /**
     * Canvas translation used by onDraw; touch handling and applyZoom are the only other writers.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Touch position minus offset * scale, so (event - dragStart) / scale gives the new offset;
     * zero means no drag anchor and one-finger moves are ignored.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var downTime: Long = 0
    private var textSize = 0
    fun reset() {}
    private var initialized = false
    /**
     * Upper limit for scale in applyZoom.
     */
    private val maxScale = 0.9999999f
    /**
     * Smaller of the two view/content ratios, e.g. view 1080x1920 and content 1080x2400 gives
     * min(1.0, 0.8) = 0.8; since content is never smaller than the view it is at most 1.
     */
    private var minScale = 0f
    private var scale = 0.2f
    private var pointerCount = 0
    /**
     * Pixels per map grid unit; every map coordinate is multiplied by it.
     */
    private val unitSize = SizeUtils.dp2px(30f)
    private val defaultTextSize = SizeUtils.sp2px(14f)
    /**
     * Horizontal offset that centres the content, view/2 - content/2, so it is 0 or negative;
     * applyZoom returns offsetX to it.
     */
    private var initOffsetX = 0f
    private var initOffsetY = 0f

    private val mRectPaint: Paint by lazy {
        Paint().apply {
            color = ColorUtils.getColor(R.color.color_F3F4F8)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Lazy, so it is built on the first draw, after the init block has set textSize from the
     * attribute.
     */
    private val itemTextPaint: Paint by lazy {
        Paint().apply {
            color = ColorUtils.getColor(R.color.black)
            textSize = this@JhMapView.textSize.toFloat()
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Light grey 1dp stroke for the connecting lines.
     */
    private val itemLinesPaint: Paint by lazy {
        Paint().apply {
            setARGB(255, 216, 216, 216)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }
    }

    private val itemBgPaint: Paint by lazy {
        Paint().apply {
            color = ColorUtils.getColor(R.color.color_F3F4F8)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Reads jmTextSize as pixels, falling back to 14sp, and recycles the typed array.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.JhMapView).apply {
            textSize =
                getDimensionPixelSize(R.styleable.JhMapView_jmTextSize, defaultTextSize)
            recycle()
        }
    }

    /**
     * The \A delimiter makes the whole stream one token, so next() returns the full text; an empty
     * stream yields null.
     */
    private fun readStream(stream: InputStream): String? {
        return try {
            val s = Scanner(stream, "UTF-8").useDelimiter("\\A")
            var informationString: String? = null
            if (s.hasNext()) {
                informationString = s.next()
            }
            stream.close()
            informationString
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any failure, such as a missing cached file, is logged and turns into a null result.
     */
    fun loadMapJson(context: Context): String? {
        try {
            val userSect = UserConfig.getUserSect(UserConfig.roomId.toString())
            val fileInputStream =
                FileInputStream(DownloadUtil.cacheDirPath + "jh/jh/map/map_" + userSect.MapId + ".json")
            return readStream(fileInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Items without a tile are skipped; the label and its background rectangle are centred on the
     * tile's pixel position.
     */
    private fun drawTextItem(canvas: Canvas, item: JhMapText) {
        val title = item.tile ?: return
        val x = title.x.toFloat() * unitSize
        val y = title.y.toFloat() * unitSize
        val bounds = Rect()
        itemTextPaint.getTextBounds(item.Name, 0, item.Name.length, bounds)
        // top is negative and bottom positive, e.g. -20 + 5 = -15, so offY = -7 and the baseline
        // moves 7px down, centring the glyphs vertically on y.
        val fontTotalHeight = bounds.top + bounds.bottom
        val offY = fontTotalHeight / 2
        val newY: Float = y - offY
        canvas.drawRect(
            Rect(
                (x - bounds.width() / 2).toInt(),
                (y - bounds.height() / 2).toInt(),
                (x + bounds.width() / 2).toInt(),
                (y + bounds.height() / 2).toInt(),
            ),
            itemBgPaint
        )
        canvas.drawText(item.Name, x, newY, itemTextPaint)
    }

    /**
     * Draws each line between its src and tar grid points in map coordinates, before canvas
     * scaling.
     */
    private fun drawLines(canvas: Canvas?, lines: List<JhMapLines>?) {
        if (lines.isNullOrEmpty() || canvas == null) {
            return
        }
        for (line in lines) {
            val srcX = toPixelX(line.src?.x)
            val srcY = toPixelY(line.src?.y)
            val tarX = toPixelX(line.tar?.x)
            val tarY = toPixelY(line.tar?.y)
            // A missing endpoint becomes 0 through toPixelX/Y, so any line with an endpoint at 0
            // or below on either axis is skipped.
            if (srcX <= 0f || srcY <= 0f || tarX <= 0f || tarY <= 0f) {
                continue
            }
            canvas.drawLine(srcX, srcY, tarX, tarY, itemLinesPaint)
        }
    }

    private fun drawTexts(canvas: Canvas?, data: JhMapData?) {
        if (data == null || canvas == null) {
            return
        }
        data.data?.forEach {
            drawTextItem(canvas, it)
        }
    }

    /**
     * Null maps to 0f, which drawLines treats as a missing point.
     */
    private fun toPixelX(value: Int?): Float = value?.let { it * unitSize.toFloat() } ?: 0f

    private fun toPixelY(value: Int?): Float = value?.let { it * unitSize.toFloat() } ?: 0f

    private fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val padding = if (isWidth) {
            paddingLeft + paddingRight
        } else {
            paddingTop + paddingBottom
        }
        // Zero until setData has run.
        val baseSize = (if (isWidth) baseWidth else baseHeight).toInt()
        // EXACTLY uses the given size. AT_MOST caps the map size by the spec size. UNSPECIFIED
        // returns the map size whatever the limit.
        return when (mode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(measureSpec)
            MeasureSpec.AT_MOST -> minOf(baseSize, MeasureSpec.getSize(measureSpec))
            else -> baseSize
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = measureDimension(widthMeasureSpec, true)
        val measuredHeight = measureDimension(heightMeasureSpec, false)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Redoes the layout from setData with the new size, because setData may run while the view
     * size is still zero.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        mapData?.let {
            rawWidth = baseWidth
            rawHeight = baseHeight
            contentWidth = baseWidth.coerceAtLeast(viewWidth)
            contentHeight = baseHeight.coerceAtLeast(viewHeight)
            if (viewWidth != 0f) {
                // offsetY is reset only while initOffsetX is still 0, which holds before the first
                // centring and whenever the map is no wider than the view.
                if (initOffsetX == 0f) {
                    initOffsetY = viewHeight / 2 - contentHeight / 2
                    offsetY = 0f
                }
            }
            initOffsetX = viewWidth / 2 - contentWidth / 2
            offsetX = initOffsetX
            minScale = (viewWidth / contentWidth).coerceAtMost(viewHeight / contentHeight)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The mask strips the pointer index so multi-touch down/up events match.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                pointerCount = 1
                // Example: offsetX -210, scale 0.5, x 500 gives 605; moving to 600 gives offsetX
                // (600 - 605) / 0.5 = -10.
                dragStartX = event.x - offsetX * scale
                dragStartY = event.y - offsetY * scale
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Clearing the anchor stops one-finger dragging until the next ACTION_DOWN.
                pointerCount--
                dragStartX = 0f
                dragStartY = 0f
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Baseline spacing for the pinch that follows.
                lastPinchDistance = getFingerSpacing(event) // 计算两指之间的距离
                pointerCount++
                dragStartX = 0f
                dragStartY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                // Because content is at least the view size, this holds only when the map is at
                // least as large as the view on one axis; otherwise the move is not consumed.
                if (rawWidth >= contentWidth || rawHeight >= contentHeight) {//原始尺寸大于可视范围
                    if (pointerCount >= 2) {
                        var newDist = getFingerSpacing(event)
                        // A one-pixel dead band; e.g. spacing 200 to 220 calls applyZoom(1.1).
                        if (newDist > lastPinchDistance + 1) {
                            applyZoom(newDist / lastPinchDistance)
                            lastPinchDistance = newDist
                        }
                        if (newDist < lastPinchDistance - 1) {
                            applyZoom(newDist / lastPinchDistance)
                            lastPinchDistance = newDist
                        }
                    } else if (pointerCount == 1) {
                        // 处理单指拖动
                        if (scale <= minScale) {
                            invalidate()
                            return false
                        }
                        if (dragStartX != 0f) {
                            var widthOffset = 0f
                            var heightOffset = 0f
                            if (rawWidth * scale > viewWidth) {
                                offsetX = (event.x - dragStartX) / scale
                                // Same formula as onDraw; a positive value means the left edge has
                                // been dragged into view.
                                pivotX = viewWidth / scale / 2 - (viewWidth / 2 - offsetX)
                                if (pivotX > 0) {
                                    //左边界
                                    if (scale > minScale) {
                                        widthOffset = pivotX
                                        // Shifts offsetX so pivotX becomes 0 and re-anchors
                                        // dragStartX so the next move continues from the clamped
                                        // position.
                                        offsetX -= widthOffset
                                        pivotX = 0f
                                        dragStartX = event.x - offsetX * scale
                                    }
                                } else if (pivotX + contentWidth < (viewWidth / scale)) {
                                    //右边界
                                    if (rawWidth * scale < viewWidth) {
                                        return false
                                    }
                                    if (scale > minScale) {
                                        widthOffset = pivotX + contentWidth
                                        // Moves offsetX so pivotX + contentWidth equals viewWidth
                                        // / scale, keeping the right edge at the view's right
                                        // side.
                                        offsetX += (viewWidth / scale - widthOffset)
                                        pivotX -= contentWidth
                                        dragStartX = event.x - offsetX * scale
                                    }
                                }
                            }
                            if (rawHeight * scale > viewHeight) {
                                offsetY = (event.y - dragStartY) / scale
                                pivotY = offsetY
                                if (pivotY > 0) {
                                    //上边界
                                    if (rawHeight * scale < viewHeight) {
                                        return false
                                    }
                                    if (scale > minScale) {
                                        heightOffset = pivotY
                                        offsetY -= heightOffset
                                        pivotY = 0f
                                        dragStartY = event.y - offsetY * scale
                                    }
                                } else if (pivotY + contentHeight < viewHeight / scale) {
                                    //下边界
                                    if (scale > minScale) {
                                        // Puts offsetY at viewHeight / scale - contentHeight, e.g.
                                        // 1920 / 0.8 - 2400 = 0.
                                        heightOffset = viewHeight / scale - pivotY - contentHeight
                                        offsetY += heightOffset
                                        pivotY = -contentHeight
                                        dragStartY = event.y - offsetY * scale
                                    }
                                }
                            }
                            invalidate()
                        }
                    }
                } else {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                pointerCount = 0
                dragStartX = 0f
                dragStartY = 0f
            }
        }
        // ACTION_DOWN must be consumed, or no further events of the gesture arrive.
        return true
    }

    /**
     * Distance between the first two pointers; callers invoke it only with two or more pointers
     * down.
     */
    private fun getFingerSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private fun applyZoom(times: Float) {
        val oldScale = scale
        scale *= times
        // At the fitted scale the view returns to its initial centred offsets and drops the drag
        // anchor.
        if (scale <= minScale) {
            scale = minScale
            offsetX = initOffsetX
            offsetY = 0.toFloat()
            dragStartX = 0.toFloat()
            dragStartY = 0.toFloat()
            invalidate()
            return
        }
        if (scale >= maxScale) {
            scale = maxScale
            invalidate()
            return
        }
        // Zooming out pulls offsetX toward initOffsetX in proportion to the step: offsetX -100,
        // init -210, min 0.5, 0.8 to 0.7 moves it 110 / 0.2 * 0.1 = 55 to -155; it also resets the
        // vertical offset.
        if (oldScale > scale) {
            //缩小时按比例将X轴偏移拉回初始位置
            offsetX -= (offsetX - initOffsetX) / (scale - minScale) * (oldScale - scale)
            initOffsetY = 0.toFloat()
            offsetY = 0.toFloat()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Recomputed each frame from offsetX, so the touch code's edge checks use the same value.
        pivotX =
            viewWidth / scale / 2 - (viewWidth / 2 - offsetX)

        pivotY = offsetY
        // Translate comes first, so the scale pivot (viewWidth/2 - offsetX, -offsetY) is given in
        // translated coordinates.
        canvas?.translate(offsetX, pivotY)
        canvas?.scale(
            scale,
            scale,
            viewWidth / 2 - offsetX,
            0 - offsetY
        )
        // Background covering the content area, which is never smaller than the view.
        val rectF = Rect()
        rectF.left = 0
        rectF.top = 0
        rectF.right = contentWidth.toInt()
        rectF.bottom = contentHeight.toInt()


        canvas?.drawRect(rectF, mRectPaint)
        val data = mapData ?: return
        drawLines(canvas, data.lines)
        drawTexts(canvas, mapData)
    }

    /**
     * A null argument is ignored, keeping the previous map.
     */
    fun setData(data: JhMapData?) {
        if (data == null) {
            return
        }
        mapData = data
        // Two extra units give the margin, e.g. width 20 with 90px units is 22 * 90 = 1980px, and
        // minScale in a 1080px view becomes about 0.545.
        baseWidth = (data.width + 2).toFloat() * unitSize
        baseHeight = (data.height + 2).toFloat() * unitSize
        rawWidth = baseWidth
        rawHeight = baseHeight
        contentWidth = baseWidth.coerceAtLeast(viewWidth)
        contentHeight = baseHeight.coerceAtLeast(viewHeight)
        if (viewWidth != 0f) {
            if (initOffsetX == 0f) {
                initOffsetY = viewHeight / 2 - contentHeight / 2
                offsetY = 0f
            }
        }
        initOffsetX = viewWidth / 2 - contentWidth / 2
        offsetX = initOffsetX
        minScale = (viewWidth / contentWidth).coerceAtMost(viewHeight / contentHeight)
        // Only requests a redraw; it does not re-measure the view.
        invalidate()
    }
}
