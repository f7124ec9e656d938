/*
 * Detects the soft keyboard being shown or hidden by watching the height of the window's visible
 * display frame on every global layout pass. attach builds an instance, which registers a layout
 * listener on the decor view, and then sets the callback. The listener is a method reference on
 * the instance, so the view tree observer holds a reference to it.
 */
package com.calnevio.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监测软键盘显示隐藏
 */
public class SoftKeyBoardListener {
    private final View decorView;
    /**
     * A value of 0 means no baseline has been recorded yet.
     */
    private int previousHeight;
    private OnSoftKeyBoardChangeListener listener;

    private void checkKeyboardState() {
        // 获取可见区域的高度
        Rect rect = new Rect();

        decorView.getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.height();

        int keyBoardHeight;
        System.out.println(displayHeight + "");
        // The first layout pass only records the baseline and reports nothing.
        if (previousHeight == 0) {
            previousHeight = displayHeight;
            return;
        }
        if (previousHeight == displayHeight)
            return;
        // Only changes larger than 200 px are reported. A drop from 1800 to 1000 reports a shown
        // keyboard of height 800. Smaller changes leave the baseline unchanged, so they add up
        // until one comparison goes past 200.
        if (previousHeight - displayHeight > 200) {
            keyBoardHeight = previousHeight - displayHeight;
            if (listener != null) {
                listener.onKeyboardShown(keyBoardHeight);
            }
            previousHeight = displayHeight;

        } else if (displayHeight - previousHeight > 200) {
            keyBoardHeight = displayHeight - previousHeight;
            if (listener != null) {
                listener.onKeyboardHidden(keyBoardHeight);
            }

            previousHeight = displayHeight;
        }
    }

    private SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardState);
    }

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {

        // The callback is set after the layout listener is registered, and the null checks skip
        // any pass that runs before that.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);

    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener.this.listener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

}
