/*
 * A text field whose length is capped by a LengthFilter built from the limitLength attribute, with
 * 24 as the default. A watcher caches the trimmed text in mEtTextStr and reports its plain
 * character count to onTextChangeListener after each change.
 */
package com.calnevio.base.view.et

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.calnevio.base.R

/**
 * 自定义EditText，增加了输入长度控制
 */
class LimitEditText : AppCompatEditText {
    /**
     * Private and read only while a constructor runs, so the filter's cap cannot change
     * afterwards.
     */
    private var maxLength = 24  //默认最长是24
    var mEtTextStr = ""
    var onTextChangeListener: ((Int) -> Unit)? = null

    val etTextString: String
        get() = mEtTextStr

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
            val array = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText)
            maxLength = array.getInteger(R.styleable.LimitEditText_limitLength, 24)
            array.recycle()
        }

        // Assigning filters replaces any filters already set, such as one from android:maxLength.
        // The filter counts untrimmed characters, but the callback gets the trimmed length, so a
        // full field with trailing spaces reports less than the cap.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEtTextStr = text.toString().trim()
                onTextChangeListener?.invoke(text.toString().trim().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
