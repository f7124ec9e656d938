/*
 * Callback that ClickableSpanTextView.dispatchSpanLongClick invokes with the first span in the
 * long-pressed selection.
 */
package com.dorlarix.basic.view.span;

import androidx.annotation.NonNull;

public interface OnSpanLongClickListener {
    void onSpanLongClick(@NonNull IClickableSpan clickableSpan);
}
