/*
 * Interstitial ad listener: implementers supply onInterstitialReady plus the inherited onAdEvent,
 * and all other stages are optional static hooks.
 */
package com.dorlarix.basic.interfaces.ad;

import org.jetbrains.annotations.NotNull;

public interface OnInterstitialAdListener extends OnAdListener {
    void onInterstitialReady();


    /**
     * Static hooks for cached, open, exposure, click and close; each takes the listener and has an
     * empty body, so calling any of them has no effect.
     */
    final class DefaultImpls {

        public static void onInterstitialCached(@NotNull OnInterstitialAdListener listener) {
        }

        public static void onInterstitialOpen(@NotNull OnInterstitialAdListener listener) {
        }

        public static void onInterstitialExposure(@NotNull OnInterstitialAdListener listener) {
        }

        public static void onInterstitialClick(@NotNull OnInterstitialAdListener listener) {
        }

        public static void onInterstitialClose(@NotNull OnInterstitialAdListener listener) {
        }
    }
}
