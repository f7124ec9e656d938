/*
 * Holds a text string with its fixed text colour and a settable background colour that starts
 * transparent, and treats null-or-empty text as empty.
 */
package com.calnevio.image.edit.ui.text

import android.text.TextUtils
import com.calnevio.image.edit.data.TextColor

class EditImageText(var text: String, val color: TextColor) {
    var backgroundColor: TextColor = TextColor.TRANSPARENT
    
    override fun toString(): String {
        return "EditImageText{" +
                "text='" + text + '\'' +
                ", color=" + color +
                '}'
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(text)
    }
}
