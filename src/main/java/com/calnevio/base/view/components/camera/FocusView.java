/*
 * Draws a square camera focus frame: a stroked rectangle inset from the edges, plus a short tick
 * pointing inward from the middle of each side. The constructor fixes the side at a third of the
 * screen width. onMeasure turns that side into the center and half-side that onDraw uses, so
 * drawing relies on measure having run first.
 */
package com.calnevio.base.view.components.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {
    private Paint paint;
    private int viewSize;
    private int halfSize;
    private int centerX;
    private int centerY;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // On a 1080-pixel-wide screen this is 360.
        this.viewSize = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 3;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // 设置颜色
        paint.setColor(Color.parseColor("#f8ad2f"));
        // 设置线宽
        paint.setStrokeWidth(4);
        // 设置非填充
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Each tick runs from 2 pixels inside an edge to viewSize/10 from that edge (36 for a 360
     * view). The ticks use getWidth and getHeight, while the rectangle uses the fields set in
     * onMeasure.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画矩形
        canvas.drawRect(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, paint);
        // 画左边一条线
        canvas.drawLine(2, getHeight() >> 1, viewSize / 10.0f, getHeight() >> 1, paint);
        // 画右边一条线
        canvas.drawLine(getWidth() - 2, getHeight() >> 1, getWidth() - viewSize / 10.0f, getHeight() >> 1, paint);
        // 画上边一条线
        canvas.drawLine(getWidth() >> 1, 2, getWidth() >> 1, viewSize / 10.0f, paint);
        // 画下边一条线
        canvas.drawLine(getWidth() >> 1, getHeight() - 2, getWidth() >> 1, getHeight() - viewSize / 10f, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = (int) (viewSize / 2.0);
        centerY = (int) (viewSize / 2.0);
        // halfSize is 2 less than half the side, so the 4-pixel stroke, which is centered on the
        // path, stays inside the view: for 360 the rectangle runs from 2 to 358.
        halfSize = (int) (viewSize / 2.0) - 2;
        // This overrides whatever super measured, so the view always measures viewSize by
        // viewSize, whatever the specs ask.
        setMeasuredDimension(viewSize, viewSize);
    }
}
