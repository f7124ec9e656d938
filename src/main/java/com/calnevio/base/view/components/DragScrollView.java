/*
 * Runs a swipe-down-to-dismiss gesture for a full-screen view inside a NestedScrollView. The order
 * of calls matters: attach must be called first to set the target view and record its full size
 * after layout, and setTransitionInfo may supply the point and size to shrink toward. While the
 * finger moves down, onTouchEvent and updateScale shrink and shift the target through its margins
 * and fade the black background. On release, a short drag restores the full layout, and a longer
 * one starts animateDismiss, which reports to OnStateListener. With setLuck(true), touches get
 * only the normal scrolling.
 */
package com.calnevio.base.view.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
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

public class DragScrollView extends NestedScrollView {
    public interface OnStateListener{
        void onDismissStart();
        void onDismissEnd();
    }
    Context context;
    private Window window;
    private View targetView;
    private int backgroundColor = Color.BLACK;
    /**
     * Packs an alpha of 0x88 into the top byte of an otherwise black ARGB color.
     */
    private int dimColor = 0x88 << 24;

    /**
     * Set to the full size in attach, then overwritten with the shrunken size on each updateScale;
     * animateDismiss uses the width when the params still say MATCH_PARENT.
     */
    private int measuredHeight = 0;
    private int measuredWidth = 0;
    private int fullHeight = 0;
    private int fullWidth = 0;
    /**
     * Screen-space positions from getRawX/getRawY; the down values go back to 0 after each
     * release, and 0 means no down point has been recorded.
     */
    private float touchSlop = 0.0f;
    // 触发退出动画的临界值.即滚动距离大于此值,则执行退出动画
    private float dismissThreshold = 0.0f;

    private float downY = 0.0f;
    private float downX = 0.0f;
    private float moveY = 0.0f;
    private float moveX = 0.0f;
    private boolean returnToOrigin = true;
    private boolean dragging;
    private DragScrollView.OnStateListener listener;

    /**
     * When luck is true, onTouchEvent skips the drag logic and only scrolls.
     */
    public void setLuck(boolean luck) {
        this.luck = luck;
    }

    private boolean luck=false;
    /**
     * Anchor (0, 0) counts as not set, and animateDismiss then shrinks toward the center of the
     * full size.
     */
    private float anchorX = 0;
    private float anchorY = 0;
    private float viewWidth = 0;
    private float viewHeight = 0;
    private int contentWidth = 0;
    private int contentHeight = 0;

