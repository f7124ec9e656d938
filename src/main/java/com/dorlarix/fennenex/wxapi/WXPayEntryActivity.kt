/*
 * Receives WeChat payment callbacks. The shared WeChatUtils API parses each incoming intent and
 * calls onResp, which broadcasts the payment result code inside the app and then closes the
 * activity.
 */
package com.dorlarix.fennenex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.calnevio.base.utils.share.WeChatUtils
import com.calnevio.logger.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * This Activity is used to do all callbacks of WX API.
 *
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this) // IWXAPI handle the response.
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        LogUtil.logInfo("==WXPayEntryActivity==", "==>  WX pay:" + resp.errCode)
        // Only payment responses are broadcast; any other response type just closes the activity.
        if (ConstantsAPI.COMMAND_PAY_BY_WX == resp.type) {
            val intent = Intent("wx_broadcast_action")
            // Receivers registered for wx_broadcast_action read the WeChat error code from this
            // extra.
            intent.putExtra("wx_broadcast_result", resp.errCode) //Results from WX.
            sendBroadcast(intent)
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest callback instead of the launch
        // intent.
        setIntent(intent)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    fun onEmptyCallback() {

    }
}
