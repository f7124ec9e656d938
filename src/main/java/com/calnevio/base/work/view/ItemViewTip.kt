/*
 * Shows a titled row above a horizontal container of tag chips parsed from a JSON string array.
 * init copies the ivt_title and ivt_showBottomLine attributes onto the inner itemTag row. setTags
 * then either shows the not_set text or rebuilds one TextView chip per non-empty tag, while
 * setLayoutEnable keeps the view's enabled state and itemTag's right arrow in step.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.databinding.ItemViewTipBinding
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils

class ItemViewTip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views directly under this ConstraintLayout.
     */
    private var binding: ItemViewTipBinding =
        ItemViewTipBinding.inflate(LayoutInflater.from(context), this)

    init {
        val tp = context.obtainStyledAttributes(attrs, R.styleable.ItemViewTip)
        val title = tp.getString(R.styleable.ItemViewTip_ivt_title) ?: ""
        // The bottom divider shows unless the layout sets ivt_showBottomLine to false.
        val showBottomLine = tp.getBoolean(R.styleable.ItemViewTip_ivt_showBottomLine, true)
        binding.itemTag.setBottomDividerLineShow(showBottomLine)
        binding.itemTag.setLeftTitle(title)
        tp.recycle()
    }

    /**
     * The literal strings "null" and "[]" count as no tags, and only in that case does
     * isLayoutEnable decide the enabled state. Any parsed tag list always enables the row.
     */
    fun setTags(tags: String?, isLayoutEnable: Boolean = false) {
        try {
            if (tags.isNullOrEmpty() || tags.equals("null") || tags.equals("[]")) {
                setLayoutEnable(isLayoutEnable)
                binding.itemTag.setContent(UiUtil.getString2(R.string.not_set))
                binding.lLayoutTags.removeAllViews()
            } else {
                // 标签为 JSON 字符串数组
                val result = GsonUtils.getGson().fromJson(tags, Array<String>::class.java)
                // A parse that yields no array or an empty one returns early, leaving the previous
                // chips and enabled state untouched.
                if (result.isNullOrEmpty()) return
                setLayoutEnable(true)
                binding.lLayoutTags.removeAllViews()
                val px10 = UiUtil.dpToPx(10.0F)
                val px2 = UiUtil.dpToPx(2.0F)
                val maxWidth = UiUtil.dpToPx(75.0F)
                for (tagStr in result) {
                    // Empty entries are skipped, so the input ["a","","b"] produces two chips.
                    if (tagStr.isNotEmpty()) {
                        val textView = TextView(context).apply {
                            text = tagStr
                            textSize = 14F
                            setTextColor(Color.WHITE)
                            setBackgroundResource(R.drawable.bg_corners_blue_2dp)
                            // this.maxWidth is the TextView property; the local 75dp value caps
                            // each chip, and longer text ends in an ellipsis.
                            this.maxWidth = maxWidth
                            setSingleLine()
                            ellipsize = TextUtils.TruncateAt.END
                            setPadding(px10, px2, px10, px2)

                        }
                        binding.lLayoutTags.addView(textView)
                        (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginStart = UiUtil.dpToPx(5F)
                            textView.layoutParams = this
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a failed cast resets the row to not_set, disables it and clears
            // any chips added before the failure.
            binding.itemTag.setContent(UiUtil.getString2(R.string.not_set))
            setLayoutEnable(false)
            binding.lLayoutTags.removeAllViews()
        }
    }

    fun setLayoutEnable(enable: Boolean) {
        isEnabled = enable
        binding.itemTag.setArrowRightShow(enable)
    }
}
