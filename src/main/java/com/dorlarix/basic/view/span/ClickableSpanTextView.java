/*
 * Adds single-tap delivery, double-tap suppression and long-press handling for IClickableSpan text
 * on top of SpanTouchFixTextView. onTouchEvent stamps the press time on ACTION_DOWN. onSpanClick,
 * reached when a span using this view as its listener is clicked, either drops the tap or posts
 * message 1000 to a main-thread handler, which calls the registered click listener once the
 * double-tap window ends. A second press while that message waits cancels it, so a double tap
 * delivers no click. performLongClick sends the span under the current selection to the long-click
 * listener.
 */
package com.dorlarix.basic.view.span;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ClickableSpanTextView extends SpanTouchFixTextView implements OnSpanClickListener {
    /**
     * Read once when the class loads; it is the total wait from press to delivered click.
     */
    private static final long doubleTapTimeout=ViewConfiguration.getDoubleTapTimeout();
    private OnSpanClickListener clickListener;
    private long lastDownTime=0;//最近一次按下的时间
    private OnSpanLongClickListener longClickListener;
    private boolean longClickHandled=false;//避免长按后弹起再触发一次单次点击

    /**
     * Removes the queued click and zeroes the press time, so the next onSpanClick measures a huge
     * duration and drops the tap.
     */
    private void cancelPendingClick(){
        this.clickHandler.removeMessages(1000);
        this.lastDownTime=0;
    }

    /**
     * 处理标签区域的单击或双击
     * @param clickableSpan
     * @return
     */
    @Override
    public boolean onSpanClick(@NotNull IClickableSpan clickableSpan) {
        if(this.longClickHandled){//长按后避免触发单击事件
            return true;
        }

        long duration=SystemClock.uptimeMillis()-this.lastDownTime;//计算点击的持续时间

        // A click that arrives while one is still queued cancels both.
        if(this.clickHandler.hasMessages(1000)){
            cancelPendingClick();
            return true;
        }
        //如果持续时间超过最小点击间隔，直接返回，不处理
        if(200L<duration){
            return true;
        }

        //安排单次点击
        long delay=doubleTapTimeout-duration;
        this.clickHandler.removeMessages(1000);
        Message message=Message.obtain();
        message.what=1000;
        message.obj=clickableSpan;
        this.clickHandler.sendMessageDelayed(message,delay);//延时分发，以便识别双击
        return true;
    }

    /**
     * Runs on the main looper; the message is ignored unless what is 1000 and obj holds an
     * IClickableSpan.
     */
    private final Handler clickHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message message) {
            if(1000!=message.what){
                return;
            }
           Object payload= message.obj;
            if(!(payload instanceof IClickableSpan)){
                return;
            }
            IClickableSpan clickableSpan=(IClickableSpan)payload;
            OnSpanClickListener listener=getOnSpanClickListener(ClickableSpanTextView.this);
            if(listener!=null){
                listener.onSpanClick(clickableSpan);
            }
        }
    };

    public ClickableSpanTextView(@NonNull Context context) {
        super(context);
    }

    public ClickableSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static OnSpanClickListener getOnSpanClickListener(ClickableSpanTextView view){
        return view.clickListener;
    }

    protected boolean dispatchSpanLongClick(IClickableSpan clickableSpan){
        if(null!=this.longClickListener){
            // Set before calling out, so the click that follows lifting the finger is swallowed in
            // onSpanClick until the next ACTION_DOWN clears the flag.
            this.longClickHandled=true;
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            this.longClickListener.onSpanLongClick(clickableSpan);
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 0xff and comparing with 0 tests for ACTION_DOWN; a press while a click is
        // queued is the second tap of a double tap.
        if(0==(event.getAction()&0xff)){
            if(!clickHandler.hasMessages(1000)){
                this.lastDownTime=SystemClock.uptimeMillis();
            }else {
                cancelPendingClick();
            }
            this.longClickHandled=false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick(float x,float y){
        // The selection is the span range that LinkTouchDecorHelper selected on ACTION_DOWN; an
        // end of 0 or less means no span was pressed.
        int selection=getSelectionEnd();
        if(selection<=0){//没有点击或者点击的是空白处
            return super.performLongClick();
        }

        CharSequence text=getText();
        if(!(text instanceof Spannable)){
            return super.performLongClick(x,y);
        }

        Spannable spannable=(Spannable)text;
        int selectionStart=getSelectionStart();

        IClickableSpan[] clickableSpans=spannable.getSpans(selectionStart,selection,IClickableSpan.class);
        //如果点击到了标签，则取第一个标签进行分发，否则调用父类的performLongClick
        return (clickableSpans!=null && 0!=clickableSpans.length && dispatchSpanLongClick(clickableSpans[0])) || super.performLongClick();
    }

    public void setOnSpanClickListener(final OnSpanClickListener listener){
        this.clickListener=listener;
    }

    public void setOnSpanLongClickListener(final OnSpanLongClickListener clickListener){
        this.longClickListener=clickListener;
    }
}
