/*
 * Builds a settings row from item_view_switch with a title, an optional hint, a SwitchCompat, a
 * VIP tag and a bottom divider, configured from ItemViewSwitch XML attributes. Children are looked
 * up with findViewById on each access rather than cached. Switch changes reach callers by two
 * routes. The listener from setCheckedChangeListener receives checked changes that happen while
 * the switch is pressed. The action from setSwitchClickListener receives click events together
 * with the switch's state after the click.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.ext.dpToPx
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getThemeColor
import com.calnevio.base.ext.lastClickTime
import com.calnevio.utils.resource.ResHelper

/**
 * 左中右显示item
 */
class ItemViewSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated before the attribute init, because that init's lookups need the
        // children to exist.
        inflate(context, R.layout.item_view_switch, this)
        minHeight = dpToPx(54f)
        background = ResHelper.getThemeDrawable(context, android.R.attr.selectableItemBackground)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ItemViewSwitch).run {
            findViewById<TextView>(R.id.tvLeftTitle).text =
                getString(R.styleable.ItemViewSwitch_itemViewSwitch_title) ?: ""
            // A title end drawable goes into the end slot with 5.5 dp padding.
            getDrawable(R.styleable.ItemViewSwitch_itemViewSwitch_title_draw_end)?.let {
                findViewById<AppCompatTextView>(R.id.tvLeftTitle).compoundDrawablePadding =
                    dpToPx(5.5f)
                findViewById<AppCompatTextView>(R.id.tvLeftTitle).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, it, null
                )
            }
            val hintStr = getString(R.styleable.ItemViewSwitch_itemViewSwitch_hint) ?: ""
            // An empty or missing hint hides the hint view entirely.
            if (TextUtils.isEmpty(hintStr)) {
                findViewById<AppCompatTextView>(R.id.tvLeftHint).visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.tvLeftHint).text = hintStr
            }
            findViewById<SwitchCompat>(R.id.switchCompat).isChecked =
                getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_isCheck, false)
            findViewById<View>(R.id.bottomDividerLine).isVisible =
                getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_bottomDividerIsShow, true)
            val defColor = this@ItemViewSwitch.getThemeColor(R.attr.title_bar_background_color)
            val bgColor = getColor(R.styleable.ItemViewSwitch_itemViewSwitch_color, defColor)
            // The background color is placed below the ripple from the first init, so touch
            // feedback stays visible. Without a theme drawable, the color is used alone.
            background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(bgColor), it)) } ?: ColorDrawable(bgColor)
            // Only a custom row color recolors the divider, setting it to option_item_color.
            if (defColor != bgColor) {
                findViewById<View>(R.id.bottomDividerLine).setBackgroundColor(
                    this@ItemViewSwitch.getThemeColor(R.attr.option_item_color)
                )
            }
            findViewById<View>(R.id.tvVipTag).isVisible =
                getBoolean(R.styleable.ItemViewSwitch_itemViewSwitch_showVipTag, false)
            recycle()
        }
        // This registers a forwarder rather than the caller's listener, so the press check in
        // dispatchCheckedChanged applies to every change.
        findViewById<SwitchCompat>(R.id.switchCompat).setOnCheckedChangeListener { buttonView, isChecked ->
            dispatchCheckedChanged(buttonView, isChecked)
        }
    }

    private fun dispatchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made while the switch is pressed are forwarded, so setChecked and setSwitch
        // calls from code do not reach the listener. If this view has a tag, it is first copied to
        // the switch so the listener can read it from buttonView.
        if (buttonView.isPressed) {
            if (tag != null) {
                buttonView.tag = tag
            }
            checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    fun onPostSetup() {}

    /**
     * 控制底部分线
     */
    fun setBottomDividerVisible(show: Boolean) {
        findViewById<View>(R.id.bottomDividerLine).isVisible = show
    }

    /**
     * 开关是否打开
     */
    fun isSwitchOn(): Boolean = findViewById<SwitchCompat>(R.id.switchCompat).isChecked

    /**
     * This field is declared after the init blocks, so its null initializer runs after them. It
     * can only be set through setCheckedChangeListener after construction.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * It returns this so the call can be chained.
     */
    fun setCheckedChangeListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener): ItemViewSwitch {
        this.checkedChangeListener = checkedChangeListener
        return this
    }

    fun getSwitchCompat(): SwitchCompat {
        return findViewById<SwitchCompat>(R.id.switchCompat)
    }

    /**
     * 控制开关
     */
    fun setChecked(value: Boolean) {
        // This behaves the same as setSwitch, and neither notifies checkedChangeListener unless
        // the switch is pressed at that moment.
        findViewById<SwitchCompat>(R.id.switchCompat).isChecked = value
    }

    fun setLeftHint(hintStr: String) {
        // An empty hint is ignored, so this call cannot hide a visible hint.
        if (TextUtils.isEmpty(hintStr)) return
        findViewById<AppCompatTextView>(R.id.tvLeftHint).isVisible = true
        findViewById<AppCompatTextView>(R.id.tvLeftHint).text = hintStr
    }

    fun setLeftTitle(titleStr: String) {
        if (TextUtils.isEmpty(titleStr)) return
        findViewById<AppCompatTextView>(R.id.tvLeftTitle).text = titleStr
    }

    fun setSwitch(value: Boolean) {
        findViewById<SwitchCompat>(R.id.switchCompat).isChecked = value
    }

    fun setSwitchClickListener(action: Consumer<Pair<Boolean, SwitchCompat>>) {
        findViewById<SwitchCompat>(R.id.switchCompat).apply {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    // CompoundButton toggles before calling its click listener, so the isChecked
                    // read here is the new state. The 800 ms gap check is combined with a
                    // Checkable test, and SwitchCompat is Checkable, so each click reaches action
                    // and updates lastClickTime.
                    if (now - view.lastClickTime > 800L || view is Checkable) {
                        view.lastClickTime = now
                        action.accept(Pair(this@ItemViewSwitch.findViewById<SwitchCompat>(R.id.switchCompat).isChecked, this@ItemViewSwitch.findViewById<SwitchCompat>(R.id.switchCompat)))
                    }
                }
            })
        }
    }
}
