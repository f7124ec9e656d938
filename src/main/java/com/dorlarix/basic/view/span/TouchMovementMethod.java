/*
 * A LinkMovementMethod whose touch events go first to one static LinkTouchDecorHelper shared by
 * all instances; events no span uses fall through to Touch.onTouchEvent for scrolling.
 */
package com.dorlarix.basic.view.span;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public final class TouchMovementMethod extends LinkMovementMethod {
    private static final LinkTouchDecorHelper helper=new LinkTouchDecorHelper();

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        return  helper.handleTouch(textView,spannable, event) || Touch.onTouchEvent(textView, spannable, event);
    }
}
