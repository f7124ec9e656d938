/*
 * Builds a settings-style row from item_view_single: a left title with an optional second line,
 * right-side text with an optional icon or image, an arrow, a red dot and a bottom divider. The
 * first init inflates the layout, and only then do the view properties resolve through
 * findViewById. The second init then applies the ItemViewSimple XML attributes. The public setters
 * change single children afterwards, so the attribute values act only as starting state.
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
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.resource.ResHelper
import com.makeramen.roundedimageview.RoundedImageView

class ItemViewSingle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // This must stay above the view properties because Kotlin runs initializers in source
        // order, and inflating later would leave every findViewById lookup finding nothing.
        LayoutInflater.from(context).inflate(R.layout.item_view_single, this)
        minHeight = UiUtil.dpToPx(54f)
        // The ripple drawable set here is wrapped, not replaced, by the second init.
        background = ResHelper.getThemeDrawable(context, android.R.attr.selectableItemBackground)
    }

    private val rightArrow = findViewById<AppCompatImageView>(R.id.ivArrowRight)
    private val rightContent = findViewById<AppCompatTextView>(R.id.tvRightContent)
    private val redPoint = findViewById<View>(R.id.redPointView)
    private val leftTitle = findViewById<AppCompatTextView>(R.id.tvLeftTitle)
    private val leftSubmit = findViewById<AppCompatTextView>(R.id.tvLeftSubmit)
    private val bottomDivider = findViewById<View>(R.id.bottomDividerLine)
    private val rightImage = findViewById<RoundedImageView>(R.id.imgRight)

    init {
        // Attributes missing from XML fall back to defaults: the arrow and divider are shown and
        // the red dot is hidden. A value of -1 marks an unset color or line count, so the layout's
        // own values stay.
        context.obtainStyledAttributes(attrs, R.styleable.ItemViewSimple).run {
            val title = UiUtil.getStyledText(this, R.styleable.ItemViewSimple_itemView_title)
            leftTitle.text = title
            val submitText =
                UiUtil.getStyledText(this, R.styleable.ItemViewSimple_itemView_title_submit)
            // An empty subtitle leaves the view at its layout visibility, since nothing here hides
            // it.
            if (submitText.isNotEmpty()) {
                leftSubmit.isVisible = true
                leftSubmit.text = submitText
            }
            rightContent.text =
                UiUtil.getStyledText(this, R.styleable.ItemViewSimple_itemView_contentStr)
            rightArrow.isVisible =
                getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)
            bottomDivider.isVisible =
                getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)
            redPoint.isVisible = getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)
            val contentColor = getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)
            val titleColor =
                getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)
            val bottomLineColor = getColor(R.styleable.ItemViewSimple_itemView_bottomLine_color, -1)
            val lines = getInt(R.styleable.ItemViewSimple_itemView_contentLines, -1)
            // The right_icon drawable replaces the arrow's image rather than going into a separate
            // view.
            val rightDrawable = getDrawable(R.styleable.ItemViewSimple_itemView_right_icon)
            if (rightDrawable != null) {
                rightArrow.setImageDrawable(rightDrawable)
            }
            if (contentColor != -1) {
                rightContent.setTextColor(contentColor)
            }
            if (lines != -1) {
                rightContent.setLines(lines)
            }
            if (titleColor != -1) {
                leftTitle.setTextColor(titleColor)
            }
            // An end drawable goes into the end slot of the right text with 5 dp spacing, the same
            // spacing that setRightContentDrawable uses for END.
            val rightEnd = getDrawable(R.styleable.ItemViewSimple_itemView_content_draw_end)
            if (rightEnd != null) {
                rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightEnd, null)
                rightContent.compoundDrawablePadding = UiUtil.dpToPx(5f)
            }
            val defColor = UiUtil.getAttrColor(context, R.attr.title_bar_background_color)
            val bgColor = getColor(R.styleable.ItemViewSimple_itemView_color, defColor)
            // The background color sits under the earlier ripple in a two-layer drawable, so touch
            // feedback still draws on top. If the theme gave no drawable, the color is used alone.
            background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(bgColor), it)) } ?: ColorDrawable(bgColor)
            // A row whose color differs from the theme's title bar color gets an option_item_color
            // divider. An explicit bottomLine_color, checked next, still wins because it is
            // applied last.
            if (defColor != bgColor) {
                bottomDivider.setBackgroundColor(UiUtil.getAttrColor(context, R.attr.option_item_color))
            }
            if (bottomLineColor != -1) {
                bottomDivider.setBackgroundColor(bottomLineColor)
            }
            // This releases the TypedArray, so every attribute read must come before it.
            recycle()
        }
    }

    fun onConfigured() {}

    /**
     * A null circle returns at once and leaves the image's visibility and content unchanged.
     * Otherwise the image is shown, and its gid and avatar are handed to
     * SimpleUtils.loadGroupAvatar.
     */
    fun setRightImg(circle: GroupCircleInfoTable?) {
        if (circle == null) {
            return
        }
        rightImage.visibility = View.VISIBLE
        SimpleUtils.loadGroupAvatar(context, circle.gid, rightImage, circle.avatar)
    }
    /**
     * This overload takes a string resource id and resolves it through UiUtil.getString2, unlike
     * the CharSequence overload.
     */
    fun setLeftTitle(title: Int) {
        leftTitle.text = UiUtil.getString2(title)
    }

    fun setLeftTitle(title: CharSequence) {
        leftTitle.text = title
    }

    /**
     * This shows the subtitle, and no call here hides it again.
     */
    fun setLeftSubmit(submit: String) {
        leftSubmit.isVisible = true
        leftSubmit.text = submit
    }

    fun setRightContentText(content: CharSequence) {
        rightContent.text = content
    }

    fun setBottomDividerLineShow(isShow: Boolean) {
        bottomDivider.isVisible = isShow
    }

    fun setRightArrowShow(isShow: Boolean) {
        rightArrow.isVisible = isShow
    }

    /**
     * Passing null makes setRightContentDrawable clear all four compound drawable slots.
     */
    fun clearRightContentDrawable() {
        setRightContentDrawable(null, Gravity.NO_GRAVITY)
    }

    fun setEnabledAndArrowVisible(enable: Boolean, isShow: Boolean) {
        isEnabled = enable
        rightArrow.isVisible = isShow
    }

    /**
     * 设置右侧drawble
     */
    fun setRightContentDrawable(
        @DrawableRes res: Int?,
        gravity: Int,
    ) {
        // Both null and 0 count as no resource and remove every compound drawable. Otherwise
        // gravity picks the relative slot: LEFT and START map to start, RIGHT and END map to end
        // with 5 dp padding, and TOP and BOTTOM map to their own slots. The other three slots are
        // zeroed. Any other gravity, such as CENTER, changes nothing.
        if (res == null || res == 0) {
            rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null,
            );
        } else {
            when (gravity) {
                Gravity.LEFT, Gravity.START -> {
                    rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
                }

                Gravity.TOP -> {
                    rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)
                }

                Gravity.RIGHT, Gravity.END -> {
                    rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
                    rightContent.compoundDrawablePadding = UiUtil.dpToPx(5f)
                }

                Gravity.BOTTOM -> {
                    rightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
                }
            }
        }
    }

    fun getRightImg(): ImageView {
        return rightImage
    }

    fun getRightContentTextSize(): Float {
        return rightContent.textSize
    }

    fun getRightText():String{
        // This returns an empty string instead of null when the text is unset.
        return rightContent.text?.toString()?:""
    }
}
