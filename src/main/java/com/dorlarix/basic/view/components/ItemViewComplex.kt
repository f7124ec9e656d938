/*
 * Builds a settings-style row with a title, an optional subtitle, right-side text, an arrow, a red
 * dot and a bottom divider, all configured once from the ItemViewSimple attributes during
 * construction. The layout is inflated straight into this ConstraintLayout, and its children are
 * found by id before any attribute is read. After construction, the public methods only change the
 * text or visibility of those same child views, or report their text and text size.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

class ItemViewComplex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val arrowIconView: AppCompatImageView
    private val rightContentView: AppCompatTextView
    private val redPointView: View
    private val leftTitleView: AppCompatTextView
    private val leftSubmitView: AppCompatTextView
    private val bottomDividerView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.item_view_complex, this)
        val uiUtil = UiUtil.instance
        // Gives the row a minimum height of 54 dp, converted to pixels by UiUtil.
        minHeight = uiUtil.dpToPx(54f)
        background = ResHelper.instance.getThemeDrawable(context, android.R.attr.selectableItemBackground)

        arrowIconView = findViewById(R.id.ivArrowRight)
        rightContentView = findViewById(R.id.tvRightContent)
        redPointView = findViewById(R.id.redPointView)
        leftTitleView = findViewById(R.id.tvLeftTitle)
        leftSubmitView = findViewById(R.id.tvLeftSubmit)
        bottomDividerView = findViewById(R.id.bottomDividerLine)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemViewSimple)
        leftTitleView.text = uiUtil.getStyledText(typedArray, R.styleable.ItemViewSimple_itemView_title)
        // The subtitle is made visible only when the attribute yields non-empty text; otherwise it
        // keeps the visibility set in the layout.
        uiUtil.getStyledText(typedArray, R.styleable.ItemViewSimple_itemView_title_submit).run {
            if (this.isNotEmpty()) {
                leftSubmitView.visibility = View.VISIBLE
                leftSubmitView.text = this
            }
        }
        rightContentView.text = uiUtil.getStyledText(typedArray, R.styleable.ItemViewSimple_itemView_contentStr)
        arrowIconView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)) View.VISIBLE else View.GONE
        bottomDividerView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)) View.VISIBLE else View.GONE
        redPointView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)) View.VISIBLE else View.GONE

        // -1 marks an attribute that was not given. Each of these values is applied only when it
        // differs from -1, so the layout's defaults stay in place otherwise.
        val contentColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)
        val titleColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)
        val bottomLineColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_bottomLine_color, -1)
        val contentLines = typedArray.getInt(R.styleable.ItemViewSimple_itemView_contentLines, -1)
        typedArray.getDrawable(R.styleable.ItemViewSimple_itemView_right_icon)?.run { arrowIconView.setImageDrawable(this) }
        if (contentColor != -1) rightContentView.setTextColor(contentColor)
        if (contentLines != -1) rightContentView.setLines(contentLines)
        if (titleColor != -1) leftTitleView.setTextColor(titleColor)

        val defaultBackgroundColor = uiUtil.getThemeColor(context, R.attr.title_bar_background_color)
        val backgroundColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_color, defaultBackgroundColor)
        // Layers the chosen color under the theme's selectable background, so the press feedback
        // draws on top of the fill. If the theme gives no drawable, the row gets the plain color
        // alone.
        background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(backgroundColor), it)) } ?: ColorDrawable(backgroundColor)
        // A background other than the theme default also recolors the divider with
        // option_item_color. An explicit bottom-line color is applied after this and wins.
        if (defaultBackgroundColor != backgroundColor) {
            bottomDividerView.setBackgroundColor(uiUtil.getThemeColor(context, R.attr.option_item_color))
        }
        if (bottomLineColor != -1) bottomDividerView.setBackgroundColor(bottomLineColor)
        typedArray.recycle()
    }

    fun getRightContentTextSize(): Float {
        return rightContentView.textSize
    }

    /**
     * Unlike the attribute path in init, this shows the subtitle even for an empty string.
     */
    fun setLeftSubmit(submit: String) {
        leftSubmitView.visibility = View.VISIBLE
        leftSubmitView.text = submit
    }

    fun setLeftTitle(title: CharSequence) {
        leftTitleView.text = title
    }

    fun setLeftTitle(titleId: Int) {
        leftTitleView.text = UiUtil.instance.getString2(titleId)
    }

    fun setRightArrowShow(showArrow: Boolean) {
        arrowIconView.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    /**
     * Returns an empty string rather than null when the view has no text.
     */
    fun getRightText(): String {
        return (rightContentView.text ?: "").toString()
    }

    fun setRightContentText(content: CharSequence) {
        rightContentView.text = content
    }
}
