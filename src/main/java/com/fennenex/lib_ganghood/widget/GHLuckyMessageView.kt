/*
 * A vertical container that inflates the lucky task layout once and offers setters for its title,
 * description and buttons. setBtnView rebuilds the button row, and getBtnView and getCloseView
 * return the inflated views so the caller can attach listeners. Because the buttons are new views
 * after each setBtnView, their listeners must be set again.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.skin.SkinManager

import kotlin.jvm.JvmOverloads

class GHLuckyMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with no parent, so the layout params set in init apply instead of those of the
     * layout's root.
     */
    private val contentView by lazy { inflate(context, R.layout.layout_task_lucky, null) }

    init {
        setOrientation(VERTICAL)
        setGravity(Gravity.CENTER_HORIZONTAL)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(contentView, params)
        // Runs after the content is added, so the skin reaches the inflated children.
        SkinManager.applySkin(this)
    }

    fun clear() {
    }

    //按钮添加
    private fun refreshButtons(title: List<String>) {
        // The old buttons are removed first, so calling this twice never keeps buttons from the
        // earlier list; an empty list leaves the row empty.
        contentView.findViewById<LinearLayout>(R.id.mContainerBtn).removeAllViews()
        for (s in title) {
            val buttonView: View = inflate(getContext(), R.layout.layout_task_lucky_button, null)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Equal weights split the row evenly between the buttons, with 2.5 dp on each side of
            // each one.
            params.weight = 1f
            params.setMargins(2.5.dpToPx().toInt(), 0, 2.5.dpToPx().toInt(), 0)
            buttonView.setLayoutParams(params)
            val buttonTv =
                buttonView.findViewById<AppCompatTextView>(R.id.confirm_tv)
            buttonTv.setText(s)
            contentView.findViewById<LinearLayout>(R.id.mContainerBtn).addView(buttonView)
        }
        postInvalidate()
    }

    fun getBtnView(): Sequence<View> {
        val llRoot = contentView.findViewById<LinearLayout>(R.id.mContainerBtn)
        // The children come in the order of the title list passed to setBtnView.
        return llRoot.children
    }

    fun getCloseView(): View {
        val imgCloseView = contentView.findViewById<AppCompatImageView>(R.id.iv_close)
        return imgCloseView
    }

    fun setBtnView(title: List<String>) {
        refreshButtons(title)
    }

    fun setContent(content: String) {
        contentView.findViewById<AppCompatTextView>(R.id.tv_desc).text =
            content.toColoredSpannable()
    }

    fun setTitle(title: String) {
        contentView.findViewById<AppCompatTextView>(R.id.tv_title).setText(title)
    }
}
