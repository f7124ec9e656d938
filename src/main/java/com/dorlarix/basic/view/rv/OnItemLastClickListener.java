/*
 * Callback for an item click, given the view, its position pos and a second position lastpos.
 */
package com.dorlarix.basic.view.rv;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnItemLastClickListener {
    void onItemLastClick(@NotNull View view, int pos, int lastpos);
}
