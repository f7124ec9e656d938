/*
 * Banner express ad load listener whose load and error callbacks are both empty, so loaded ads and
 * error codes go unused.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTBannerNativeExpressAdListener() :  TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
    }

}
