/*
 * Draws a grade as a row or a right-aligned block of four badge bitmaps by writing the grade in
 * base 4 with place values 64, 16, 4 and 1, where the 64s digit has no upper bound. setGrade
 * stores the grade and mode, splits the grade into a four-slot count array (index 0 counts the
 * level-3 bitmap, index 3 the level-0 one), loads the bitmaps and sizes the layout params. onDraw
 * splits the grade again and paints it. In multi-line mode onDraw reads the tiles list that
 * setGrade filled, so setGrade with singleLine false must run before any tile can show.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.calnevio.base.R
import com.calnevio.base.ext.dpToPx
import com.calnevio.base.utils.UiUtil
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

/**
 * Sizing comes from the layout params that setGrade writes, since onMeasure only defers to View.
 */
class BatGradeView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    /**
     * Decoded lazily by loadBitmaps and shared by sizing and drawing; if any of the four is null,
     * width is 0 and tile filling and drawing are skipped.
     */
    private var bitmapLevel0: Bitmap? = null
    private var bitmapLevel1: Bitmap? = null
    private var bitmapLevel2: Bitmap? = null
    private var bitmapLevel3: Bitmap? = null

    private val paint by lazy { Paint() }
    /**
     * Holds one entry per badge, biggest level first, so 37 ([0,2,1,1]) gives two level-2, one
     * level-1 and one level-0 bitmap; only setGrade in multi-line mode fills it.
     */
    private val tiles: MutableList<Bitmap> = mutableListOf()

    /**
     * Kept at 1 or more; onDraw splits it again on every draw.
     */
    private var grade = 1
    private var singleLine = true
    /**
     * Tiles per row in multi-line mode; also multiplied by the level-2 bitmap width to give the
     * view width.
     */
    private var columnCount = 5
    /**
     * Gap between rows in pixels, used both in the height setGrade computes and in the row offsets
     * in onDraw.
     */
    private val lineSpace by lazy { dpToPx(5.0f)}
    private val lineHeight by lazy { dpToPx(15.0f)}

    /***
     * 分割bit数据
     * countLevel[0=lev3, 1=lev2, 2=lev1, 3=lev0]
     * /// 1、S【1-3】
     * /// 2、M【4-15】，最大个数15
     * /// 3、L【16-63】，最大个数63
     * /// 4、XL【>=64】
     */
    private fun splitGrade(grade: Int): IntArray{
        // Grades below 1, including 0 and negatives, count as 1; the branches below pass the
        // original grade, which equals g once g is 4 or more.
        var g = if (grade > 1) grade else 1
        if (in1To3(g)) {
            // S【1-3】
            return intArrayOf(0, 0, 0, g)
        } else if (in4To15(g)) {
            // M【4-15】
            return splitBase4(grade)
        } else if (in16To63(g)) {
            // L【16-63】
            return splitBase16(grade)
        } else {
            // The 64s count is unbounded: 200 gives three level-3 bitmaps plus the split of 8, so
            // [3,0,2,0].
            return splitBase64(grade)
        }
    }

    private fun fillTiles(countArray: IntArray) {

        tiles.clear()
        // Leaves the list empty when any bitmap is missing.
        if(bitmapLevel3 == null || bitmapLevel2 == null || bitmapLevel1 == null || bitmapLevel0 == null) return

        for (i in countArray.indices) {
            val cou = countArray[i]
            val bmp: Bitmap = when (i) {
                0 -> bitmapLevel3
                1 -> bitmapLevel2
                2 -> bitmapLevel1
                else -> bitmapLevel0
            }!!
            if (cou > 0) {
                for (k in 0 until cou) {
                    tiles.add(bmp)
                }
            }
        }
    }

    private fun totalWidth(countArray: IntArray): Float {
        var width = 0.0f
        if(bitmapLevel3 == null || bitmapLevel2 == null || bitmapLevel1 == null || bitmapLevel0 == null) return width

        for (i in countArray.indices) {
            val cou = countArray[i]
            val bmp: Bitmap = when (i) {
                0 -> bitmapLevel3
                1 -> bitmapLevel2
                2 -> bitmapLevel1
                else -> bitmapLevel0
            }!!
            // Adds count times bitmap width for each slot, so [0,2,1,1] gives 2 level-2 widths
            // plus one level-1 and one level-0 width.
            width += (bmp.width * cou).toFloat()
        }
        return width
    }

    /// L+（<4时）S
    /// L+m*4+n
    private fun splitBase16(grade: Int): IntArray {
        // LXXS 四进制
        val levelL = grade / 16 // l个数（大于0）
        // For 37, levelL is 2 and mod is 5; a mod of 4-15 goes through splitBase4 ([0,0,1,1]), a
        // mod of 0-3 becomes level-0 bitmaps, and slot 1 is then overwritten with levelL, giving
        // [0,2,1,1].
        val mod = grade % 16   // 取余
        val countArray = if (in4To15(mod)) splitBase4(mod) else intArrayOf(0, levelL, 0, mod)
        countArray[1] = levelL
        return countArray
    }

    /// M+s*1+n
    private fun splitBase4(grade: Int): IntArray {
        // Mxxs 四进制
        val cMod = grade / 4   // m个数（大于0）
        // For 7, cMod is 1 and mod is 3, giving [0,0,1,3]; for 8 the result is [0,0,2,0].
        val mod = grade % 4   // 余数（0-3）
        val countArray: IntArray = intArrayOf(0, 0, cMod, 0)
        if (in1To3(mod)) {
            // s个数（1-3）
            countArray[3] = mod
        } else {
            countArray[2] = cMod
        }
        return countArray
    }

    /// L+（<4时）S
    private fun splitBase64(grade: Int): IntArray {
        // XLXXXS 四进制
        val levelXL = grade / 64 // xl个数（大于0）
        val mod = grade % 64    // 取余
        var countArray: IntArray
        // The remainder is split according to its own range: for 100, levelXL is 1 and mod is 36,
        // splitBase16 gives [0,2,1,0], and slot 0 then becomes 1, so [1,2,1,0] (64+32+4).
        if (in16To63(mod)) {
            countArray = splitBase16(mod)
        } else if (in4To15(mod)) {
            countArray = splitBase4(mod)
        } else {
            // A remainder of 0-3 only adds level-0 bitmaps; 0 leaves just the 64s.
            countArray = intArrayOf(0, 0, 0, mod)
        }
        countArray[0] = levelXL
        return countArray
    }

    private fun in1To3(grade: Int): Boolean {
        return 1 <= grade && grade <= 3
    }

    private fun loadBitmaps() {
        // Decodes again only when a bitmap is absent or recycled, so repeated calls from setGrade
        // and onDraw reuse the bitmaps already decoded.
        if (null == bitmapLevel3 || bitmapLevel3!!.isRecycled)
            bitmapLevel3 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_3)
        if (null == bitmapLevel2 || bitmapLevel2!!.isRecycled)
            bitmapLevel2 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_2)
        if (null == bitmapLevel1 || bitmapLevel1!!.isRecycled)
            bitmapLevel1 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_1)
        if (null == bitmapLevel0 || bitmapLevel0!!.isRecycled)
            bitmapLevel0 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_0)
    }

    private fun in4To15(grade: Int): Boolean {
        return (4 <= grade && grade <= 15)
    }

    private fun in16To63(grade: Int): Boolean {
        return (16 <= grade && grade <= 63)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setGrade(grade: Int, singleLine: Boolean = true) {
        this.grade = if (grade > 1) grade else 1
        this.singleLine = singleLine

        // Any exception during splitting, decoding or sizing is swallowed; invalidate below runs
        // either way.
        try {
            val countArray = splitGrade(grade)
            loadBitmaps()
            // Reuses the current layout params object when one exists, otherwise builds
            // wrap-content params that the assignment below attaches.
            val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (this.singleLine) {
                params.width = totalWidth(countArray).toInt()
                params.height = UiUtil.instance.dpToPx(15.0f)
            } else {
                fillTiles(countArray)
                // With 12 tiles and 5 columns this gives 3 lines, so the height is 3 line heights
                // plus 2 gaps; the width assumes the level-2 bitmap width for every column.
                val lines = ceil(tiles.size.toDouble() / columnCount).toInt()
                params.width = (bitmapLevel2?.width ?: 0) * columnCount
                params.height = lines * lineHeight + (lines - 1) * lineSpace
            }
            layoutParams = params
        } catch (_: Exception) {}
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?: return
        // Recomputed from the stored grade on every draw; only the single-line path uses it, while
        // the multi-line path reads tiles.
        val countArray = splitGrade(grade)
        loadBitmaps()

        if(bitmapLevel3 == null || bitmapLevel2 == null || bitmapLevel1 == null || bitmapLevel0 == null) return

        // Bitmaps are placed left to right from x 0 at the top edge, biggest level first, each
        // advancing by its own width.
        if (singleLine) {
            var startX = 0.0f
            for (i in countArray.indices) {
                val cou = countArray[i]
                val bmp = when (i) {
                    0 -> bitmapLevel3
                    1 -> bitmapLevel2
                    2 -> bitmapLevel1
                    else -> bitmapLevel0
                }!!
                if (cou > 0) {
                    for (k in 0 until cou) {
                        canvas.drawBitmap(bmp, startX, 0.0f, paint)
                        startX += bmp.width.toFloat()
                    }
                }
            }
        } else {
            if (tiles.size == 0) return

            // Rows fill from the bottom up, so the short row, holding restCount tiles, sits on top
            // and takes the first tiles.
            val restCount = tiles.size % columnCount
            val rowSize = ceil(tiles.size.toDouble() / columnCount).toInt()
            // 第一行（最上面）的个数，整除时为满行
            val firstRowCount = if (restCount != 0) restCount else columnCount

            var offsetX = measuredWidth
            // Rows are drawn from bottom (r = rowSize) to top; offsetY is the bottom edge of row
            // r, using the first tile's height as the row height, and each tile hangs up from it.
            for (r in rowSize downTo 1) {
                val offsetY: Int = tiles[0].height * r + lineSpace * (r - 1)
                val curSize = if (r == 1 && restCount != 0) restCount else columnCount

                // Within a row, tiles go right to left from measuredWidth, highest index first, so
                // each row reads in list order against the right edge.
                for (l in curSize downTo 1) {
                    // 列和
                    val tileIndex: Int = (if (r == 1) {
                        l - 1
                    } else {
                        (r - 1) * columnCount - (columnCount - firstRowCount) + l - 1
                    })
                    // Ends the row if the computed index falls outside the list.
                    if (tileIndex < 0 || tileIndex > tiles.size - 1) break
                    val tile = tiles[tileIndex]
                    val left = offsetX - tile.width
                    canvas.drawBitmap(tile, left.toFloat(), (offsetY - tile.height).toFloat(), paint)
                    offsetX -= tile.width
                }
                // Each row restarts at the right edge.
                offsetX = measuredWidth
            }
        }
    }

    fun reset() {
    }
}
