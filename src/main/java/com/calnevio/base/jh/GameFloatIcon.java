/*
 * A draggable round icon that floats over the activity content, springs to the nearer left or
 * right edge when released and remembers where it was left. Touch handling reads the view and
 * content sizes on press, clamps each move inside the content area, then runs the edge-snap
 * animation, which stores X and Y once it ends. When attached or after a configuration change, the
 * stored position is applied one message later and snapped again. On detach the position is stored
 * and the view is hidden.
 */
package com.calnevio.base.jh;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.calnevio.base.R;
import com.dorlarix.basic.utils.SpHoldHelper;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.TouchUtils;

public class GameFloatIcon extends RelativeLayout {
  public GameFloatIcon(Context context) {
    super(context);
    inflate(context, R.layout.view_float_icon, this);
    ShadowUtils.apply(this, new ShadowUtils.Config()
        .setCircle()
        .setShadowColor(0xC0ffffff, 0x60ffffff));
    // Sizes are cached in onDown so that onMove and the snap use the same bounds for the whole
    // gesture.
    TouchUtils.setOnTouchListener(this, new TouchUtils.OnTouchUtilsListener() {
      private int viewWidth;
      private int viewHeight;
      private int contentWidth;
      private int contentHeight;
      private int statusBarHeight;

      @Override
      public boolean onDown(View view, int x, int y, MotionEvent event) {
        viewWidth = view.getWidth();
        viewHeight = view.getHeight();
        // The content root gives the drag bounds, so the icon cannot be dragged under areas
        // outside the content view.
        View root = view.getRootView().findViewById(Window.ID_ANDROID_CONTENT);
        contentWidth = root.getWidth();
        contentHeight = root.getHeight();
        statusBarHeight = BarUtils.getStatusBarHeight();

        // Shrinks the icon to 90% while pressed; onStop restores full size.
        animateScale(view, true);
        return true;
      }

      @Override
      public boolean onMove(View v, int dir, int x, int y, int dx, int dy, int ix, int iy, MotionEvent event) {
        // Each axis is kept in 0..(content − view); with width 1080 and view 150, a drag to x=1000
        // stops at 930.
        float nx = Math.min(Math.max(0, v.getX() + dx), contentWidth - viewWidth);
        float ny = Math.min(Math.max(0, v.getY() + dy), contentHeight - viewHeight);
        v.setX(nx);
        v.setY(ny);
        return true;
      }

      @Override
      public boolean onStop(View view, int dir, int x, int y, int ix, int iy, int vx, int vy, MotionEvent event) {
        // Snapping and unscaling run at the same time; the position is stored only when the snap
        // animation finishes.
        animateSnap(view);
        animateScale(view, false);
        return true;
      }

      private void animateScale(final View view, boolean down) {
        float scale = down ? 0.9f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
      }

      // Slides the icon to the nearer horizontal edge, then stores its position
      private void animateSnap(View view) {
        view.animate()
            .setInterpolator(new DecelerateInterpolator())
            .translationX(
                view.getX() + viewWidth / 2f > contentWidth / 2f
                    ? contentWidth - viewWidth : 0)
            .setDuration(100)
            .withEndAction(() -> persistPosition())
            .start();
      }

      private void persistPosition() {
        GameFloatIcon.this.savePosition();
      }
    });
  }

  public static int getSavedX(View view) {
    return SpHoldHelper.INSTANCE.getFloatViewX();
  }

  /**
   * A stored Y of zero or less counts as unset, so an icon stored exactly at the top returns to
   * the default instead.
   */
  public static int getSavedY(View view, int defaultValue) {
    int y = SpHoldHelper.INSTANCE.getFloatViewY();
    return y > 0 ? y : defaultValue;
  }

  /**
   * Restores the stored X and Y (Y defaults to a third of the content height), then moves X to
   * whichever edge the centre is nearer. It does nothing if the content root is not found.
   */
  private void snapToEdge() {
    View root = getRootView().findViewById(Window.ID_ANDROID_CONTENT);
    if (root == null) return;
    setX(getSavedX(this));
    setY(getSavedY(this, root.getHeight() / 3));
    setX(getX() + getWidth() / 2f > root.getWidth() / 2f ?
        root.getWidth() - getWidth() : 0
    );
  }

  private void savePosition() {
    SpHoldHelper.INSTANCE.setFloatViewX((int) getX());
    SpHoldHelper.INSTANCE.setFloatViewY((int) getY());
  }

  private void scheduleSnapToEdge() {
    // Posting defers the read of widths until after the current message, since sizes can still be
    // zero while attaching or changing configuration.
    post(() -> snapToEdge());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    scheduleSnapToEdge();
    setVisibility(true);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    scheduleSnapToEdge();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    savePosition();
    setVisibility(false);
  }

  /**
   * Maps true to VISIBLE and false to GONE, so a hidden icon takes no layout space.
   */
  public void setVisibility(boolean isVisible) {
    setVisibility(isVisible ? VISIBLE : GONE);
  }
}
