/*
 * Fluent builder base: a subclass assigns the progress drawable, then each call forwards one text
 * or range setting to it. Each call returns the builder cast to its own subtype H, so chained
 * calls keep the subclass's methods.
 */
package com.calnevio.base.progress.base;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public abstract class BaseBuilder<T extends BaseProgress, H extends BaseBuilder> {
    /**
     * Must be assigned by the subclass before any builder method runs, because every method
     * dereferences it.
     */
    protected T progress;

    public T getProgress() {
        return progress;
    }

    public H text(String text){
        progress.setText(text);
        return (H)this ;
    }


    public H max(long max) {
        progress.setMax(max);
        return (H)this ;
    }

    public H color(int color) {
        progress.setTextColor(color);
        return (H)this ;
    }

    public H colorRes(@ColorRes int color, @NonNull Context context) {
        progress.setTextColor(context.getResources().getColor(color));
        return (H)this ;
    }

    public H show(boolean Show) {
        progress.setTextShow(Show);
        return (H)this ;
    }

    public H size(int size) {
        progress.setTextSize(size);
        return (H)this ;
    }

    public H typeface(Typeface type) {
        progress.setTypeface(type);
        return (H)this ;
    }

    public H xOffset(int Xoffset) {
        progress.setXOffset(Xoffset);
        return (H)this ;
    }

    public H yOffset(int Xoffset) {
        progress.setYOffset(Xoffset);
        return (H)this ;
    }

}
