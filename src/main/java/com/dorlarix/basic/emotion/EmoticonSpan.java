/*
 * A DynamicDrawableSpan that draws an emoticon loaded through EmoticonCache, scaled to a target
 * height with width following the drawable's aspect ratio. getDrawable loads once and keeps the
 * result in a strong field; when cached is true, draw and getSize reach it through a WeakReference
 * instead. getSize reserves the drawable's right edge as width and rewrites the line's font
 * metrics around it, and draw translates the canvas to center it on the text's font box.
 */
package com.dorlarix.basic.emotion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public class EmoticonSpan extends DynamicDrawableSpan {

    /**
     * Passed to the cache's loader and selects the weak-reference path in draw and getSize.
     */
    private boolean cached;
    private int emoticonId;
    private int targetHeight;

    private WeakReference<Drawable> drawableRef;

    private Drawable drawable;
    private int width, height;
    private WeakReference<Context> contextRef;
    /**
     * Together with targetHeight, sets verticalOffset so the emoticon sits centered in a line of
     * this height.
     */
    private int lineHeight;
    private int verticalOffset;
    private int offsetY;

    public EmoticonSpan(Context context, int emoticonId, int targetHeight, int lineHeight, boolean cached) {
        this.contextRef = new WeakReference<>(context);
        this.emoticonId = emoticonId;
        this.targetHeight = targetHeight;
        this.lineHeight = lineHeight;
        this.cached = cached;
    }

    /**
     * Extra downward shift of the drawn emoticon, in pixels.
     */
    public void setExtraPadding(int padding) {
        offsetY = padding;
    }

    /**
     * Loads the emoticon on first use; null when its resource cannot be loaded.
     */
    public Drawable getEmoticonDrawable() {
        return getDrawable();
    }

    public Drawable getWeakDrawable() {
        // Rebuilt when never created or when its referent has been cleared.
        if (drawableRef == null || drawableRef.get() == null) {
            drawableRef = new WeakReference<>(getDrawable());
        }
        return drawableRef.get();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b;
        if (cached) {
            b = getWeakDrawable();
        } else {
            b = drawable != null ? drawable : getDrawable();
        }
        if (b == null) {
            return;
        }
        int saveCount = canvas.save();
        int transY = y + paint.getFontMetricsInt().top;
        // Reduces to y + top + fontHeight / 2 - boundsHeight / 2. With y 100, top -30, bottom 10
        // and bounds height 24: 70 + 20 - 12 = 78.
        transY += (((transY + paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) - transY) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2);
        // verticalOffset is subtracted because setBounds already shifted the drawable down by it,
        // leaving offsetY as the only extra shift.
        canvas.translate(x, transY - verticalOffset + offsetY);
        b.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public Drawable getDrawable() {
        if (drawable != null) {
            return drawable;
        }
        try {
            // contextRef.get() may yield null once the context is collected; it is passed on
            // unchanged.
            drawable = EmoticonCache.Companion.obtain().loadDrawable(contextRef.get(), emoticonId, cached);
            if (drawable != null) {
                height = targetHeight;
                // Integer math: targetHeight 48 with a 64 by 32 intrinsic size gives width 48 * 64
                // / 32 = 96.
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // For lineHeight 60 and height 48, verticalOffset is (60 - 48) / 2 = 6, so bounds
                // run from 6 to 54.
                verticalOffset = (lineHeight - height) / 2;
                drawable.setBounds(0, verticalOffset, width, height + verticalOffset);
            }
        } catch (Exception e) {
            Log.w("EmoticonSpan", "Failed to load emoticon " + emoticonId, e);
        }
        return drawable;
    }

    @Override
    public int getSize(@NotNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = cached ? getWeakDrawable() : getDrawable();
        if (d == null) {
            // A span whose emoticon cannot be loaded takes no horizontal space.
            return 0;
        }
        Rect rect = d.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Centers the line box on the drawable: for drHeight 48 and fontHeight 40, ascent is
            // -(24 + 10) = -34 and descent 24 - 10 = 14, a total of 48.
            fontMetricsInt.top = fontMetricsInt.ascent = -(drHeight / 2 + fontHeight / 4);
            fontMetricsInt.bottom = fontMetricsInt.descent = drHeight / 2 - fontHeight / 4;
        }
        // rect.right equals the width set in getDrawable because bounds start at x 0.
        return rect.right;
    }
}
