/*
 * Contract for pulling offline messages, given an optional MutableLiveData of PullFlag that may be
 * null.
 */
package com.calnevio.base.ifeatures;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.base.message.PullFlag;

import org.jetbrains.annotations.Nullable;

public interface IOfflineRangePuller {
    void pullOfflineMessage(@Nullable MutableLiveData<PullFlag> liveData);

    // Default-argument bridge: bit 1 of mask selects null for liveData.
    final class DefaultImpls {
        public static void pullOfflineMessage$default(IOfflineRangePuller puller, MutableLiveData liveData, int mask,
                Object handler) {
            // A non-null handler marks a super call with defaults, which this bridge does not
            // support.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pullOfflineMessage");
            }
            // liveData is the only parameter, so mask 0 forwards the given liveData unchanged.
            puller.pullOfflineMessage((mask & 1) != 0 ? null : liveData);
        }
    }
}
