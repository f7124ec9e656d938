/*
 * Callback that receives the selected text as a non-null CharSequence.
 */
package com.dorlarix.basic.selection;

import androidx.annotation.NonNull;

public interface OnSelectedListener {
    void onSelected(@NonNull CharSequence charSequence);
}
