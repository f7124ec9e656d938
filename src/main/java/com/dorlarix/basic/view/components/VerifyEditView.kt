package com.dorlarix.basic.view.components

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A numeric password (PIN) input that takes at most [maxInputLength] digits.
 */
class VerifyEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    val maxInputLength = 6

    /** The entered text; also settable from a plain string. */
    var text: CharSequence?
        @JvmName("getInputText") get() = getText()
        @JvmName("setInputText") set(value) = setText(value)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
    }
}
