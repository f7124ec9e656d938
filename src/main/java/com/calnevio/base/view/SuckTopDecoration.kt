/*
 * Draws date-group headers for a RecyclerView backed by an IntegralAdapter. getItemOffsets
 * reserves a 45dp gap above the first item of each date group and a 4-pixel gap above every other
 * item. onDraw fills those gaps in the list's content layer with a background band and, for group
 * starts, a title and consume text. onDrawOver then paints a header pinned to the top that is
 * pushed upward as the next group arrives. The two text paints and textBounds are shared by every
 * draw pass.
 */
package com.calnevio.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.view.luck.IntegralAdapter
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

class SuckTopDecoration(private val mContext: Context) : RecyclerView.ItemDecoration() {
    /**
     * The same height is used for the reserved gap and the painted bands, so changing it in only
     * one place leaves gaps or overlaps.
     */
    private val headerHeight = SizeUtils.dp2px(45f)
    private val textPadding = SizeUtils.dp2px(16f)
    private val backgroundPaint = Paint()

    /**
     * Bold, left-aligned paint for the title, created on first use during drawing.
     */
    private val textPaint by lazy {
        newPaint(SizeUtils.sp2px(16f), UiUtil.instance.getColor(R.color.color_969696), Paint.Align.LEFT, true)
    }

    private val hintPaint by lazy {
        newPaint(SizeUtils.sp2px(12f), UiUtil.instance.getColor(R.color.color_969696), Paint.Align.RIGHT)
    }

    /**
     * Scratch rect overwritten by each getTextBounds call, so its height always reflects the title
     * most recently measured.
     */
    private val textBounds = Rect()

    init {
        backgroundPaint.color = UiUtil.instance.getThemeColor(mContext, R.attr.color_F3F4F8_242425)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For any other adapter the offsets stay as super left them, which is zero.
        if (parent.adapter is IntegralAdapter) {
            val adapter = parent.adapter as IntegralAdapter
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) {
                return
            }
            if (adapter.isNewDateGroup(pos)) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                // Raw pixels, not dp; this must stay in step with the 4 used for the divider strip
                // in onDraw.
                outRect.set(0, 4, 0, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (parent.adapter is IntegralAdapter) {
            val adapter = parent.adapter as IntegralAdapter
            // Only attached children are counted, so only items currently laid out get a band.
            val itemCount = parent.childCount
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until itemCount) {
                val view = parent[i]
                val index = parent.getChildAdapterPosition(view)
                if (index == RecyclerView.NO_POSITION) {
                    continue
                }
                // Skips a child whose band would reach above the top padding, since the pinned
                // header drawn in onDrawOver covers that area. With paddingTop 0, headerHeight 135
                // and view.top 100, the result is 100 - 0 - 135 < 0, so the child is skipped. This
                // also skips 4-pixel strips near the top.
                if (view.top - parent.paddingTop - headerHeight < 0) {
                    continue
                }
                // Adapter data is indexed by adapter position, not by child index.
                val title = adapter.data[index].title
                val consume = adapter.data[index].consume
                if (adapter.isNewDateGroup(index)) {
                    canvas.drawRect( // 绘制标题背景
                        left.toFloat(),
                        view.top.toFloat() - headerHeight,
                        right.toFloat(),
                        view.top.toFloat(),
                        backgroundPaint)
                    textPaint.getTextBounds(title, 0, title.length, textBounds) // 绘制标题栏文字
                    // The baseline sits at the band's centre plus half the text height. With
                    // view.top 500, headerHeight 135 and text height 40, it is 500 - 67.5 + 20 =
                    // 452.5.
                    canvas.drawText(title,
                        left.toFloat() + textPadding,
                        view.top.toFloat() - headerHeight / 2f + textBounds.height() / 2,
                        textPaint)

                    // hintPaint is right-aligned, so x marks where the text ends. It reuses the
                    // title's bounds so both texts share one baseline.
                    canvas.drawText(consume, // 绘制右侧文字
                        right.toFloat() - textPadding,
                        view.top.toFloat() - headerHeight / 2f + textBounds.height() / 2,
                        hintPaint)
                } else {
                    canvas.drawRect( // 绘制分隔条背景
                        left.toFloat(),
                        view.top.toFloat() - 4,
                        right.toFloat(),
                        view.top.toFloat(),
                        backgroundPaint)
                }
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (parent.adapter is IntegralAdapter) {
            val adapter = parent.adapter as IntegralAdapter
            // The layout manager must be a LinearLayoutManager for this cast to succeed.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstPosition < 0) return
            val viewHolder = parent.findViewHolderForAdapterPosition(firstPosition)
            val v = viewHolder?.itemView
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val top = parent.paddingTop
            // True when the first visible item is the last of its group, so the pinned header must
            // give way to the next group's header.
            val isNewDateGroup = adapter.isNewDateGroup(firstPosition + 1)
            val title = adapter.data[firstPosition].title
            val consume = adapter.data[firstPosition].consume
            if (isNewDateGroup) {
                if (v != null) {
                    // With top 0, headerHeight 135 and v.bottom 80, the bottom is 80, so the band
                    // shrinks as the item scrolls off. With v.bottom 200, it stays at the full
                    // 135.
                    val bottom = Math.min(headerHeight, v.bottom - top) + top
                    canvas.drawRect( // 绘制标题背景
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        backgroundPaint)
                    textPaint.getTextBounds(title, 0, title.length, textBounds) // 绘制标题栏文字
                    // The clip keeps text that is shifted upward from painting below the shrunken
                    // band. restore removes the clip.
                    canvas.save()
                    canvas.clipRect(left, top, right, bottom)
                    canvas.drawText(title,
                        left.toFloat() + textPadding,
                        bottom - headerHeight / 2 + textBounds.height() / 2f,
                        textPaint)
                    canvas.drawText(consume, // 绘制右侧文字
                        right.toFloat() - textPadding,
                        bottom - headerHeight / 2 + textBounds.height() / 2f,
                        hintPaint)
                    canvas.restore()
                }
            } else {
                // Within a group, a full-height header is pinned at the top and labelled with the
                // first visible item's data.
                canvas.drawRect( // 绘制标题背景
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    top.toFloat() + headerHeight,
                    backgroundPaint)
                textPaint.getTextBounds(title, 0, title.length, textBounds) // 绘制标题栏文字
                canvas.drawText(title,
                    left.toFloat() + textPadding,
                    top.toFloat() + headerHeight / 2 + textBounds.height() / 2,
                    textPaint)
                // 绘制右侧文字
                canvas.drawText(consume,
                    right.toFloat() - textPadding,
                    top.toFloat() + headerHeight / 2 + textBounds.height() / 2,
                    hintPaint)
            }
        }
    }

    /**
     * Anti-aliased text paint. isFakeBoldText simulates bold, and it defaults to false, so only
     * the title paint is bold.
     */
    private fun newPaint(textSize: Int, color: Int, align: Paint.Align, isBold: Boolean = false): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize.toFloat()
        paint.color = color
        paint.textAlign = align
        paint.isFakeBoldText = isBold
        return paint
    }
}
