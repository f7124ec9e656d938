package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Stands in for XPopup's BubbleLayout (not served): a rounded bubble with an arrow (the look)
 * on its top or bottom edge, at lookPosition or centred.
 */
public class BubbleLayout extends FrameLayout {
    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Look look = Look.BOTTOM;
    private int lookPosition;
    private boolean lookPositionCenter;
    private int radius;
    private final int lookLength;
    private int shadowRadius;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        lookLength = (int) (8 * context.getResources().getDisplayMetrics().density);
        radius = lookLength;
        paint.setColor(0xFFFFFFFF);
        setPadding(lookLength, lookLength, lookLength, lookLength);
    }

    public void setLook(Look look) {
        this.look = look;
        invalidate();
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        lookPositionCenter = false;
    }

    public void setLookPositionCenter(boolean center) {
        lookPositionCenter = center;
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        paint.setShadowLayer(shadowRadius, 0, 0, color);
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = look == Look.TOP ? lookLength : 0;
        float bottom = getHeight() - (look == Look.BOTTOM ? lookLength : 0);
        canvas.drawRoundRect(new RectF(0, top, getWidth(), bottom), radius, radius, paint);
        float x = lookPositionCenter ? getWidth() / 2f : Math.max(lookLength, Math.min(lookPosition, getWidth() - lookLength));
        Path arrow = new Path();
        if (look == Look.TOP) {
            arrow.moveTo(x - lookLength, lookLength);
            arrow.lineTo(x, 0);
            arrow.lineTo(x + lookLength, lookLength);
        } else {
            arrow.moveTo(x - lookLength, bottom);
            arrow.lineTo(x, getHeight());
            arrow.lineTo(x + lookLength, bottom);
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}
