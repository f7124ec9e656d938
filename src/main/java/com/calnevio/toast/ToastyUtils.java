/*
 * Small static helpers for Toasty that load colors and drawables through ContextCompat and
 * AppCompatResources, set view backgrounds and tint drawables. getTintedDrawable combines them: it
 * loads the drawable referenced by Toasty.frameRes and tints it with the given color.
 */
package com.calnevio.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

final class ToastyUtils {

    static Drawable getTintedDrawable(Context context, @ColorInt int color) {
        return tintDrawable(getDrawable(context, Toasty.frameRes), color);
    }

    private ToastyUtils() {
    }

    static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    static void applyBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // SRC_IN keeps the drawable's shape and alpha but fills it with the color. The filter is
        // set on the passed drawable itself, and that same drawable is returned.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

}
