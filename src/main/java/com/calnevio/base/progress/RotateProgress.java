/*
 * Spins a bitmap: each drawProgress call advances the angle by angleStep degrees (subtracting for
 * counter-clockwise), stores it through setAngle, and draws a rotated copy centered in the bounds.
 * Because setAngle calls invalidateSelf, every draw requests the next one, so the speed of the
 * spin depends on how often frames are drawn, not on the progress value. The Builder requires a
 * bitmap, and it can set direction and step.
 */
package com.calnevio.base.progress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.calnevio.base.progress.base.BaseBuilder;
import com.calnevio.base.progress.base.BaseProgress;

public class RotateProgress extends BaseProgress {

    public final static int DIRECTION_CLOCKWISE = 0;  //顺时针
    public final static int DIRECTION_COUNTER_CLOCKWISE = 1; //逆时针

    private Bitmap bitmap;

    private int direction = DIRECTION_CLOCKWISE;
    private int angleStep = 3; //默认3
    /**
     * Accumulated rotation in degrees; it grows by angleStep on every frame and is never wrapped
     * back to 0.
     */
    private long angle = 0L;

    @Override
    public void drawProgress(Canvas canvas) {
        drawRotated(canvas);
    }

    private void drawRotated(Canvas canvas) {
        Rect bounds = getBounds();
        int centerX = bounds.left + bounds.width() / 2;
        int centerY = bounds.bottom - bounds.height() / 2;

        Bitmap rotate;
        final Matrix matrix = new Matrix();
        // For example, an angle of 9 with step 3 becomes 6 counter-clockwise or 12 otherwise; any
        // direction value other than DIRECTION_COUNTER_CLOCKWISE turns clockwise.
        matrix.postRotate(setAngle(direction == DIRECTION_COUNTER_CLOCKWISE ? angle - angleStep : angle + angleStep));

        // A new filtered bitmap is made on each frame; its size grows at angles that are not
        // multiples of 90, which is why the centering uses the rotated size and not the source
        // size.
        rotate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        canvas.drawBitmap(rotate, centerX - rotate.getWidth() / 2f, centerY - rotate.getHeight() / 2f, null);
    }

    /**
     * Returns the stored angle so it can feed postRotate inline; calling it from outside also
     * triggers a redraw.
     */
    public long setAngle(long angle) {
        this.angle = angle;
        invalidateSelf();
        return angle;
    }

    static void setBitmap(RotateProgress progress, Bitmap bitmap) {
        progress.bitmap = bitmap;
    }

    static void setDirection(RotateProgress progress, int direction) {
        progress.direction = direction;
    }

    static void setAngleStep(RotateProgress progress, int angleStep) {
        progress.angleStep = angleStep;
    }

    public static class Builder extends BaseBuilder<RotateProgress, RotateProgress.Builder> {
        public Builder(@NonNull Bitmap bitmap) {
            this.progress = new RotateProgress();
            RotateProgress.setBitmap(progress, bitmap);
        }

        public RotateProgress.Builder bitmap(@NonNull Bitmap bitmap) {
            RotateProgress.setBitmap(progress, bitmap);
            return this;
        }

        public RotateProgress.Builder direction(int direction) {
            RotateProgress.setDirection(progress, direction);
            return this;
        }

        public RotateProgress.Builder angleStep(int angleStep) {
            RotateProgress.setAngleStep(progress, angleStep);
            return this;
        }
    }
}
