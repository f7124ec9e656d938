/*
 * Edit text for verification-code entry that reports delete presses to an OnDelKeyListener. Its
 * input connection turns an IME's one-character backward delete into a DEL key press and release.
 * While a listener is set, that press is consumed and handed to the listener instead of being
 * forwarded. Without a listener, the key events are forwarded as usual.
 */
package com.calnevio.base.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class VerCodeInputEditText extends AppCompatEditText {

    private OnDelKeyListener delKeyListener;

    public VerCodeInputEditText(Context context) {
        super(context);
    }

    public VerCodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerCodeInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelKeyEventListener(OnDelKeyListener listener) {
        delKeyListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new VerCodeInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class VerCodeInputConnection extends InputConnectionWrapper {
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Only the press is intercepted and the release is still forwarded; with a
                // listener set, any change to the text is left to it.
                if (delKeyListener != null) {
                    delKeyListener.onDelKeyPressed();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }

        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // The release is sent only when the press returned true, which it always does
                // while a listener is set.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        VerCodeInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
    }


    public interface OnDelKeyListener {
        void onDelKeyPressed();
    }
}