    public DragScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DragScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDrag();
    }

    public void setOnStateListener(DragScrollView.OnStateListener listener) {
        this.listener = listener;
    }

    private void notifyReset() {
        if (listener != null) {
            listener.onDismissEnd();
        }
    }

    private void initDrag() {
        setBackgroundColor(backgroundColor);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Truncated to whole pixels; at a density of 3 this gives 240 px, the downward drag a
        // release must exceed to dismiss.
        dismissThreshold = dpToPx(80);
    }

    public void setTransitionInfo(float anchorX, float anchorY, float viewWidth, float viewHeight,int contentWidth, int contentHeight) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.contentWidth=contentWidth;
        this.contentHeight=contentHeight;
    }

    /**
     * Until this is called targetView is null and onTouchEvent consumes nothing. The target's
     * layout params must be MarginLayoutParams, because applyLayout and animateDismiss cast to
     * that type.
     */
    public void attach(Window window, final View view) {
        this.window = window;
        this.targetView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 先移除, 再获取数据
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                measuredHeight = targetView.getMeasuredHeight();
                measuredWidth = targetView.getMeasuredWidth();

                fullHeight = measuredHeight;
                fullWidth = measuredWidth;

            }
        });
    }

    /**
     * Restores the opaque background and the recorded full size with zero margins, undoing every
     * updateScale.
     */
    private void resetLayout() {
        setBackgroundColor(backgroundColor);
        // 重置位置
        applyLayout(fullHeight, fullWidth, 0, 0, 0, 0);
    }

    private void applyLayout(int height, int width, int left, int top, int right, int bottom) {
        MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        lp.topMargin = top;
        lp.leftMargin = left;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        targetView.setLayoutParams(lp);
    }

    /**
     * Example: full 1000x2000, down at (300, 500), finger at (350, 900). The drag is 400/2000 =
     * 0.2, so the scale is 0.8 and alpha is 204; the size becomes 800x1600. Left = 100 + 50 = 150
     * and top = 200 + 400 = 600, so the right margin is 50 and the bottom margin is -200. An
     * upward drag gives a scale above 1 and is held at 1. The scale never goes below 0.5.
     */
    private boolean updateScale() {
        // 根据滑动的百分比,显示遮罩的颜色.
        float percent = 1.0f * (moveY - downY) / fullHeight;
        float scrollPercent = 1 - percent;
        if (scrollPercent > 1.0f) {
            scrollPercent = 1.0f;
        } else if (scrollPercent < 0.5) {
            scrollPercent = 0.5f;
        }
        setBackgroundColor(Color.argb((int) ((255 * scrollPercent)), 0, 0, 0));
        // 缩放图片
        int newHeight = Math.round(fullHeight * scrollPercent);
        int newWidth = Math.round(fullWidth * scrollPercent);
        // 以图片的宽高新宽度与就宽度比例缩放图片的左右边距
        float parentMargin = (fullWidth - newWidth) / 2.0f;
        float left = parentMargin + (moveX - downX);
        float parentTopMargin = (fullHeight - newHeight) / 2.0f;
        float top = parentTopMargin + (moveY - downY);
        measuredWidth = newWidth;
        measuredHeight = newHeight;
        // The right and bottom margins are what remain of the full size after left plus width and
        // top plus height, so the view stays exactly newWidth by newHeight at its shifted place.
        applyLayout(newHeight, newWidth, Math.round(left), Math.round(top), Math.round(fullWidth - (left + newWidth)), Math.round(fullHeight - (top + newHeight)));
        return true;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // Uses the application context, so the size comes from the default display and not from
        // this view's window.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Value of dp to value of px.
     *
     * @param dpValue The value of dp.
     * @return value of px
     */
    public int dpToPx(final float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the scrolling code is printed and treated as "do
            // not intercept", so the event goes on to the children.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (luck){
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }
        if (targetView == null) {
            return false;
        }
        // Gestures with more than one finger are left to normal scrolling and never start or
        // update a drag.
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down values are 0 after a release, or when this view never received the
                // down; the first move then becomes the drag origin.
                if (downY == 0) {
                    downY = event.getRawY();
                }
                if (downX == 0) {
                    downX = event.getRawX();
                }
                float deltaY = Math.abs(event.getRawY() - downY);
                LogUtils.d("滑动-->" + deltaY);
                // The slop is compared against the absolute vertical distance, but dragging starts
                // only if that first move past the slop went downward. That move only sets the
                // flag, and scaling begins with the next move.
                if (deltaY > touchSlop) {
                    moveY = event.getRawY();
                    moveX = event.getRawX();
                    if (dragging) {
                        updateScale();
                    } else {
                        dragging = moveY - downY > 0;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveY = event.getRawY();
                moveX = event.getRawX();
                // Example: with the 240 px threshold, a release 300 px below the down point
                // dismisses, and a release 200 px below restores the layout. An upward release
                // always restores, because its distance is negative.
                returnToOrigin = moveY - downY <= dismissThreshold;
                if (returnToOrigin && dragging) {
                    dragging = false;
                    resetLayout();
                } else if (!returnToOrigin && dragging) {
                    animateDismiss();
                }
                downX = 0.0f;
                downY = 0.0f;
                break;
            default:
        }

        // Events are reported as consumed only while a drag is in progress.
        return dragging;
    }

    /**
     * 让容器执行退出动画
     */
    public void animateDismiss() {
        try {
            MarginLayoutParams layoutParams = (MarginLayoutParams) targetView.getLayoutParams();
            // 滑动中的左边距
            int currentLeftMargin = layoutParams.leftMargin;

            // 滑动中的上边距
            int currentTopMargin = layoutParams.topMargin;

            // 滑动中的宽度
            int scrollLineLeft = layoutParams.width;

            // 滑动中的高度
            int scrollHeight = layoutParams.height;

            if (scrollLineLeft == ViewGroup.LayoutParams.MATCH_PARENT) {
                scrollLineLeft = Math.round(measuredWidth);
            }
            if (scrollHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                scrollHeight = Math.round(fullHeight);
            }

            float finishX=anchorX;
            float finishY=anchorY;
            if(anchorX==0&&anchorY==0){
                finishX=fullWidth/2f;
                finishY=fullHeight/2f;
            }

            ObjectAnimator xTrans, yTrans, scaleX, scaleY, alpah;

            // Used only when both anchor values are nonzero and the target is an ImageView. The
            // image matrix translation gives the offset of the drawn image inside the view, so the
            // visible image size is the view size minus twice that offset, plus one.
            if(anchorX!=0&&anchorY!=0&&targetView instanceof ImageView){
                float[] values=new float[9];
                Matrix matrix=((ImageView)targetView).getImageMatrix();
                matrix.getValues(values);
                float translateX=values[Matrix.MTRANS_X];
                float translateY=values[Matrix.MTRANS_Y];

                int[] contentLocation = new int[2];
                targetView.getLocationOnScreen(contentLocation);
                int contentX = contentLocation[0];
                int contentY = contentLocation[1];

                float targetWidth=Math.abs(scrollLineLeft-2*translateX)+1;
                float targetHeight=Math.abs(scrollHeight-2*translateY)+1;

                // For content taller than 1.6 times its width, or a visible height under 100 px,
                // the target height is raised to at least half the full height before translation
                // and scale are computed from it.
                if((float)contentHeight/(float)contentWidth>1.6f||targetHeight<100){
                    if(targetHeight<fullHeight*0.5f)targetHeight=fullHeight*0.5f;
                }

                //注意这两个单位必须一致
                xTrans = ObjectAnimator.ofFloat(targetView, "translationX", 0f, finishX - (contentX+translateX ) - ((targetWidth-viewWidth)/2));
                yTrans = ObjectAnimator.ofFloat(targetView, "translationY", 0f, finishY - (contentY+translateY) - ((targetHeight-viewHeight)/2));

                scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, viewWidth/targetWidth);
                scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, viewHeight/targetHeight);
            }else{
                // Moves the view's center, its margin plus half its size, onto the finish point
                // while the view scales down to nothing.
                xTrans = ObjectAnimator.ofFloat(targetView, "translationX", 0f, finishX - currentLeftMargin -  scrollLineLeft/2.0f);
                yTrans = ObjectAnimator.ofFloat(targetView, "translationY", 0f, finishY - currentTopMargin - scrollHeight/2.0f);

                scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0f);
                scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0f);
            }

            // The fade is applied to this container, not the target, so the background fades out
            // together with the image.
            alpah = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new LinearInterpolator());
            // All five animators start together and run for 200 ms at a constant speed.
            animatorSet.play(xTrans).with(yTrans).with(scaleX).with(scaleY).with(alpah);
            animatorSet.start();
            if (listener != null) {
                listener.onDismissStart();
            }
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both the end and the cancel paths report onDismissEnd, so a listener gets it
                    // whether the animation finishes or is cancelled.
                    resetAfterAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    resetAfterAnimation();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            notifyReset();
        }
    }

    private void resetAfterAnimation() {
        notifyReset();
    }
}
