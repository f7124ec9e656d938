/*
 * Receives the rendered view of a stream ad with its unit; the view is nullable, so callers must
 * check it before attaching it anywhere.
 */
package com.dorlarix.basic.interfaces.ad;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnDataStreamAdRenderListener {
    void onDataStreamAdRendered(
            @Nullable View view,
            @NotNull String unit
    );
}
