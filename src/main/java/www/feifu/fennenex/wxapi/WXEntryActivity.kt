/*
 * Lets the WeChat SDK deliver results back to the app. Each incoming intent goes to handleIntent
 * with this activity as handler, and onResp then closes the activity whatever the response type.
 */
package www.feifu.fennenex.wxapi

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
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // This branch is reached only for mini-program launches, so the cast matches the
            // response class.
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
            }
        }
        finish()
    }

    fun doNothing() {
        // do nothing
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either call yields null, the intent is not handled and no callback runs.
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }
}
