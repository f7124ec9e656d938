/*
 * Progress Drawable driven by the Drawable level: each level change becomes the progress value.
 * Subclasses paint that value in drawProgress, while this base draws a centred percentage or
 * custom text when text is shown. When it is bound to an ImageView, a level change stacks this
 * drawable above the view's current image in a LayerDrawable. Binding a new instance first unwraps
 * a stack left by another instance. Nothing is drawn at progress 0 or once the truncated percent
 * reaches 100.
 */
package com.calnevio.base.progress.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseProgress extends Drawable {
    /**
     * Defaults to 10000, the top of the Drawable level range, so a raw level maps straight to a
     * fraction.
     */
    protected long max = 10000;
    protected long progress;
    private Paint textPaint;
    private boolean textShow;
    private int textSize;
    private int textColor;
    private String text;
    private int xOffset;
    private int yOffset;
    private ImageView imageView;

    public BaseProgress() {
        initDefaults();
    }

    private void restoreLayers() {
        if (imageView == null || imageView.getDrawable() == null) return;
        if (imageView.getDrawable().getClass().equals(LayerDrawable.class)) {
            LayerDrawable layerDrawable = (LayerDrawable) imageView.getDrawable();
            // Only a two-layer stack whose top is a different BaseProgress is undone. Its level is
            // reset while it is still attached, so its own onLevelChange sees a LayerDrawable and
            // adds nothing. It is then detached and the bottom image is put back.
            if (layerDrawable.getNumberOfLayers() == 2 && BaseProgress.class
                .isAssignableFrom(layerDrawable.getDrawable(1).getClass()) && !layerDrawable.getDrawable(1)
                .equals(this)) {
                layerDrawable.getDrawable(1).setLevel(0);
                ((BaseProgress) layerDrawable.getDrawable(1)).setImageView(null);
                imageView.setImageDrawable(layerDrawable.getDrawable(0));
            }
        }
    }

    public void addToLayer(boolean haveDrawable) {
        List<Drawable> list = new ArrayList<>();
        if (haveDrawable) {
            list.add(imageView.getDrawable());
        }
        list.add(this);

        // The existing image, when kept, is the bottom layer, and this progress is drawn over it.
        LayerDrawable layerDrawable = new LayerDrawable(list.toArray(new Drawable[list.size()]));
        imageView.setImageDrawable(layerDrawable);
    }

    public void drawText(Canvas canvas) {
        //set text in centre
        Rect bounds = getBounds();
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int progCenterY =
            bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // The percentage truncates: progress 2550 of 10000 shows "25%". Non-null custom text
        // replaces it.
        String textDraw = text != null ? text : (int) (((double) progress / max) * 100) + "%";
        canvas.drawText(textDraw, bounds.centerX() + xOffset, progCenterY + yOffset, textPaint);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // Uses the same truncation as the label, so 9999 of 10000 still draws (99) while 10000
        // hides both the progress and its text.
        if (progress != 0 && (int) (((double) progress / max) * 100) != 100) {
            drawProgress(canvas);
            if (textShow) {
                drawText(canvas);
            }
        }
    }

    abstract public void drawProgress(Canvas canvas);

    public Paint getTextPaint() {
        return textPaint;
    }

    /**
     * Text size is in pixels.
     */
    public void initDefaults() {
        // Calling this again replaces textPaint, which drops any colour, size or typeface set
        // earlier; the text and offsets stay.
        textPaint = new Paint();
        textSize = 20;
        textColor =  Color.WHITE;
        textShow = true;


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        restoreLayers();
    }

    public void setText(String text){
        this.text = text;
    }

    public void setMax(long value) {
        max = value;
    }

    public void setTextColor(int mTextColor) {
        textPaint.setColor(mTextColor);
        textColor = mTextColor;
    }

    public void setTextColorRes(@ColorRes int colorRes, Context context) {
        textPaint.setColor(context.getResources().getColor(colorRes));
    }

    public void setTextShow(boolean mTextShow) {
        textShow = mTextShow;
    }

    public void setTextSize(int mTextSize) {
        textSize = mTextSize;
        textPaint.setTextSize(mTextSize);
    }

    public void setXOffset(int offset) {
        xOffset = offset;
    }

    public void setYOffset(int offset) {
        yOffset = offset;
    }

    @Override
    protected boolean onLevelChange(int level) {
        if (imageView != null) {
            if (imageView.getDrawable() == null) {
                addToLayer(false);
            } else if (progress < max && !imageView.getDrawable().getClass().equals(LayerDrawable.class)) {
                addToLayer(true);
            }
        }
        long oldLevel = progress;
        progress = level;
        // A redraw is requested, and true returned, only for a changed non-zero level; level 0 is
        // stored but reported as no change.
        if (progress != 0 && oldLevel != progress) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    public void setTypeface(Typeface mTypeface) {
        textPaint.setTypeface(mTypeface);
    }
}
