/*
 * A settings row that inflates a title, an optional hint, a tag, a divider and a switch into this
 * ConstraintLayout, and sets them up from XML attributes in init and later through setters. Check
 * changes the user makes on the switch reach the one stored listener. Changes made from code
 * through setChecked, setSwitch or the isChecked property do not reach it, because the switch's
 * own listener filters on the pressed state. A separate click callback can be attached with
 * setSwitchClickListener.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.core.view.isVisible

import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ItemViewSwitchBinding
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.setLastClickTime

/**
 *　custom_switch
 */
class ItemViewSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The generated binding is inflated with this view as parent, so its children live inside this
     * layout.
     */
    private val binding: ItemViewSwitchBinding = ItemViewSwitchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One slot only: it is called from the switch's listener set in init, and only for pressed
     * changes.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        minHeight = dpToPx(54f)
        background = ResHelper.instance.getThemeDrawable(context, android.R.attr.selectableItemBackground)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemViewSwitch)
        binding.tvLeftTitle.text = typedArray.getString(R.styleable.ItemViewSwitch_itemViewSwitch_title) ?: ""
        // The end drawable and its 5.5dp padding are applied only when the attribute is set.
        typedArray.getDrawable(R.styleable.ItemViewSwitch_itemViewSwitch_title_draw_end)?.let {
            binding.tvLeftTitle.compoundDrawablePadding = dpToPx(5.5f)
            binding.tvLeftTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, it, null
            )
        }
        (typedArray.getString(R.styleable.ItemViewSwitch_itemViewSwitch_hint).orEmpty()).also {
            // A missing or empty hint hides the hint view; setLeftHint shows it again.
            if (it.isEmpty()) {
                binding.tvLeftHint.isVisible = false
            } else {
                binding.tvLeftHint.text = it
            }
        }
        binding.switchCompat.isChecked = typedArray.getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_isCheck, false)

        binding.bottomDividerLine.isVisible = typedArray.getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_bottomDividerIsShow, true)

        val defColorId = getThemeColor(R.attr.title_bar_background_color)
        val color = typedArray.getColor(R.styleable.ItemViewSwitch_itemViewSwitch_color, defColorId)
        // The colour is the bottom layer and the ripple is drawn on top of it, so touch feedback
        // stays visible; with no theme drawable the colour alone is used.
        background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(color), it)) } ?: ColorDrawable(color)
        // A custom row colour differing from the theme default gives the divider the option item
        // colour.
        if (defColorId != color) {
            binding.bottomDividerLine.setBackgroundColor(getThemeColor(R.attr.option_item_color))
        }
        binding.tvVipTag.isVisible = typedArray.getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_showVipTag, false)
        // Recycled only after the last attribute read; the TypedArray must not be read after this.
        typedArray.recycle()
        // isPressed separates touch changes from setChecked calls. The row's tag is copied onto
        // the switch so the listener can tell rows apart through buttonView.tag; a null row tag
        // leaves the switch's tag untouched.
        binding.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (tag != null) {
                    buttonView.tag = tag
                }
                checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }

    fun setLeftHint(hintStr: String) {
        // An empty string is ignored, so this cannot clear or hide an existing hint.
        if (TextUtils.isEmpty(hintStr)) {
            return
        }
        binding.tvLeftHint.isVisible = true
        binding.tvLeftHint.text = hintStr
    }

    fun setLeftTitle(titleStr: String) {
        // An empty string is ignored, leaving the current title.
        if (TextUtils.isEmpty(titleStr)) {
            return
        }
        binding.tvLeftTitle.text = titleStr
    }

    fun setSwitchClickListener(listener: Consumer<Pair<Boolean, SwitchCompat>>) {
        val switchView: View = binding.switchCompat
        switchView.forbidAccessibility()
        // CompoundButton toggles before it runs its click listener, so the Boolean passed on is
        // the state after the click.
        switchView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - switchView.getLastClickTime() > 800 || switchView is Checkable) {
                switchView.setLastClickTime(now)
                listener.accept(Pair(binding.switchCompat.isChecked, binding.switchCompat))
            }
        }
    }

    /**
     * Replaces any earlier listener and returns this so calls can be chained.
     */
    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener): ItemViewSwitch {
        this.checkedChangeListener = listener
        return this
    }

    fun isChecked(): Boolean {
        return binding.switchCompat.isChecked
    }

    fun getSwitchCompat(): SwitchCompat {
        return binding.switchCompat
    }

    /**
     * A call made while the switch is not pressed does not notify checkedChangeListener.
     */
    fun setChecked(checked: Boolean) {
        binding.switchCompat.isChecked = checked
    }

    fun setSwitch(checked: Boolean) {
        binding.switchCompat.isChecked = checked
    }

    /** [isChecked] and [setChecked] as one property; the JVM names keep clear of the two functions. */
    var isChecked: Boolean
        @JvmName("isCheckedProperty") get() = binding.switchCompat.isChecked
        @JvmName("setCheckedProperty") set(value) = setChecked(value)
}
