/*
 * ImageSpan that sizes the line around its drawable and draws it with its own vertical placement.
 * getSize rewrites the font metrics from the drawable height; draw shifts the canvas so the
 * drawable lands at the bottom, on the baseline or at the centre.
 */
package com.dorlarix.basic.view.components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapSpan extends ImageSpan {
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull final Paint paint) {
        final Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Default placement puts the drawable's bottom edge on the line bottom; baseline placement
        // lifts it by the font descent.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fmPaint.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = (y + fmPaint.descent + y + fmPaint.ascent) / 2 -
                    drawable.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fm != null) {
            // 通过原始Paint得到内容绘制需要的字体基本信息
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            // Example: font height 40 and drawable height 60 give centerY 10, ascent -40 and
            // descent 20, a 60-pixel box raised by a quarter of the font height.
            int centerY = fontHeight / 4;
            int halfY = drHeight / 2 - centerY;
            fm.ascent = -(drHeight / 2 + centerY);
            fm.descent = halfY;
            fm.top = fm.ascent;
            fm.bottom = halfY;
        }
        // Width is bounds.right, which equals the drawable width only when its bounds start at x
        // 0.
        return bounds.right;
    }

    protected BitmapSpan() {
        super((Bitmap) null);
    }
}
