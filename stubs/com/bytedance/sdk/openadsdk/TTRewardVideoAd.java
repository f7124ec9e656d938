// Stand-in for Pangle's TTRewardVideoAd (com.pangle.cn:ads-sdk-pro, not served). The stand-in
// loader never hands one out.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }
}
