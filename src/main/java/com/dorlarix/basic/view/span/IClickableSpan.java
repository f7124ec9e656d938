/*
 * A ClickableSpan that reports its own click to an OnSpanClickListener, such as
 * ClickableSpanTextView, and stores the pressed state that LinkTouchDecorHelper sets during a
 * touch.
 */
package com.dorlarix.basic.view.span;

import android.text.style.ClickableSpan;
import android.view.View;

public class IClickableSpan extends ClickableSpan implements TouchableSpan{
    protected OnSpanClickListener onSpanClickListener;
    protected boolean pressed=false;

    @Override
    public void onClick(View widget) {
        // With no listener a click does nothing, and the listener's boolean result is ignored.
        if(this.onSpanClickListener!=null){
            this.onSpanClickListener.onSpanClick(this);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed=pressed;
    }

    public IClickableSpan(OnSpanClickListener clickListener){
        this.onSpanClickListener=clickListener;
    }

    public void setOnSpanClickListener(final OnSpanClickListener clickListener){
        this.onSpanClickListener=clickListener;
    }

}
