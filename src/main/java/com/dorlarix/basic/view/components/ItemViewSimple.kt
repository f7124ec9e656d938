/*
 * Builds a settings-style row from the item_view_simple binding: a left icon and title with an
 * optional hint, right-side content text, an arrow, a divider, a red dot and a numeric badge. The
 * constructor reads the ItemViewSimple styleable attributes once to set text, colors, visibility,
 * icon size, margin and compound drawables, then recycles the array. Every later change goes
 * through the public setters, which act on the same binding children. XML colors use -1 as "unset"
 * and setter colors use 0 as "keep current", so those exact values cannot be applied through these
 * paths.
 */
package com.dorlarix.basic.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ItemViewSimpleBinding
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.tryLogOrElse
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.UiUtil

/**
 * 带icon（以CompoundDrawable形式添加的） 的Item
 */
class ItemViewSimple @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate makes the binding's views children of this ConstraintLayout, so
     * their layoutParams are ConstraintLayout.LayoutParams, which the casts in init rely on.
     */
    private val binding: ItemViewSimpleBinding = ItemViewSimpleBinding.inflate(LayoutInflater.from(context), this)

    init {


        // Rows are at least 54dp tall. View.setForeground works on any view only from API 23, so
        // older devices get no ripple foreground.
        minHeight = dpToPx(54f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.ripple_gray_alpha)
        }

        // The typed array must be recycled, so every attribute, including the drawables applied at
        // the end of init, is read before ta.recycle().
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ItemViewSimple
        )
        // The -1 and 0 defaults mark size and margin as absent; only positive values are applied
        // below.
        val iconSize = ta.getDimension(R.styleable.ItemViewSimple_itemView_left_icon_size, -1f)
        val titleStartMargin = ta.getDimension(R.styleable.ItemViewSimple_itemView_title_margin_start, 0f)

        // -1 means unset, and opaque white is also -1 (0xFFFFFFFF), so an XML title color of white
        // leaves the layout's color unchanged.
        val titleColor = ta.getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)
        if (titleColor != -1) {
            binding.tvLeftTitle.setTextColor(titleColor)
        }
        val title = ta.getString(R.styleable.ItemViewSimple_itemView_title)
        binding.tvLeftTitle.text = title ?: ""

        // The elvis makes the hint non-null, so the check only tests for empty. An empty hint
        // hides the view, and setLeftHint can show it again later.
        val titleHint = ta.getString(R.styleable.ItemViewSimple_itemView_hint) ?: ""
        if (titleHint.isNullOrEmpty()) {
            binding.tvLeftHint.visibility = View.GONE
        } else {
            binding.tvLeftHint.text = titleHint
        }

        // A missing attribute gives null, which the TextView shows as empty text.
        binding.tvRightContent.text = ta.getString(R.styleable.ItemViewSimple_itemView_contentStr)

        // When the attributes are absent, the arrow and divider are shown and the red dot is
        // hidden.
        binding.ivArrowRight.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)) View.VISIBLE else View.GONE
        binding.bottomDividerLine.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)) View.VISIBLE else View.GONE

        binding.redPointView.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)) View.VISIBLE else View.GONE

        val iconDrawable = ta.getDrawable(R.styleable.ItemViewSimple_itemView_left_icon)
        // The arrow drawable replaces the layout's default only when one is given.
        val arrowIconDrawable = ta.getDrawable(R.styleable.ItemViewSimple_itemView_arrow_icon)
        if (arrowIconDrawable != null) {
            binding.ivArrowRight.setImageDrawable(arrowIconDrawable)
        }

        if (iconDrawable != null) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(iconDrawable)
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        // A positive size makes the icon square, with width and height both set to the pixel value
        // of the dimension.
        if (iconSize > 0) {
            val layoutParams = binding.ivIcon.layoutParams as LayoutParams
            layoutParams.width = iconSize.toInt()
            layoutParams.height = layoutParams.width
            binding.ivIcon.layoutParams = layoutParams
        }


        // 左侧间距
        if (titleStartMargin> 0) {
            val layoutParams = binding.tvLeftTitle.layoutParams as LayoutParams
            layoutParams.marginStart= titleStartMargin.toInt()
            binding.tvLeftTitle.layoutParams = layoutParams
        }

        //最右侧图标
        val contentRightDrawable = ta.getDrawable(R.styleable.ItemViewSimple_itemView_content_draw_end)
        //最右侧内容颜色
        val contentColor = ta.getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)
        if (contentColor != -1) {
            binding.tvRightContent.setTextColor(contentColor)
        }

        // The attribute falls back to the title bar theme color. tryLogOrElse is given the same
        // color as its catchBlock.
        val themeColor=getThemeColor(R.attr.title_bar_background_color)
        val bgColor=tryLogOrElse({
            ta.getColor(R.styleable.ItemViewSimple_itemView_color,themeColor)
        }, catchBlock = {themeColor})
        setBackgroundColor(bgColor)
        // The divider switches to option_item_color only when the row color differs from the theme
        // color. An absent attribute yields themeColor, so the layout's divider color stays.
        if(themeColor!=bgColor){
            binding.bottomDividerLine.setBackgroundColor(UiUtil.instance.getThemeColor(context,R.attr.option_item_color))
        }
        //标题右侧图标
        val titleEndDraw = ta.getDrawable(R.styleable.ItemViewSimple_itemView_title_draw_end)


        // The drawables read earlier stay usable after recycling and are applied below.
        ta.recycle()

        contentRightDrawable?.let {
            // This puts the drawable in the end slot at intrinsic size with a 5dp gap, and clears
            // the start, top and bottom slots.
            binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, contentRightDrawable, null)
            binding.tvRightContent.compoundDrawablePadding = dpToPx(5f)
        }

        titleEndDraw?.let {
            binding.tvLeftTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, titleEndDraw, null)
            binding.tvLeftTitle.compoundDrawablePadding = dpToPx(5f)
        }

    }

    fun setArrowRightShow(show: Boolean) {
        binding.ivArrowRight.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setBottomDividerLineShow(show: Boolean) {
        binding.bottomDividerLine.visibility = if (show) View.VISIBLE else View.GONE
    }


    fun setRedPointShow(show: Boolean) {
        binding.redPointView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 左侧title，参数为""时，无变化
     */
    fun setLeftTitle(title: CharSequence, color: Int = 0) {
        if (TextUtils.isEmpty(title)) {
            return
        }
        binding.tvLeftTitle.text = title
        // A color of 0 keeps the current text color. The same rule applies to the content setters
        // below.
        if (color != 0) {
            binding.tvLeftTitle.setTextColor(color)
        }
    }

    fun setContentRes(@StringRes resId: Int, color: Int = 0) {
        // resId must name a string resource, or Resources.NotFoundException is thrown.
        binding.tvRightContent.setText(resId)
        if (color != 0) {
            binding.tvRightContent.setTextColor(color)
        }
    }

    fun setContent(content: String, color: Int = 0) {
        binding.tvRightContent.text = content
        if (color != 0) {
            binding.tvRightContent.setTextColor(color)
        }
    }

    fun getContent(): String {
        return binding.tvRightContent.text.toString()
    }

    fun setContentOrNotSet(content: String, color: Int = 0) {
        // An empty string shows the not_set resource text, so getContent then returns that text,
        // not the empty input.
        binding.tvRightContent.text = content.ifEmpty { UiUtil.instance.getString2(R.string.not_set) }
        if (color != 0) {
            binding.tvRightContent.setTextColor(color)
        }
    }

    @SuppressLint("RtlHardcoded")
    fun setContentDrawable(@DrawableRes res: Int?, gravity: Int, padding: Int = 0) {
        // Null or 0 clears all four compound drawable slots. This is also how clearContentDrawable
        // removes the icon.
        if (res == null || res == 0) {
            binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            return
        }
        when (gravity) {
            // Each branch replaces all four slots, so only one side holds a drawable at a time. A
            // gravity outside these cases changes nothing, including combined flags such as END or
            // CENTER_VERTICAL.
            Gravity.TOP -> binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)
            Gravity.BOTTOM -> binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
            Gravity.LEFT, Gravity.START -> binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            Gravity.RIGHT, Gravity.END -> {
                val drawableEnd = ContextCompat.getDrawable(context, res)
                // A positive padding is used as the drawable's side length in pixels, so padding
                // 40 gives 40×40 bounds. setCompoundDrawables uses absolute slots, placing it on
                // the physical right; without padding, the relative end slot is used.
                if (padding > 0 && drawableEnd != null) {
                    drawableEnd.setBounds(0, 0, padding, padding)
                    binding.tvRightContent.setCompoundDrawables(null, null, drawableEnd, null)
                } else {
                    binding.tvRightContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
                }
                // Only the end branch sets the 5dp gap between text and drawable.
                binding.tvRightContent.compoundDrawablePadding = dpToPx(5f)

            }
        }
    }


    fun clearForeground() {
        // Removes the ripple set in init. It does nothing below API 23, where none was set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = null
        }
    }

    fun clearContentDrawable() {
        setContentDrawable(null, 0)
    }


    /**
     * Only the title and icon fade; the hint and right side keep their alpha.
     */
    fun setLeftAlpha(f: Float) {
        binding.tvLeftTitle.alpha = f
        binding.ivIcon.alpha = f
    }

    /**
     * An empty hint is ignored. A hint hidden in init is shown with the new text.
     */
    fun setLeftHint(hintStr: CharSequence) {
        if (TextUtils.isEmpty(hintStr)) {
            return
        }
        binding.tvLeftHint.visibility = View.VISIBLE
        binding.tvLeftHint.text = hintStr
    }

    fun setLeftImage(@DrawableRes iconRes: Int) {
        // 0 is ignored. Otherwise the icon is made visible even if init hid it for lack of a
        // drawable.
        if (iconRes == 0) {
            return
        }
        binding.ivIcon.visibility = View.VISIBLE
        binding.ivIcon.setImageResource(iconRes)
    }

    fun setLeftImage(url: String) {
        // The icon is made visible before the image is loaded into it.
        binding.ivIcon.visibility = View.VISIBLE
        BasicInvoke.call.loadImageWithFlags(context, url, binding.ivIcon, false, false, 0, null, false)
    }


    fun getLeftTitleView(): TextView {
        return binding.tvLeftTitle
    }

    fun getRightContentView(): TextView {
        return binding.tvRightContent
    }

    /**
     * 设置0，则取消显示
     */
    fun setPointNum(i: Int) {
        // 0 clears and hides the badge. Values above 99 show "99+" (150 gives "99+"), and negative
        // values are shown as digits (-3 gives "-3"). The badge is separate from redPointView.
        if (i == 0) {
            binding.redPointNum.text = ""
            binding.redPointNum.visibility = View.GONE
        } else {
            binding.redPointNum.visibility = View.VISIBLE
            if (i > 99) {
                binding.redPointNum.text = "99+"
            } else {
                binding.redPointNum.text = i.toString()
            }
        }
    }

    fun getTest(): View {
        return binding.ivArrowRight
    }

    /**
     * Only the content text gets this listener; clicks elsewhere on the row go to the row's own
     * listener.
     */
    fun setRightContentClickListener(listener: OnClickListener) {
        val contentView = binding.tvRightContent
        if (contentView != null) {
            contentView.setOnClickListener(listener)
        }
    }

    /**
     * These return the live child views, so changes made through them skip the visibility and
     * color rules in the setters.
     */
    fun getLeftImageView(): AppCompatImageView {
        return binding.ivIcon
    }

    fun getContentView(): AppCompatTextView {
        return binding.tvRightContent
    }




}
