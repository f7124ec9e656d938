package com.dorlarix.basic.selection

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class SelectionInfo {
    var startCursor: Cursor = Cursor()
    var endCursor: Cursor = Cursor()
    var text: CharSequence = ""

    fun copy(): SelectionInfo {
        val selectionInfo = SelectionInfo()
        selectionInfo.startCursor = startCursor.copy()
        selectionInfo.endCursor = endCursor.copy()
        selectionInfo.text =
            if ((text is Spanned)) {
                SpannableString(text)
            } else {
                text
            }
        return selectionInfo
    }

    fun clear() {
        startCursor.reset()
        endCursor.reset()
        text = ""
    }

    val isEmpty: Boolean
        get() = startCursor.isEmpty && endCursor.isEmpty && TextUtils.isEmpty(text)
}
