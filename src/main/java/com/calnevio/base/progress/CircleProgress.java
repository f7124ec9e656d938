/*
 * Draws a circular progress indicator inside the drawable's bounds: drawProgress paints a full
 * background circle first, then an arc that starts at the top and sweeps clockwise in proportion
 * to progress/max. RING style strokes both the circle and the arc, while FAN style strokes a thin
 * outer circle of radius+padding and fills a pie wedge. A single Paint is reused for both steps,
 * so each step resets stroke width, style, shader and color before drawing. Settings are written
 * only through package-level static setters, which the nested Builder calls on the instance it
 * creates.
 */
package com.calnevio.base.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.calnevio.base.progress.base.BaseBuilder;
import com.calnevio.base.progress.base.BaseProgress;
import com.calnevio.base.progress.enums.CircleStyle;
import com.calnevio.base.progress.enums.GradientType;

public class CircleProgress extends BaseProgress {

    /**
     * Created in initDefaults and shared by both drawing steps, so initDefaults must have run
     * before anything is drawn.
     */
    private Paint paint;

    private int progressColor;
    private int backgroundColor;
    private float ringStrokeWidth; //默认8px
    private int fanStrokeWidth; //默认2px

    //实心的宽度，空心的高度
    private int radius; //默认50px;
    //圆环和内部圆之间的间距
    private int padding;

    /**
     * When non-null, a shader built from these colors replaces progressColor for the arc only; the
     * background step clears the shader again.
     */
    private int[] gradientColors;
    
    private CircleStyle style = CircleStyle.RING;
    private GradientType gradientType = GradientType.LINEAR;

    @Override
    public void initDefaults() {
        super.initDefaults();

        // The stroke width of 10 set here is always overwritten by the draw steps, which set their
        // own width before drawing.
        paint = new Paint();
        paint.setAntiAlias(true);//设置画笔的锯齿效果
        paint.setStrokeWidth(10);//设置画笔的宽度
        paint.setStrokeCap(Paint.Cap.ROUND);

        progressColor = 0xaa59c8cc;
        backgroundColor = 0xdddddddd;
        ringStrokeWidth = 8;
        radius = 50;
        padding = 5;
        fanStrokeWidth = 2;
    }

    @Override
    public void drawProgress(Canvas canvas) {
        drawBackground(canvas);
        drawProgressArc(canvas);
    }

    private void drawBackground(Canvas canvas) {
        Rect bounds = getBounds();
        int centerX = bounds.left + bounds.width() / 2;
        // Integer division makes odd heights round toward the bottom: with top 0 and bottom 101,
        // centerY is 101 - 50 = 51.
        int centerY = bounds.bottom - bounds.height() / 2;

        paint.setColor(backgroundColor);
        // RING draws a thick track of ringStrokeWidth; FAN draws only a thin outline of
        // fanStrokeWidth.
        paint.setStrokeWidth(style == CircleStyle.RING?ringStrokeWidth: fanStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Clears any gradient shader left on the shared paint by the previous arc, so the
        // background uses its plain color.
        paint.setShader(null);

        // In FAN style the outline sits padding pixels outside the wedge; with the defaults that
        // is 50 + 5 = 55.
        canvas.drawCircle(centerX, centerY, style == CircleStyle.RING?radius: radius + padding, paint);
    }

    private void drawProgressArc(Canvas canvas) {
        paint.setStyle(style == CircleStyle.RING ? Paint.Style.STROKE : Paint.Style.FILL);
        Rect bounds = getBounds();
        int centerX = bounds.left + bounds.width() / 2;
        int centerY = bounds.bottom - bounds.height() / 2;
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius); //用于定义的圆弧的形状和大小的界限

        // Float division, e.g. progress 30 of max 120 gives 0.25 and a 90 degree sweep; max must
        // be nonzero, since 0 yields Infinity or NaN.
        float percent = (float) progress / max;
        float sweepAngle = percent * 360; //进度条总的角度

        paint.setStrokeWidth(ringStrokeWidth);
        if (gradientColors != null) {
            if (gradientType == GradientType.LINEAR) {
                // A vertical gradient running from the top of the circle to its bottom, mirrored
                // beyond those points.
                paint.setShader(new LinearGradient(bounds.centerX(), bounds.centerY() - radius, bounds.centerX(), bounds.centerY() + radius, gradientColors, null, Shader.TileMode.MIRROR));
            } else {
                // With null positions, the sweep colors are spaced evenly around the center.
                paint.setShader(new SweepGradient(bounds.centerX(), bounds.centerY(), gradientColors, null));
            }
            // The color's alpha still modulates the shader, so opaque white lets the gradient
            // colors show at full strength.
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(progressColor);
        }
        // In Android angles, 0 is three o'clock and positive sweeps run clockwise, so 270 starts
        // at twelve o'clock; useCenter is true only for FAN, which closes the arc into a wedge.
        canvas.drawArc(rectF, 270, sweepAngle, style == CircleStyle.FAN, paint);
    }

