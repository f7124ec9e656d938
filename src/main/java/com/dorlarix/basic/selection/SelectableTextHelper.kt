package com.dorlarix.basic.selection

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dorlarix.basic.utils.UiUtil

/**
 * In-place text selection on a TextView: the selected text is highlighted and the popup view
 * (copy / select all / cancel) is shown above the TextView. build() selects the whole text.
 */
class SelectableTextHelper private constructor(builder: Builder) {

    private val textView: TextView = builder.textView

    private val copyAll: Boolean = builder.copyAll

    private val popup: PopupWindow = PopupWindow(
        builder.popupView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    private val selectionInfo = SelectionInfo()

    private val highlight = BackgroundColorSpan(Color.parseColor("#5533B5E5"))

    /** The selected text, or null when nothing is selected. */
    val selectedText: CharSequence?
        get() = selectionInfo.text.takeIf { it.isNotEmpty() }

    init {
        selectAll()
    }

    /** Selects the whole text and shows the popup. */
    fun selectAll() {
        val text = textView.text ?: return
        selectionInfo.text = text
        val spannable = text as? Spannable
            ?: SpannableString(text).let { textView.setText(it, TextView.BufferType.SPANNABLE); textView.text as Spannable }
        spannable.removeSpan(highlight)
        spannable.setSpan(highlight, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        showPopup()
    }

    /** Removes the highlight and forgets the selection. */
    fun clearSelection() {
        (textView.text as? Spannable)?.removeSpan(highlight)
        selectionInfo.clear()
    }

    /** Hides the popup. */
    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }

    /** Copies the selection (the whole text with copyAll) to the clipboard, then clears and hides. */
    fun copySelection() {
        val text = if (copyAll) textView.text else selectedText
        if (!text.isNullOrEmpty()) {
            UiUtil.copyToClipboard(textView.context, text)
        }
        clearSelection()
        hide()
    }

    fun destroy() {
        clearSelection()
        hide()
    }

    private fun showPopup() {
        if (popup.isShowing || textView.windowToken == null) return
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        textView.getLocationInWindow(location)
        val y = (location[1] - popup.contentView.measuredHeight).coerceAtLeast(0)
        popup.showAtLocation(textView, Gravity.NO_GRAVITY, location[0], y)
    }

    class Builder(internal val textView: TextView) {

        internal var popupView: View? = null

        internal var copyAll: Boolean = false

        fun setPopupView(view: View): Builder = apply { popupView = view }

        fun setCopyAll(copyAll: Boolean): Builder = apply { this.copyAll = copyAll }

        fun build(): SelectableTextHelper = SelectableTextHelper(this)
    }
}
