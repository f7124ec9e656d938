/*
 * Edit text that renders emoticons in the text it receives. The overridden setText passes any
 * non-empty text through the EmoticonRenderer formatter, at emoticonSize and with the useCache
 * setting, before storing it. Changing emoticonSize sets the current text again, so it is
 * formatted again at the new size.
 */
package com.calnevio.base.view.components.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class EmoticonEditTextView extends AppCompatEditText implements EmoticonRenderer {
    /**
     * Starts as the text size in pixels and is changed through setEmoticonSize.
     */
    private int emoticonSize;
    /**
     * Only affects text set after it changes; the current text is not rendered again.
     */
    private boolean useCache;

    @Override
    public CharSequence formatEmoticons(Context context, CharSequence text, int size, boolean flag, boolean useCache) {
        return EmoticonRenderer.DefaultImpls.formatEmoticons(this, context, text, size, flag, useCache);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    public EmoticonEditTextView(Context context) {
        this(context, null, 0);
    }

    public EmoticonEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emoticonSize = (int)this.getTextSize();
        // Text from the layout was set before emoticonSize was known; render it again at this size.
        super.setText(this.getText());
    }

    public void setEmoticonSize(int emoticonSize) {
        this.emoticonSize = emoticonSize;
        // 设置新的表情大小
        super.setText(this.getText());
    }

    public void setUseCache(boolean value) {
        this.useCache = value;
    }

    /**
     * Formats the content here, and then the setText override formats that result again before
     * storing it.
     */
    public void setEmoticonContent(CharSequence charSequence) {
        Context context = this.getContext();
        setText(
                EmoticonRenderer.DefaultImpls.formatEmoticons$default(this, context, charSequence, emoticonSize, false, useCache, 8, null),
                TextView.BufferType.SPANNABLE
        );
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null and empty text go straight to the superclass without formatting.
        if (text == null || !(text.length() != 0)) {
            super.setText(text, type);
        } else {
            Context context = this.getContext();
            super.setText(
                    EmoticonRenderer.DefaultImpls.formatEmoticons$default(this, context, text, emoticonSize, false, useCache, 8, null),
                    type
            );
        }
    }
}
