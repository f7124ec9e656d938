/*
 * A text field that reports how many weighted units remain below maxLength after each change. Each
 * constructor reads the styled attributes, then installs a text watcher that caches the trimmed
 * text in mEtTextStr and passes it through remainingLength to onTextChangeListener. A character
 * whose UTF-8 form is three bytes counts as two units, and any other character counts as one.
 * Nothing here stops input past the limit. isWithinLimit checks the cached text against
 * limitState.
 */
package com.calnevio.base.view.et

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import java.io.UnsupportedEncodingException

/**
 * 自定义EditText，增加了输入长度控制
 */
class LengthEditText : AppCompatEditText {
    /**
     * Only the count from remainingLength uses this value. It can be changed after construction,
     * and the new value applies from the next text change.
     */
    var maxLength = 32  //默认最长是32
    var onTextChangeListener: ((Int) -> Unit)? = null
    var mEtTextStr = ""
    /**
     * Read from the limitState attribute. Zero or below makes isWithinLimit return true whatever
     * the text.
     */
    private var limitState = 0

    val etTextString: String
        get() = mEtTextStr

    /**
     * Each constructor calls super directly rather than chaining to another, so applyAttributes
     * and the listeners it adds run once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.LengthEditTextView)
            maxLength = array.getInteger(R.styleable.LengthEditTextView_letMaxMum, maxLength)
            limitState = array.getInt(R.styleable.LengthEditTextView_limitState, limitState)
            array.recycle()
        }

        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the view's whole current text and trims it, so leading and trailing spaces
                // are neither cached nor counted.
                mEtTextStr = text.toString().trim()
                notifyRemainingLength(text.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Returning true consumes the search action, so no default editor handling follows. Every
        // other action is left to the default.
        setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                true
            } else {
                false
            }

        }
    }

    /**
     * 获取剩余可输入长度
     *
     * @param inputStr 当前EditText文本内容
     * @return 返回当前还可以输入的长度
     */
    fun remainingLength(inputStr: String): Int {
        var canEditLength: Int
        // Empty input counts zero units, so the whole maxLength remains.
        if (inputStr.isNotEmpty()) {
            canEditLength = 0
            var inputLength = 0
            val len = inputStr.length
            for (i in 0 until len) {
                val str = inputStr.substring(i, i + 1)
                try {
                    val utf8 = str.toByteArray(charset("utf-8"))
                    if (utf8.size == 3) {
                        canEditLength = inputLength + 2
                    } else {
                        canEditLength = inputLength + 1
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                inputLength = canEditLength
            }
            canEditLength = inputLength
        } else {
            canEditLength = 0
        }
        // Example: "ab中" with maxLength 32 counts 1 + 1 + 2 = 4 and returns 28. The result goes
        // negative once the text is longer than the limit.
        return maxLength - canEditLength
    }

    /**
     * limitState 大于 0 时按其校验当前文本，否则视为满足
     */
    val isWithinLimit: Boolean
        get() = if (limitState > 0) {
            SimpleUtils.checkInputMinLength(mEtTextStr, limitState)
        } else {
            true
        }

    fun notifyRemainingLength(inputStr: String) {
        onTextChangeListener?.invoke(remainingLength(inputStr))
    }
}
