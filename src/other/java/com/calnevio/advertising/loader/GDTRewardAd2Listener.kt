/*
 * Declares a class implementing the GDT RewardVideoADListener interface.
 */
package com.calnevio.advertising.loader

import com.qq.e.ads.rewardvideo.RewardVideoADListener

class GDTRewardAd2Listener : RewardVideoADListener