    static void setBackgroundColor(CircleProgress progress, int backgroundColor) {
        progress.backgroundColor = backgroundColor;
    }

    static void setFanStrokeWidth(CircleProgress progress, int fanStrokeWidth) {
        progress.fanStrokeWidth = fanStrokeWidth;
    }

    static void setProgressColor(CircleProgress progress, int progressColor) {
        progress.progressColor = progressColor;
    }

    static void setRadius(CircleProgress progress, int radius) {
        progress.radius = radius;
    }

    static void setStyle(CircleProgress progress, CircleStyle style) {
        progress.style = style;
    }

    static void setRingStrokeWidth(CircleProgress progress, float ringStrokeWidth) {
        progress.ringStrokeWidth = ringStrokeWidth;
    }

    static void setPadding(CircleProgress progress, int padding) {
        progress.padding = padding;
    }

    static void setGradientColors(CircleProgress progress, int[] gradientColors) {
        progress.gradientColors = gradientColors;
    }

    static void setGradientType(CircleProgress progress, GradientType gradientType) {
        progress.gradientType = gradientType;
    }

    /**
     * The constructor creates the instance, and each builder call writes straight into it through
     * the static setters.
     */
    public static class Builder extends BaseBuilder<CircleProgress, CircleProgress.Builder> {
        public Builder() {
            this.progress = new CircleProgress();
        }

        public CircleProgress.Builder backgroundColor(@ColorInt int color) {
            CircleProgress.setBackgroundColor(progress, color);
            return this;
        }

        /**
         * Resolves the color resource through Resources.getColor(int), without a theme.
         */
        public CircleProgress.Builder backgroundColorRes(@ColorRes int colorRes, Context context) {
            CircleProgress.setBackgroundColor(progress, context.getResources().getColor(colorRes));
            return this;
        }

        public CircleProgress.Builder fanStrokeWidth(int fanStrokeWidth) {
            CircleProgress.setFanStrokeWidth(progress, fanStrokeWidth);
            return this;
        }

        public CircleProgress.Builder radius(int radius) {
            CircleProgress.setRadius(progress, radius);
            return this;
        }

        public CircleProgress.Builder ringStrokeWidth(float ringStrokeWidth) {
            CircleProgress.setRingStrokeWidth(progress, ringStrokeWidth);
            return this;
        }

        public CircleProgress.Builder padding(int padding) {
            CircleProgress.setPadding(progress, padding);
            return this;
        }

        public CircleProgress.Builder gradientColors(int[] gradientColors) {
            CircleProgress.setGradientColors(progress, gradientColors);
            return this;
        }

        public CircleProgress.Builder gradientType(GradientType gradientType) {
            CircleProgress.setGradientType(progress, gradientType);
            return this;
        }

        public CircleProgress.Builder progressColor(@ColorInt int color) {
            CircleProgress.setProgressColor(progress, color);
            return this;
        }

        public CircleProgress.Builder progressColorRes(@ColorRes int colorRes, Context context) {
            CircleProgress.setProgressColor(progress, context.getResources().getColor(colorRes));
            return this;
        }

        public CircleProgress.Builder style(CircleStyle style) {
            CircleProgress.setStyle(progress, style);
            return this;
        }
    }
}
