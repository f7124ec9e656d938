/*
 * Draws one drawable, centered in the bounds at its minimum size, and maps progress/max onto the
 * drawable's level range of 0 to 10000, so level-aware drawables such as clip or level-list show
 * the progress. With alpha enabled, the drawable also fades in as progress grows. The Builder
 * loads the drawable from a resource and can switch on alpha.
 */
package com.calnevio.base.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.calnevio.base.progress.base.BaseBuilder;
import com.calnevio.base.progress.base.BaseProgress;

public class LevelProgress extends BaseProgress {

    private boolean alphaEnabled;
    private Drawable drawable;

    @Override
    public void drawProgress(Canvas canvas) {
        Rect bounds = getBounds();
        int left = bounds.left + bounds.width() / 2  - drawable.getMinimumWidth() / 2;
        int top = bounds.top + bounds.height() / 2 - drawable.getMinimumHeight() / 2;
        int right = left + drawable.getMinimumWidth();
        int bottom = top + drawable.getMinimumHeight();
        
        if (alphaEnabled) {
            // Maps a progress of 0 to 1 onto an alpha of 102 to 255; at 50% that is (int)(0.5 *
            // 153) + 102 = 178.
            drawable.setAlpha((int) ((int) (((double) progress / max) * 153) + 102.0));
        }
        // The level is the fraction times 10000, e.g. 25% gives 2500.
        drawable.setLevel((int) (((double) progress / max) * 10000));
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    static void setDrawable(LevelProgress progress, Drawable drawable) {
        progress.drawable = drawable;
    }

    static void setAlphaEnabled(LevelProgress progress, boolean alphaEnabled) {
        progress.alphaEnabled = alphaEnabled;
    }

    public static class Builder extends BaseBuilder<LevelProgress, LevelProgress.Builder> {
        public Builder(@DrawableRes int drawableRes, @NonNull Context context) {
            this.progress = new LevelProgress();
            LevelProgress.setDrawable(this.progress, context.getResources().getDrawable(drawableRes));
        }
        
        public LevelProgress.Builder enableAlpha() {
            LevelProgress.setAlphaEnabled(progress, true);
            return this;
        }
    }
}
