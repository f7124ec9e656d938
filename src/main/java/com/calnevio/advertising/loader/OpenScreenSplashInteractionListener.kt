/*
 * Abstract splash-ad interaction listener with no code of its own, so subclasses implement each
 * callback.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.TTSplashAd

abstract class OpenScreenSplashInteractionListener : TTSplashAd.AdInteractionListener {
}
