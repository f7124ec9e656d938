/*
 * SDK init callback whose success and failure handlers are both empty.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.TTAdSdk

class TTSdkInitCallbackImpl : TTAdSdk.InitCallback {
    override fun fail(code: Int, msg: String?) {
    }

    override fun success() {
    }
}
