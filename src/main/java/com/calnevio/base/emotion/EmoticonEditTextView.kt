/*
 * An editable text field that turns every non-empty text it is given into emoticon spans before
 * storing it. Every path goes through the overridden setText, including the redraw that
 * setEmoticonSize triggers, and that override runs the shared EmoticonView parsing at the current
 * emoticon size.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EmoticonEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr), EmoticonView {

    private var useCache = false
    /**
     * Taken from the text size at construction and not updated when the text size changes later; a
     * value of 0 makes setText fall back to the current text size.
     */
    private var emoticonSize = textSize.toInt()

    fun reset() {}

    override fun onTextContextMenuItem(id: Int): Boolean {
        return super.onTextContextMenuItem(id)
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        setText(
            findEmoticons(context, charSequence, emoticonSize, useCache = useCache),
            BufferType.SPANNABLE
        )
    }

    override fun setEmoticonSize(pixels: Int) {
        this.emoticonSize = pixels
        // Re-setting the current text sends it back through the setText override, so its spans are
        // rebuilt at the new size.
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
            return
        }

        super.setText(
            findEmoticons(
                context, text, if (emoticonSize == 0) textSize.toInt() else emoticonSize, useCache = useCache
            ), type
        )
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }
}
