/*
 * Text input bar for composing a post, built on ChatPrimaryMenuBase, with a live character counter
 * shown as "current/max". initView inflates the layout, captures the EditText and the counter,
 * reads the maximum from an integer resource and attaches a TextWatcher that rewrites the counter
 * on each change. clearInput removes text through a simulated delete key rather than by clearing
 * the field, and setInputText appends an emoticon converted to spans at the input's text size.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlarix.basic.emotion.EmoticonHandler;
import com.calnevio.moment.R;

import kotlin.jvm.internal.Intrinsics;

public final class TopicPrimaryView extends ChatPrimaryMenuBase {
    private EditText input;
    /**
     * Right-hand side of the counter, read once from a resource in initView.
     */
    private int maxLength;
    private TextView counter;

    public void setInput(EditText editText) {
        this.input = editText;
    }

    @Override
    public EditText getInput() {
        return this.input;
    }

    public TopicPrimaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // This constructor rejects a null attrs, while the one-argument constructor passes null
        // directly to initView.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        initView(context, attrs);
    }

    public TopicPrimaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicPrimaryView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context, null);
    }

    private final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_input_edit_text_view, this);

        setInput((EditText) findViewById(R.id.et_content));
        View countView = this.findViewById(R.id.tvContentStrCount);
        Intrinsics.checkNotNullExpressionValue(countView, "findViewById(R.id.tvContentStrCount)");
        counter = (TextView) countView;

        // e.g. a resource value of 500 makes the counter start at "0/500".
        maxLength = context.getResources().getInteger(R.integer.moment_content_input_max_length);

        counter.setText(String.format("0/%d", maxLength));

        EditText input = this.getInput();
        Intrinsics.checkNotNull(input);
        // The input starts without focus.
        input.clearFocus();
        EditText input2 = this.getInput();
        Intrinsics.checkNotNull(input2);
        input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is the full text length in UTF-16 units, so an emoji made of a
                // surrogate pair counts as 2; pasting 12 characters into 3 shows "15/500" when the
                // maximum is 500.
                counter.setText(String.format("%d/%d", TopicPrimaryView.this.getInput().getText().toString().length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void clearInput() {
        EditText input = this.getInput();

        // Nothing is dispatched when the input is missing or already empty.
        if (!TextUtils.isEmpty(input != null ? input.getText() : null)) {
            KeyEvent event;
            // A single KEYCODE_DEL key-down, dispatched to the input as if pressed on a keyboard.
            event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            EditText input2 = this.getInput();
            if (input2 != null) {
                // One key-down removes at most one character before the cursor, or the current
                // selection, not the whole text.
                input2.dispatchKeyEvent(event);
            }
        }
    }

    @Override
    public void setInputText(String emoji) {
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        // Emoticon spans are sized from the input's text size truncated to whole pixels, and
        // append places them at the end of the text rather than at the cursor.
        Context context = this.getContext();
        Intrinsics.checkNotNull(context);
        // EmoticonHandler turns the emoji name into spans before insertion.
        CharSequence spannable = EmoticonHandler.INSTANCE.findEmoticons(context, emoji, (int) getInput().getTextSize(), false, true);
        EditText input = this.getInput();
        if (input != null) {
            input.append(spannable);
        }
    }
}
