/*
 * Draws a rounded date label above each list item that the supplied interface marks as a date
 * header. getItemOffsets reserves dividerHeight pixels above those items, and onDrawOver paints
 * into that gap after the children are drawn, so the label sits on top of the list content. Both
 * methods ask the interface by adapter position, and they share one Paint and one lazily created
 * Rect for measuring text.
 */
package com.calnevio.conversation.view.components.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 针对 RecyclerView 的 日期分隔符装饰类
 *
 */
class ConversationDateDecoration(dividerInterface: ConversationDateDividerInterface) : RecyclerView.ItemDecoration() {

    /**
     * 日期分隔符高度（上下间隔）
     */
    private var dividerHeight = 0

    /**
     * 背景色
     */
    private var backgroundColor = 0

    /**
     * 文字色
     */
    private var textColor = 0

    /**
     * 上下间距
     */
    private var verticalPadding = 0f

    /**
     * 左右间距
     */
    private var horizontalPadding = 0f

    /**
     * 圆角半径
     */
    private var cornerRadius = 0f

    /**
     * 文字尺寸
     */
    private var textSize = 0f

    /**
     * 日期分割线接口
     */
    private var dividerInterface: ConversationDateDividerInterface = dividerInterface

    /**
     * 用于测量文字的宽高
     */
    private var textBoundsLazy: Lazy<Rect> = lazy { Rect() }

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Only the top edge is set, so space is reserved above a header item and nowhere else.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (dividerInterface.isDateHeader(position)) {
            outRect.top = dividerHeight
        } else {
            outRect.top = 0
        }
    }

    /**
     * Walks only the attached children, so labels are drawn just for headers on screen. The band
     * used is the dividerHeight strip directly above each header child, which matches the offset
     * from getItemOffsets.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)
            if (dividerInterface.isDateHeader(position)) {
                val text = dividerInterface.getDateTitle(position)

                val top = child.top - dividerHeight
                val bottom = child.top

                paint.textSize = textSize

                // 测量文字宽高，保存到 textBoundsLazy 中
                paint.getTextBounds(text, 0, text.length, textBounds)
                // Centers the text horizontally within the child's width. The background then
                // extends horizontalPadding beyond each side of the text.
                val left = (child.width - textBounds.width()) / 2f
                val textRight = left + textBounds.width()

                // 画背景，左上右下
                paint.color = backgroundColor
                // delta is cut from both the top and the bottom of the band, so the background's
                // height is dividerHeight minus twice delta.
                val delta = dividerHeight - (dividerHeight - verticalPadding) / 2
                val rectF = RectF(
                    left - horizontalPadding,
                    top + delta,
                    textRight + horizontalPadding,
                    bottom - delta
                )
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

                // 画文字
                paint.color = textColor
                paint.textSize = textSize
                val fontMetrics = paint.fontMetrics
                // Moves the baseline down from the rectangle's center so the font's top-to-bottom
                // box is centered. With top -30 and bottom 8, offset is 19 - 8 = 11, which puts
                // the baseline 11 px below center.
                val offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                canvas.drawText(text, left, rectF.centerY() + offset, paint)
            }
        }
    }

    /**
     * Both methods receive adapter positions, and getDateTitle is called only for positions where
     * isDateHeader returned true.
     */
    interface ConversationDateDividerInterface {
        /**
         * 是否为日期分隔
         *
         * @param position 当前位置
         */
        fun isDateHeader(position: Int): Boolean

        /**
         * 获取日期文字
         *
         * @param position 当前位置
         */
        fun getDateTitle(position: Int): String
    }

    /**
     * Backed by textBoundsLazy, so one Rect is created on first draw and reused for every label
     * measurement.
     */
    private val textBounds: Rect
        get() = textBoundsLazy.value

}
