/*
 * Callback interface that receives a chosen value as a non-null CharSequence.
 */
package com.calnevio.base.selection;

import androidx.annotation.NonNull;

public interface OnSelectedListener {
    /**
     * @param text 选择的值
     */
    void onSelected(@NonNull CharSequence text);
}
