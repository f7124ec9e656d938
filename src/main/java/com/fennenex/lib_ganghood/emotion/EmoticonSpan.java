/*
 * Draws one emoticon, loaded through EmoticonCache by id, inline with text and scaled to a target
 * height. getDrawable loads and sizes the drawable once and keeps it. getSize reports its width
 * and reshapes the line metrics around it. draw shifts the canvas so the image is centred on the
 * font box. With the weak-cache flag set, draw and getSize fetch the drawable through
 * getCachedDrawable.
 */
package com.fennenex.lib_ganghood.emotion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

class EmoticonSpan extends DynamicDrawableSpan {

    private final WeakReference<Context> contextRef;
    private final int emoticonId;
    private final int targetHeight;
    private final int lineHeight;
    private final boolean useWeakCache;
    private Drawable drawable;
    private int height;
    private int width;
    private WeakReference<Drawable> cachedDrawable;
    /**
     * Extra shift added to the draw position; positive values move the emoticon down.
     */
    private int yOffset = 0;
    /**
     * Set by getDrawable and written into the bounds' top, then subtracted again in draw.
     */
    private int verticalOffset;

    public EmoticonSpan(Context context, int emoticonId, int targetHeight, int lineHeight, boolean useWeakCache) {
        super(ALIGN_BASELINE);
        this.contextRef = new WeakReference<>(context);
        this.emoticonId = emoticonId;
        this.targetHeight = targetHeight;
        this.height = targetHeight;
        this.width = targetHeight;
        this.lineHeight = lineHeight;
        this.useWeakCache = useWeakCache;
    }

    public Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;

        if (wr == null || wr.get() == null) {
            cachedDrawable = new WeakReference<>(getDrawable());
        }

        return cachedDrawable.get();
    }

    public void setYOffset(int offset) {
        yOffset = offset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable d = useWeakCache ? getCachedDrawable() : drawable != null ? drawable : getDrawable();
        if (d == null) return;
        int saveCount = canvas.save();

        int oldy = y + paint.getFontMetricsInt().top;
        // Top of the font box, plus half its height, minus half the image height; subtracting
        // verticalOffset cancels the offset already in the bounds. Example: y=100, top=-40,
        // bottom=10, image 30 high, verticalOffset 10 gives 60+25-15-10=60, so the image spans 70
        // to 100, centred at 85.
        int transY = oldy + (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top + oldy - oldy) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2 - verticalOffset + yOffset;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public Drawable getDrawable() {
        if (drawable != null)
            return drawable;

        try {
            drawable = EmoticonCache.Companion.getInstance().getDrawable(contextRef.get(), emoticonId, useWeakCache);

            if (drawable != null) {
                height = targetHeight;
                // Keeps the aspect ratio: a 64x48 intrinsic image at target height 30 becomes 40
                // wide.
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // Half the spare line height: lineHeight 50 and height 30 give 10.
                verticalOffset = (lineHeight - this.height) / 2;
                drawable.setBounds(0, verticalOffset, width, height + verticalOffset);
            }
        } catch (Exception ignored) {

        }

        return drawable;
    }

    @Override
    public int getSize(@NotNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable d = useWeakCache ? getCachedDrawable() : getDrawable();
        if (d == null) return 0;
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;              //字体高度

            int drHeight = (rect.bottom - rect.top) / 2;   //图片高度/2
            int centerY = fontHeight / 4;           //字体高度/4

            // Centres the image on a point a quarter font height above the baseline: an image 30
            // high with a font 48 high gives ascent -27 and descent 3.
            fm.ascent = -(drHeight + centerY);
            fm.top = fm.ascent;
            fm.bottom = drHeight - centerY;
            fm.descent = fm.bottom;
        }

        // Bounds start at 0, so right equals the scaled width.
        return rect.right;
    }
}
