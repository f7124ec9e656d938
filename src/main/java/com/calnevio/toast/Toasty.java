package com.calnevio.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * All toasts share the static settings below. Config.apply replaces them for every toast made
 * afterwards.
 */
@SuppressLint("InflateParams")
public class Toasty {

    private static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static Typeface typeface = condensedTypeface;
    private static int textSize = 16; // in SP
    private static boolean tintIcon = true;
    private static boolean allowQueue = true;
    private static WeakReference<Toast> lastToast = null;
    /**
     * Package-private so ToastyUtils can load the same frame.
     */
    @DrawableRes
    static int frameRes = R.drawable.toast_frame;

    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeCustomToast(@NonNull Context context, @NonNull CharSequence message,
                                  Drawable icon, @ColorInt int tintColor, @ColorInt int textColor,
                                  int duration, boolean withIcon, boolean shouldTint) {

        // The toast and its layout are built from the application context, so an Activity passed
        // in is not held.
        if (!(context instanceof Application))
            context = context.getApplicationContext();

        // The empty text only creates the toast; the inflated layout set below replaces its view.
        final Toast currentToast = Toast.makeText(context, "", duration);
        @SuppressLint("InflateParams") final View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        final ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        final TextView toastTextView = toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        // With shouldTint the frame is recoloured with tintColor; otherwise frameRes is used as
        // drawn.
        if (shouldTint)
            drawableFrame = ToastyUtils.getTintedDrawable(context, tintColor);
        else
            drawableFrame = ToastyUtils.getDrawable(context, frameRes);
        ToastyUtils.applyBackground(toastLayout, drawableFrame);

        // withIcon true with a null icon throws before the toast is returned.
        if (withIcon) {
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // Tinting changes this drawable instance in place, so any other use of the same
            // instance is recoloured too.
            ToastyUtils.applyBackground(toastIcon, tintIcon ? ToastyUtils.tintDrawable(icon, textColor) : icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        currentToast.setView(toastLayout);

        // Only with queueing off is the previous toast cancelled and the new one tracked. The weak
        // reference does not keep the tracked toast alive.
        if (!allowQueue) {
            if (lastToast != null && lastToast.get() != null) {
                lastToast.get().cancel();
                lastToast.clear();
            }
            lastToast = new WeakReference<>(currentToast);
        }
        return currentToast;
    }


    /**
     * Always tints the frame with normalColor and uses defaultTextColor for the text and icon
     * tint.
     */
    @CheckResult
    public static Toast makeTextWithIcon(@NonNull Context context, @NonNull CharSequence message,
                                         int duration, Drawable icon, boolean withIcon) {
        return makeCustomToast(context, message, icon,
                ToastyUtils.getColor(context, R.color.normalColor),
                ToastyUtils.getColor(context, R.color.defaultTextColor),
                duration, withIcon, true);
    }

    private Toasty() {
    }

    /**
     * The simplest way to use Toasty.
     *
     * @param context  The context to use. Usually your {@link android.app.Application} or {@link android.app.Activity} object.
     * @param message  The message to show.
     * @param duration How long to display the message either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @return The custom {@link Toast} object.
     */
    @CheckResult
    public static Toast makeText(@NonNull Context context, @NonNull CharSequence message,
                                int duration) {
        // Passing no icon is allowed only because withIcon is false.
        return makeTextWithIcon(context, message, duration, null, false);
    }

    /**
     * Configuration class to make your own rules for Toasty.
     */
    public static class Config {

        /**
         * Starts from the current global values, so settings left unchanged keep what an earlier
         * apply set.
         */
        private Typeface typeface = Toasty.typeface;
        private int textSize = Toasty.textSize;
        private boolean tint = Toasty.tintIcon;
        /**
         * Unlike the other settings, queueing starts at true instead of copying the current
         * global.
         */
        private boolean allowQueue = true;

        private Config() {
        }

        /**
         * Sets the typeface to use. Default is condensed.
         */
        @CheckResult
        public Config setTypeface(@NonNull Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Sets the text size to use. Default is 16sp.
         */
        @CheckResult
        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        /**
         * Enables or disables icon tinting. Default is true.
         */
        @CheckResult
        public Config setTint(boolean tint) {
            this.tint = tint;
            return this;
        }

        /**
         * Enables or disables the queue.
         * Setting to false will cancel current {@link Toast} and show the next new {@link Toast}.<br>
         * <small>Default is true (Enables the queue.)</small>
         */
        @CheckResult
        public Config setAllowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        /**
         * Initializes the configurations.
         */
        @CheckResult
        public static Config create() {
            return new Config();
        }

        /**
         * Applies the configurations.
         */
        public void apply() {
            // Overwrites all four globals at once; toasts already created keep their look.
            Toasty.typeface = typeface;
            Toasty.textSize = textSize;
            Toasty.tintIcon = tint;
            Toasty.allowQueue = allowQueue;
        }
    }
}
