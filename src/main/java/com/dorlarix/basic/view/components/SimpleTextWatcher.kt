package com.dorlarix.basic.view.components

import android.text.Editable
import android.text.TextWatcher

/**
 * Only onTextChanged is left for implementers to write.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
