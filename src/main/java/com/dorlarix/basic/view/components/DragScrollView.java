/*
 * NestedScrollView that lets the user drag an attached target view downward to dismiss it. attach
 * records the target's laid-out size once. onTouchEvent tracks raw touch coordinates and, past the
 * touch slop, calls updateDragScale, which shrinks and moves the target through its margins while
 * dimming the background. On release the view either resets the layout or, past an 80dp downward
 * offset, runs animateBack, which shrinks the target toward the point given to setAnimationOrigin
 * and fades this view out, reporting each stage through OnStateListener.
 */
package com.dorlarix.basic.view.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;

/**
 * 可拖拽的ScrollView，在代码中attach一个目标view作为拖拽主体
 */
public class DragScrollView extends NestedScrollView {

    /**
     * 最外层背景色
     */
    private int backgroundColor = 0xFF000000;


    /**
     * 最外层半透明灰色
     */
    private int dimColor = 0x88000000;

    /**
     * 是否锁定拖拽
     */
    private boolean touchLocked = false;

    /**
     * 当前拖拽状态
     */
    private boolean dragging;

    /**
     * 目标view布局高度
     */
    private int targetHeight = 0;

    /**
     * 目标view布局宽度
     */
    private int targetWidth = 0;

    /**
     * 原始view布局高度
     */
    private int originalHeight = 0;

    /**
     * 原始view布局宽度
     */
    private int originalWidth = 0;

    /**
     * 系统滑动距离
     */
    private float touchSlop = 0;

    /**
     * 退出页面的偏移量阈值
     */
    private float dismissThreshold = 0;

    /**
     * Raw screen coordinates of the gesture start; 0 counts as unset.
     */
    private float downY = 0;
    private float downX = 0;
    /**
     * Latest raw coordinates once movement passes the slop; offsets are always move minus down.
     */
    private float moveY = 0;

    private float moveX = 0;

    /**
     * 当前是否处于关闭的阈值范围内
     */
    private boolean withinThreshold = true;

    /**
     * 拖拽主体
     */
    private View targetView;
    private Window window;

    Context context;
    /**
     * 附加点，用于处理最后的动画过渡
     */
    private int originX = 0;
    /**
     * A value of 0 for both coordinates means unset, and animateBack then aims at the view centre;
     * the thumbnail transition needs both to be non-zero.
     */
    private int originY = 0;

    //targetView的原始尺寸
    private int originWidth = 0;
    /**
     * Thumbnail size that the image shrinks to in animateBack's ImageView branch.
     */
    private int originHeight = 0;

    //图片的原始尺寸
    private int sourceWidth = 0;
    /**
     * Read only for the height-to-width ratio check in animateBack.
     */
    private int sourceHeight = 0;

    private OnStateListener stateListener;

    public DragScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DragScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Restores the opaque background, clears all margins and returns the target to the size
     * recorded by attach; before the first layout that size is 0.
     */
    public void resetLayout() {
        setBackgroundColor(backgroundColor);
        applyLayoutParams(originalHeight, originalWidth, 0, 0, 0, 0);
    }

