/*
 * Express banner interaction listener whose render-success, click, show and render-fail callbacks
 * all have empty bodies, so these events are dropped.
 */
package com.calnevio.advertising.loader

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTBannerExpressInteractionListener :
    TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
    }

    override fun onAdClicked( view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onRenderFail( view: View?, msg: String?, code: Int) {
    }

}
