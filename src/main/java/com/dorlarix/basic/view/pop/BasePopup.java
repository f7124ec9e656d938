/*
 * Wraps a PopupWindow behind a self-typed builder: setters return T so subclass chains keep the
 * subclass type. The constructor makes the window focusable and touchable with a transparent
 * background and routes its dismissal through onDismissed and then the user listener. showAt ties
 * the popup to an anchor view, dismissing it when that anchor leaves its window, and dims behind
 * it after showing when a dim amount is set. Subclasses hook in through onDismissed,
 * onConfigureLayoutParams and onSkinChanged.
 */
package com.dorlarix.basic.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

public abstract class BasePopup<T extends BasePopup> {
    public static final int NO_VALUE = -1;
    public static final float NO_DIM = -1;


    private PopupWindow.OnDismissListener dismissListener;
    protected Context context;
    protected WindowManager windowManager;
    protected final PopupWindow popupWindow;
    protected WeakReference<View> anchorView;
    /**
     * NO_DIM means no dimming; any other value is applied as the window dim amount on the next
     * showAt.
     */
    private float dimAmount = NO_DIM;
    private boolean outsideTouchable = true;

    public BasePopup(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.popupWindow = new PopupWindow(context);
        // The touch interceptor and attach listener are field initializers, which run before this
        // body, so setOutsideTouchable inside initPopup can already use them.
        initPopup();
    }

    private void initPopup() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The subclass hook runs before the external listener, both for dismiss() and for
                // dismissals the window makes itself.
                BasePopup.this.onDismissed();

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        setOutsideTouchable(this.outsideTouchable);
    }

    private void unbindAnchor() {
        // Removes the listener from the previous anchor, if still alive, so an old anchor's detach
        // cannot dismiss a popup now shown elsewhere.
        if (anchorView != null) {
            View anchorView = this.anchorView.get();
            if (anchorView != null) {
                anchorView.removeOnAttachStateChangeListener(attachListener);
            }
        }
    }


    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            dismiss();
        }
    };

    private void applyDim(float dimAmount) {
        View decorView = getDecorView();
        if (decorView != null) {
            // Sets FLAG_DIM_BEHIND on the popup window's own params so everything behind it dims
            // by dimAmount; the subclass hook may change the same params before they are pushed
            // back through the window manager.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = dimAmount;
            this.onConfigureLayoutParams(lp);

            windowManager.updateViewLayout(decorView, lp);
        }
    }


    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        // Only stored; it takes effect the next time showAt runs.
        return (T) this;
    }

    public final void dismiss() {
        unbindAnchor();
        this.anchorView = null;
        this.popupWindow.dismiss();
    }


    public T setOutsideTouchable(boolean dismissIfOutsideTouch) {
        this.outsideTouchable = dismissIfOutsideTouch;

        popupWindow.setOutsideTouchable(dismissIfOutsideTouch);
        if (dismissIfOutsideTouch) {
            // With the interceptor set, an ACTION_OUTSIDE touch dismisses the window; when false
            // the interceptor is removed, so outside touches no longer reach it.
            popupWindow.setTouchInterceptor(touchInterceptor);
        } else {
            popupWindow.setTouchInterceptor(null);
        }
        return (T) this;
    }

    // Dismisses the popup when a touch lands outside of it
    private final View.OnTouchListener touchInterceptor = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        }
    };

    public View getDecorView() {
        View decorView = null;
        //try to get decorView
        try {
            // The view holding the window params sits at a different depth: a background adds one
            // parent level, and from API 23 (M) there is one more. Any exception along the chain
            // leaves null, and applyDim then does nothing.
            if (popupWindow.getBackground() == null) {
                decorView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) popupWindow.getContentView().getParent() : popupWindow.getContentView();
            } else {
                decorView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) popupWindow.getContentView().getParent().getParent() : (View) popupWindow.getContentView().getParent();
            }
        } catch (Exception e) {
            //ignored
        }
        return decorView;
    }

    public final boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    protected void onDismissed() {

    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return (T) this;
    }

    protected void onConfigureLayoutParams(WindowManager.LayoutParams lp) {

    }

    protected void showAt(@NonNull View anchorView, int x, int y) {
        // A detached anchor makes this return silently with no window shown and no listener added.
        if (!ViewCompat.isAttachedToWindow(anchorView)) {
            return;
        }
        unbindAnchor();
        anchorView.addOnAttachStateChangeListener(attachListener);
        this.anchorView = new WeakReference<>(anchorView);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        //apply dim
        if (this.dimAmount != NO_DIM) {
            // Dimming must follow showAtLocation, since the decor view exists only once the window
            // is shown.
            applyDim(this.dimAmount);
        }
    }

    protected void onSkinChanged(int oldSkinId, int newSkinId) {

    }
}
