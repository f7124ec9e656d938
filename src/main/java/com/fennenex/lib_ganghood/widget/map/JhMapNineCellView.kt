/*
 * A custom view that draws a 3×3 grid of rounded cells around one centre map point, with a line
 * from the centre cell to every other filled cell, and reports taps on neighbour cells.
 * layoutPoints parses map JSON through loadMapJson and Gson when its screenId argument differs
 * from the stored screenId. It then rebuilds nine NineCellPoint objects from the current width and
 * height, and sorts each id into one of the eight outer slots by comparing its tile coordinates
 * with the centre's. onDraw paints from the shared points list, and updateSelection only toggles
 * lock icons on cells already laid out. onTouchEvent remembers the cell under ACTION_DOWN and
 * calls the listener on a matching ACTION_UP, so layoutPoints must run after the view has been
 * measured.
 */
package com.fennenex.lib_ganghood.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.model.JhMapData
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import java.io.FileInputStream
import java.io.InputStream
import java.util.Scanner
import kotlin.math.pow
import kotlin.math.sqrt

class JhMapNineCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 触摸点 X
     */
    private var touchX = 0f

    /**
     * 触摸点 Y
     */
    private var touchY = 0f

    /**
     * cell 半宽
     */
    private var cellHalfWidth = 0f

    /**
     * cell 半高
     */
    private var cellHalfHeight = 0f

    /**
     * 触摸结果监听
     */
    private var touchListener: OnTouchResult? = null

    /**
     * 是否正在触摸
     */
    private var touching = false

    /**
     * down 时命中的点对象
     */
    private var pressedPoint: NineCellPoint? = null

    /**
     * 地图对象
     */
    private var mapData: JhMapData? = null

    /**
     * 最后点击时间
     */
    private var lastClickTime: Long = 0

    /**
     * 点数据源
     */
    private val points = mutableListOf<NineCellPoint>()

    /**
     * 颜色
     */
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    /**
     * Blue fills the centre cell and colours neighbour text whose select is not 0.
     */
    private val colorBlue = ContextCompat.getColor(context, R.color.color_007EFF)
    /**
     * Gray is used for the connecting lines and for neighbour text whose select is 0.
     */
    private val colorGray = ContextCompat.getColor(context, R.color.color_ADB2BA)

    /**
     * 圆角值
     */
    private val cornerRadius = SizeUtils.dp2px(6f)

    /**
     * 画笔
     */
    private val normalPaint = createPaint(colorWhite)
    private val selectedPaint = createPaint(colorBlue)
    /**
     * linePaint's 2px stroke width is also the width of every connecting line.
     */
    private val linePaint = createPaint(colorGray)
    private val textPaint = TextPaint()
    /**
     * Compared with the screenId argument of layoutPoints to decide whether the map JSON is read
     * and parsed again; it starts at -1.
     */
    private var screenId = -1

    /**
     * 初始化画笔文字大小
     */
    init {
        textPaint.apply {
            // Converting from sp makes the label size follow the user's font scale setting.
            textSize = SizeUtils.sp2px(14f).toFloat()
        }
    }

    /**
     * 判断 点 (x, y) 是否在 cell (cx, cy) 内部
     */
    private fun isPointInCell(x: Float, y: Float, cx: Float, cy: Float): Boolean {
        // Both ranges are closed, so a touch exactly on a cell edge counts as inside. The half
        // sizes are the same ones drawCells uses, so hit areas match the drawn rectangles apart
        // from their rounded corners.
        return x in (cx - cellHalfWidth)..(cx + cellHalfWidth) &&
                y in (cy - cellHalfHeight)..(cy + cellHalfHeight)
    }

    /**
     * 读取数据流内容并关闭
     */
    private fun readStream(fis: InputStream): String? {
        // The "\\A" delimiter matches only the start of input, so next() returns the whole stream
        // as one token. An empty stream makes hasNext() false and the result null.
        val scanner = Scanner(fis, "UTF-8").useDelimiter("\\A")
        val result = if (scanner.hasNext()) scanner.next() else null
        // The caller hands over the stream, and it is closed here once its text has been read.
        fis.close()
        return result
    }

    private fun drawLockIcon(x: Int, y: Int, canvas: Canvas) {
        // The bitmap is decoded again on every call, which means once per flagged cell on every
        // draw.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_chat_locked)
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val src = Rect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight())
        // The icon is drawn at its own pixel size, with its top-left corner at (x, y) and no
        // scaling.
        val destination =
            Rect(x, y, x + mutableBitmap.getWidth(), y + mutableBitmap.getHeight())
        val paint = Paint()
        canvas.drawBitmap(mutableBitmap, src, destination, paint)
    }

    /**
     * 绘制点
     */
    private fun drawCells(canvas: Canvas) {
        for (i in 0..points.size - 1) {
            val p = points.get(i)
            // Slots that layoutPoints left without an id are empty grid positions, and nothing is
            // drawn for them.
            if (p.id.isNotEmpty()) {
                var textBounds = Rect()
                // 常规颜色
                if (p.state == NineCellPoint.STATE_NORMAL) {
                    canvas?.drawRoundRect(
                        RectF(
                            p.x - cellHalfWidth,
                            p.y - cellHalfHeight,
                            p.x + cellHalfWidth,
                            p.y + cellHalfHeight
                        ),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        normalPaint
                    )
                    // 获取 text 区域
                    textPaint.color = colorBlue
                    // Only the bounds are needed here, and the text colour has no effect on them.
                    textPaint.getTextBounds(p.content, 0, p.content.length, textBounds)
                    var offsetX = p.x - textBounds.width() / 2f
                    // The text is centred on the cell by shifting half the bounds width left and
                    // using half the height below centre as the baseline. For example, 40×14
                    // bounds at a cell centred on (100, 50) give a draw position of (80, 57).
                    var offsetY = p.y + textBounds.height() / 2f

                    textPaint.color = if (p.select == 0) {
                        colorGray
                    } else {
                        colorBlue
                    }

                    canvas.drawText(
                        p.content,
                        offsetX,
                        offsetY,
                        textPaint
                    )
                } else {
                    // 选中颜色
                    canvas?.drawRoundRect(
                        RectF(
                            p.x - cellHalfWidth,
                            p.y - cellHalfHeight,
                            p.x + cellHalfWidth,
                            p.y + cellHalfHeight
                        ),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        selectedPaint
                    )

                    // 获取 text 区域
                    textPaint.color = colorWhite
                    textPaint.getTextBounds(p.content, 0, p.content.length, textBounds)
                    var offsetX: Float = p.x - textBounds.width() / 2f
                    var offsetY: Float = p.y + textBounds.height() / 2f

                    canvas.drawText(
                        p.content,
                        offsetX,
                        offsetY,
                        textPaint
                    )
                }

                // 判断是需要绘制聊天 icon
                if (p.showIcon) {
                    // The icon's top-left corner sits 5dp left of the cell's right edge and 5dp
                    // above its top edge, so the icon overlaps the top-right corner.
                    drawLockIcon(
                        (p.x + cellHalfWidth).toInt() - SizeUtils.dp2px(5f),
                        (p.y - cellHalfHeight).toInt() - SizeUtils.dp2px(5f),
                        canvas
                    )
                }
            }
        }
    }

    /**
     * 对起始点添加连接线
     */
    private fun drawLines(canvas: Canvas) {
        val count = points.size
        if (count > 0) {
            // Index 4 is the centre slot. layoutPoints always adds nine points, so any non-empty
            // list has this index.
            val start = points.get(4)
            for (i in 0.until(count)) {
                val end = points.get(i)
                if (end.id.isNotEmpty()) {
                    // Comparing ids skips a line from the centre to itself and to any cell that
                    // repeats the centre's id.
                    if (start.id != end.id) {
                        canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
                    }
                }
            }
        }
    }

    /**
     * 创建画笔对象
     */
    private fun createPaint(color: Int): Paint {
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        // FILL_AND_STROKE with a 2px stroke makes each rounded rectangle about 1px larger on every
        // side than its RectF.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = color
        paint.strokeWidth = 2f
        return paint
    }

    /**
     * 两点之间的距离
     */
    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Euclidean distance, computed in Double to keep precision for squared pixel offsets.
        return sqrt(
            (x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)
        )
    }

    /**
     * 获取名称通过 id
     */
    fun getNameById(centerId: Int): String {
        if (null != mapData) {
            if (null != mapData!!.data) {
                // A linear search that matches by comparing the id as a string with each entry's
                // ID. It returns "" when there is no map data, no data list or no match.
                for (text in mapData!!.data!!) {
                    if (centerId.toString() == text.ID) {
                        return text.Name
                    }
                }
            }
        }
        return ""
    }

    /**
     * 读取地图 json 文件内容
     */
    fun loadMapJson(id: Int): String? {
        val sf: String
        try {
            sf = if (id != -1) {
                // Map files are looked up under the download cache directory, named by map id.
                DownloadUtil.cacheDirPath + "jh/jh/map/map_" + id + ".json"
            } else {
                // 做一个防呆, 某些情况 id 传 -1
                DownloadUtil.cacheDirPath + "jh/jh/map/map_" + UserConfig.getUserSect(
                    UserConfig.roomId.toString()
                ).MapId + ".json"
            }
            val fis = FileInputStream(sf)
            return readStream(fis)
        } catch (e: Exception) {
            // Any failure, such as a missing file or a read error, is rethrown as a plain
            // Exception carrying the localized loading message, which propagates out of
            // layoutPoints.
            throw Exception(StringUtils.getString(R.string.tips_resource_map_loading))
        }
    }

    fun reset() {

    }

    /**
     * 更新 icon 显示状态
     */
    fun updateSelection(ids: List<Int>) {
        // Before the first layoutPoints call there are no cells, so the ids are ignored rather
        // than stored for later.
        if (points.isEmpty()) {
            return
        }

        // 去掉 icon 显示
        points.forEach {
            // Icons are cleared first, so a cell whose id is not in ids loses any icon it had
            // before.
            it.showIcon = false
        }

        // 设置 icon 显示
        points.forEach { point ->
            ids.forEach { id ->
                if (point.id == id.toString()) {
                    point.showIcon = true
                }
            }
        }

        // postInvalidate may be called from a non-UI thread and schedules onDraw on the UI thread.
        postInvalidate()
    }

    /**
     * 布局坐标系
     *
     *    (0,0)                                (w, 0)
     *     |---------------|-----------------|
     *     |               |                 |
     *     |               |                 |
     *     |---------------|-----------------|
     *     |               |                 |
     *     |               |                 |
     *     |---------------|-----------------|
     *     |               |                 |
     *     |               |                 |
     * (0, h)                                (w, h)
     *
     * 布局各个点的坐标, 点的序号
     * 0 -> 1 -> 2
     * 3 -> 4 -> 5
     * 6 -> 7 -> 8
     *
     */
    fun layoutPoints(screenId: Int, centerId: Int, ids: List<Int>, idsSelect: List<Int>) {
        if(this.screenId != screenId) {
            // A failed load throws from loadMapJson before points are cleared, so the previous
            // layout stays in place.
            this.mapData = GsonUtils.fromJson(loadMapJson(screenId), JhMapData::class.java)
        }

        // 重置 points
        points.clear()

        // 添加 9 个点数据对象
        val w = width
        val h = height
        val ww = (w / 6f)
        // ww and hh are half a column width and half a row height, which is the distance from a
        // column or row edge to its centre.
        val hh = (h / 6f)

        // Subtracting 20dp from the half width leaves a 40dp horizontal gap between cells, and
        // 10dp from the half height leaves 20dp vertically. For example, with w = 1080px at
        // density 3, ww = 180, cellHalfWidth = 120 and column centres are 360 apart, leaving a
        // 120px gap.
        cellHalfWidth = ww - SizeUtils.dp2px(20f)
        cellHalfHeight = hh - SizeUtils.dp2px(10f)

        for (i in 0..2) {
            for (j in 0..2) {
                // The cell at row i and column j is centred at (ww + j·w/3, hh + i·h/3) and stored
                // at index i·3 + j, matching the diagram. With w = 1080, column 2 is centred at x
                // = 900.
                points.add(NineCellPoint(ww + j * w / 3f, hh + i * h / 3f, 0, ""))
            }
        }

        // 中心点的信息
        var centerInfo = mapData?.getPointById(centerId.toString())
        // The centre cell is drawn as STATE_SELECTED and carries the full ids and idsSelect lists passed
        // in.
        points.set(
            4, points.get(4).apply {
                this.state = NineCellPoint.STATE_SELECTED
                this.id = centerInfo?.ID ?: ""
                this.content = centerInfo?.Name ?: ""
                this.ids = ids
                this.idsSelect = idsSelect
                this.select = 1
                this.showIcon = false
            }
        )

        // 遍历所有的点
        for (index in ids.indices) {
            var point = mapData?.getPointById(ids[index].toString())

            if (point?.tile?.x == centerInfo?.tile?.x) {
                // Missing tile coordinates are compared as 0.
                if ((point?.tile?.y ?: 0) > (centerInfo?.tile?.y ?: 0)) {
                    points.set(
                        7, points[7].apply {
                            this.id = point?.ID ?: ""
                            this.content = point?.Name ?: ""
                            this.state = NineCellPoint.STATE_NORMAL
                            // select is read from idsSelect at the same index as ids. idsSelect
                            // must therefore be empty, which gives every cell 1, or at least as
                            // long as ids.
                            this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                        }
                    )
                } else if (point?.tile?.y ?: 0 < (centerInfo?.tile?.y ?: 0)) {
                    points.set(
                        1, points[1].apply {
                            this.id = point?.ID ?: ""
                            this.content = point?.Name ?: ""
                            this.state = NineCellPoint.STATE_NORMAL
                            this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                        }
                    )
                } else {
                    // A neighbour on the same tile as the centre replaces the centre's id and
                    // label and empties its ids and idsSelect lists. This also happens when
                    // neither the point nor the centre could be resolved.
                    points.set(
                        4, points[4].apply {
                            this.id = point?.ID ?: ""
                            this.content = point?.Name ?: ""
                            this.state = NineCellPoint.STATE_SELECTED
                            this.ids = mutableListOf()
                            this.idsSelect = mutableListOf()
                            this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                        }
                    )
                }
            } else {
                if (point?.tile?.x ?: 0 > (centerInfo?.tile?.x ?: 0)) {
                    if (point?.tile?.y ?: 0 > (centerInfo?.tile?.y ?: 0)) {
                        points.set(
                            8, points[8].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    } else if (point?.tile?.y ?: 0 < (centerInfo?.tile?.y ?: 0)) {
                        points.set(
                            2, points[2].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    } else {
                        points.set(
                            5, points[5].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    }
                } else {
                    if (point?.tile?.y ?: 0 > (centerInfo?.tile?.y ?: 0)) {
                        points.set(
                            6, points[6].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    } else if (point?.tile?.y ?: 0 < (centerInfo?.tile?.y ?: 0)) {
                        points.set(
                            0, points[0].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    } else {
                        points.set(
                            3, points[3].apply {
                                this.id = point?.ID ?: ""
                                this.content = point?.Name ?: ""
                                this.state = NineCellPoint.STATE_NORMAL
                                this.select = if(idsSelect.isEmpty()) 1 else idsSelect[index]
                            }
                        )
                    }
                }
            }
        }

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Lines are drawn first so the cells painted afterwards cover the line ends at each cell
        // centre.
        drawLines(canvas)
        drawCells(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The coordinates are updated for every action, so ACTION_UP tests the release position,
        // not the press position.
        this.touchX = event.x
        this.touchY = event.y

        // Actions other than DOWN and UP, including MOVE and CANCEL, only update the stored
        // coordinates.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                pressedPoint = null
                // A hit sets pressedPoint; a down that misses every cell leaves it null.
                // Where cells overlap, the later cell in the list wins.
                for (p in points) {
                    // Every point is tested, including empty slots, so pressing an empty slot
                    // still records it here.
                    if (isPointInCell(touchX, touchY, p.x, p.y)) {
                        pressedPoint = p
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                touching = false
                // Releases within 300 ms of the last accepted release are ignored. The timestamp
                // updates even when no cell is hit, so releases at 1000, 1200 and 1300 ms are
                // accepted, ignored and accepted.
                if(System.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = System.currentTimeMillis()
                    // 按下标遍历, 回调中可能重新布局 points
                    for (i in 0 until points.size) {
                        val point = points[i]
                        if (isPointInCell(
                                touchX,
                                touchY,
                                point.x,
                                point.y
                            ) && point.id.isNotEmpty()
                        ) {
                            // The callback fires only when the press and release landed on cells
                            // with the same id. Pressing one cell and releasing on another reports
                            // nothing.
                            pressedPoint?.let { pp ->
                                if (pp.id == point.id) {
                                    // Tapping the centre cell never reports, and the start
                                    // argument is always the current centre object.
                                    if (points[4].id != point.id) {
                                        touchListener?.onResult(points[4], point)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returning true consumes ACTION_DOWN, which the view needs in order to receive the
        // matching ACTION_UP.
        return true
    }

    /**
     * 设置触摸结果监听
     */
    fun setOnTouchResultListener(listener: OnTouchResult?) {
        // Passing null removes the listener, and later taps are then dropped silently.
        this.touchListener = listener
    }

    /**
     * 触摸结果接口
     */
    interface OnTouchResult {
        /**
         * Both arguments are the view's own cell objects from points, passed directly rather than
         * copied.
         */
        fun onResult(startCell: NineCellPoint, endCell: NineCellPoint)
    }

    /**
     * Cell 数据对象
     */
    data class NineCellPoint(
        var x: Float = 0f,
        var y: Float = 0f,
        var state: Int = STATE_NORMAL,
        var id: String = "",
        var content: String = "",
        var ids: List<Int> = mutableListOf(),
        var idsSelect: List<Int> = mutableListOf(),
        var select: Int = 1,
        var showIcon: Boolean = false
    ) {
        /**
         * drawCells compares state with STATE_NORMAL: STATE_NORMAL draws a white cell, and any other
         * value draws a blue one.
         */
        companion object {
            const val STATE_NORMAL = 0
            /**
             * Only layoutPoints assigns this value, and it is given only to the centre slot.
             */
            const val STATE_SELECTED = 1
        }
    }
}
