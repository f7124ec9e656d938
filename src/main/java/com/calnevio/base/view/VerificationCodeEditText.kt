package com.calnevio.base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * An input for a verification code of [codeLength] characters; the listener gets the code once it
 * is complete.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var codeLength = 4
    private var inputTextListener: ((CharSequence) -> Unit)? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        doAfterTextChanged { text: Editable? ->
            if (text != null && text.length == codeLength) inputTextListener?.invoke(text)
        }
    }

    fun setOnInputTextListener(listener: (CharSequence) -> Unit) {
        inputTextListener = listener
    }

    fun setCodeLength(length: Int) {
        codeLength = length
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** Sets the code length and the gap between the digits. */
    fun configure(codeLength: Int, spacingDp: Float) {
        setCodeLength(codeLength)
        letterSpacing = spacingDp * resources.displayMetrics.density / textSize
    }

    fun clearInput() {
        setText("")
    }
}
