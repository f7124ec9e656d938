/*
 * Reward video listener with ready, reward and end callbacks; onRewardVideoReward carries whether
 * a reward was granted, the ad type, the unit and an optional extra value.
 */
package com.dorlarix.basic.interfaces.ad;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnRewardVideoAdListener extends OnAdListener {
    void onRewardVideoReady();
    void onRewardVideoReward(
            boolean reward,
            int adType,
            @NotNull String unit,
            @Nullable Object extra
    );
    void onRewardVideoEnd();


    /**
     * Static hooks for load, close, play start, error and cached load; every body is empty, so
     * invoking them does nothing to the passed listener and implementers need not react.
     */
    final class DefaultImpls {
        public static void onRewardVideoAdLoad(@NotNull OnRewardVideoAdListener listener) {
        }

        public static void onRewardVideoClose(@NotNull OnRewardVideoAdListener listener) {
        }

        public static void onRewardVideoPlayStart(@NotNull OnRewardVideoAdListener listener) {
        }

        public static void onRewardVideoError(@NotNull OnRewardVideoAdListener listener) {
        }

        public static void onRewardVideoAdLoadCached(@NotNull OnRewardVideoAdListener listener) {
        }
    }
}
