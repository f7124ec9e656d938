/*
 * LinkMovementMethod that swallows ACTION_MOVE while AllowMove is false, so drags don't scroll the
 * text; all other actions, including link taps, go to the parent.
 */
package com.dorlarix.basic.view.components;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    private static Object NoCopySpan = new NoCopySpan.Concrete();

    /**
     * Static, so one value governs every instance.
     */
    public static boolean AllowMove = false;
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        //不允许滑动时拦截滑动事件
        if (action == MotionEvent.ACTION_MOVE && !AllowMove) {
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
