/*
 * When forceSelectionBehind is set, an EditText that moves any selection touching position 0 to
 * the end of non-empty text.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CircleCreateEdittext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * 为 true 时，光标移到开头会被强制移到文本末尾
     * */
    var forceSelectionBehind = false;
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (forceSelectionBehind && (selStart == 0 || selEnd == 0)) {
            if (!text.isNullOrEmpty()) {
                // The new caret equals a non-zero length, so the re-triggered callback does not
                // repeat the move.
                setSelection(text?.length ?: 0)
            }
        }
    }
}
