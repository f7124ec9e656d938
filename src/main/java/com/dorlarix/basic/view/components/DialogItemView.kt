/*
 * Builds a dialog option row with a main text and an optional description below it, styled from
 * XML attributes at inflation and changeable afterwards. Each size and color field starts from a
 * default and is replaced by the matching DialogItemView attribute when that attribute is present.
 * The values are then applied once to the two text views in init. The public setters later change
 * only the views, not these fields.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ItemMoreDialogLayoutBinding
import com.dorlarix.basic.utils.UiUtil

class DialogItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemMoreDialogLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Defaults used when the layout omits the attribute: 18sp converted to pixels, and the theme's
     * marked_color.
     */
    private var optionSize = UiUtil.spToPx(18)
    private var optionColor = UiUtil.getThemeColor(context, R.attr.marked_color)
    private var optionContent = ""
    private var descriptionSize = UiUtil.spToPx(18)
    private var descriptionColor = UiUtil.getThemeColor(context, R.attr.marked_color)
    private var descriptionContent = ""

    init {
        val rs = context.resources
        minHeight = rs.getDimension(R.dimen.dp_55).toInt()

        // The typed array must be recycled after the last read, so every value is copied into a
        // field before the recycle call below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialogItemView)
        optionSize = typedArray.getDimensionPixelSize(R.styleable.DialogItemView_optionSize, optionSize)
        optionColor = typedArray.getColor(R.styleable.DialogItemView_optionColor, optionColor)
        optionContent = UiUtil.getStringOrDefault(typedArray, R.styleable.DialogItemView_optionContent, optionContent)
        descriptionSize =
            typedArray.getDimensionPixelSize(R.styleable.DialogItemView_descriptionSize, descriptionSize)
        descriptionColor =
            typedArray.getColor(R.styleable.DialogItemView_descriptionColor, descriptionColor)
        descriptionContent =
            UiUtil.getStringOrDefault(typedArray, R.styleable.DialogItemView_descriptionContent, descriptionContent)
        val showDescription = typedArray.getBoolean(R.styleable.DialogItemView_showDescription, false)
        typedArray.recycle()

        binding.tvOption.setTextColor(optionColor)
        // getDimensionPixelSize already returns pixels, so the sizes are applied with
        // COMPLEX_UNIT_PX to avoid scaling them a second time.
        binding.tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionSize.toFloat())
        binding.tvOption.text = optionContent

        binding.tvDescription.setTextColor(descriptionColor)
        binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize.toFloat())
        binding.tvDescription.text = descriptionContent
        // The description stays hidden unless showDescription is set to true in XML.
        binding.tvDescription.visibility = if (!showDescription) GONE else VISIBLE
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.tvDescription.visibility = if (visible) VISIBLE else GONE
    }

    fun setContent(content: CharSequence, description: CharSequence? = null) {
        binding.tvOption.text = content
        // A null or empty description hides the row instead of showing a blank line, and the
        // previous description text is left in place.
        if (!description.isNullOrEmpty()) {
            setDescriptionVisible(true)
            binding.tvDescription.text = description
        } else {
            setDescriptionVisible(false)
        }
    }

    fun setDescriptionColor(color: Int) {
        binding.tvDescription.setTextColor(color)
    }

    fun setOptionColor(color: Int) {
        binding.tvOption.setTextColor(color)
    }
}
