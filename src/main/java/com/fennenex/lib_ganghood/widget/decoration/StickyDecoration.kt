/*
 * Draws group header bars over a RecyclerView's items, optionally keeping the current group's
 * header pinned at the top, on top of BaseStickyDecoration, which supplies group positions,
 * heights, item decorations and click records. The nested Builder configures one decoration by
 * writing its fields and paints directly. During onDrawOver, each visible child that starts a
 * group (or has an invalid group) gets a computed header bottom and a call to drawGroupHeader;
 * every other child gets an ordinary item decoration. drawGroupHeader fills a bar one group height
 * tall and draws the group's name from groupListener, centred vertically.
 */
package com.fennenex.lib_ganghood.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 方便使用的实现
 */
class StickyDecoration(var groupListener: GroupListener? = null) : BaseStickyDecoration() {

    /**
     * Changing this field after textPaint exists does not recolour the paint, so setTextColor
     * writes both.
     */
    @ColorInt
    private var textColor = Color.WHITE
    /**
     * Horizontal offset in pixels of the header text from the parent's left padding; it may be
     * negative.
     */
    private var leftMargin = 10
    /**
     * In pixels, because it is handed straight to Paint.textSize.
     */
    private var textSize = 50
    /**
     * Reads textColor and textSize once, on first use; later changes must also be written to the
     * paint, as setTextColor and setTextSize2 do.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@StickyDecoration.textSize.toFloat()
            color = textColor
            textAlign = Paint.Align.LEFT
        }
    }
    /**
     * Takes the background colour current at first access; setBackgroundColor then keeps it in
     * sync.
     */
    private val groupPaint: Paint by lazy {
        Paint().apply {
            color = getBackgroundColor()
        }
    }

    /**
     * Creates a single decoration when it is constructed; every setter changes that same instance,
     * so build() returns the same object each time it is called.
     */
    class Builder private constructor(groupListener: GroupListener?) {

        companion object {
            fun create(groupListener: GroupListener): Builder {
                return Builder(groupListener)
            }
        }

        private val decoration: StickyDecoration = StickyDecoration(groupListener)

        fun build(): StickyDecoration {
            return decoration
        }

        fun bindRecyclerView(recyclerView: RecyclerView?, gridLayoutManager: GridLayoutManager?): Builder {
            decoration.bindRecyclerView(recyclerView, gridLayoutManager)
            return this
        }

        /**
         * 设置所有东西的颜色（分根据情况，若是调用过setBackgroundColor可以覆盖掉背景颜色）
         */
        fun setGroupColor(@ColorInt color: Int): Builder {
            // Besides storing the value, recolours the base class's paint right away.
            decoration.setGroupColorValue(color)
            decoration.getBasePaint().color = color
            return this
        }

        fun setHeight(height: Int): Builder {
            decoration.setHeightValue(height)
            return this
        }

        fun setBackgroundColor(@ColorInt background: Int): Builder {
            decoration.setBackgroundColorValue(background)
            decoration.groupPaint.color = decoration.getBackgroundColor()
            return this
        }

        fun setGroupHeight(groutHeight: Int): Builder {
            decoration.setGroupHeightValue(groutHeight)

            return this
        }

        fun setTextColor(@ColorInt color: Int): Builder {
            decoration.textColor = color
            decoration.textPaint.color = decoration.textColor
            return this
        }

        fun setTextSize2(textSize: Int): Builder {
            decoration.textSize = textSize
            decoration.textPaint.textSize = decoration.textSize.toFloat()
            return this
        }

        /**
         * 设置需要跳过的头部数量
         */
        fun setHeaderCount(headerCount: Int): Builder {
            // A negative count is ignored and the previous header count stays.
            if (headerCount >= 0) {
                decoration.setHeaderCountValue(headerCount)
            }
            return this
        }

        fun setOnGroupClickListener(listener: OnGroupClickListener?): Builder {
            decoration.mOnGroupClickListener = listener
            return this
        }

