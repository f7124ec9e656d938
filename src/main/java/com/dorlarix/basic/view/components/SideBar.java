/*
 * Vertical A–Z plus # index bar. onDraw spaces the letters in equal rows. dispatchTouchEvent maps
 * the touch's y position to a row, reports each newly entered letter to the listener and shows it
 * in an optional overlay TextView. Releasing or cancelling the touch clears the selection and
 * hides the overlay.
 */
package com.dorlarix.basic.view.components;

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

    //选中的索引值
    private int selectedIndex = -1;
    //画笔
    private Paint paint = new Paint();
    //用于显示被点中的信息提示
    private TextView overlayView;
    //定义点击事件
    private OnTouchingLetterChangedListener listener;
    //字母数组
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 构造方法
     */
    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    //重写dispatchTouchEvent,实现点击监听
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = this.selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        //根据当前y轴坐标占视图高度的比例得到字母索引数
        final int c = (int) ((y / getHeight()) * letters.length);
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            //判断索引是否符合范围
            if (oldChoose != c && c >= 0 && c < letters.length) {
                if (listener != null)
                    //回调
                    listener.onTouchingLetterChanged(letters[c]);
                //显示当前字母
                if (overlayView != null) {
                    overlayView.setText(letters[c]);
                    overlayView.setVisibility(VISIBLE);
                }
                //当前选中实例值
                this.selectedIndex = c;
                //视图重画
                invalidate();
            }
        } else {
            // Release sets a transparent background and no selection, so the next onDraw
            // highlights no letter.
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.selectedIndex = -1;
            //视图重画
            invalidate();
            if (overlayView != null) {
                overlayView.setVisibility(View.INVISIBLE);
            }
        }
        // Returns true for every event, so the whole gesture, including moves beyond the bar,
        // keeps arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //视图高度
        final int height = getHeight();
        //视图宽度
        final int width = getWidth();
        //单个字符的高度
        final int singleHeight = height / letters.length;

        // Style is set afresh for each letter because paint.reset() at the end of the loop clears
        // it, which keeps the selected row's fake bold out of later rows.
        for (int i = 0; i < letters.length; i++) {
            //字体颜色
            paint.setColor(Color.rgb(82, 82, 82));
            //字体类型
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            //抗锯齿
            paint.setAntiAlias(true);
            //字体大小
            paint.setTextSize(25);
            //选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#525252"));
                //字体加粗
                paint.setFakeBoldText(true);
            }
            //x坐标等于中间-字符串宽度的一半
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            //y坐标为当前字母格子的底部
            float yPos = singleHeight * i + singleHeight;
            // drawText takes the baseline, so each letter sits on the bottom edge of its row.
            canvas.drawText(letters[i], xPos, yPos, paint);
            //重置画笔
            paint.reset();
        }
    }

    /**
     * 回调接口,声明回调的方法
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the string from letters each time the touched row changes.
         */
        void onTouchingLetterChanged(String letter);
    }

    /**
     * 回调方法
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 设置用于显示选中字母的TextView
     */
    public void setTextView(TextView mTextDialog) {
        this.overlayView = mTextDialog;
    }
}
