/*
 * Loads a Google Mobile Ads rewarded ad, shows it as soon as it loads, and forwards the load
 * result and earned reward to an OnRewardAdObserver. The activity is held through a WeakReference.
 * If it is already gone when loadRewardAd runs, the observer gets loadAdError(-91, "ad empty") and
 * no request is made. Every later callback is dropped once the activity is finishing.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.app.Application
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

object GGAdLoader : AdLoader {

    /**
     * The consent change is ignored, and requests are built the same way regardless.
     */
    override fun onOpenChanged(consent: Boolean) {
        // no-op
    }

    fun init(application: Application) {
        MobileAds.initialize(application)
    }

    fun loadRewardAd(
        activity: WeakReference<Activity>,
        rewardName: String = "",
        rewardType: Int = 1,
        extra: Any? = null,
        observer: OnRewardAdObserver?,
        isSecondary: Boolean = false
    ) {
        activity.get()?.let { mActivity ->
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                mActivity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : RewardedAdLoadCallback() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (mActivity.isFinishing) {
                            return
                        }

                        // A null message becomes an empty string, and extra is passed back
                        // unchanged.
                        observer?.loadAdError(adError.code, adError.message ?: "", extra)
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        if (mActivity.isFinishing) {
                            return
                        }

                        // As in GDTAdLoader, a loaded ad is reported as cached and verified before
                        // it is shown. The value 3 fills the channel argument that GDTAdLoader
                        // fills with AdConstance.Channel.C_GDT.
                        observer?.onRewardCached(isSecondary)
                        observer?.onRewardVerified(isSecondary, 3)

                        // Only the earned-reward listener is registered here, so opening, clicks
                        // and closing are not forwarded to the observer.
                        rewardedAd.show(mActivity,
                            OnUserEarnedRewardListener { rewardItem ->
                                if (mActivity.isFinishing) {
                                    return@OnUserEarnedRewardListener
                                }

                                // The reward goes out through onRewardLoadFailed with true first,
                                // the same call shape GDTAdLoader uses in onReward. The amount and
                                // type in rewardItem are not used.
                                observer?.onRewardLoadFailed(
                                    true,
                                    rewardType,
                                    rewardName,
                                    extra,
                                    isSecondary
                                )
                            })
                    }

                })

        } ?: observer?.loadAdError(-91, "ad empty")
    }
}
