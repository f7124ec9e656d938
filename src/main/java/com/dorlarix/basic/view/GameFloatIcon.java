/*
 * Draggable floating icon that remembers its position. The instance initializer inflates the
 * layout, applies a circular shadow and installs a touch listener. That listener clamps drags to
 * the content area, snaps the icon to the nearer side edge on release, and saves X and Y through
 * SpHoldHelper once the snap animation ends. On attach and on configuration change, the saved
 * position is restored in a posted runnable and snapped to an edge again. On detach, the current
 * position is saved and the icon is hidden.
 */
package com.dorlarix.basic.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.dorlarix.basic.R;
import com.dorlarix.basic.utils.SpHoldHelper;

public class GameFloatIcon extends RelativeLayout {

    {
        // Runs in the instance initializer, after super(context) and before the constructor body,
        // so the inflated layout becomes this view's children.
        View.inflate(getContext(), R.layout.view_float_icon, this);

        // 添加阴影
        ShadowUtils.apply(this, new ShadowUtils.Config()
                .setCircle()
                .setShadowColor(-1056964609, 1627389951));

        // 添加拖动监听
        TouchUtils.setOnTouchListener(this, new TouchUtils.OnTouchUtilsListener() {
            @Override
            public boolean onDown(View itemView, int downX, int downY, MotionEvent event) {
                // Sizes are captured at the start of every drag, so the clamp in onMove uses
                // current bounds even after rotation or a resize.
                iconWidth = itemView.getWidth();
                iconHeight = itemView.getHeight();
                View decorView = itemView.getRootView().findViewById(android.R.id.content);
                screenWidth = decorView.getWidth();
                screenHeight = decorView.getHeight();
                statusBarHeight = BarUtils.getStatusBarHeight();
                animateScale(itemView, true);
                return true;
            }

            //--------------------- 拖动的逻辑 -----------------------
            private int iconWidth, iconHeight;
            private int screenWidth, screenHeight, statusBarHeight;

            @Override
            public boolean onMove(View itemView, int direction, int touchX, int touchY, int deltaX, int deltaY, int totalDeltaX, int totalDeltaY, MotionEvent event) {
                // Clamps X to 0 through screenWidth - iconWidth: with width 1080 and icon 120, X
                // 1000 plus delta 50 gives 1050, which is clamped to 960.
                itemView.setX(Math.min(Math.max(0, itemView.getX() + deltaX), screenWidth - iconWidth));
                itemView.setY(Math.min(Math.max(0, itemView.getY() + deltaY), screenHeight - iconHeight));
                return true;
            }

            @Override
            public boolean onStop(View itemView, int direction, int touchX, int touchY, int totalDeltaX, int totalDeltaY, int velocityX, int velocityY, MotionEvent event) {
                // The snap and the shrink-back run as separate property animations on the same
                // view.
                animateToEdge(itemView);
                animateScale(itemView, false);
                return true;
            }

            //--------------------- 动画 -----------------------
            private void animateScale(View itemView, boolean isDown) {
                float scale = isDown ? 0.9f : 1f;
                itemView.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(100)
                        .start();
            }

            private void animateToEdge(View itemView) {
                // This is true when the icon's centre is right of the midpoint, and that sends the
                // icon to the right edge: with width 1080, icon 120 and X 700, the centre is 760,
                // which is above 540, so translationX becomes 960.
                boolean left = itemView.getX() + iconWidth / 2f > screenWidth / 2f; // 当前 icon 中心在 view 的左侧还是右侧
                // Saving in the end action records the snapped edge position rather than the point
                // where the finger lifted.
                itemView.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .translationX(left ? screenWidth - iconWidth : 0)
                        .setDuration(100)
                        .withEndAction(() -> onDragEnd())
                        .start();
            }

            //--------------------- 数据存取 -----------------------

            /**
             * 拖拽结束后保存状态
             */
            private void onDragEnd() {
                saveIconPosition(GameFloatIcon.this);

            }



        });


    }


    /**
     * 恢复保存的位置，并吸附到最近的左右边缘
     */
    private void restorePosition() {
        final View contentView = getRootView().findViewById(android.R.id.content);
        // Without a content view in the hierarchy, nothing is restored.
        if (contentView == null) return;
        setX(getSavedX(this));
        // A saved Y of 0 or less counts as missing, so Y falls back to one third of the content
        // height.
        setY(getSavedY(this, contentView.getHeight() / 3));
        boolean left = getX() + getWidth() / 2f > contentView.getWidth() / 2f; // 当前 icon 中心在 view 的左侧还是右侧
        // Uses the same centre test as the drag: a saved X of 300 with icon 120 on width 1080
        // gives a centre of 360, so X becomes 0.
        setX(left ? contentView.getWidth() - getWidth() : 0);
    }



    /**
     * 重新定位
     */
    private void repositionIcon() {
        // Runs restorePosition later on the UI thread instead of inside the attach or
        // configuration callback, where sizes may not yet match the new layout.
        post(this::restorePosition);
    }

    /**
     * 隐藏或显示 icon
     */
    public void setVisibility(boolean visibility) {
        // False maps to GONE, so the hidden icon also takes up no layout space.
        setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        repositionIcon();
        setVisibility(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        savePosition();
        setVisibility(false);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Content width can change on rotation, so the position is restored and snapped again
        // against the new size.
        repositionIcon();
    }

    public GameFloatIcon(Context context) {
        super(context);
    }

    //--------------------- 数据存取 -----------------------

    /**
     * 保存 icon 位置
     */
    private void savePosition() {
        SpHoldHelper instance = SpHoldHelper.instance;
        // The float coordinates are truncated to int when saved.
        instance.setFloatViewX((int) getX());
        instance.setFloatViewY((int) getY());

    }

    /**
     * Package-private static helper through which the touch listener's end action saves the
     * enclosing icon.
     */
    static void saveIconPosition(GameFloatIcon gameFloatIcon) {
        gameFloatIcon.savePosition();
    }

    public static int getSavedX(View view) {
        return SpHoldHelper.instance.getFloatViewX();
    }

    public static int getSavedY(View view, int defaultValue) {
        int savedValue = SpHoldHelper.instance.getFloatViewY();
        return savedValue > 0 ? savedValue : defaultValue;
    }







}
