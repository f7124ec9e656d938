/*
 * Tracks which TouchableSpan a finger is on during one gesture and turns press-and-release on the
 * same span into a click. ACTION_DOWN finds the span under the finger, marks it pressed, selects
 * its text and remembers it; ACTION_MOVE drops it once the finger leaves; ACTION_UP unpresses and
 * clicks it; any other action resets. After each event a SpanTouchFix view learns whether a span
 * is still hit, and the return value says whether the event was used.
 */
package com.dorlarix.basic.view.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class LinkTouchDecorHelper {
    private WeakReference<TouchableSpan> pressedSpanRef;

    /**
     * 找到当前触摸区域对应的标签span
     * @param textView
     * @param spannable
     * @param event
     * @return
     */
    public TouchableSpan findTouchedSpan(TextView textView, Spannable spannable, MotionEvent event){
        TouchableSpan touchableSpan=null;
        // Converts view coordinates to layout coordinates by removing padding and adding scroll: a
        // touch at x 50 with left padding 10 and no scroll becomes x 40.
        int x=(int)event.getX();
        int y=(int)event.getY();
        x-=textView.getTotalPaddingLeft();
        y-=textView.getTotalPaddingTop();
        x+=textView.getScrollX();
        y+=textView.getScrollY();

        Layout layout=textView.getLayout();
        int line=layout.getLineForVertical(y);
        int off=0;
        try {
            off = layout.getOffsetForHorizontal(line, x);
            // getOffsetForHorizontal returns the nearest character even beside a short line, so a
            // touch outside the line's left-right extent gets offset -1 instead.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1;
            }
            TouchableSpan[] touchableSpans = spannable.getSpans(off, off, TouchableSpan.class);
            if (touchableSpans.length > 0) {
                touchableSpan = touchableSpans[0];
            }
        }catch (IndexOutOfBoundsException e){
            touchableSpan=null;
        }
        return touchableSpan;
    }


    /**
     * 处理触摸事件
     * @param textView
     * @param spannable
     * @param event
     * @return
     */
    public boolean handleTouch(TextView textView, Spannable spannable, MotionEvent event){
        TouchableSpan pressedSpan=null;
        // getAction is compared unmasked, so a second finger's pointer actions reach the final
        // reset branch.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            pressedSpan=findTouchedSpan(textView,spannable,event);

            if(pressedSpan!=null){
                pressedSpan.setPressed(true);
                // The selection marks the pressed span's range;
                // ClickableSpanTextView.performLongClick reads it to find the span.
                Selection.setSelection(spannable,spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan));
                // Held weakly; one helper instance is shared by every view using
                // TouchMovementMethod.
                this.pressedSpanRef=new WeakReference<TouchableSpan>(pressedSpan);
            }

            if(textView instanceof SpanTouchFix){
                ((SpanTouchFix)textView).setTouchSpanHit(pressedSpan!=null);
            }
            return pressedSpan!=null;

        }else if(event.getAction()==MotionEvent.ACTION_MOVE){
            TouchableSpan touchedSpan=findTouchedSpan(textView,spannable,event);
            if(this.pressedSpanRef!=null){
                pressedSpan=this.pressedSpanRef.get();
            }

            //手指移出了按下的标签，取消按下状态
            if(pressedSpan!=null && pressedSpan != touchedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan=null;

                this.pressedSpanRef=null;
                Selection.removeSelection(spannable);
            }

            if(textView instanceof SpanTouchFix) {
                ((SpanTouchFix)textView).setTouchSpanHit(pressedSpan!=null);
            }

            return pressedSpan!=null;

        }else if(event.getAction()==MotionEvent.ACTION_UP){
            if(this.pressedSpanRef!=null){
                pressedSpan=this.pressedSpanRef.get();
            }

            if(pressedSpan!=null){
                pressedSpan.setPressed(false);
                if(event.getAction()==MotionEvent.ACTION_UP) {
                    pressedSpan.onClick(textView);
                }
            }

            this.pressedSpanRef=null;
            Selection.removeSelection(spannable);
            if(textView instanceof  SpanTouchFix){
                ((SpanTouchFix)textView).setTouchSpanHit(pressedSpan!=null);
            }

            return pressedSpan!=null;
        }

        // Covers ACTION_CANCEL and any other action: unpress a remembered span, clear the
        // selection and report no hit.
        if(this.pressedSpanRef!=null){
            pressedSpan=this.pressedSpanRef.get();
        }
        if(pressedSpan!=null){
            pressedSpan.setPressed(false);
        }
        if(textView instanceof SpanTouchFix){
            ((SpanTouchFix)textView).setTouchSpanHit(false);
        }

        this.pressedSpanRef=null;
        Selection.removeSelection(spannable);
        return false;

    }


}
