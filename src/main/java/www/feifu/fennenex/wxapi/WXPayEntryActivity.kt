/*
 * Receives WeChat payment results and passes them on inside the app. handleIntent parses the
 * incoming intent and calls onResp, which broadcasts the error code for pay responses and then
 * finishes.
 */
package www.feifu.fennenex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.calnevio.base.utils.share.WeChatUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        Log.i("==WXPayEntryActivity==", "==>  WX pay:${resp.errCode}")
        if (ConstantsAPI.COMMAND_PAY_BY_WX == resp.type) {
            val intent = Intent("wx_broadcast_action")
            // Limiting the broadcast to this package means only receivers in this app get the
            // result.
            intent.setPackage(packageName)
            // Carries the SDK's raw error code, with no mapping to success or failure done here.
            intent.putExtra("wx_broadcast_result", resp.errCode)
            sendBroadcast(intent)
        }
        finish()
    }

    fun doNothing() {
        // do nothing
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs first so that getIntent returns the newest intent rather than the one
        // that started the activity.
        setIntent(intent)
        WeChatUtils.getInstance()?.ensureApi()?.handleIntent(intent, this)
    }
}
