/*
 * Moves the cursor to the end of non-empty text whenever the flag is on and the selection start or
 * end lands on position 0.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CircleCreateEdittext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    var forceSelectionBehind = false

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (forceSelectionBehind && (selStart == 0 || selEnd == 0)) {
            if (!text.isNullOrEmpty()) {
                setSelection(text?.length ?: 0)
            }
        }
    }
}