        fun setSticky(sticky: Boolean): Builder {
            decoration.setStickyValue(sticky)
            return this
        }

        /**
         * 设置leftMargin(可能引起缩进，所以可能会负数)
         */
        fun setLeftMargin(leftMargin: Int): Builder {
            decoration.leftMargin = leftMargin
            return this
        }
    }

    private fun drawGroupHeader(c: Canvas, realPosition: Int, left: Int, right: Int, bottom: Int) {
        //需要注意的是这里的bottom并不是一直等于itemView.top的，当悬浮头被下一个itemView顶着走时bottom是大于itemView.top的。
        val groupName: String? = getGroupName(getGroupPosition(realPosition))
        c.drawRect(left.toFloat(), bottom - getGroupHeight().toFloat(), right.toFloat(), bottom.toFloat(), groupPaint)
        // The bar is drawn before this check, so a group without a name still gets its background.
        if (groupName == null) {
            return
        }
        // Baseline centres the text: with group height 100, top -40 and bottom 10, the text is 50
        // tall, so baseLine = bottom - 25 - 10 = bottom - 35 and the glyphs span bottom-75 to
        // bottom-25.
        val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
        //计算基线，使得文字垂直居中
        val baseLine = bottom - (getGroupHeight() - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom
        // A negative margin is kept as given, so the text may start to the left of left.
        c.drawText(groupName, (left + leftMargin).toFloat(), baseLine, textPaint)
    }

    override fun getGroupName(realPosition: Int): String {
        // Without a listener every group name is an empty string.
        return if (groupListener == null) "" else groupListener!!.getGroupName(realPosition)
    }

    /**
     * Runs after the children are drawn, so headers cover the items beneath them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount: Int = parent.childCount
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // Adapter item count, used so the last item never pushes its header up.
        val count: Int = state.itemCount
        if (childCount > 0) {
            var i: Int
            var position: Int
            var itemView: View
            var groupPosition: Int
            var drawTop: Int
            var bottom: Int
            i = 0
            while (i < childCount) {
                itemView = parent.getChildAt(i)
                position = parent.getChildAdapterPosition(itemView)
                groupPosition = getGroupPositionOfChild(position)
                // A header is drawn only for an invalid group or the first visible child of its
                // group; all other children fall through to drawItemDecoration.
                if (isInvalidGroup(groupPosition) || isFirstInGroup(groupPosition, i)) {
                    // 在当前分组中的第一个可见item(有headCount会干扰)绘制分组标题
                    drawTop = if (!isSticky()) { //如果不是悬浮状态的话按照正常思路draw就行了
                        itemView.top
                    } else {
                        // Keeps the header from leaving the top: group height 80 and item top -200
                        // give drawTop 80 (header at 0..80), while item top 150 gives 150 (header
                        // at 70..150).
                        Math.max(getGroupHeight(), itemView.top + parent.paddingTop)
                    }
                    bottom = drawTop
                    // The item's bottom replaces drawTop only when the group ends with this item and
                    // that bottom lies above drawTop. Otherwise the header stays at drawTop.
                    if (isSticky() && position + 1 < count) { //绘制下一个的groupHead
                        val nextView: View = itemView
                        bottom = nextView.getBottom()
                        //悬浮头改变时，需要重绘悬浮头
                        if (isSameGroupBelow(parent, groupPosition) || bottom >= drawTop) {
                            bottom = drawTop
                        }
                    }
                    drawGroupHeader(c, groupPosition, left, right, bottom)
                    // Click records are kept only while a listener is set, storing the header's
                    // bottom keyed by group position.
                    if (mOnGroupClickListener != null) {
                        clickInfos.put(groupPosition, ClickInfo(bottom))
                    }
                } else {
                    //为单个item或单个item其中不是第一个的item绘制分割线
                    drawItemDecoration(c, parent, itemView, groupPosition, left, right)
                }
                i++
            }
        }
    }
}
