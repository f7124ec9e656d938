/*
 * Callback for a span click; IClickableSpan.onClick ignores its boolean result.
 */
package com.dorlarix.basic.view.span;

import androidx.annotation.NonNull;

public interface OnSpanClickListener {
    boolean onSpanClick(@NonNull IClickableSpan clickableSpan);
}
