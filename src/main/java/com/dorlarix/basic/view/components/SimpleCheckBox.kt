/*
 * An image view acting as a checkbox: the private checked field is the state, and the shown
 * drawable follows it. Clicks go through onClick to toggle, and setChecked goes straight to
 * updateChecked. That method alone changes the state, tells the listener and swaps the image. The
 * listener learns whether a change came from the user.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.dorlarix.basic.R

class SimpleCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr),
    Checkable, View.OnClickListener {
    private var checked: Boolean = false

    private var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Default images, which the layout attributes may replace.
     */
    private var normalDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.btn_add_selete)
    private var selectedDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.btn_add_seleted)

    init {
        setOnClickListener(this)
        // Attributes are read only when the view is inflated with an AttributeSet.
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleCheckBox)
            // The XML state is written directly, bypassing updateChecked, so no listener is
            // called.
            checked = typedArray.getBoolean(R.styleable.SimpleCheckBox_isChecked, false)
            // keep the default images when the layout does not set its own
            normalDrawable = typedArray.getDrawable(R.styleable.SimpleCheckBox_normalResource) ?: normalDrawable
            selectedDrawable = typedArray.getDrawable(R.styleable.SimpleCheckBox_selectedResource) ?: selectedDrawable
            typedArray.recycle()
        }
        // Shows the image for the initial state, whether or not attributes were read.
        updateImage()
    }

    private fun updateChecked(fromUser: Boolean, checked: Boolean) {
        // Setting the value it already has does nothing, so the listener fires once per real
        // change.
        if (this.checked == checked) return

        this.checked = checked

        // The listener runs before the image is swapped, so it sees the new state while the old
        // image is still shown.
        checkedChangeListener?.onCheckedChanged(fromUser, checked)

        updateImage()
    }

    private fun updateImage() {
        setImageDrawable(if (checked) selectedDrawable else normalDrawable)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onClick(v: View) {
        toggle()
    }

    override fun setChecked(checked: Boolean) {
        // fromUser comes from isPressed, so a call from code outside a touch reports false.
        updateChecked(isPressed, checked)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    override fun toggle() {
        // Always reports fromUser as true, even when toggle is called from code.
        updateChecked(true, !checked)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(fromUser: Boolean, checked: Boolean)
    }
}
