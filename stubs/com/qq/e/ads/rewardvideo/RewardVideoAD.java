// Stand-in for GDT's RewardVideoAD (com.qq.e.union:union, not served; the real SDK is networked):
// every load reports no ad through onError, so there is never anything to show.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onError(new AdError(5004, "no ad"));
    }

    public void showAD() {
    }
}
