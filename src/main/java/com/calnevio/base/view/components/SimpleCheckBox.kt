/*
 * Shows one of two drawables as an image-based checkbox that toggles on its own click. Every state
 * change passes through updateChecked, which ignores repeats, notifies the listener and then swaps
 * the image.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.calnevio.base.R

class SimpleCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable, View.OnClickListener {

    private var checked = false
    private var checkedChangeListener: OnCheckedChangeListener? = null
    private var normalDrawable: Drawable?
    private var selectedDrawable: Drawable?

    init {
        normalDrawable = ContextCompat.getDrawable(context, R.mipmap.btn_add_selete)
        selectedDrawable = ContextCompat.getDrawable(context, R.mipmap.btn_add_seleted)
        setOnClickListener(this)
        // When XML attributes exist, both drawables are read from them. An attribute left out
        // therefore sets that drawable to null instead of keeping the default.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SimpleCheckBox).run {
                checked = getBoolean(R.styleable.SimpleCheckBox_isChecked, false)
                normalDrawable = getDrawable(R.styleable.SimpleCheckBox_normalResource)
                selectedDrawable = getDrawable(R.styleable.SimpleCheckBox_selectedResource)
                recycle()
            }
        }
        // The initial checked state from XML is only drawn here, since no listener exists yet to
        // notify.
        updateDrawable()
    }

    fun onLayoutReady() {}

    private fun updateChecked(isPressed: Boolean, checked: Boolean) {
        // Setting the same value does nothing, so listeners see only real changes. The listener
        // runs before the image is swapped.
        if (this.checked == checked) return
        this.checked = checked
        checkedChangeListener?.onCheckedChanged(isPressed, checked)
        updateDrawable()
    }

    private fun updateDrawable() {
        setImageDrawable(if (checked) selectedDrawable else normalDrawable)
    }

    override fun setChecked(checked: Boolean) {
        // This passes the view's current pressed state, while toggle always reports true.
        updateChecked(isPressed, checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        updateChecked(true, !checked)
    }

    override fun onClick(v: View) {
        toggle()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isPressed: Boolean, checked: Boolean)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }
}
