/*
 * Draws a vertical index of the 26 capital letters plus "#" and reports which one the finger is
 * over. The height is split into one equal band per entry of indexLetters, and a touch's y
 * position picks the band. That band is stored as the selection, passed to the listener and shown
 * in the optional TextView, while a release or cancel clears it. onDraw marks the selected band
 * with fake bold text.
 */
package com.calnevio.base.view.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    // 触摸事件
    private OnTouchingLetterChangedListener listener;
    // 26个字母+#
    public static String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    // 选中
    private int choose = -1;
    /**
     * Shared by all letters and reset after each one, so settings made for the selected letter do
     * not carry over.
     */
    private Paint paint = new Paint();
    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = this.listener;
        // E.g. height 540 and y 105 give 105/540*27 = 5.25, truncated to 5, "F". A y just above
        // the top, like -10, gives -0.5, which truncates to 0, "A". A y at or below the bottom
        // gives 27 or more, and this is ignored below.
        final int tempChoose = (int) (y / getHeight() * indexLetters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release or a cancel clears the background, the selection and the preview text.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;

            default:
                // Down, move and other actions act only when the band changes and is in range, so
                // the listener fires once per new letter.
                if (oldChoose != tempChoose) {
                    if (tempChoose >= 0 && tempChoose < indexLetters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(indexLetters[tempChoose]);
                        }
                        if (textView != null) {
                            textView.setText(indexLetters[tempChoose]);
                            textView.setVisibility(VISIBLE);
                        }
                        choose = tempChoose;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture on this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        int singleHeight = height / indexLetters.length;// 获取每一个字母的高度
        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(Color.rgb(82, 82, 82));
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置粗体
            paint.setAntiAlias(true); // 设置画笔的锯齿效果
            paint.setTextSize(25);
            // 选中的状态
            if (i == choose) {
                paint.setColor(Color.parseColor("#525252"));

                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(indexLetters[i]) / 2f;
            // y坐标
            float yPos = singleHeight * i + singleHeight;
            // The y coordinate is the baseline at the bottom of band i; e.g. a band height of 20
            // puts "A" at 20 and "B" at 40. The text size 25 is in pixels.
            canvas.drawText(indexLetters[i], xPos, yPos, paint);
            paint.reset();// 重置画笔
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        listener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
