/*
 * RecyclerView decoration that groups IntegralAdapter rows under date headers. getItemOffsets
 * reserves a topOffset gap above rows where isNewDateGroup is true, and a 4 px gap above the
 * others. onDraw fills those gaps and writes each header's title on the left and consume value on
 * the right. onDrawOver pins the first visible row's header at the top and pushes it up as the
 * next group arrives. With any other adapter, nothing is drawn.
 */
package com.calnevio.base.view.suspension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.R
import com.calnevio.base.bean.ScoreDetail
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.luck.IntegralAdapter
import com.blankj.utilcode.util.SizeUtils

import kotlin.math.min

class SuckTopDecoration constructor(val mContext: Context) : RecyclerView.ItemDecoration() {


    /**
     * Header height in pixels, used for both the reserved gap and the pinned header.
     */
    private val topOffset = SizeUtils.dp2px(45f)

    private val textPadding = SizeUtils.dp2px(16f)

    private val backgroundPaint = Paint()

    /**
     * The paints are created on first draw. The title paint is left-aligned; the hint paint is
     * right-aligned, so its x is the right edge.
     */
    private val textPaint: Paint by lazy { createPaint(SizeUtils.sp2px(16f), UiUtil.getColor(R.color.color_969696), Paint.Align.LEFT, isBold = true) }

    private val hintPaint: Paint by lazy { createPaint(SizeUtils.sp2px(12f), UiUtil.getColor(R.color.color_969696), Paint.Align.RIGHT) }

    private val textBounds = Rect()

    init {
        // Resolved from a theme attribute of mContext, so the colour follows that context's theme.
        backgroundPaint.color = UiUtil.getAttrColor(mContext, R.attr.color_F3F4F8_242425)
    }

    private fun createPaint(tvSize:Int, color:Int, align: Paint.Align, isBold:Boolean=false):Paint{
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = tvSize.toFloat()
            this.color = color
            textAlign = align
            isFakeBoldText = isBold
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter !is IntegralAdapter) return
        val adapter=parent.adapter as IntegralAdapter
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (adapter.isNewDateGroup(position)) {
            // Kotlin indexed-set syntax calls Rect.set(0, topOffset, 0, 0), so only space above
            // the row is added.
            outRect[0, topOffset, 0] = 0
        } else {
            // A plain 4 px, not converted from dp; onDraw paints this strip.
            outRect[0, 4, 0] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.adapter !is IntegralAdapter) return
        val adapter=parent.adapter as IntegralAdapter
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val view = parent[i]
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            val top = view.top - parent.paddingTop
            // Rows whose gap would reach into the top topOffset band are skipped, gap and
            // separator alike; onDrawOver covers that band.
            if (top < topOffset) {
                continue
            }

            // Every data item must be a ScoreDetail, or this cast throws.
            val bean=(adapter.data[position] as ScoreDetail)
            val tag = bean.title
            val amount = bean.consume

            if (adapter.isNewDateGroup(position)) {
                c.drawRect(
                    left.toFloat(),
                    (view.top - topOffset).toFloat(),
                    right.toFloat(),
                    view.top.toFloat(),
                    backgroundPaint
                )

                textPaint.getTextBounds(tag, 0, tag.length, textBounds)
                var x = (left + textPadding).toFloat()
                // The baseline is the gap centre plus half the text height. Top 200, offset 135
                // and text 40 high give 200-67.5+20 = 152.5.
                var y = view.top - topOffset / 2f + textBounds.height() / 2
                c.drawText(tag, x, y, textPaint)
                x = (right - textPadding).toFloat()
                y = view.top - topOffset / 2f + textBounds.height() / 2
                // The amount reuses the title's baseline, since only the title is measured.
                c.drawText(amount, x, y, hintPaint)

            } else {
                c.drawRect(
                    left.toFloat(),
                    (view.top - 4).toFloat(),
                    right.toFloat(),
                    view.top.toFloat(),
                    backgroundPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.adapter !is IntegralAdapter) {
            return
        }

        val adapter=parent.adapter as IntegralAdapter

        // Needs a LinearLayoutManager; the cast throws for any other layout manager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) return

        // May be null if the holder isn't laid out; only the push-up branch needs it.
        val viewHolder = parent.findViewHolderForAdapterPosition(position)
        val view = viewHolder?.itemView

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val top = parent.paddingTop

        val tag = (adapter.data[position] as ScoreDetail).title
        val amount = (adapter.data[position] as ScoreDetail).consume

        // True when the next row starts a new group, so the pinned header shrinks as that row
        // rises.
        val isShow =adapter.isNewDateGroup(position + 1)
        if (!isShow) {
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + topOffset).toFloat(),
                backgroundPaint
            )

            textPaint.getTextBounds(tag, 0, tag.length, textBounds)
            var x = (left + textPadding).toFloat()
            var y = (top + topOffset / 2 + textBounds.height() / 2).toFloat()
            c.drawText(tag, x, y, textPaint)
            x = (right - textPadding).toFloat()
            y = (top + topOffset / 2 + textBounds.height() / 2).toFloat()
            c.drawText(amount, x, y, hintPaint)

        } else {
            if (view == null) {
                return
            }

            // The strip height follows the first row's bottom. A bottom 60 px below top, with
            // offset 135, gives dis 60.
            val dis = min(topOffset, view.bottom - top)
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + dis).toFloat(),
                backgroundPaint
            )

            textPaint.getTextBounds(tag, 0, tag.length, textBounds)
            val saveCount = c.save()
            // The clip confines the shifted text to the shrinking strip; restoreToCount removes it
            // again.
            c.clipRect(left, top, right, top + dis)
            var x = (left + textPadding).toFloat()
            // 2.toFloat() binds before the division, so half the text height is a float, while
            // topOffset / 2 stays integer. With dis 60 and text 40 high, the baseline moves from
            // 87 to 13 px below top.
            var y = top + dis - topOffset / 2 + textBounds.height() / 2.toFloat()
            c.drawText(tag, x, y, textPaint)
            x = (right - textPadding).toFloat()
            y = top + dis - topOffset / 2 + textBounds.height() / 2.toFloat()
            c.drawText(amount, x, y, hintPaint)
            c.restoreToCount(saveCount)
        }
    }
}
