/*
 * Span contract for LinkTouchDecorHelper: it sets the pressed state during a gesture and calls
 * onClick with the TextView on release.
 */
package com.dorlarix.basic.view.span;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface TouchableSpan {
    void setPressed(boolean bool);
    void onClick(@Nullable View view);
}
