package com.dorlarix.basic.interfaces.ad;

/**
 * Both callbacks are abstract; other events still arrive through onAdEvent.
 */
public interface OnOpenScreenAdListener extends OnAdListener {
    void onOpenScreenAdLoaded();

    void onOpenScreenAdClosed();
}
