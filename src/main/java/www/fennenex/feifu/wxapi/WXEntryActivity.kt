/*
 * Hands each launch or new intent to the WeChat SDK, which calls back onResp. onResp checks for a
 * mini-program launch response and finishes the activity in every case.
 */
package www.fennenex.feifu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.calnevio.base.utils.share.WeChatUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
        }
        // Called on every path, so the activity does not stay open after a response is delivered.
        finish()
    }

    fun doNothing() {
        // do nothing
    }
}
