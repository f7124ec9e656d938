/*
 * A custom view that draws a grid of text cells, each string holding its text and an optional
 * color after "@". setData turns each Hall.room_row letter list into one row, swaps in the new row
 * list and posts a redraw. onDraw passes the rows to drawRows, which shifts the canvas so the "你"
 * cell sits at the view center and then draws every cell through drawItem on a fixed 20dp grid.
 * readMapJson loads a cached map file as a string, and all touch events are swallowed.
 */
package com.fennenex.lib_ganghood.widget.room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Scanner

class RoomView : View {

    @Volatile
    private var rows: MutableList<List<String?>?> = mutableListOf()
    /**
     * Grid spacing between cell centers. Column 0 sits at one cellSize, not at 0.
     */
    private val cellSize = SizeUtils.dp2px(20f)
    private val textSize: Int = SizeUtils.sp2px(20f)
    private val textColor = ColorUtils.getColor(R.color.black)
    /**
     * One paint is shared by every cell. drawItem sets its color again for each cell, so no color
     * carries over. Text is centered on the cell's x.
     */
    private val  itemTextPaint:Paint  by lazy {
        var p = Paint()
        p.color = textColor
        p.setDither(true);
        p.setAntiAlias(true)
        p.setStyle(Paint.Style.FILL_AND_STROKE)
        p.textSize = textSize.toFloat()
        p.textAlign = Paint.Align.CENTER
        p
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    private fun readStream(inputStream: InputStream?): String? {
        try {
            // The "\\A" delimiter makes the whole stream a single token. An empty stream yields
            // null.
            with(Scanner(inputStream, "UTF-8").useDelimiter("\\A")) {
                val str = if (this.hasNext()) this.next() else null
                inputStream?.close()
                return str
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun drawItem(canvas: Canvas?, x: Int, y: Int, cellV: String) {
        if (cellV.isEmpty()) return
        val itemX = columnToX(x)
        val itemY = rowToY(y)

        val boundsOfCell = Rect()
        itemTextPaint.getTextBounds(cellV, 0, cellV.length, boundsOfCell)
        // top is negative, so this is the text's vertical offset from center. For example, top -15
        // and bottom 5 give -5, so the baseline moves to itemY+5 and the glyphs span itemY-10 to
        // itemY+10.
        val cellHeight = (boundsOfCell.bottom + boundsOfCell.top) / 2 // 文字尺寸偏差值.

        // For "A@#FF0000", "A" is drawn in red. Without "@", split[1] throws and the catch falls
        // back to black, as it does for an unparsable color.
        val split = cellV.split("@")

        canvas?.drawText(
            split[0],
            itemX,
            itemY - cellHeight,
            itemTextPaint.apply {
                color =
                    try {
                        Color.parseColor(split[1])
                    } catch (e: java.lang.Exception) {
                        ColorUtils.getColor(R.color.black)
                    }
            }
        )
    }

    private fun drawRows(canvas: Canvas?, data: List<List<String?>?>) {
        if (canvas == null) return

        // Center the view on the cell marked "你"
        for (i in data.indices) {
            // Every row must be non-null, because !! throws on a null row.
            for (j in 0 until data[i]!!.size) {
                if (data[i]!![j]?.split("@")?.get(0) == "你") {
                    // With a 400px-wide view and the marker in column 3, x shifts by 200 - 80 =
                    // 120.
                    canvas.translate(
                        (width / 2 - columnToX(j)).toFloat(),
                        (height / 2 - rowToY(i)).toFloat()
                    )
                    break
                }
            }
        }

        for (i in data.indices) {
            for (j in 0 until data[i]!!.size) {
                // Null cells become "", which drawItem skips.
                drawItem(canvas, j, i, data[i]!![j] ?: "")
            }
        }


    }


    private fun columnToX(col: Int?): Float {
        // A null column maps to 0. Otherwise the one-based offset keeps column 0 one cell away
        // from the edge.
        return if (col == null) 0F else (col + 1) * cellSize.toFloat()
    }

    private fun rowToY(row: Int?): Float {
        return if (row == null) 0F else (row + 1) * cellSize.toFloat()
    }

    fun readMapJson(context: Context): String? {

        // The path joins the cache directory with the map id of the sect for the current room. A
        // missing file or a null sect (through !!) ends in the catch and returns null.
        return try {
            readStream(
                FileInputStream(  DownloadUtil.cacheDirPath + "jh/jh/map/map_" + UserConfig.getUserSect(
                    UserConfig.roomId.toString()
                )!!.MapId + ".json")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun reset() {

    }

    fun setData(data: List<Hall.room_row>) {
        val newRows: MutableList<List<String?>?> = mutableListOf()
        for (i in 0 until data.size) {
            // addAll(listOf(...)) adds exactly one element, so each room_row becomes one row.
            newRows.addAll(listOf(data[i].letterList))
        }
        this.rows = newRows

        this.postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (rows.isNullOrEmpty()) return
        drawRows(canvas, rows)
    }

    /**
     * Returning true without calling super consumes every touch, so onTouchEvent and listeners
     * never run.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
