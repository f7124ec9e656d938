/*
 * Wraps the IME's input connection so that a one-character backward delete is sent as a DEL key
 * press and release instead of a text deletion, letting it reach the view as key events. Larger
 * deletes pass through unchanged, and every key event sent through the connection is logged.
 */
package com.calnevio.base.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.calnevio.logger.LogUtil;

public final class DelEditTextView extends AppCompatEditText {
    public DelEditTextView(Context context) {
        this(context, null);
    }

    public DelEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelEditTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection source = super.onCreateInputConnection(outAttrs);
        // The wrapper forwards everything else to the connection built by the superclass, so
        // normal typing is unchanged.
        return new DelInputConnection(source, true);
    }

    public final class DelInputConnection extends InputConnectionWrapper {
        public boolean sendKeyEvent(KeyEvent event) {
            event.getKeyCode();
            LogUtil.INSTANCE.debug("==> KEY DELETE");
            return super.sendKeyEvent(event);
        }

        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // The release is sent only if the press was accepted; a refused press returns
                // false at once.
                return !this.sendKeyEvent(
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) ? false :
                        this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

        public DelInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
    }
}
