/*
 * A scrollable-map View draws place labels on a grid and reports taps on them. setMapData stores
 * the data and sizes the view to the grid plus one spare cell on each side, then onDraw draws
 * connecting lines first and rounded labels over them. The label whose ID matches selectedId is
 * highlighted, and labels flagged by setDataIcon get a lock icon. Touches record the label under
 * the finger on DOWN and add up movement on MOVE. On UP, a short gesture that ends on the same
 * label calls the listener.
 */
package com.fennenex.lib_ganghood.widget.map

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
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
import kotlin.math.abs

/**
 * 地图视图：绘制地点文本和连线，并处理地点点击
 */
class JhMapViewModify @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called for a tap that starts and ends on one label; cur is the item whose ID matches
     * selectedId, or null, and selected is the tapped item.
     */
    interface OnTouchResult {
        /**
         * 去当前选中的点
         */
        fun onItemSelected(cur: JhMapText?, selected: JhMapText?)
    }

    /**
     * 是否点击整个VIEW
     */
    private var pressed = false

    /**
     * 猜测的按下了的文本
     */
    private var pressedText: JhMapText? = null

    /**
     * 监听结果
     */
    private var clickListener: OnTouchResult? = null

    /**
     * Last pointer position; it is re-based on every ACTION_MOVE so movement is added up step by
     * step.
     */
    var pressDownX = 0F

    var pressDownY = 0F

    /**
     * 手指移动X
     */
    var moveX = 0F

    /**
     * 手指移动Y
     */
    var moveY = 0F

    /**
     * Fallback label size in pixels, used when the jmTextSize attribute is absent.
     */
    private val defaultTextSize = SizeUtils.sp2px(14F)

    // 单位格子的尺寸px
    private val cellSize = SizeUtils.dp2px(35F)

    // 内容的总宽度
    private var contentWidth = 0F

    // 内容的总高度
    private var contentHeight = 0F

    // 当前选中坐标
    private var selectedId = -1

    // 当前绘制的数据
    private var mapData: JhMapData? = null

    // 文字大小
    private var textSize: Int

    /**
     * Created lazily, after init has set textSize. drawItem resets its color for each item.
     * isPointInText uses it too, so hit boxes match the drawn boxes.
     */
    private val itemTextPaint by lazy {
        val paint = Paint()
        paint.color = ColorUtils.getColor(R.color.black)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textSize = textSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val itemLinesPaint by lazy {
        val paint = Paint()
        paint.setARGB(255, 216, 216, 216)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 2F
        paint
    }

    /**
     * Its color is overwritten for every item in drawItem, so this value is only an initial
     * default.
     */
    private val itemBgPaint by lazy {
        val paint = Paint()
        paint.color = ColorUtils.getColor(R.color.color_F3F4F8)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint
    }

    /**
     * Reads jmTextSize from the JhMapView styleable and recycles the TypedArray at once.
     */
    init {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.JhMapView)
        textSize = array.getDimensionPixelSize(
            R.styleable.JhMapView_jmTextSize,
            defaultTextSize
        )
        array.recycle()
    }

    //判断点击的坐标是否在文本上
    private fun isPointInText(downPointX: Float, downPointY: Float, point: JhMapText): Boolean {
        // Uses the same box as drawItem: text bounds padded by 5dp horizontally and 3dp vertically
        // around the tile centre. Example: with 105px cells, tile x=2 gives centre 315, and an
        // 84px-wide text with 15px padding accepts x from 258 to 372.
        val centerX = toPixelX(point.tile?.x)
        val centerY = toPixelY(point.tile?.y)
        // 根据文本算出背景框
        val boundsRect = Rect()
        itemTextPaint.getTextBounds(point.Name, 0, point.Name.length, boundsRect)
        return downPointX >= centerX - boundsRect.width() / 2 - SizeUtils.dp2px(5F)
                && downPointX <= centerX + boundsRect.width() / 2 + SizeUtils.dp2px(5F)
                && downPointY >= centerY - boundsRect.height() / 2 - SizeUtils.dp2px(3F)
                && downPointY <= centerY + boundsRect.height() / 2 + SizeUtils.dp2px(3F)
    }

    private fun readStream(input: InputStream): String? {
        var text: String? = null
        try {
            // The \A delimiter matches only at the start of input, so the scanner returns the
            // whole stream as one token. Empty input leaves the result null.
            val scanner = Scanner(input, "UTF-8").useDelimiter("\\A")
            if (scanner.hasNext()) {
                text = scanner.next()
            }
            input.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /**
     *  外部调用读取地图文件
     */
    fun loadMapJson(context: Context): String? {
        // The path joins the download cache directory with the MapId of the user's sect for the
        // current room. A missing file or any other exception is printed, and null is returned.
        var text: String? = null
        try {
            text = readStream(
                FileInputStream(
                    "${DownloadUtil.cacheDirPath}jh/jh/map/map_${UserConfig.getUserSect(
                        UserConfig.roomId.toString()
                    ).MapId}.json"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return text
    }

    /**
     * Null data keeps the previous map and selection. Two extra cells per dimension give a
     * one-cell margin that matches the +1 offset in toPixelX/toPixelY; width 10 at 105px cells
     * gives 1260px. postInvalidate may be called off the UI thread.
     */
    fun setMapData(currentPosition: Int, data: JhMapData?) {
        data ?: return
        this.selectedId = currentPosition
        this.mapData = data
        contentWidth = (data.width + 2) * cellSize.toFloat()
        contentHeight = (data.height + 2) * cellSize.toFloat()
        requestLayout()
        postInvalidate() // 刷新
    }

    private fun drawLines(canvas: Canvas?, lines: List<JhMapLines>?) {
        if (lines.isNullOrEmpty() || canvas == null) {
            return
        }

        // 先绘制线，这样可以保证在底部
        for (line in lines) {
            // Null coordinates become 0, so the check below skips such lines. It also skips lines
            // whose tiles are at -1 or lower.
            val startX = toPixelX(line.src?.x)
            val startY = toPixelY(line.src?.y)
            val endX = toPixelX(line.tar?.x)
            val endY = toPixelY(line.tar?.y)
            if (startX <= 0F || startY <= 0F || endX <= 0F || endY <= 0F) {
                continue
            }
            canvas.drawLine(startX, startY, endX, endY, itemLinesPaint)
        }
    }

    //绘制锁
    private fun drawLockIcon(startX: Int, startY: Int, canvas: Canvas) {
        // Decodes the icon and makes a mutable copy on every call, once per locked item per frame.
        // The icon is drawn at its native pixel size.
        val src = BitmapFactory.decodeResource(resources, R.mipmap.icon_chat_locked)
        val bitmap = src.copy(Bitmap.Config.ARGB_8888, true)

        val paint = Paint()
        canvas.drawBitmap(
            bitmap, Rect(0, 0, bitmap.width, bitmap.height),
            Rect(startX, startY, startX + bitmap.width, startY + bitmap.height), paint
        )
    }

    private fun drawItem(canvas: Canvas, item: JhMapText) {
        // Items without a tile are not drawn.
        item.tile ?: return
        // 根据文本tile坐标计算出xy的像素坐标
        val centerX = toPixelX(item.tile?.x)
        val centerY = toPixelY(item.tile?.y)
        val boundsRect = Rect()
        itemTextPaint.getTextBounds(item.Name, 0, item.Name.length, boundsRect)
        // This is the text's vertical midpoint relative to its baseline. Drawing at centerY -
        // baseLine centres the glyphs on centerY. Example: top -30 and bottom 8 give -11, so the
        // baseline sits at centerY+11.
        val baseLine = (boundsRect.top + boundsRect.bottom) / 2
        val rect = RectF(centerX - boundsRect.width() / 2 - SizeUtils.dp2px(5F),
            centerY - boundsRect.height() / 2 - SizeUtils.dp2px(3F),
            centerX + boundsRect.width() / 2 + SizeUtils.dp2px(5F),
            centerY + boundsRect.height() / 2 + SizeUtils.dp2px(3F))

        // 当前选中地点的视图处理
        itemBgPaint.color = if (selectedId.toString() == item.ID)
            ColorUtils.getColor(R.color.color_007EFF)
        else ColorUtils.getColor(R.color.color_F3F4F8)

        canvas.drawRoundRect(rect, 10f, 10f, itemBgPaint);
        itemTextPaint.color = if (selectedId.toString() == item.ID)
            ColorUtils.getColor(R.color.white)
        else ColorUtils.getColor(R.color.black)
        canvas.drawText(item.Name, centerX, centerY - baseLine, itemTextPaint)

        // 是否显示图标
        if (item.showIcon) {
            // The icon's left edge is the text's right edge, not the padded box's, and its top is
            // 30px above the text top.
            drawLockIcon(
                (centerX + boundsRect.width() / 2).toInt(),
                (centerY - boundsRect.height() / 2 - 30).toInt(),
                canvas
            )
        }
    }

    private fun drawItems(canvas: Canvas?, data: JhMapData?) {
        if (data == null || canvas == null) {
            return
        }
        // Items are drawn in list order, so later labels cover earlier ones where they overlap.
        data.data?.forEach {
            drawItem(canvas, it)
        }
    }

    /**
     * 尺寸测量
     */
    private fun measureSize(measureSpec: Int, isWidth: Boolean): Int {
        // The measureSpec is not read: the size is content plus padding, whatever the parent
        // allows. Before setMapData the content is 0, so only the padding is measured.
        var result = 0

        val padding = if (isWidth) {
            paddingLeft + paddingRight
        } else {
            paddingTop + paddingBottom
        }

        result = if (isWidth) contentWidth.toInt() else contentHeight.toInt()
        result += padding
        // TODO 超出的尺寸不进行缩放
        return result
    }

    private fun toPixelX(locationX: Int?): Float {
        locationX ?: return 0F
        // Tile 0 lands one cell in from the edge. A null tile returns 0, which drawLines treats as
        // invalid.
        return (locationX + 1) * cellSize.toFloat()
    }

    private fun toPixelY(locationY: Int?): Float {
        locationY ?: return 0F
        val result = (locationY + 1) * cellSize.toFloat()
        return result
    }

    /**
     * 获取移动的X距离
     */
    fun getTranslateToCenterPointX(): Float {
        // Gives the selected item's pixel centre for a container to scroll to. Returns 0 for no
        // data, no match or a null tile. With duplicate IDs the last match wins here, while
        // getCurrentJhMapText takes the first.
        val jhMapData = this.mapData ?: return 0F
        // 目标坐标
        val targetJhMapText = jhMapData.data?.filter {
            selectedId.toString() == it.ID
        }?.lastOrNull() ?: return 0F
        return toPixelX(targetJhMapText.tile?.x)
    }

    /**
     * 获取移动的Y距离
     */
    fun getTranslateToCenterPointY(): Float {
        // Same lookup as the X version, on the vertical axis.
        val jhMapData = this.mapData ?: return 0F
        // 目标坐标
        val targetJhMapText = jhMapData.data?.filter {
            selectedId.toString() == it.ID
        }?.lastOrNull() ?: return 0F
        return toPixelY(targetJhMapText.tile?.y)
    }

    /**
     * Returns the first item whose ID equals selectedId as a string, or null.
     */
    private fun getCurrentJhMapText(): JhMapText? {
        mapData?.data?.forEach {
            if (selectedId.toString() == it.ID) {
                return it
            }
        }
        return null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val safeMapData = mapData ?: return
        // Lines go first so the labels sit on top of them.
        drawLines(canvas, safeMapData.lines)
        drawItems(canvas, mapData)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureSize(widthMeasureSpec, true)
        val heightSize = measureSize(heightMeasureSpec, false)
        setMeasuredDimension(widthSize, heightSize);
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without data or an item list, touches go straight to View's default handling.
        val jhMapData = this.mapData ?: return super.onTouchEvent(event)
        val jhMapDataList = jhMapData.data ?: return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                pressDownX = event.x
                pressDownY = event.y
                moveX = 0f
                moveY = 0f

                // If several labels contain the point, the last one in the list becomes
                // pressedText.
                for (index in 0 until jhMapDataList.size) {
                    val item = jhMapDataList.get(index)
                    if (isPointInText(event.x, event.y, item)) {
                        pressedText = item
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> { // 滑动
                // 距离更新
                moveX += abs(event.x - pressDownX)
                moveY += abs(event.y - pressDownY)
                pressDownX = event.x
                pressDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                pressed = false
                // 如果位移偏大，则认为是移动
                if (moveX > 10F || moveY > 10F) {
                    return true
                }
                // 根据这个坐标点计算当前选中的坐标
                for (index in 0 until jhMapDataList.size) {
                    val mapDataEntity = jhMapDataList.get(index)
                    if (isPointInText(event.x, event.y, mapDataEntity)) {
                        if (pressedText != null &&
                            pressedText!!.ID.isNotEmpty() &&
                            pressedText!!.ID == mapDataEntity.ID &&
                            pressedText!!.Name != "???"
                        ) {
                            clickListener?.onItemSelected(
                                getCurrentJhMapText(),
                                pressedText
                            )
                        }
                    }
                }
            }
        }
        // View's default handling also decides whether the rest of the gesture keeps reaching this
        // method.
        return super.onTouchEvent(event)
    }

    /**
     * 设置点击事件监听
     */
    fun setClickListener(onClick: OnTouchResult) {
        // Only one listener is held; a new one replaces the old.
        this.clickListener = onClick
    }

    /**
     * 为指定的ids设置显示图标
     */
    fun setDataIcon(ids: List<Int>) {
        // Every flag is cleared first, so only ids in the list keep an icon. Ids are matched as
        // decimal strings against ID. The flags live on the data objects, so new objects passed to
        // setMapData lose them.
        mapData?.data?.forEach {
            it.showIcon = false
        }

        mapData?.data?.forEach {
            ids.forEach { id ->
                if (id.toString() == it.ID) {
                    it.showIcon = true
                }
            }
        }
        requestLayout()
        // Redraws so the icon changes appear.
        postInvalidate()
    }

    fun onReset() {

    }
}
