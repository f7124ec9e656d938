/*
 * Edit text field that turns any non-empty text it is given into emoticon-spanned text, using the
 * view's own size and cache flag.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class EmoticonEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr), EmoticonView {

    /**
     * Starts at the text size in pixels read at construction; later text size changes do not
     * update it.
     */
    private var emoticonSize = textSize.toInt()
    private var useCache = false

    fun setEmoticonSize(emoticonSize: Int) {
        this.emoticonSize = emoticonSize
        // Setting the current text again goes through the setText override below, so every span is
        // rebuilt at the new size.
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val context = context
        super.setText(findEmoticons(context, text, emoticonSize, true, useCache), type)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return super.onTextContextMenuItem(id)
    }

    fun setEmoticonContent(charSequence: CharSequence) {
        val context = context
        setText(findEmoticons(context, charSequence, emoticonSize, true, useCache), BufferType.SPANNABLE)
    }

    fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }
}
