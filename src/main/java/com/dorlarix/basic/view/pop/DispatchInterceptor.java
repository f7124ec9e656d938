/*
 * Callback taking a style id and a theme, returning a boolean.
 */
package com.dorlarix.basic.view.pop;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public interface DispatchInterceptor {
    boolean intercept(int styleId, @NonNull Resources.Theme theme);
}