    /**
     * Overwrites the target's existing layout params, which must be MarginLayoutParams or the cast
     * throws ClassCastException.
     */
    private void applyLayoutParams(int height, int width, int marginLeft, int marginTop,
                                   int marginRight, int marginBottom) {
        ViewGroup.MarginLayoutParams donwParams =
                (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        donwParams.height = height;
        donwParams.width = width;
        donwParams.topMargin = marginTop;
        donwParams.leftMargin = marginLeft;
        donwParams.rightMargin = marginRight;
        donwParams.bottomMargin = marginBottom;
        targetView.setLayoutParams(donwParams);
    }

    private boolean updateDragScale() {
        // Scale falls linearly with the downward offset relative to the original height and is
        // clamped to 0.5–1. For example, originalHeight 1000 dragged 200 down gives 0.8, and an
        // upward offset clamps to 1.
        float scaled = (originalHeight - (moveY - downY) * 1.0f) / originalHeight;
        if (scaled > 1.0f) {
            scaled = 1.0f;
        } else if (scaled < 0.5) {
            scaled = 0.5f;
        }
        Log.e("this==", "scaled=" + scaled);
        int maxAlpha = 0xFF;
        // Background alpha is 90% of the scale: 0.8 gives (int)(255*0.8*0.9) = 183.
        int alpha = (int) (maxAlpha * scaled * 0.9f);
        int color = Color.argb(alpha, 0, 0, 0);
        setBackgroundColor(color);
        if (stateListener != null) {
            stateListener.onBackgroundColorChanged(color);
        }
        int height = Math.round(originalHeight * scaled);
        int width = Math.round(originalWidth * scaled);

        // Margins centre the shrunk view, then shift it by the finger offset. A 600x1000 original
        // at scale 0.8 with a 200-pixel downward drag gives left 60, top 300, right 60 and bottom
        // -100.
        float alignLeft = (originalWidth - width) / 2.0f + (moveX - downX);
        float alignTop = (originalHeight - height) / 2.0f + (moveY - downY);
        int marginLeft = Math.round(alignLeft);
        int marginTop = Math.round(alignTop);
        int marginRight = Math.round(originalWidth - (alignLeft + width));
        int marginBottom = Math.round(originalHeight - (alignTop + height));
        // Kept so animateBack can use targetWidth when the width is still MATCH_PARENT.
        targetWidth = width;
        targetHeight = height;
        applyLayoutParams(height, width, marginLeft, marginTop, marginRight,
                marginBottom);
        return true;
    }

    private void notifyDismissed() {
        if (stateListener != null) {
            stateListener.onDismissed();
        }
    }

    private void init() {
        setBackgroundColor(backgroundColor);
        // touchSlop comes from the platform configuration for this context; dismissThreshold is
        // 80dp converted to pixels, truncated by dpToPx.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dismissThreshold = dpToPx(80);
    }


    /**
     * Sets the screen point and thumbnail size the dismiss animation shrinks toward, plus the
     * source image size; it must be set before animateBack runs to get the thumbnail transition.
     */
    public void setAnimationOrigin(int animationOriginX, int animationOriginY, int originWidth,
                                   int origianHeight, int sourceWidth, int sourceHeight) {
        this.originX = animationOriginX;
        this.originY = animationOriginY;

        this.originWidth = originWidth;
        this.originHeight = origianHeight;

        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    /**
     * Call this before any drag: the original sizes stay 0 until the first global layout, and
     * updateDragScale measures its scale against originalHeight.
     */
    public void attach(Window window, View targetView) {
        this.window = window;
        this.targetView = targetView;
        //布局完成后记录目标view的原始尺寸
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the capture run once, so later layouts
                        // triggered by applyLayoutParams don't replace the original size.
                        DragScrollView.this.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        targetHeight = DragScrollView.this.targetView.getMeasuredHeight();
                        targetWidth = DragScrollView.this.targetView.getMeasuredWidth();
                        originalHeight = targetHeight;
                        originalWidth = targetWidth;
                    }
                }
        );
    }

    public int getScreenHeight() {
        return ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the parent's intercept logic is printed and treated as
        // not intercepting.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, events go straight to normal scrolling with the same exception handling,
        // and no drag is tracked.
        if (touchLocked) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            return false;
        }
        // Without an attached target there is nothing to drag, so events are not consumed.
        if (targetView == null)
            return false;
        //只支持单指拖拽操作，多指事件交给父类处理
        if (ev.getPointerCount() > 1) {
            return super.onTouchEvent(ev);
        }

        int what = ev.getAction();
        switch (what) {
            // Cancel is handled like release, and the final vertical offset picks reset or
            // dismiss. At 3x density the 80dp threshold is 240 pixels, so a 300-pixel drag
            // dismisses.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                moveY = ev.getRawY();
                moveX = ev.getRawX();

                //计算当前偏移量
                float offset = moveY - downY;
                // Only the vertical offset is compared, so horizontal movement alone never
                // dismisses.
                withinThreshold = offset <= dismissThreshold;
                if (withinThreshold && dragging) {
                    dragging = false;
                    //复原布局
                    resetLayout();
                } else if (!withinThreshold && dragging) {
                    //偏移量大于阈值，退出页面
                    animateBack();
                }
                // Zeroing marks the gesture as finished, so a later ACTION_MOVE without a DOWN
                // reseeds the start point.
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A start of 0 is taken as unset and replaced by the current position, so a touch
                // that begins at raw coordinate 0 is reseeded as well.
                if (downY == 0)
                    downY = ev.getRawY();
                if (downX == 0)
                    downX = ev.getRawX();

                float getY = Math.abs(ev.getRawY() - downY);
                LogUtils.d("滑动-->" + getY);
                // Only vertical distance counts toward the slop. The first move past it decides
                // whether dragging starts, and it starts only for a downward offset; later moves
                // resize the target.
                if (getY > touchSlop) {
                    moveY = ev.getRawY();
                    moveX = ev.getRawX();
                    if (dragging) {
                        //计算偏移量
                        updateDragScale();
                    } else {
                        //判断是否允许拖动，只允许从上往下拖拽
                        dragging = moveY - downY > 0;
                    }
                }
                break;
        }
        // Events are consumed only while a drag is active.
        return dragging;
    }

    /**
     * 拖拽退出的动画
     */
    public void animateBack() {
        // Any exception during setup skips the animation and reports onDismissed directly.
        try {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();

            int fromX = lp.leftMargin;
            int fromY = lp.topMargin;
            int fromWidth = lp.width;
            int fromHeight = lp.height;

            // Layout params still hold MATCH_PARENT if no drag has resized them, so stored sizes
            // replace it.
            if (fromWidth == ViewGroup.LayoutParams.MATCH_PARENT)
                fromWidth = Math.round(targetWidth);
            if (fromHeight == ViewGroup.LayoutParams.MATCH_PARENT)
                fromHeight = Math.round(originalHeight);

            float targetX;
            float targetY;

            //未设置原点时以中点为原点
            if (originX == 0 && originY == 0) {
                targetX = originalWidth / 2.0f;
                targetY = originalHeight / 2.0f;
            } else {
                targetX = originX;
                targetY = originY;
            }
            ObjectAnimator n1;
            ObjectAnimator n2;
            ObjectAnimator n3;
            ObjectAnimator n4;

            //如果原点已知，则做缩略图的过渡动画
            if (originX != 0 && originY != 0
                    && targetView instanceof ImageView) {
                // Matrix entries 2 and 5 are the X and Y translation of the drawn image, its
                // offset from the view's top-left.
                Matrix matrix = ((ImageView) targetView).getImageMatrix();
                float[] values = new float[9];
                matrix.getValues(values);
                float real_left = values[2];
                float real_top = values[5];

                //获取目标在屏幕的位置
                int[] piont = new int[2];
                targetView.getLocationOnScreen(piont);
                int left = piont[0];
                int top = piont[1];
                // Visible image size assumes equal space on both sides: a 1920-high view with the
                // image starting at 600 gives dh = 1920 - 1200 + 1 = 721.
                float dw = Math.abs(fromWidth - (2 * real_left)) + 1;
                float dh = Math.abs(fromHeight - (2 * real_top)) + 1;
                if (sourceHeight / (float) sourceWidth > 1.6f
                        || dh < 100) {
                    //如果长宽比大于1.6或者高度太小，则高度不低于原始高度的一半
                    if (dh < originalHeight / 2.0f)
                        dh = originalHeight / 2.0f;
                }

                // The scales shrink the visible image to the thumbnail size. The translations put
                // the scaled image's left and top edges on the origin point, because scaling
                // around the view centre already moves those edges in by half the size difference.
                float scaleX = originWidth / dw;
                float scaleY = originHeight / dh;
                n1 = ObjectAnimator.ofFloat(targetView, "translationX", 0, targetX - (left + real_left) - (dw - originWidth) / 2);
                n2 = ObjectAnimator.ofFloat(targetView, "translationY", 0, targetY - (top + real_top) - (dh - originHeight) / 2);

                n3 = ObjectAnimator.ofFloat(targetView, "scaleX", 1, scaleX);
                n4 = ObjectAnimator.ofFloat(targetView, "scaleY", 1, scaleY);
            } else {
                // Fallback moves the view's centre to the target point while scaling it down to
                // nothing.
                n1 = ObjectAnimator.ofFloat(targetView, "translationX", 0, targetX - fromX - fromWidth / 2.0f);
                n2 = ObjectAnimator.ofFloat(targetView, "translationY", 0, targetY - fromY - fromHeight / 2.0f);

                n3 = ObjectAnimator.ofFloat(targetView, "scaleX", 1, 0);
                n4 = ObjectAnimator.ofFloat(targetView, "scaleY", 1, 0);
            }

            //整体淡出
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0);

            AnimatorSet set = new AnimatorSet();
            // All five animators run together for 200ms at a constant rate, including the fade of
            // this whole view.
            set.setDuration(200);
            set.setInterpolator(new LinearInterpolator());
            set.play(n1).with(n2).with(n3).with(n4).with(alpha);
            set.start();
            // onDismissStart fires right after the animation starts; onDismissed follows on end or
            // cancel.
            if (stateListener != null) {
                stateListener.onDismissStart();
            }
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    notifyDismissed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    notifyDismissed();
                }
            });
        } catch (Exception ex) {
            //如果遇到了问题，直接终止，不再继续
            notifyDismissed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setOnStateListener(OnStateListener listener) {
        this.stateListener = listener;
    }

    public void setTouchLock(boolean lock) {
        this.touchLocked = lock;
    }

    /**
     * Converts using the display density and truncates toward zero.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    /**
     * 拖拽关闭页面
     *
     * 状态监听
     */
    public interface OnStateListener {
        void onDismissStart();

        void onDismissed();

        /**
         * Receives each dimmed background colour computed during a drag.
         */
        void onBackgroundColorChanged(int color);
    }
}
