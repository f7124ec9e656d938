/*
 * Receives WeChat callbacks. Each launch or new intent goes to the shared WeChatUtils API, which
 * calls back onReq or onResp, and the activity closes itself once a response arrives.
 */
package com.dorlarix.fennenex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.calnevio.base.utils.share.WeChatUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * This activity is used for get the callbacks of wx.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getInstance or ensureApi returns null, the intent goes unhandled, so onResp never
        // runs and this activity does not finish itself.
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this) // IWXAPI handle the response.
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchResp = resp as WXLaunchMiniProgram.Resp
            }
        }
        // Finishes for every response type, not only mini program launches.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    fun onEmptyCallback() {

    }
}
