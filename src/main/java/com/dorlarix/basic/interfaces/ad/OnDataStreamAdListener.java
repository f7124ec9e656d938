/*
 * Listener for stream ads: onDataStreamAdReady signals readiness, onDataStreamAdLoaded hands over
 * the loaded items as a list of any element type, and the DefaultImpls render-fail hook does
 * nothing.
 */
package com.dorlarix.basic.interfaces.ad;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnDataStreamAdListener extends OnAdListener {
    void onDataStreamAdReady();

    <T> void onDataStreamAdLoaded(@NotNull List<? extends T> infos);

    final class DefaultImpls {
        public static void onDataStreamAdRenderFail(@NotNull OnDataStreamAdListener listener) {
        }

    }
}
