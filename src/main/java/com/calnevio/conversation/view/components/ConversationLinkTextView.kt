/*
 * Link text view that replaces emoticon codes with images on each non-empty setText, with caching
 * on by default. The attribute constructor sets the starting text size from the fontSize attribute
 * and takes emoticonSize from it; there is no level-based sizing or rounded background here.
 */
package com.calnevio.conversation.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.calnevio.conversation.R
import com.calnevio.base.emotion.EmoticonView

class ConversationLinkTextView : LinkTextView, EmoticonView {
    private var useCache = true
    private var type = 257
    private var emoticonSize = 0

    constructor(context: Context) : super(context, null)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ConversationFontSizeTextView)
        this.type =
            a.getInt(R.styleable.ConversationFontSizeTextView_fontSize, 257)
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getSizeInCurrentType(type).toFloat())
        a.recycle()
        // textSize is in pixels, so emoticons match the text size as drawn.
        this.emoticonSize = textSize.toInt()
    }



    override fun setEmoticonSize(size: Int) {
        this.emoticonSize = size
        // Rebuilds emoticons at the new size through the setText override.
        super.setText(text)
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
        } else {
            super.setText(findEmoticons(context, text, emoticonSize, false, useCache), type)
        }
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        // findEmoticons runs here and again inside setText.
        setText(findEmoticons(context, charSequence, emoticonSize, false, useCache))
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

}
