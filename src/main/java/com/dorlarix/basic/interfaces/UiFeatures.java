/*
 * Toast contract in six abstract forms: plain text, string resource and formatted resource, each
 * with and without an explicit Context. The default methods fill in Toast.LENGTH_SHORT and route
 * each short form to one abstract form, so an implementation writes only the six. DefaultImpls
 * offers the same defaulting as static helpers driven by a bit mask, and each ends in one call to
 * the matching abstract method.
 */
package com.dorlarix.basic.interfaces;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

/**
 * 支持UI的接口
 */
public interface UiFeatures {
    /**
     * Duration reaches the implementation as given; the defaults below only ever supply
     * Toast.LENGTH_SHORT.
     */
    void showToastMessage(@NotNull CharSequence text, int duration);
    void showToast(@NotNull Context context, @NotNull CharSequence text, int duration);
    void showToastResource(@NotNull Context context, @StringRes int resId, int duration);
    void showFormattedToast(@NotNull Context context, @StringRes int resId, @NotNull Object[] formatArgs, int duration);
    void showResourceToast(@StringRes int resId, int duration);
    void showFormattedResourceToast(@StringRes int resId, @NotNull Object[] formatArgs, int duration);

    /** The forms above with duration left out: Toast.LENGTH_SHORT. */
    default void showToastMessage(@NotNull CharSequence text) { showToastMessage(text, Toast.LENGTH_SHORT); }
    /**
     * An int argument picks this overload over the CharSequence one, so a string resource ID is
     * shown as that resource rather than as digits.
     */
    default void showToastMessage(@StringRes int resId) { showResourceToast(resId, Toast.LENGTH_SHORT); }
    /**
     * Routes the same way as showToastMessage(int), so both produce the same short resource toast.
     */
    default void showToast(@StringRes int resId) { showResourceToast(resId, Toast.LENGTH_SHORT); }
    default void showToast(@NotNull CharSequence text) { showToastMessage(text, Toast.LENGTH_SHORT); }
    /**
     * Unlike showToast(text), this keeps the given Context and calls the abstract form that takes
     * a context.
     */
    default void showToast(@NotNull Context context, @NotNull CharSequence text) { showToast(context, text, Toast.LENGTH_SHORT); }
    default void showToastResource(@NotNull Context context, @StringRes int resId) { showToastResource(context, resId, Toast.LENGTH_SHORT); }
    default void showResourceToast(@StringRes int resId) { showResourceToast(resId, Toast.LENGTH_SHORT); }

    /**
     * Default-argument helpers. A non-null marker throws; otherwise the mask chooses which
     * arguments fall back to defaults. The duration default is Toast.LENGTH_SHORT.
     */
    public static final class DefaultImpls {
        /**
         * Each bit is 1 shifted by the parameter's position. Here duration is second, so bit 2
         * resets it to Toast.LENGTH_SHORT.
         */
        public static void showResourceToast(UiFeatures feature, int resId, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                // Other bits are ignored: mask 1 keeps the caller's duration, while mask 2 or 3
                // forces Toast.LENGTH_SHORT.
                if ((mask & 2) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                feature.showResourceToast(resId, duration);
            }
        }

        /**
         * duration is the third parameter, so bit 4 resets it to Toast.LENGTH_SHORT.
         */
        public static void showFormattedResourceToast(UiFeatures feature, int resId, Object[] args, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                if ((mask & 4) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                // args passes through as given; only duration can be defaulted here.
                feature.showFormattedResourceToast(resId, args, duration);
            }
        }

        /**
         * After the implementation, the parameters are context, resId and duration, so duration
         * sits at position 2 and bit 4 resets it to Toast.LENGTH_SHORT. For example, mask 4 with
         * LENGTH_LONG still shows a short toast.
         */
        public static void showToastResource(UiFeatures features, Context context, int resId, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                if ((mask & 4) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                features.showToastResource(context, resId, duration);
            }
        }

        /**
         * duration is the fourth parameter, so bit 8 resets it to Toast.LENGTH_SHORT.
         */
        public static void showFormattedToast(UiFeatures features, Context context, int resId, Object[] formatArgs, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                if ((mask & 8) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                features.showFormattedToast(context, resId, formatArgs, duration);
            }
        }

        /**
         * duration follows context and text, so bit 4 resets it to Toast.LENGTH_SHORT.
         */
        public static void showToast(UiFeatures feature, Context context, CharSequence text, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                if ((mask & 4) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                feature.showToast(context, text, duration);
            }
        }

        /**
         * text is at position 0 and duration at position 1, so bit 2 resets duration to
         * Toast.LENGTH_SHORT. Bit 1 has no effect because text has no default.
         */
        public static void showToastMessage(UiFeatures feature, CharSequence text, int duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            } else {
                if ((mask & 2) != 0) {
                    duration = Toast.LENGTH_SHORT;
                }

                feature.showToastMessage(text, duration);
            }
        }
    }
}
