/*
 * Draws a pie-style progress indicator: a full background disc with a foreground sector whose
 * sweep follows a 0 to 100 percent value, which an ObjectAnimator can spin without end. Colours,
 * percent and start angle come from XML attributes in the constructor. The setters change them
 * later, updating the paints and asking for a redraw. The drawing rectangle is only built in
 * onSizeChanged, so drawing relies on the view having been given a size first.
 */
package com.calnevio.base.progress;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calnevio.base.R;

public class SectorProgressView extends View {

    private int bgColor;
    private int fgColor;
    private float percent;
    /**
     * Stored already shifted by 270 degrees because Canvas measures arcs clockwise from three
     * o'clock, so an attribute or setter value of 0 starts the sector at twelve o'clock.
     */
    private float startAngle;

    private RectF rect;
    private Paint backgroundPaint;
    private Paint foregroundPaint;

    private ObjectAnimator animator;

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SectorProgressView, 0, 0);
        try {
            bgColor = typedArray.getColor(R.styleable.SectorProgressView_backgroundColor, 0xffe5e5e5);
            fgColor = typedArray.getColor(R.styleable.SectorProgressView_foregroundColor, 0xffff765c);
            percent = typedArray.getFloat(R.styleable.SectorProgressView_percent, 0);
            startAngle = typedArray.getFloat(R.styleable.SectorProgressView_progressStartAngle, 0) + 270;
        } finally {
            typedArray.recycle();
        }

        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);

        foregroundPaint = new Paint();
        foregroundPaint.setColor(fgColor);
    }

    private void refresh() {
        invalidate();
        requestLayout();
    }

    public void startDefaultRotation() {
        startRotation(800, new AccelerateDecelerateInterpolator());
    }

    public void startRotation(int durationOneCircle, TimeInterpolator interpolator) {
        // Cancels any running animator first, so repeated calls never leave two animations writing
        // the angle.
        stopRotation();
        // The animated property "startAngle" maps to setStartAngle, which adds 270 again, so the
        // range is taken from the stored value minus 270. For example, attribute 30 is stored as
        // 300 and animates from 30 to 390, so the sector is drawn from 300 to 660, one full turn
        // from where it already sits.
        animator = ObjectAnimator.ofFloat(this, "startAngle", getStartAngle() - 270, getStartAngle() - 270 + 360);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(durationOneCircle);
        // Each cycle is one full turn lasting durationOneCircle ms, restarting from the first
        // angle until stopRotation cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    public void stopRotation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    //---------- Getters and Setters ----------

    public int getBgColor() {
        return bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public float getPercent() {
        return percent;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        backgroundPaint.setColor(bgColor);
        refresh();
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
        foregroundPaint.setColor(fgColor);
        refresh();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
        requestLayout();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle + 270;
        invalidate();
        requestLayout();
    }

    //----------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(rect, 0, 360, true, backgroundPaint);
        // Sweep is 3.6 degrees per percent, so 25 gives a 90-degree quarter; the true flag closes
        // the arc through the centre as a wedge.
        canvas.drawArc(rect, startAngle, 3.6f * percent, true, foregroundPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float xPad = (getPaddingLeft() + getPaddingRight());
        float yPad = (getPaddingBottom() + getPaddingTop());
        float width = w - xPad;
        float height = h - yPad;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = left + width;
        float bottom = top + height;

        // The disc fills the area inside the padding. A 200x200 view with 10 px padding on each
        // side gets the rectangle from 10,10 to 190,190, and a non-square area gives an ellipse.
        rect = new RectF(left, top, right, bottom);
    }
}
