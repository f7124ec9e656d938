/*
 * An AppCompatEditText whose clearFocus also empties its text. It can optionally drop focus when
 * Back is released while it is focused.
 */
package com.fennenex.lib_ganghood.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText

@Deprecated("")
class SearchEditText : AppCompatEditText {

    /**
     * Off by default. When true, releasing Back while focused clears both focus and text and
     * consumes the key.
     */
    var clearFocusOnBackPressed = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun clearFocus() {
        super.clearFocus()
        // The text is wiped on every clearFocus call, including the one made from the Back
        // handling.
        text?.clear()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP is handled here. The matching ACTION_DOWN and every other key go to
        // super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            && clearFocusOnBackPressed && hasFocus()
        ) {
            clearFocus()
            true
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
