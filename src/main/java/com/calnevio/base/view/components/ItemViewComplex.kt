/*
 * Builds a settings-style row by inflating item_view_complex into this ConstraintLayout and
 * keeping its child views in fields. It then styles them in init from the ItemViewSimple attribute
 * set, so XML written for either row type configures both. The background is a solid color with
 * the theme's selectable drawable layered on top. After construction, the public setters change
 * the title, the left submit text, the right text, the arrow and the right text's compound
 * drawable through those cached fields. The layout must be inflated before any field is looked up,
 * which is why inflate comes first in init.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.resource.ResHelper

/***
 * 自定义ItemView*/
class ItemViewComplex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shows the arrow by default, but init puts itemView_right_icon in its place when that
     * attribute is set.
     */
    private val arrowView: AppCompatImageView  //右侧箭头
    private val rightContentView: AppCompatTextView //右侧文本
    private val redPointView: View //红点
    private val leftTitleView: AppCompatTextView //左侧标题
    private val leftSubmitView: AppCompatTextView //左侧附加文本
    private val bottomDividerView: View   // 底部分割线

    /**
     * TextView.getTextSize, so the value is in pixels, not sp.
     */
    val rightContentTextSize: Float
        get() = rightContentView.textSize

    /**
     * Gives an empty string, never null, when the right text view holds no text.
     */
    val rightText: String
        get() = rightContentView.text?.toString() ?: ""


    init {
        // Passing this as root attaches the layout's views to this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_view_complex, this)
        setMinHeight(UiUtil.dpToPx(54f))
        // Set now so that the itemView_color step near the end of init can wrap it in a
        // LayerDrawable.
        background = ResHelper.getThemeDrawable(context,android.R.attr.selectableItemBackground)
        arrowView = findViewById(R.id.ivArrowRight)
        rightContentView = findViewById(R.id.tvRightContent)
        redPointView = findViewById(R.id.redPointView)
        leftTitleView = findViewById(R.id.tvLeftTitle)
        leftSubmitView = findViewById(R.id.tvLeftSubmit)
        bottomDividerView = findViewById(R.id.bottomDividerLine)
        // Must be recycled; the recycle call comes after the last attribute read at the end of
        // init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemViewSimple)
        leftTitleView.text = UiUtil.getStyledText(typedArray,R.styleable.ItemViewSimple_itemView_title)
        val leftSubmitText = UiUtil.getStyledText(typedArray,R.styleable.ItemViewSimple_itemView_title_submit)
        // Only a non-empty submit text changes visibility; otherwise the view keeps the visibility
        // the layout gives it.
        if(leftSubmitText.isNotEmpty()) {
            leftSubmitView.visibility = VISIBLE
            leftSubmitView.text = leftSubmitText
        }
        rightContentView.text = UiUtil.getStyledText(typedArray,R.styleable.ItemViewSimple_itemView_contentStr)
        arrowView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)) View.VISIBLE else View.GONE

        //底部分割线是否显示
        bottomDividerView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)) View.VISIBLE else View.GONE
        //是否显示红点
        redPointView.visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)) View.VISIBLE else View.GONE
        //右侧内容字体颜色
        val contentColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)
        //左侧标题字体颜色
        val titleColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)
        //底部分割线颜色
        val lineColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_bottomLine_color, -1)
        //右侧内容行数
        val lines = typedArray.getInt(R.styleable.ItemViewSimple_itemView_contentLines, -1)
        // The icon only replaces the arrow's image; whether it shows still depends on
        // itemView_arrowIsShow.
        val rightIcon = typedArray.getDrawable(R.styleable.ItemViewSimple_itemView_right_icon)
        //右侧内容右侧Icon
        if (rightIcon != null) {
            arrowView.setImageDrawable(rightIcon)
        }
        // -1 is the default passed to getColor, so when the attribute is missing the text keeps
        // the layout's color.
        if (contentColor != -1) {
            rightContentView.setTextColor(contentColor)
        }
        // With no itemView_contentLines, the line count from the layout is kept.
        if (lines != -1) {
            rightContentView.setLines(lines)
        }
        if (titleColor != -1) {
            leftTitleView.setTextColor(titleColor)
        }

        //默认情况下整体背景和title背景颜色一样
        val titleBarBackgroundColor = UiUtil.getAttrColor(context, R.attr.title_bar_background_color)
        // Without itemView_color the row takes the theme's title bar background color.
        val bgColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_color, titleBarBackgroundColor)
        // LayerDrawable draws its layers in array order, so the color sits underneath and the
        // selectable drawable's press feedback draws over it. If the theme gave no drawable, the
        // background is the plain color.
        background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(bgColor), it)) } ?: ColorDrawable(bgColor)
        // 重新设置分割线的颜色
        if(titleBarBackgroundColor != bgColor) {
            val dividerColor = UiUtil.getAttrColor(context, R.attr.option_item_color)
            bottomDividerView.setBackgroundColor(dividerColor)
        }
        // This runs after the option_item_color step, so an explicit itemView_bottomLine_color
        // always wins.
        if (lineColor != -1) {
            bottomDividerView.setBackgroundColor(lineColor)
        }
        typedArray.recycle()
    }

    // region 对外公开的一些方法
    /**
     * 清除 rightContent 区域的 Drawables
     */
    fun clearRightDrawable() {
        // With a null resource, setRightContentDrawable clears all four compound drawables and
        // ignores the gravity.
        setRightContentDrawable(null, 0)
    }

    /**
     * Sets enabled state only on this layout; the child views keep their own enabled flags.
     */
    fun setEnabledAndArrowShow(enable: Boolean, isShow: Boolean) {
        this.isEnabled = enable
        arrowView.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 设置右侧文本drawable显示位置
     */
    fun setRightContentDrawable(@DrawableRes res: Int?, gravity: Int) {
        // Null and 0 both remove every compound drawable from the right text.
        if (res == null || res == 0) {
            rightContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            return
        }
        // The relative setter treats slot one as start and slot three as end. So Gravity.LEFT and
        // RIGHT are placed at start and end, and their sides swap in right-to-left layouts. Any
        // other gravity, such as CENTER, changes nothing.
        when (gravity) {
            Gravity.BOTTOM -> rightContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
            Gravity.LEFT, Gravity.START -> {
                rightContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            }
            Gravity.TOP ->
                rightContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)

            Gravity.RIGHT, Gravity.END -> {
                rightContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
                // Only the end case sets the 5 dp padding. It stays on the view if a later call
                // moves the drawable to another side.
                rightContentView.compoundDrawablePadding = UiUtil.dpToPx(5f).toInt()
            }
            else -> {}
        }
    }

    /**
     * Makes the view visible even when the text is empty.
     */
    fun setLeftSubmit(submit: String) {
        leftSubmitView.visibility = VISIBLE
        leftSubmitView.text = submit
    }

    /**
     * 设置标题
     */
    fun setLeftTitle(title: CharSequence) {
        leftTitleView.text = title
    }

    /**
     * The resource id is turned into text by UiUtil.getString2 rather than by
     * TextView.setText(int).
     */
    fun setLeftTitle(titleRes: Int) {
        leftTitleView.setText(UiUtil.getString2(titleRes))
    }

    /**
     * 是否显示右侧箭头
     */
    fun setRightArrowShow(isShow: Boolean) {
        arrowView.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 设置右侧内容
     */
    fun setRightContentText(content: CharSequence) {
        rightContentView.text = content
    }
    // endregion
}
