/*
 * Draws a horizontal progress bar: a background track across the middle 80% of the width, and a
 * rounded bar from the same left edge whose length follows progress/max. drawText then places
 * either a percentage label or a bitmap at the bar's end, using the same end formula so the marker
 * follows the bar, and positions it vertically by the position setting. Settings come through
 * package-level static setters called by the nested Builder.
 */
package com.calnevio.base.progress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

import com.calnevio.base.progress.base.BaseBuilder;
import com.calnevio.base.progress.base.BaseProgress;

public class RectangleProgress extends BaseProgress {

    public final static int POSITION_CENTER = 0;
    public final static int POSITION_TOP = 1;
    public final static int POSITION_BOTTOM = 2;

    private Paint paint;

    private Bitmap bitmap;
    private int progressColor = 0xff59c8cc;
    private int backgroundColor = 0xaa59c8cc;
    /**
     * The bar extends this far above and below the vertical center, so its height is twice this
     * value.
     */
    private int strokeHalfHeight = 3; //长条的高度，默认是6PX
    /**
     * Takes one of the POSITION_ constants; the default 0 is POSITION_CENTER.
     */
    private int position;

    @Override
    public void initDefaults() {
        super.initDefaults();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    //按下部进度条绘制 start
    @Override
    public void drawProgress(Canvas canvas) {
        Rect bounds = getBounds();
        drawBackground(canvas, bounds);
        drawProgressBar(canvas, bounds);
    }

    private void drawBackground(Canvas canvas, Rect bounds) {
        // The track runs from width/10 to width - width/10; for width 200 that is 20 to 180 past
        // bounds.left.
        paint.setColor(backgroundColor);
        //背景
        canvas.drawRect(bounds.left + bounds.width() / 10f, bounds.centerY() - strokeHalfHeight,
                bounds.right - bounds.width() / 10f, bounds.centerY() + strokeHalfHeight, paint);
    }

    /**
     * The progress end is bounds.left + (width - width/5) * fraction + width/10, with width/5 as integer
     * division. For width 200 at 50% that is 160 * 0.5 + 20 = 100.
     */
    private void drawProgressBar(Canvas canvas, Rect bounds) {
        paint.setColor(progressColor);
        //进度
        RectF rect = new RectF(bounds.left + bounds.width() / 10f, bounds.centerY() - strokeHalfHeight,
                bounds.left + (float) ((bounds.width() - bounds.width() / 5) * ((double) progress / max)) + bounds.width() / 10f,
                bounds.centerY() + strokeHalfHeight);
        // Corners use a fixed 10 px radius, whatever the value of strokeHalfHeight.
        canvas.drawRoundRect(rect, 10, 10, paint);
    }
    //按下部进度条绘制 end

    //文字部分绘制 start
    @Override
    public void drawText(Canvas canvas) {
        Rect bounds = getBounds();

        // A percentage label is drawn only when no bitmap is set; otherwise the bitmap is drawn in
        // its place.
        if (bitmap == null) {
            Paint.FontMetricsInt fontMetrics = getTextPaint().getFontMetricsInt();
            // Baseline that centers the text vertically: with top 0, bottom 100, font top -30 and
            // font bottom 8, (100 - 8 - 30) / 2 = 31, and 31 + 30 = 61, so the glyphs span 31 to
            // 69 around 50.
            int centerLineY = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            // Truncates rather than rounds, so 99.9% shows as 99%.
            String text = (int) ((double) progress / max * 100) + "%";

            // The label starts 15 px to the right of the bar's end.
            float drawPositionX = bounds.left + (float) ((bounds.width() - bounds.width() / 5) * ((double) progress / max)) + bounds.width() / 10f + 15f;
            float drawPositionY = centerLineY;
            // fontMetrics.top is negative, so BOTTOM moves the text down by the font height and
            // any other non-center value moves it up.
            if (position != POSITION_CENTER) {
                if (position == POSITION_BOTTOM) {
                    drawPositionY -= fontMetrics.top;
                } else {
                    drawPositionY += fontMetrics.top;
                }
            }

            //进度文字
            canvas.drawText(text, drawPositionX, drawPositionY, getTextPaint());
        } else {
            // The bitmap's left edge sits exactly on the bar's end, with no 15 px gap.
            float drawPositionX = bounds.left + (float) ((bounds.width() - bounds.width() / 5) * ((double) progress / max)) + bounds.width() / 10f;
            float drawPositionY;
            if (position == POSITION_CENTER) {
                drawPositionY = bounds.centerY() - bitmap.getHeight() / 2f;
            } else {
                drawPositionY = bounds.centerY();
                if (position == POSITION_TOP) {
                    // TOP puts the bitmap's bottom edge on the center line; BOTTOM, or any other
                    // value, puts its top 10 px below the center line.
                    drawPositionY -= bitmap.getHeight();
                } else {
                    drawPositionY += 10;
                }
            }

            canvas.drawBitmap(bitmap, drawPositionX, drawPositionY, paint);
        }
    }
    //文字部分绘制 end

    static void setBitmap(RectangleProgress progress, Bitmap bitmap) {
        progress.bitmap = bitmap;
    }

    static void setPosition(RectangleProgress progress, int position) {
        progress.position = position;
    }

    static void setBackgroundColor(RectangleProgress progress, int backgroundColor) {
        progress.backgroundColor = backgroundColor;
    }

    static void setStrokeHalfHeight(RectangleProgress progress, int strokeHalfHeight) {
        progress.strokeHalfHeight = strokeHalfHeight;
    }

    static void setProgressColor(RectangleProgress progress, int progressColor) {
        progress.progressColor = progressColor;
    }

    public static class Builder extends BaseBuilder<RectangleProgress, RectangleProgress.Builder> {
        public Builder() {
            this.progress = new RectangleProgress();
        }

        public RectangleProgress.Builder position(int position) {
            RectangleProgress.setPosition(progress, position);
            return this;
        }

        public RectangleProgress.Builder backgroundColor(@ColorInt int color) {
            RectangleProgress.setBackgroundColor(progress, color);
            return this;
        }

        public RectangleProgress.Builder strokeHalfHeight(int strokeHalfHeight) {
            RectangleProgress.setStrokeHalfHeight(progress, strokeHalfHeight);
            return this;
        }

        public RectangleProgress.Builder progressColor(@ColorInt int color) {
            RectangleProgress.setProgressColor(progress, color);
            return this;
        }

        public RectangleProgress.Builder bitmap(Bitmap bitmap) {
            RectangleProgress.setBitmap(this.progress, bitmap);
            return this;
        }
    }
}
