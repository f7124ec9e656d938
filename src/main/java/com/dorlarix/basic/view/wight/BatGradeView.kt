/*
 * Draws a grade as level badge images, one row or a grid. The grade is split into base-4 digits,
 * and each digit sets how many copies of one of four decoded images to show, highest level first.
 * setGrade stores the grade and line mode, decodes the images and sizes the view's layout params;
 * in multi-line mode it also fills the tile list. onDraw recomputes the split from the stored
 * grade, but in multi-line mode it reads only the tile list that setGrade built.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.utils.UiUtil
import kotlin.math.ceil

class BatGradeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmapLev3: Bitmap? = null
    private var bitmapLev2: Bitmap? = null
    private var bitmapLev1: Bitmap? = null
    private var bitmapLev0: Bitmap? = null
    /**
     * Stored grade, kept at 1 or more by setGrade.
     */
    private var grade: Int = 1
    private var singleLine = true
    /**
     * Tiles per full row in multi-line mode; both the layout width and the row split in onDraw use
     * it.
     */
    private var columnCount = 5
    private val paintLazy by lazy {
        Paint()
    }
    private val lineSpaceLazy by lazy {
        dpToPx(5f)
    }
    private val lineHeightLazy by lazy {
        dpToPx(15f)
    }
    /**
     * One bitmap per badge, highest level first; filled only by setGrade in multi-line mode.
     */
    private val tiles = arrayListOf<Bitmap>()
    /**
     * Returns counts for the [level 3, level 2, level 1, level 0] images as base-4 digits of the
     * grade, with the first count unbounded; values of 1 or less give [0,0,0,1]. For example, 100
     * = 1*64 + 2*16 + 1*4 + 0 gives [1,2,1,0].
     */
    private fun splitGrade(grade: Int): IntArray {
        //[catNum ,preHomeNum ,siegeNum,otherNum]
        var clampedGrade = grade
        if (clampedGrade <= 1) {
            clampedGrade = 1
        }
        when (clampedGrade) {
            in 1..3 -> {
                return intArrayOf(0, 0, 0, clampedGrade)
            }
            in 4..15 -> {
                return split4(grade)
            }
            in 16..63 -> {
                return split16(grade)
            }
        }
        return split64(grade)
    }

    /**
     * Expands the counts into the tile list, slot 0 first, so bitmapLev3 copies lead. If any image
     * is missing the list stays empty, and onDraw then draws nothing in multi-line mode.
     */
    private fun fillTiles(parts: IntArray) {
        tiles.clear()
        if (bitmapLev3 == null || bitmapLev2 == null || bitmapLev1 == null || bitmapLev0 == null) {
            return
        }
        for ((i, cnt) in parts.withIndex()) {
            val bitmap = when (i) {
                0 -> bitmapLev3!!
                1 -> bitmapLev2!!
                2 -> bitmapLev1!!
                else -> bitmapLev0!!
            }
            repeat(cnt) {
                tiles.add(bitmap)
            }
        }
    }

    /**
     * Single-line width is the sum of each count times its image width, or 0 when any image is
     * missing.
     */
    private fun measureWidth(parts: IntArray): Float {
        var width = 0.0f
        if (bitmapLev3 == null || bitmapLev2 == null || bitmapLev1 == null || bitmapLev0 == null) {
            return width
        }
        for ((i, cnt) in parts.withIndex()) {
            val bitmap = when (i) {
                0 -> bitmapLev3!!
                1 -> bitmapLev2!!
                2 -> bitmapLev1!!
                else -> bitmapLev0!!
            }
            width += (cnt * bitmap.width).toFloat()
        }
        return width
    }

    /**
     * The 16s digit goes to slot 1 and the remainder is split further. For example, 37 gives 2 and
     * remainder 5, which split4 makes [0,0,1,1], so the result is [0,2,1,1]; a remainder under 4
     * goes straight to slot 3.
     */
    private fun split16(grade: Int): IntArray {
        val preHomeNum = grade / 16
        val otherNum = grade % 16
        return if (otherNum in 4..15) {
            val splitRs = split4(otherNum)
            splitRs[1] = preHomeNum
            splitRs
        } else {
            intArrayOf(0, preHomeNum, 0, otherNum)
        }
    }

    /**
     * grade/4 goes to slot 2 and grade%4 to slot 3, so 7 gives [0,0,1,3] and 8 gives [0,0,2,0].
     */
    private fun split4(grade: Int): IntArray {
        val siegeNum = grade / 4
        val otherNum = grade % 4
        val splitRs = intArrayOf(0, 0, siegeNum, 0)
        if (otherNum in 1..3) {
            splitRs[3] = otherNum
        } else {
            splitRs[2] = siegeNum
        }
        return splitRs
    }

    /**
     * Slot 0 gets grade/64 and the remainder goes to whichever smaller split fits its range, so
     * 100 gives [1,2,1,0] and 65 gives [1,0,0,1].
     */
    private fun split64(grade: Int): IntArray {
        val catNum = grade / 64
        val otherNum = grade % 64
        return if (otherNum in 16..63) {
            val splitRs = split16(otherNum)
            splitRs[0] = catNum
            splitRs
        } else {
            if (otherNum in 4..15) {
                val splitRs = split4(otherNum)
                splitRs[0] = catNum
                splitRs
            } else {
                intArrayOf(catNum, 0, 0, otherNum)
            }
        }
    }

    private fun loadBitmaps() {
        // isRecycled != false is true both when the field is null and when the bitmap was
        // recycled, so each image is decoded only in those cases.
        if (bitmapLev3?.isRecycled != false)
            bitmapLev3 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_3)
        if (bitmapLev2?.isRecycled != false)
            bitmapLev2 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_2)
        if (bitmapLev1?.isRecycled != false)
            bitmapLev1 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_1)
        if (bitmapLev0?.isRecycled != false)
            bitmapLev0 = BitmapFactory.decodeResource(context.resources, R.mipmap.lev_b_0)
    }

    fun setGrade(grade: Int, isSingleLine:Boolean = true) {
        this.grade = if (grade <= 1) 1 else grade
        singleLine = isSingleLine
        try {
            val parts = splitGrade(grade)
            loadBitmaps()
            // Reuses the current params when present, otherwise starts from wrap-content; the size
            // takes effect when layoutParams is assigned below.
            val layoutParam = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (isSingleLine){
                layoutParam.width = measureWidth(parts).toInt()
                layoutParam.height = UiUtil.instance.dpToPx(15f)
            }else{
                fillTiles(parts)
                // With 7 tiles and 5 columns there are 2 rows, so the height is 2 line heights
                // plus one line space; the width is always columnCount level-2 image widths.
                val row = ceil(tiles.size.toDouble() / columnCount).toInt()
                layoutParam.width = (bitmapLev2?.width ?: 0) * columnCount
                layoutParam.height = lineHeightLazy * row + (row - 1) * lineSpaceLazy
            }

            layoutParams = layoutParam
        } catch (_: Exception) {
        }
        // Redraws even if sizing threw, since the grade and mode are already stored.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val parts = splitGrade(grade)
        loadBitmaps()
        if (bitmapLev3 == null || bitmapLev2 == null || bitmapLev1 == null || bitmapLev0 == null) {
        } else {
            if (singleLine) {
                // Draws along the top edge, left to right, level 3 images first.
                var left = 0f
                for ((i, cnt) in parts.withIndex()) {
                    val bitmap = when (i) {
                        0 -> bitmapLev3!!
                        1 -> bitmapLev2!!
                        2 -> bitmapLev1!!
                        else -> bitmapLev0!!
                    }
                    repeat(cnt) {
                        canvas.drawBitmap(bitmap, left, 0f, paintLazy)
                        left += bitmap.width
                    }
                }
            } else {
                if (tiles.size == 0) {
                    return
                }
                val lastRowCount = tiles.size % columnCount
                // the first row holds the remainder, so later rows are shifted back by its shortfall
                val firstRowShortfall = if (lastRowCount == 0) 0 else columnCount - lastRowCount
                var row = ceil(tiles.size.toDouble() / columnCount).toInt()
                // Rows are drawn from the bottom up, each right to left from measuredWidth, so the
                // short row sits at the top, right-aligned. With 7 tiles and 5 columns,
                // lastRowCount is 2 and the shortfall is 3: row 2 draws indices 6 down to 2, and
                // row 1 draws 1 and 0.
                for (r in row downTo 1) {
                    var right = measuredWidth
                    // Row bottoms use the first tile's height as the row height, not
                    // lineHeightLazy.
                    val bottom = tiles[0].height * r + lineSpaceLazy * (r - 1)
                    var count = if (r == 1 && lastRowCount != 0) lastRowCount else columnCount
                    for (c in count downTo 1) {
                        val index = if (r == 1) c - 1 else ((r - 1) * columnCount - firstRowShortfall) + c - 1
                        // Ends the row if the computed index falls outside the list.
                        if (index !in tiles.indices) {
                            break
                        }
                        val bitmap = tiles[index]
                        canvas.drawBitmap(bitmap, (right - bitmap.width).toFloat(), (bottom - bitmap.height).toFloat(), paintLazy)
                        right -= bitmap.width
                    }
                }
            }
        }
    }


}
