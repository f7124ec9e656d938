/*
 * Draws a vertical column of index letters at the right edge of the view and scrolls a list's
 * LinearLayoutManager to the first contact whose tag matches the touched letter. The letters are
 * either a fixed A-Z list or tags that ContactsHelper collects from the contacts given to
 * setContacts. onMeasure centres the column vertically and records its top baseline and hit
 * rectangle. onDraw and onTouchEvent both read that layout, and touches map a Y position to a
 * letter slot. Call setIndexEnabled before setContacts, because it replaces indexItems, and call
 * refreshBar after new data so the column is measured again.
 */
package com.calnevio.conversation.view.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnevio.conversation.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

import kotlin.math.max

class ContactsBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds A-Z when indexing is off; when indexing is on it starts empty and is filled by
     * collectIndexTags in refreshIndex.
     */
    private var indexItems: MutableList<String> = mutableListOf()
    private var contacts: List<BaseIndexPinyinBean>? = null
    private var layoutManager: LinearLayoutManager? = null

    private var touching = false
    private var indexEnabled = true

    private val txtPaint by lazy {
        createTextPaint(
            SizeUtils.sp2px(12f),
            UiUtil.instance.getAttrColor(context, R.attr.title_color),
            false
        )
    }
    private val txtHintPaint by lazy {
        createTextPaint(
            SizeUtils.sp2px(18f),
            UiUtil.instance.getAttrColor(context, R.attr.title_color),
            true
        )
    }
    private val bgPaint by lazy {
        createStrokePaint(
            0, UiUtil.instance.getColor(R.color.color_007EFA), Paint.Style.FILL
        )
    }

    private val trianglePath: Path = Path()

    private val guidePaint by lazy {
        createStrokePaint(
            0, UiUtil.instance.getAttrColor(context, R.attr.option_item_color), Paint.Style.FILL
        )
    }

    private val trianglePaint by lazy {
        createStrokePaint(
            0, UiUtil.instance.getAttrColor(context, R.attr.option_item_color), Paint.Style.FILL
        )
    }


    /**
     * Every letter slot is this tall: the 12sp text paint's bottom minus top. onDraw restores the
     * text size at its end so this lazily cached value stays valid.
     */
    private val indexItemHeight by lazy {
        with(txtPaint) {
            fontMetrics.bottom - fontMetrics.top
        }
    }

    private var indexTop: Float = 0f
    private var totalIndexHeight: Float = 0f
    private var indexTextWidth: Float = 0f
    private val indexRect = RectF()

    /**
     * A value of -1 means no letter is highlighted; onDraw draws the triangle, bubble and hint
     * only for the slot equal to this value.
     */
    private var selectedIndex = -1
    /**
     * Written by positionForY as the touch offset from the top of the centred column, not the raw
     * event Y.
     */
    private var touchY = -1f

    private val letters =
        arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

    init {
        updateIndexItems()
    }

    // 从数据收集索引时先置空，否则使用固定的A-Z
    private fun updateIndexItems() {
        // Assigns a new list object, so any tags collected earlier are dropped.
        indexItems = if (!indexEnabled) {
            letters.toMutableList()
        } else {
            ArrayList()
        }
    }

    fun setContacts(
        contacts: List<BaseIndexPinyinBean>?,
        sort: Boolean
    ): ContactsBar {
        this.contacts = contacts
        refreshIndex(sort)
        return this
    }

    /**
     * Null or empty data returns early and leaves indexItems unchanged.
     */
    private fun refreshIndex(sort: Boolean) {
        if (contacts.isNullOrEmpty()) {
            return
        }

        if (sort) {
            ContactsHelper.instance.sortSourceDatas(contacts)
        }
        // Sorting happens first, so tags are collected after the reorder.
        if (indexEnabled) {
            ContactsHelper.instance.collectIndexTags(contacts!!, indexItems)
            LogUtils.i("索引")
        }
    }

    fun setIndexEnabled(enabled: Boolean): ContactsBar {
        indexEnabled = enabled
        updateIndexItems()

        return this
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager): ContactsBar {
        this.layoutManager = layoutManager
        return this
    }

    /**
     * 绘制选中索引的提示文字
     */
    private fun drawHintText(text: String, x: Float, y: Float, canvas: Canvas) {
        canvas.drawText(
            text,
            x - SizeUtils.dp2px(80f),
            y,
            txtHintPaint
        )
    }

    /**
     * 绘制选中时的三角形
     */
    private fun drawSelectedTriangle(x: Float, y: Float, canvas: Canvas) {
        // 三角形底边长
        val triangleBottomLen = SizeUtils.dp2px(25f).toFloat()
        // The triangle points right toward the column. With L = 25dp and c = x - 80dp, its corners
        // are (c+12.5dp, y-22dp), (c+37.5dp, y) and (c+12.5dp, y+22dp), so the tip reaches 12.5dp
        // past the 25dp guide circle.
        trianglePath.apply {
            moveTo(
                x - SizeUtils.dp2px(80f) + triangleBottomLen / 2,
                (y - triangleBottomLen * 0.88).toFloat()
            )
            lineTo(
                x - SizeUtils.dp2px(80f) + triangleBottomLen + triangleBottomLen / 2,
                y
            )
            lineTo(
                x - SizeUtils.dp2px(80f) + triangleBottomLen / 2,
                (y + triangleBottomLen * 0.88).toFloat()
            )
        }

        // The path is never closed explicitly; the FILL style fills the open outline as a closed
        // shape.
        canvas.drawPath(trianglePath, trianglePaint)

        // Reset clears the path so the triangle for the next frame does not add to this one.
        trianglePath.reset()
    }

    private fun drawGuideCircle(x: Float, y: Float, canvas: Canvas) {
        canvas.drawCircle(
            x - SizeUtils.dp2px(80f),
            y,
            SizeUtils.dp2px(25f).toFloat(),
            guidePaint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val indexItemCount = indexItems.size
        // The text paint uses CENTER alignment, so this X is the horizontal centre of the widest
        // letter, inset by the right padding.
        val baseX = width - paddingRight - indexTextWidth / 2f
        // Half the ascent above the baseline is roughly the middle of a capital letter, so the
        // small circle sits behind the glyph.
        val corOffset = -txtPaint.fontMetrics.ascent / 2f
        for (i in 0 until indexItemCount) {
            val baseY = indexTop + indexItemHeight * i

            val baseXCor = baseX
            val baseYCor = baseY - corOffset

            // Paint colours are set again for every slot because the same Paint objects are shared
            // by the selected and unselected branches.
            if (selectedIndex == i) {
                txtPaint.color = UiUtil.instance.getColor(R.color.color_FFFFFF)
                bgPaint.color = UiUtil.instance.getColor(R.color.color_007EFA)

                drawSelectedTriangle(baseXCor, baseYCor, canvas!!)
                drawGuideCircle(baseXCor, baseYCor, canvas)
                drawHintText(indexItems[i], baseXCor, baseY, canvas)
            } else {
                txtPaint.color = UiUtil.instance.getAttrColor(context, R.attr.title_color)
                bgPaint.color = ContextCompat.getColor(context, android.R.color.transparent)
            }
            // The selected slot gets a 7dp blue dot; every other slot draws the same circle with a
            // transparent paint.
            canvas?.drawCircle(
                baseXCor,
                baseYCor,
                SizeUtils.dp2px(7f).toFloat(),
                bgPaint
            )
            canvas?.drawText(indexItems[i], baseXCor, baseY, txtPaint)
        }

        // Resets the text paint so the next draw and indexItemHeight use the same 12sp metrics.
        txtPaint.alpha = 255
        txtPaint.textSize = SizeUtils.sp2px(12f).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val fontMetrics = txtPaint.fontMetrics
        // For example, 26 letters with a 40px slot give a 1040px column.
        totalIndexHeight = indexItems.size * indexItemHeight

        for (indexItem in indexItems) {
            // Keeps the largest width measured so far, including widths from earlier measure
            // passes.
            indexTextWidth = max(indexTextWidth, txtPaint.measureText(indexItem))
        }

        indexRect.set(
            widthSize.toFloat() - indexTextWidth - paddingRight,
            heightSize / 2 - totalIndexHeight / 2f,
            widthSize.toFloat(),
            heightSize / 2 + totalIndexHeight / 2f
        )

        // The first term is the top of the centred column. The second centres the
        // ascent-to-descent box inside the first slot; subtracting the negative ascent in the next
        // step turns that top edge into the first baseline.
        val textCenterOffset =
            (heightSize / 2 - indexItems.size * indexItemHeight / 2f) + (indexItemHeight / 2f - (fontMetrics.descent - fontMetrics.ascent) / 2f)

        indexTop = textCenterOffset - fontMetrics.ascent
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event)
        }

        val touchY = event?.y
        val touchX = event?.x

        // positionForY clamps to a valid slot, so indexItems[selectedIndex] below is always in
        // range while the list is non-empty.
        selectedIndex = positionForY(touchY!!)

        var handle = false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down event outside the column returns false. The view then does not take the
                // gesture, so the later MOVE and UP branches only run after a press inside the
                // column.
                if (indexRect.contains(touchX!!, touchY)) {
                    touching = true

                    layoutManager?.let {
                        // 根据列表下标找到目标所需下标
                        val scrollIndex =
                            findIndexPosition(indexItems[selectedIndex])
                        if (scrollIndex != -1) {
                            // 定位到目标Item
                            val targetIndex = scrollIndex
                            it.scrollToPositionWithOffset(targetIndex, 0)
                        }
                    }

                    handle = true
                    invalidate()
                } else {
                    selectedIndex = -1
                }
                // Returns here directly, so the shared handle check at the end of the method is
                // never reached for ACTION_DOWN.
                return handle
            }
            MotionEvent.ACTION_MOVE -> {
                if (touching) {
                    layoutManager?.let {
                        // 根据列表下标找到目标所需下标
                        val scrollIndex =
                            findIndexPosition(indexItems[selectedIndex])
                        if (scrollIndex != -1) {
                            // 定位到目标Item
                            val targetIndex = scrollIndex
                            it.scrollToPositionWithOffset(targetIndex, 0)
                        }
                    }
                }
                invalidate()
                handle = true
            }
            // Scrolls once more to the last touched letter, then clears the highlight and the
            // touching state.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                layoutManager?.let {
                    // 根据列表下标找到目标所需下标
                    val scrollIndex =
                        findIndexPosition(indexItems[selectedIndex])
                    if (scrollIndex != -1) {
                        // 定位到目标Item
                        val targetIndex = scrollIndex
                        it.scrollToPositionWithOffset(targetIndex, 0)
                    }
                }

                selectedIndex = -1
                touching = false
                handle = true
                invalidate()
            }
        }

        return if (handle) {
            true
        } else super.onTouchEvent(event)
    }

    /**
     * 查找当前点击的索引下标在整个列表的位置下标
     */
    private fun findIndexPosition(pinyin: String): Int {
        if (contacts.isNullOrEmpty()) {
            return -1
        }
        if (TextUtils.isEmpty(pinyin)) {
            return -1
        }

        // A non-empty barTopIndexTag takes priority over indexTag; a null or empty one falls back
        // to indexTag. The first matching position wins, and -1 means no contact matched.
        contacts!!.forEachIndexed { index, bean ->
            bean.barTopIndexTag?.let {
                if (it.isEmpty()) {
                    if (pinyin == bean.indexTag) {
                        return index
                    }
                } else {
                    if (pinyin == bean.barTopIndexTag) {
                        return index
                    }
                }
            } ?: kotlin.run {
                if (pinyin == bean.indexTag) {
                    return index
                }
            }
        }
        return -1
    }

    private fun positionForY(y: Float): Int {
        // height / 2 is integer division before the float subtraction. Example: height 1000 and a
        // 400px column put its top at 300, so y = 385 gives an offset of 85.
        val offset = y - (height / 2 - totalIndexHeight / 2)
        touchY = offset
        if (offset <= 0) {
            return 0
        }
        // An offset of 85 with a 40px slot gives slot 2. An offset of 450 gives 11, which is
        // clamped to size - 1, for example 9 with 10 letters.
        var index = (offset / indexItemHeight).toInt()
        if (index >= indexItems.size) {
            index = indexItems.size - 1
        }
        return index
    }

    fun setBarVisible(visibly: Boolean) {
        // Hidden means GONE. A view that is already INVISIBLE counts as not visible, so a hide
        // request leaves it as it is.
        if ((visibility == VISIBLE) != visibly) {
            visibility = if (visibly) VISIBLE else GONE
        }
    }

    /**
     * requestLayout reruns onMeasure, which recomputes the column height, indexTop and indexRect
     * for the current letters before the redraw.
     */
    fun refreshBar() {
        requestLayout()
        invalidate()
    }

    private fun createStrokePaint(
        strokeWidth: Int, color: Int, style: Paint.Style
    ): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = strokeWidth.toFloat()
            this.color = color
            strokeCap = Paint.Cap.ROUND
            this.style = style
        }
    }

    private fun createTextPaint(size: Int, color: Int, fakeBold: Boolean): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size.toFloat()
            this.color = color
            textAlign = Paint.Align.CENTER
            isFakeBoldText = fakeBold
        }
    }
}
