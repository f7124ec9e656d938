/*
 * Abstract reward-video listener that turns show, close, bar click, complete, skip and error into
 * no-ops, so subclasses only implement the interface callbacks not overridden here.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

abstract class RewardVideoInteractionListener : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
    }

    override fun onAdClose() {
    }

    override fun onAdVideoBarClick() {
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoError() {
    }
}
