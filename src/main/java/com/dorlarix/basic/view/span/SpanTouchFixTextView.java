/*
 * Keeps a TextView's own press, click and long-click from firing when a touch lands on a span.
 * touchSpanHit is set true before each touch reaches the movement method, which through
 * SpanTouchFix corrects it to whether a span is really hit. performClick, performLongClick and the
 * pressed state consult it. forceEventToParent makes the view non-clickable and returns only span
 * hits from onTouchEvent.
 */
package com.dorlarix.basic.view.span;

import android.content.Context;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SpanTouchFixTextView extends AppCompatTextView implements SpanTouchFix {
    private boolean touchSpanHit;
    private boolean pressed=false;
    private boolean forceEventToParent=false;

    public SpanTouchFixTextView(@NonNull Context context) {
        super(context);
    }

    public SpanTouchFixTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTouchFixTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!(getText() instanceof Spannable)){
            return super.onTouchEvent(event);
        }

        // Assumes a hit until the movement method reports otherwise; a movement method that never
        // calls setTouchSpanHit leaves it true and suppresses the view's own clicks.
        this.touchSpanHit=true;
        boolean result=super.onTouchEvent(event);
        // In force-to-parent mode, returning false for touches off spans lets the parent receive
        // the rest of the gesture.
        return this.forceEventToParent?this.touchSpanHit:result;
    }

    //触摸到标签或需要把事件交给父控件时，不处理自身的点击
    @Override
    public boolean performClick() {
        if(!this.touchSpanHit && !this.forceEventToParent){
            return super.performClick();
        }
        return false;
    }

    @Override
    public boolean performLongClick() {
        if(!this.touchSpanHit && !this.forceEventToParent){
            return super.performLongClick();
        }
        return false;
    }

    /**
     * setMovementMethod adjusts focusable and clickable, so the force-to-parent settings are
     * applied again afterwards.
     */
    public void setMovementMethodCompat(MovementMethod method){
        setMovementMethod(method);
        if(this.forceEventToParent){
            setNeedForceEventToParent(true);
        }
    }

    public void setNeedForceEventToParent(boolean bool){
        this.forceEventToParent=bool;
        setFocusable(!bool);
        setClickable(!bool);
        setLongClickable(!bool);
    }


    @Override
    public final void setPressed(boolean bool) {
        // The requested state is kept even when not applied, so setTouchSpanHit can apply it once
        // the span hit ends.
        this.pressed=bool;
        if(!this.touchSpanHit){
            setPressedInternal(bool);
        }
    }

    @Override
    public void setTouchSpanHit(boolean bool) {
        // Only a change re-runs setPressed.
        if(this.touchSpanHit!=bool){
            this.touchSpanHit=bool;
            setPressed(this.pressed);
        }
    }

    protected void setPressedInternal(boolean bool){
        super.setPressed(bool);
    }

}
