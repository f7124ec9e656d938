/*
 * Lets page JavaScript in the WebView load an interstitial ad behind a loading dialog or open
 * balance recharge. JS calls are moved onto the UI thread, and this object is its own ad listener,
 * so its callbacks close the dialog.
 */
package com.calnevio.base.ifeatures

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.interfaces.ad.OnInterstitialAdListener
import com.dorlarix.basic.utils.ad.AdProxy

class BatWebInterface(
    private val activity: BaseActivity<*>,
    private val webView: WebView?
) : OnInterstitialAdListener {

    // 加载插屏广告
    @JavascriptInterface
    fun loadInterstitialAd() {
        activity.runOnUiThread {
            // When ads are suppressed the dialog is not shown either, so nothing waits on a
            // callback to close it.
            if (!AdProxy.isAdSuppressed()) {
                // 显示 Loading
                activity.loadingDialog?.show()
                AdProxy.loadInterstitialAd(activity, this)
            }
        }
    }

    // 充值余额
    @JavascriptInterface
    fun balanceRecharge() {
        activity.runOnUiThread {
            openRechargePage()
        }
    }

    private fun openRechargePage() {
        ArouterUtils.openBalanceRecharge()
    }

    /**
     * Not exposed to JS, and it has no suppression check, dialog or thread switch.
     */
    fun requestInterstitialAd() {
        AdProxy.loadInterstitialAd(activity, this)
    }

// 广告事件监听
    override fun onAdEvent(eventCode: Int, message: String, data: Any?) {
        // Any event code closes the loading dialog.
        activity.runOnUiThread {
            // 隐藏 Loading
            activity.dismissLoadingDialog()
        }
    }

    override fun onInterstitialReady() {
        activity.runOnUiThread {
            // 关闭 Loading
            activity.dismissLoadingDialog()
        }
    }



}
