/*
 * A two-button footer for a conversation bubble: a 1 dp top line spans the width, and below it a
 * left and a right text button share the row with a 1 dp vertical divider between them. The
 * buttons are built in code in init, styled the same way by setButtonAttr, and laid out as a
 * constraint chain. Callers choose which buttons show, set their text and colors, and swap line
 * colors with setTheme. Taps pass through one debounce and reach a single OnButtonClickListener
 * with a side code; long presses on either button go to one shared callback.
 */
package com.calnevio.conversation.view.components.recorditems

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.R
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

class ConversationBubbleBottomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on the first deep-theme call to setTheme, not during construction.
     */
    private val deepColor by lazy {
        UiUtil.instance.getColor(R.color.color_B4E68C)
    }
    /**
     * Horizontal padding applied to each button's text, in pixels converted from 3 dp.
     */
    val padding = UiUtil.instance.dpToPx(3f).toInt()
    private val topLine: View
    private val leftButton: AppCompatTextView
    private val rightButton: AppCompatTextView
    private val divider: View
    private var buttonClickListener: OnButtonClickListener? = null
    private var longClickListener: (() -> Unit)? = null

    init {
        val lineColor =
            UiUtil.instance.getThemeColor(context, R.attr.conversation_line)
        topLine = View(context).apply {
            setBackgroundColor(lineColor)
        }
        addView(
            topLine,
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.instance.dpToPx(1f).toInt()
            )
                .apply {
                    // Only start and end are constrained, so the line sits at the top edge and
                    // stretches full width.
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                }
        )

        leftButton =
            AppCompatTextView(context).apply {
                id = View.generateViewId()
                setButtonAttr(this)
            }

        rightButton =
            AppCompatTextView(context).apply {
                id = View.generateViewId()
                setButtonAttr(this)
            }

        // The divider and its generated id must exist before the buttons' layout params are built,
        // because both buttons constrain against divider.id.
        divider =
            View(context).apply {
                id = View.generateViewId()
                setBackgroundColor(lineColor)
            }

        // Width 0 lets each button stretch between the parent edge and the divider, so the two
        // buttons and the divider form a horizontal chain across the row.
        addView(
            leftButton,
            createButtonLayoutParams().also {
                it.startToStart = LayoutParams.PARENT_ID
                it.topToTop = LayoutParams.PARENT_ID
                it.endToStart = divider.id
            }
        )
        addView(
            rightButton,
            createButtonLayoutParams().also {
                it.endToEnd = LayoutParams.PARENT_ID
                it.topToTop = LayoutParams.PARENT_ID
                it.startToEnd = divider.id
            }
        )
        addView(
            divider,
            ConstraintLayout.LayoutParams(
                UiUtil.instance.dpToPx(1f).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.topToTop = LayoutParams.PARENT_ID
                it.startToEnd = leftButton.id
                it.endToStart = rightButton.id
            }
        )
        // Returning true consumes the long press so it does not also produce a click; a null
        // callback still consumes it.
        rightButton.setOnLongClickListener {
            longClickListener?.invoke()
            true
        }
        leftButton.setOnLongClickListener {
            longClickListener?.invoke()
            true
        }
        setClickListener()
    }

    /**
     * Applies the shared look to both buttons: subtitle theme color, 14 sp centered text, at most
     * two lines with an ending ellipsis.
     */
    private fun setButtonAttr(button: AppCompatTextView) =
        button.apply {
            setTextColor(
                ResHelper.instance.getThemeAttrValue(this@ConversationBubbleBottomButton.context, R.attr.subtitle_color)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }


    /**
     * With true, only the right button shows and the divider hides; ConstraintLayout treats the
     * gone left button as zero width, so the right button takes the row. With false, all three
     * show.
     */
    fun showButtons(isRightButtonOnly: Boolean) {
        rightButton.visibility = View.VISIBLE
        leftButton.visibility = if (isRightButtonOnly) View.GONE else View.VISIBLE
        divider.visibility = if (isRightButtonOnly) View.GONE else View.VISIBLE
    }

    /**
     * Mirror of showButtons(true): the left button alone fills the row.
     */
    fun showLeftButtonOnly() {
        leftButton.visibility = View.VISIBLE
        rightButton.visibility = View.GONE
        divider.visibility = View.GONE
    }


    /**
     * Recolors only the top line and divider, not the button text; false restores the
     * conversation_line theme color.
     */
    fun setTheme(isDeep: Boolean) {
        if (isDeep) {
            topLine.setBackgroundColor(deepColor)
            divider.setBackgroundColor(deepColor)
        } else {
            val lineColor =
                ResHelper.instance.getThemeAttrValue(
                    context,
                    R.attr.conversation_line
                )
            topLine.setBackgroundColor(lineColor)
            divider.setBackgroundColor(lineColor)
        }
    }

    /**
     * Exposes the top line and divider so callers can style them directly; index 0 is the top
     * line.
     */
    fun getLineView(): Array<View> = arrayOf(topLine, divider)

    fun getTextView(): Array<TextView> =
        arrayOf(leftButton, rightButton)


    fun setLeftButtonContent(content: CharSequence) {
        leftButton.text = content
    }

    fun setRightButtonContent(content: CharSequence) {
        rightButton.text = content
    }

    /**
     * Takes a color resource id, while the AttrColor variants below take a theme attribute
     * resolved against this view's context.
     */
    fun setLeftButtonTextColor(@ColorRes color: Int) {
        leftButton.setTextColor(UiUtil.instance.getColor(color))
    }

    fun setRightButtonTextColor(@ColorRes color: Int) {
        rightButton.setTextColor(UiUtil.instance.getColor(color))
    }


    fun setLeftButtonTextAttrColor(@AttrRes color: Int) {
        leftButton.setTextColor(
            ResHelper.instance.getThemeAttrValue(
                context,
                color
            )
        )
    }

    fun setRightButtonTextAttrColor(@AttrRes color: Int) {
        rightButton.setTextColor(
            ResHelper.instance.getThemeAttrValue(
                context,
                color
            )
        )
    }

    // clicks repeated within 800 ms are ignored
    private fun setClickListener() {
        leftButton.forbidAccessibility()
        // The listener receives 1 for the left button and 2 for the right, plus the tapped view.
        leftButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap counts only if more than 800 ms passed since the last accepted tap on the same
            // button; the stored time updates only on an accepted tap, so rapid taps do not push
            // the window forward.
            if (currentTimeMillis - leftButton.getLastClickTime() > 800L || leftButton is Checkable) {
                leftButton.setLastClickTime(currentTimeMillis)
                buttonClickListener?.onButtonClick(1, leftButton)
            }
        }
        rightButton.forbidAccessibility()
        rightButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - rightButton.getLastClickTime() > 800L || rightButton is Checkable) {
                rightButton.setLastClickTime(currentTimeMillis)
                buttonClickListener?.onButtonClick(2, rightButton)
            }
        }
    }

    /**
     * Replaces any earlier callback; the button long-press listeners read this field at press
     * time, so setting it after construction takes effect.
     */
    fun setLongClickListener(block: () -> Unit) {
        longClickListener = block
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        buttonClickListener = listener
    }

    private fun createButtonLayoutParams() =
        ConstraintLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    interface OnButtonClickListener {
        fun onButtonClick(buttonType: Int, leftButton: AppCompatTextView)
    }

    companion object
}
