/*
 * A batch-operation bar for a conversation list, built entirely in code. It holds a recall button
 * pinned to the start, hidden at first, and a delete button pinned to the end. Both buttons are
 * centred vertically over a background taken from the theme attribute option_item_color. Clicks on
 * both buttons go through setOnSingleClick to onClick, which forwards only the delete click to the
 * OperateLayoutEvent listener registered through setOnLayoutClickListener. The two enable setters
 * switch each button's clickability and its text colour between the enabled and disabled colours.
 * The colours and the padding are resolved lazily from UiUtil, and the padding is first read while
 * init builds the buttons.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.ifeatures.OperateLayoutEvent
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil

class ConversationListBatchOperationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var layoutClickListener: OperateLayoutEvent.OnOperateLayoutClientListener? = null
    /**
     * These are declared without initialisers, so init must assign each button exactly once before
     * use.
     */
    private val recallButton: AppCompatTextView
    private val deleteButton: AppCompatTextView
    private val enableColorLazy = lazy {
        UiUtil.instance.getColor(R.color.color_007EFA)
    }
    private val disableColorLazy = lazy {
        UiUtil.instance.getColor(R.color.color_A5ABB3)
    }
    private val paddingLazy = lazy {
        UiUtil.instance.dpToPx(15f)
    }
    private val enableColor: Int by enableColorLazy
    private val disableColor: Int by disableColorLazy
    /**
     * This is 15dp converted to pixels on first read, and it is applied to all four sides of both
     * buttons.
     */
    private val padding: Int by paddingLazy

    init {
        recallButton = AppCompatTextView(context).apply {
            // onClick tells the buttons apart by comparing against these generated ids.
            id = View.generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(padding, padding, padding, padding)
            text = UiUtil.instance.getString2(R.string.bilateral_recall_title)
            // setRecallButtonEnable changes only clickability and colour, so the caller must make
            // this button visible separately.
            visibility = View.GONE
        }

        deleteButton = AppCompatTextView(context).apply {
            id = View.generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(padding, padding, padding, padding)
            text = UiUtil.instance.getString2(R.string.delete)
        }
        setBackgroundColor(
            ResHelper.instance.getThemeAttrValue(
                context,
                R.attr.option_item_color
            )
        )
        // Constraining the top and bottom to the parent centres the button vertically, and the
        // start constraint pins it to the leading edge.
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
        }.run {
            addView(recallButton, this)
        }
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }.run {
            addView(deleteButton, this)
        }
        recallButton.setOnSingleClick(this)
        deleteButton.setOnSingleClick(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            deleteButton.id -> {
                layoutClickListener?.onLayoutOperated()
            }
        }
    }

    fun setDeleteButtonEnable(enable: Boolean) {
        // The text colour follows the same flag, so the disabled state shows in the grey colour
        // and the enabled state in the blue one.
        deleteButton.isClickable = enable
        deleteButton.setTextColor(
            getTextColor(
                enable
            )
        )
    }

    fun setRecallButtonEnable(enable: Boolean) {
        recallButton.isClickable = enable
        recallButton.setTextColor(
            getTextColor(
                enable
            )
        )
    }

    private fun getTextColor(enable: Boolean): Int {
        // The colour lookups run lazily on the first call for each state, then the cached value is
        // reused.
        return if (enable) enableColor else disableColor
    }

    fun setOnLayoutClickListener(clickListener: OperateLayoutEvent.OnOperateLayoutClientListener) {
        layoutClickListener = clickListener
    }
}
