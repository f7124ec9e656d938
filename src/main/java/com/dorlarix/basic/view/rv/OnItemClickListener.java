/*
 * Callback for a click on an item, given the clicked view and its position.
 */
package com.dorlarix.basic.view.rv;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnItemClickListener {
    void onItemClick(@NotNull View view, int pos);
}
