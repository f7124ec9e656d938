/*
 * Vertical index bar that draws one label per row, highlights the selected row with an optional
 * drawable and colour, and reports touched labels to a listener. The text size fixes a square
 * cell, and each row is one and a half cells tall. While pressed, the view is marked hovered, so
 * setSelectedIndex ignores outside updates until the finger lifts or the gesture is cancelled.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.fennenex.lib_ganghood.R

import kotlin.math.max

class NewSiderBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var sections = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z", "#"
    )
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val textBounds = Rect()
    private var drawBounds = Rect()
    private var normalColor: Int = 0

    private var selectedColor: Int = 0

    private var selectedBackground: Drawable? = null

    /**
     * Starts at 0, so the first label is highlighted before any touch or setSelectedIndex call.
     */
    private var selectedPosition = 0
    private var listener: OnSelectIndexChangedListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NewSideBar).also {
            normalColor = it.getColor(R.styleable.NewSideBar_normalTextColor, Color.GRAY)
            selectedColor = it.getColor(R.styleable.NewSideBar_selectedTextColor, Color.BLACK)
            selectedBackground = it.getDrawable(R.styleable.NewSideBar_selectedBackground)

            val textSize = it.getDimension(
                R.styleable.NewSideBar_indexTextSize, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics
                )
            )

            it.recycle()

            textPaint.run {
                this.textSize = textSize
                textAlign = Paint.Align.CENTER
                getTextBounds("W", 0, 1, textBounds)
                // The cell is made square from the larger of the width and height of "W" at the
                // chosen text size, so every label gets the same box.
                val max = max(textBounds.width(), textBounds.height())
                textBounds.set(0, 0, max, max)
            }

            drawBounds = Rect(
                0, 0, textBounds.right + textBounds.right / 2, textBounds.bottom + textBounds.bottom / 2
            )
        }
    }

    /**
     * Subtracts a quarter cell of top padding and divides by the 1.5-cell row pitch, truncating:
     * with a 20 px cell, y = 50 gives (50 - 5) / 30 = 1.5, so row 1.
     */
    private fun indexAt(pointY: Float): Int {
        val offsetY = textBounds.height() / 4

        return ((pointY - offsetY) / (textBounds.height() * 3 / 2)).toInt()
    }

    /**
     * Half the font's line height minus its descent centres the line box on the baseline; adding
     * half the cell side centres the text in the cell.
     */
    private val baseLineOffset: Float
        private get() {
            val metrics = textPaint.fontMetrics
            return (metrics.bottom - metrics.top) / 2 - metrics.bottom + textBounds.height() / 2
        }

    private val selectedIndex: String?
        private get() = if (selectedPosition < 0 || selectedPosition >= sections.size) null else sections[selectedPosition]

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Touches above or below the labels clamp to the first or last row.
        var selectedIndex = indexAt(event.y)
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        if (selectedIndex >= sections.size) {
            selectedIndex = sections.size - 1
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isHovered = true
                // Selection only moves while a listener is set; onIndexChanged fires once per row
                // change, not on every event.
                if (listener != null && selectedIndex != -1 && selectedIndex != selectedPosition) {
                    selectedPosition = selectedIndex
                    listener?.onIndexChanged(sections[selectedIndex])
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                if (listener != null && selectedIndex != -1 && selectedIndex != selectedPosition) {
                    selectedPosition = selectedIndex
                    listener?.onIndexChanged(sections[selectedIndex])
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                isHovered = false
                // Lifting the finger reports onIndexSelected for the final row, even if it equals
                // the current selection.
                if (listener != null && selectedIndex >= 0 && selectedIndex < sections.size) {
                    selectedPosition = selectedIndex
                    listener?.onIndexSelected(sections[selectedIndex])
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isHovered = false
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        // 每次绘制都从顶部开始
        textBounds.offsetTo(0, 0)
        drawBounds.offsetTo(0, 0)

        // bounds is textBounds itself, so the text cell starts half a cell in; the highlight box
        // shifts a quarter of its size.
        val bounds = textBounds
        bounds.offset(textBounds.width() / 2, textBounds.height() / 2)
        drawBounds.offset(drawBounds.width() / 4, drawBounds.height() / 4)
        for (i in sections.indices) {
            if (selectedPosition == i) {
                selectedBackground?.run {
                    setBounds(drawBounds)
                    draw(canvas)
                }
                textPaint.color = selectedColor
            } else {
                textPaint.color = normalColor
            }

            sections[i]?.let {
                canvas.drawText(
                    it,
                    textBounds.left + textBounds.width() / 2.0f,
                    textBounds.top + baseLineOffset,
                    textPaint
                )
            }
            textBounds.offset(0, textBounds.height() * 3 / 2)
            drawBounds.offset(0, textBounds.height() * 3 / 2)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // n rows of 1.5 cells plus half a cell of padding: 27 labels with a 20 px cell give 820
        // px, and the width is two cells, 40 px; any mode but EXACTLY uses these.
        val idealHeight = sections.size * (textBounds.height() + textBounds.height() / 2) + textBounds.height() / 2
        val idealWidth = textBounds.width() * 2

        setMeasuredDimension(
            when (widthMode) {
                MeasureSpec.EXACTLY -> {
                    widthSize
                }
                else -> {
                    idealWidth
                }
            },
            when (heightMode) {
                MeasureSpec.EXACTLY -> {
                    heightSize
                }
                else -> {
                    idealHeight
                }
            }
        )
    }

    /**
     * New labels change the ideal height, hence requestLayout; selectedPosition is kept as is.
     */
    fun setSections(sections: Array<String>) {
        this.sections = sections
        requestLayout()
    }

    fun setSelectedIndex(selectedIndex: String?) {
        // Ignored during a touch so outside updates cannot override the finger; a label not in
        // sections leaves the selection unchanged, and the listener is not called.
        if (isHovered) return
        for (i in sections.indices) {
            if (TextUtils.equals(selectedIndex, sections[i])) {
                selectedPosition = i
                invalidate()
                return
            }
        }
    }


    fun setrListener(listener: OnSelectIndexChangedListener) {
        this.listener = listener
    }

    fun stop() {}
}
