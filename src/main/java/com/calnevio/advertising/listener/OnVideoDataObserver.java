/*
 * Extends the ad observer with a helper that picks one of two video fragments at random.
 */
package com.calnevio.advertising.listener;

import androidx.fragment.app.Fragment;

import com.calnevio.advertising.fragment.FnSeeVideoFragment;
import com.calnevio.advertising.fragment.ZjSeeVideoFragment;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public interface OnVideoDataObserver extends OnAdObserver {
    final class DefaultImpls {
        //随机选择一种视频页面
        @NotNull
        public static Fragment pickVideoFragment(@NotNull OnVideoDataObserver observer) {
            // IntRange(0, 9) includes both ends, so 0–4 pick FnSeeVideoFragment and 5–9 pick
            // ZjSeeVideoFragment, an even five-in-ten split.
            int random = RangesKt.random(new IntRange(0, 9), Random.Default);
            return random <= 4 ? new FnSeeVideoFragment() : new ZjSeeVideoFragment();
        }
    }
}
